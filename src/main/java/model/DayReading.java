/*
 * Plain mutable holder; start and end are boxed Integers, null until a loader sets them.
 */
package model;

/** One row of the ussher table: id, heading, start, end, reference, text. */
public final class DayReading {
    public Integer id;
    public String heading;
    public Integer start;
    public Integer end;
    public String reference;
    public String text;
}
