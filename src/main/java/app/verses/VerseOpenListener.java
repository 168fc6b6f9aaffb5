/*
 * Opens a search hit's chapter in MainActivity. It records the book and chapter through the
 * VerseDao the host adapter currently holds in helper, writes the zero-based chapter as "pos" into
 * the given preferences, then starts MainActivity. Both modes run the same steps. host.helper must
 * be a VerseDao and host.context a BibleSearch, which holds for a kind 0 SearchResultAdapter after
 * it has bound a row.
 */
package app.verses;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.bible.data.VerseDao;

import com.braladex.isaac.BibleSearch;
import com.braladex.isaac.MainActivity;

public final class VerseOpenListener implements View.OnClickListener {
    public final int mode;
    public final SearchResultAdapter host;
    public final String book;
    public final Integer chapter;
    /**
     * The preferences the adapter opened while binding, so "pos" lands in the "FileName" file that
     * MainActivity reads.
     */
    public final SharedPreferences prefs;

    public VerseOpenListener(SearchResultAdapter host, String book, Integer chapter, SharedPreferences prefs, int mode) {
        this.mode = mode;
        this.host = host;
        this.book = book;
        this.chapter = chapter;
        this.prefs = prefs;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                ((VerseDao) host.helper).updateBookChapter(book, chapter);
                Context ctx = (BibleSearch) host.context;
                Intent intent = new Intent(ctx, MainActivity.class);
                SharedPreferences.Editor editor = prefs.edit();
                // Chapter 1 is stored as 0; a null chapter would throw when it is unboxed here.
                editor.putInt("pos", chapter - 1);
                editor.apply();
                ctx.startActivity(intent);
            }
            default -> {
                ((VerseDao) host.helper).updateBookChapter(book, chapter);
                Context ctx = (BibleSearch) host.context;
                Intent intent = new Intent(ctx, MainActivity.class);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("pos", chapter - 1);
                editor.apply();
                ctx.startActivity(intent);
            }
        }
    }
}
