/*
 * Mutable holder; like the other reference rows, its boxed numbers start null, yearsBefore
 * included.
 */
package model;

/** One row of the oldrefs table: id, messid, book, chapter, versestart, verseend, yearsbefore. */
public final class ExtendedRecord {
    public Integer id;
    public Integer messiahId;
    public String book;
    public Integer chapter;
    public Integer verseStart;
    public Integer verseEnd;
    public Integer yearsBefore;
}
