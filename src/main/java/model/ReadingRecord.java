/*
 * Holder filled by its constructor; ItemFilter code 8 searches book plus topic.
 */
package model;

/** One row of the reading table (a topic verse): id, book, topic, chapter, verse, isfave. */
public final class ReadingRecord {
    public Integer id;
    public Integer chapter;
    public Integer verse;
    public Integer favorite;
    public String book;
    /** The topic column. */
    public String description;

    /**
     * Argument order is id, chapter, verse, favorite, book, topic, not the table's column order,
     * so callers must reorder.
     */
    public ReadingRecord(Integer id, Integer chapter, Integer verse, Integer favorite, String book, String description) {
        this.id = id;
        this.chapter = chapter;
        this.verse = verse;
        this.favorite = favorite;
        this.book = book;
        this.description = description;
    }
}
