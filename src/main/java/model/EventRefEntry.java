/*
 * Mutable holder with boxed number fields that stay null until a loader assigns them.
 */
package model;

/** One row of the evref table: id, evtid, book, chapter, versestart, verseend. */
public final class EventRefEntry {
    public Integer id;
    public Integer eventId;
    public String book;
    public Integer chapter;
    public Integer verseStart;
    public Integer verseEnd;
}
