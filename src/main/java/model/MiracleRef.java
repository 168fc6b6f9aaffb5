/*
 * Mutable holder with boxed numeric fields that stay null until a loader assigns them.
 */
package model;

/** One row of the MiraRef table: id, mmum, book, chapter, versestart, verseend. */
public final class MiracleRef {
    public Integer id;
    public Integer miracleNumber;
    public String bookName;
    public Integer chapter;
    public Integer verseStart;
    public Integer verseEnd;
}
