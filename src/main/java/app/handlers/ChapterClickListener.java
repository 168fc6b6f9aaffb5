/*
 * Click handler for a chapter page's title and back button. It reads the owning fragment's
 * bookName and starts one of the two picker activities from that fragment.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.braladex.isaac.BibleBooks;
import com.braladex.isaac.Chapters;

/**
 * Set on a chapter page: kind 0 on the chapter title opens the chapter grid of the page's book;
 * kind 1 on the back button opens the book list. Both pickers lead back to the reader.
 */
public final class ChapterClickListener implements View.OnClickListener {
    public final ChapterFragment fragment;
    public final int kind;

    public ChapterClickListener(ChapterFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // The picker gets the page's book in the "book" extra; requireActivity throws if the
            // fragment is no longer attached.
            case 0 -> fragment.startActivity(new Intent(fragment.requireActivity(), Chapters.class)
                    .putExtra("book", fragment.bookName));
            // Every kind other than 0 ends up here.
            default -> fragment.startActivity(new Intent(fragment.requireActivity(), BibleBooks.class));
        }
    }
}
