/*
 * Mutable holder; ItemFilter code 6 matches these rows by title alone.
 */
package model;

/** One row of the messiah table: number (the id column), title and description (the text column). */
public final class MessiahEntry {
    public Integer number;
    public String title;
    public String description;
}
