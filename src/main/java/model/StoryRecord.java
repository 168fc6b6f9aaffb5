/*
 * Holder filled by its constructor, whose arguments follow the table's column order; ItemFilter
 * searches title plus book under code 9 and every code other than 0 to 8.
 */
package model;

/** One row of the stories table: id, title, book, chapter, verse, lastverse, isfave. */
public final class StoryRecord {
    public Integer id;
    public String title;
    public String book;
    public Integer chapter;
    public Integer verse;
    public Integer lastVerse;
    public Integer favorite;

    public StoryRecord(Integer id, String title, String book, Integer chapter, Integer verse, Integer lastVerse, Integer favorite) {
        this.id = id;
        this.title = title;
        this.book = book;
        this.chapter = chapter;
        this.verse = verse;
        this.lastVerse = lastVerse;
        this.favorite = favorite;
    }
}
