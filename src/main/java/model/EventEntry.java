/*
 * Mutable holder; ItemFilter code 2 matches these rows by title.
 */
package model;

/** One row of the events table: id, title. */
public final class EventEntry {
    public Integer id;
    public String title;
}
