/*
 * Holder filled by its constructor; ItemFilter code 3 matches these rows by book name only.
 */
package model;

/** One row of the verseofday table: id, book, chapter, verse, issent, isfave. */
public final class VerseOfDayRecord {
    public Integer id;
    public Integer chapter;
    public Integer verse;
    public Integer favorite;
    public String book;
    /** issent: the date the verse was shown as verse of the day. */
    public String sentDate;

    /**
     * Arguments come as id, chapter, verse, favorite, book, sentDate, unlike the table's column
     * order.
     */
    public VerseOfDayRecord(Integer id, Integer chapter, Integer verse, Integer favorite, String book, String sentDate) {
        this.id = id;
        this.chapter = chapter;
        this.verse = verse;
        this.favorite = favorite;
        this.book = book;
        this.sentDate = sentDate;
    }
}
