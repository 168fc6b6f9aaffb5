package model;

/** One row of the messiah table: id, title, text. */
public final class MessiahEntry {
    public Integer id;
    public String title;
    public String text;
}
