/*
 * Mutable holder; ItemFilter code 1 matches these rows by term alone.
 */
package model;

/** One row of the eastons table: id, number, startswith, term, definition (HTML). */
public final class EastonsEntry {
    public Integer id;
    public Integer number;
    public String startsWith;
    public String term;
    public String definition;
}
