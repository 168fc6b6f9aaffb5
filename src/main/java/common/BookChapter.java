/*
 * Mutable holder filled after construction; its boxed fields stay null until set, while kind is
 * fixed.
 */
package common;

/** The saved reading position: the bookchapter row (id, book, chapter). */
public final class BookChapter {
    public final int kind;
    public Integer id;
    public String book;
    public Integer chapter;

    public BookChapter(int kind) {
        this.kind = kind;
    }
}
