/*
 * Mutable holder; verse and endVerse are boxed, so an unset end verse stays null.
 */
package model;

/** One row of the ParaRef table: id, pnum, book, chapter, verse, endverse. */
public final class ParaRef {
    public Integer id;
    public Integer paraNumber;
    public String book;
    public Integer chapter;
    public Integer verse;
    public Integer endVerse;
}
