/*
 * Mutable holder with no constructor; every number is boxed and null until assigned.
 */
package model;

/** One row of the harmonyref table: id, incidentno, book, chapter, versestart, verseend. */
public final class HarmonyEntry {
    public Integer id;
    public Integer incidentNo;
    public String book;
    public Integer chapter;
    public Integer verseStart;
    public Integer verseEnd;
}
