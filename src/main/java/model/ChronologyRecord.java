/*
 * Plain holder with no constructor; its boxed fields start null, and unboxing an unset one throws.
 */
package model;

/** One row of the fulfil table: id, messid, book, chapter, versestart, verseend. */
public final class ChronologyRecord {
    public Integer id;
    public Integer messiahId;
    public String book;
    public Integer chapter;
    public Integer verseStart;
    public Integer verseEnd;
}
