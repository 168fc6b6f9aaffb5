/*
 * Mutable holder; id alone is a Long, the other numbers are boxed Integers, null until set.
 */
package model;

/** One row of the Miracle table: id, number, title, subtitle, page, text (HTML). */
public final class MiracleRecord {
    public Long id;
    public Integer number;
    public String title;
    public String subtitle;
    public Integer page;
    public String text;
}
