/*
 * Mutable holder with no constructor; loaders set fields one by one, and id is a Long while the
 * other numbers are boxed Integers.
 */
package model;

/**
 * One row of the parable table: id, theme, listno, bookname, f_ref, parserlevel, subtitle. The
 * loader stores the theme's display title in theme.
 */
public final class ParableEntry {
    public Long id;
    public String theme;
    /** listno: the number ParaRef.pnum refers to. */
    public Integer listno;
    /** bookname: the parable's title. */
    public String bookname;
    /** f_ref: the reference line. */
    public String reference;
    public Integer parserlevel;
    /** subtitle: the introduction, HTML. */
    public String subtitle;
}
