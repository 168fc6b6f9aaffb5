/*
 * Holds one verse row with its bookmark, highlight and note data, built in one call from all 17
 * columns. The constructor copies each value unchanged except color, which it turns from text into
 * an int. ItemFilter searches these rows by title and markedText under code 0 and by noteName and
 * noteText under code 7.
 */
package model;

/**
 * One row of the niv table: the verse itself (id, book, chapter, verse, text) and the reader's
 * bookmark/highlight and note columns stored with it. The constructor takes the 17 columns in
 * table order, as the niv readers fetch them by index.
 */
public final class Note {
    public Integer id;
    public String book;
    public Integer chapter;
    public Integer verse;
    /** Verse text; may hold <J>...</J> red-letter marks. */
    public String text;
    /** bkname: the book name saved with a bookmark; empty when there is none. */
    public String title;
    /** bkdetails: the bookmarked verse line, with its <J> marks. */
    public String markedText;
    /** bkcreatedate: when the bookmark was made. */
    public String extra;
    /** bkpos: list position saved with the bookmark. */
    public Integer bookmarkPosition;
    /** color: the highlight colour, stored as an int and read back as text. */
    public int highlightColor;
    /** notes: the note text; empty when there is none. */
    public String noteText;
    /** notename: the note heading, e.g. "Note: John 3:16". */
    public String noteName;
    /** notepos: list position saved with the note. */
    public Integer notePosition;
    /** ishighlighted: 1 when highlighted. */
    public Integer highlighted;
    /** isnoted: 1 when a note was saved. */
    public Integer noted;
    public Integer translateShared;
    public Integer audioId;

    /**
     * Seventeen positional parameters, many of the same type, so swapped arguments still compile;
     * callers must pass them in exact column order.
     */
    public Note(Integer id, String book, Integer chapter, Integer verse, String text, String bkname,
            String bkdetails, String bkcreatedate, Integer bkpos, String color, String notes,
            String notename, Integer notepos, Integer ishighlighted, Integer isnoted,
            Integer istranlateshared, Integer audioid) {
        this.id = id;
        this.book = book;
        this.chapter = chapter;
        this.verse = verse;
        this.text = text;
        this.title = bkname;
        this.markedText = bkdetails;
        this.extra = bkcreatedate;
        this.bookmarkPosition = bkpos;
        // A row that was never highlighted has no colour.
        this.highlightColor = color == null ? 0 : Integer.parseInt(color);
        this.noteText = notes;
        this.noteName = notename;
        this.notePosition = notepos;
        this.highlighted = ishighlighted;
        this.noted = isnoted;
        this.translateShared = istranlateshared;
        this.audioId = audioid;
    }
}
