/*
 * Checks the splash screen, the chapter pager of MainActivity and the dialog a tapped verse opens,
 * by reading views, shared preferences and rows of the niv table. Tests first set a chapter
 * through VerseDao and the saved page under "pos" in the FileName preferences, then start
 * MainActivity. They find a pager page by its chapter title and read its verse rows. Tapping a row
 * opens the verse dialog. Its actions are checked by what they leave behind: niv columns read back
 * with row, the clipboard, started intents and toasts. The static helpers have package access, so
 * other tests of the package can call them.
 */
package com.braladex.isaac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bible.data.VerseDao;

import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Splash, the chapter reader (MainActivity) and the actions of a tapped verse. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    @Test
    public void splashShowsTodayThenOpensReader() {
        // setup runs create, start and resume, so the splash has filled in its date before it is
        // read.
        Preload splash = Robolectric.buildActivity(Preload.class).setup().get();
        // The expected date uses the same pattern, trailing space included, so it must match the
        // label exactly.
        String today = DateFormat.format("EEEE, MMMM d, yyyy ", new Date().getTime()).toString();
        assertEquals(today, ((TextView) splash.findViewById(R.id.nc_current_day)).getText().toString());
        // Moving the main looper on by 1.3 seconds lets the splash's timed step run, and that step
        // starts the reader.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertEquals(MainActivity.class.getName(), TestSupport.startedClass(splash));
    }

    @Test
    public void readerOpensSavedChapterTurnsSavesAndRestores() {
        Context ctx = org.robolectric.RuntimeEnvironment.getApplication();
        // The saved book and chapter, together with page 1 under "pos", decide where the reader
        // opens.
        new VerseDao(ctx).updateBookChapter("Matthew", 2);
        prefs(ctx).edit().putInt("pos", 1).apply();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TestSupport.settle(main);
        // The pager holds three pages, and "pos" must have put it on the second one.
        assertEquals(3, main.viewPager.getAdapter().getCount());
        assertEquals(1, main.viewPager.getCurrentItem());
        RecyclerView list = page(main, "Matthew 2");
        assertEquals(6, list.getChildCount());
        assertEquals("\u00B9 Jesus came from Galilee to the Jordan so that John would baptize him.", label(list, 0).toString());
        // Verse 4 holds words of Jesus: the tags go, the words turn red ("red" defaults to yes).
        Spanned verse4 = (Spanned) label(list, 3);
        assertEquals("\u2074 He called to two fishermen, Come with me, and instead of fish you will gather people.", verse4.toString());
        // Exactly one foreground span is expected, so only the quoted words are coloured, not the
        // whole verse.
        ForegroundColorSpan[] red = verse4.getSpans(0, verse4.length(), ForegroundColorSpan.class);
        assertEquals(1, red.length);
        assertEquals(main.getColor(R.color.red2), red[0].getForegroundColor());
        assertEquals("Come with me, and instead of fish you will gather people.",
                verse4.subSequence(verse4.getSpanStart(red[0]), verse4.getSpanEnd(red[0])).toString());

        // Turning to the next page saves it under "pos"; the chapter title opens the book's chapter grid.
        main.viewPager.setCurrentItem(2);
        TestSupport.settle(main);
        // The new page is written to "pos" once the looper has settled.
        assertEquals(2, prefs(main).getInt("pos", -1));
        ((View) list.getParent()).findViewById(R.id._chapterName).performClick();
        // Clicking the chapter title starts Chapters and passes the book name as the "book" extra.
        Intent chapters = TestSupport.started(main);
        assertEquals(Chapters.class.getName(), chapters.getComponent().getClassName());
        assertEquals("Matthew", chapters.getStringExtra("book"));

        // Back on the screen after another screen saved a page: start/resume move the pager to it.
        controller.pause().stop();
        // Writing pos 0 while the activity is stopped stands for another screen saving a page.
        // restart, start and resume must read that value back.
        prefs(main).edit().putInt("pos", 0).apply();
        controller.restart().start().resume();
        TestSupport.settle(main);
        assertEquals(0, main.viewPager.getCurrentItem());

        // The bottom navigation opens its screens.
        main.bottomNav.findViewById(R.id.bottomTracker).performClick();
        // The tracker item of the bottom navigation starts Today.
        assertEquals(Today.class.getName(), TestSupport.startedClass(main));
    }

    @Test
    public void redLettersOnlyWhileRedSaysYes() {
        Context ctx = org.robolectric.RuntimeEnvironment.getApplication();
        new VerseDao(ctx).updateBookChapter("Matthew", 2);
        // With "red" set to no, verse 4 must show neither the tags nor any colour span.
        prefs(ctx).edit().putInt("pos", 1).putString("red", "no").apply();
        MainActivity main = TestSupport.start(MainActivity.class);
        Spanned verse4 = (Spanned) label(page(main, "Matthew 2"), 3);
        assertFalse(verse4.toString().contains("<J>"));
        assertEquals(0, verse4.getSpans(0, verse4.length(), ForegroundColorSpan.class).length);
    }

    @Test
    public void colourButtonsHighlightAndClearRemoves() {
        MainActivity main = TestSupport.start(MainActivity.class);
        RecyclerView list = page(main, "Genesis 1");
        int[] buttons = {R.id.highlight_blue, R.id.highlight_yellow, R.id.highlight_pink,
                R.id.highlight_grey, R.id.highlight_red, R.id.highlight_green};
        // Colours pair with buttons by index, so each button must store the colour parsed from the
        // same position.
        String[] colours = {"#99b3ff", "#ffdb4d", "#ffb3e6", "#c2c2a3", "#d98c8c", "#669900"};
        for (int i = 0; i < buttons.length; i++) {
            // Row 2 is verse 3 of Genesis 1. A new dialog is opened each round because the colour
            // button closes the previous one.
            Dialog dialog = open(list, 2);
            assertEquals("Verse 3", ((TextView) dialog.findViewById(R.id.verse_dialog_title)).getText().toString());
            dialog.findViewById(buttons[i]).performClick();
            assertFalse(dialog.isShowing());
            // A colour button also starts MainActivity again.
            assertEquals(MainActivity.class.getName(), TestSupport.startedClass(main));
            // niv row 3 must hold the colour as the int from Color.parseColor, ishighlighted 1 and
            // bkname Genesis. Each later colour overwrites the earlier one.
            assertEquals(Color.parseColor(colours[i]) + " 1 Genesis", row(main, "color, ishighlighted, bkname", 3));
        }
        ViewBookmarks bookmarks = TestSupport.start(ViewBookmarks.class);
        // Six highlights of one verse still count as one bookmark.
        assertEquals("Bookmarks: 1", text(bookmarks, R.id.nobookmarktext));
        // The reader shows the colour and the bookmark marker.
        TextView verse3 = page(TestSupport.start(MainActivity.class), "Genesis 1").getChildAt(2).findViewById(R.id.labelTextView);
        // The background is the last colour pressed, green.
        assertEquals(Color.parseColor("#669900"), ((ColorDrawable) verse3.getBackground()).getColor());
        // The left compound drawable is the bookmark marker.
        assertTrue(verse3.getCompoundDrawables()[0] != null);

        // Clear highlight resets ishighlighted to 0 and leaves bkname empty, which reads back as
        // "0 ".
        open(list, 2).findViewById(R.id.action_clear_highlight).performClick();
        assertEquals("0 ", row(main, "ishighlighted, bkname", 3));
        assertEquals("You have no bookmarks", text(TestSupport.start(ViewBookmarks.class), R.id.nobookmarktext));
    }

    @Test
    public void copyShareAndGoTo() {
        MainActivity main = TestSupport.start(MainActivity.class);
        RecyclerView list = page(main, "Genesis 1");
        // Row 1 is verse 2 of Genesis 1.
        Dialog dialog = open(list, 1);
        String verse = "\u00B2 The land had no shape and was empty, and darkness lay over the deep water.";
        // At phone width every action shows whole and each colour name stays on one line.
        View decor = dialog.getWindow().getDecorView();
        // 360 dp converted to pixels gives an AT_MOST width like a narrow phone; the height may
        // grow to twice that.
        int width = Math.round(360 * main.getResources().getDisplayMetrics().density);
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(width * 2, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
        for (int id : new int[]{R.id.action_go_to_verse, R.id.action_note, R.id.action_copy, R.id.action_share}) {
            View button = dialog.findViewById(id);
            int left = 0;
            // The left offsets are summed from the button up to the decor view to give the
            // button's x position inside the dialog.
            for (View v = button; v != decor; v = (View) v.getParent()) {
                left += v.getLeft();
            }
            // The button must have some width and fit between the dialog's left and right edges.
            assertTrue("action inside the dialog", left >= 0 && left + button.getWidth() <= decor.getWidth() && button.getWidth() > 0);
        }
        for (int id : new int[]{R.id.highlight_blue, R.id.highlight_yellow, R.id.highlight_pink, R.id.highlight_green, R.id.highlight_grey, R.id.highlight_red}) {
            // A colour name that wrapped onto two lines would fail this check.
            assertEquals(1, ((TextView) dialog.findViewById(id)).getLineCount());
        }
        // Copy puts the whole verse label, number included, on the clipboard.
        dialog.findViewById(R.id.action_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(verse, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        dialog.findViewById(R.id.action_share).performClick();
        // Share sends the same text with ACTION_SEND.
        Intent share = TestSupport.started(main);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(verse, share.getStringExtra(Intent.EXTRA_TEXT));
        dialog.findViewById(R.id.action_go_to_verse).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(), TestSupport.startedClass(main));
        // Go to verse stores the row index 1 under "rec" and starts MainActivity.
        assertEquals(1, prefs(main).getInt("rec", -1));
    }

    @Test
    public void noteEditorSavesNoteButNotAnEmptyOne() {
        MainActivity main = TestSupport.start(MainActivity.class);
        RecyclerView list = page(main, "Genesis 1");
        open(list, 1).findViewById(R.id.action_note).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        assertEquals("Note: Genesis 1:2", text(editor.findViewById(R.id.txt_content_ref)));
        // Saving with empty text closes the editor but stores nothing: isnoted stays 0 and notes
        // stays empty.
        editor.findViewById(R.id.txt_save).performClick();
        assertFalse(editor.isShowing());
        assertEquals("0 ", row(main, "isnoted, notes", 2));

        open(list, 1).findViewById(R.id.action_note).performClick();
        editor = ShadowDialog.getLatestDialog();
        ((TextView) editor.findViewById(R.id.txt_edit_note)).setText("Read this again");
        editor.findViewById(R.id.txt_save).performClick();
        assertFalse(editor.isShowing());
        // Only a non-empty save shows this toast.
        assertEquals("Note was updated", ShadowToast.getTextOfLatestToast());
        assertEquals("1 Read this again", row(main, "isnoted, notes", 2));
        ViewNotes notes = TestSupport.start(ViewNotes.class);
        assertEquals("Notes: 1", text(notes, R.id.notes_count));
        assertEquals("Read this again", text(notes, R.id.note_subtitle));
        // The reader marks the verse with the note icon.
        TextView verse2 = page(TestSupport.start(MainActivity.class), "Genesis 1").getChildAt(1).findViewById(R.id.labelTextView);
        // The top compound drawable (index 1) is the note marker.
        assertTrue(verse2.getCompoundDrawables()[1] != null);
    }

    static android.content.SharedPreferences prefs(Context ctx) {
        // Mode 0 is MODE_PRIVATE.
        return ctx.getSharedPreferences("FileName", 0);
    }

    /** The verse list of the pager page whose title reads the given chapter. */
    static RecyclerView page(MainActivity main, String title) {
        // Only the pager's current child views are searched, so a chapter whose page is not built
        // fails with the AssertionError below.
        for (int i = 0; i < main.viewPager.getChildCount(); i++) {
            View page = main.viewPager.getChildAt(i);
            if (text(page.findViewById(R.id._chapterName)).equals(title)) {
                return page.findViewById(R.id._readListRecyclerView);
            }
        }
        throw new AssertionError("no page " + title);
    }

    static CharSequence label(RecyclerView list, int row) {
        // row is a child index among the laid-out rows, not an adapter position.
        return ((TextView) list.getChildAt(row).findViewById(R.id.labelTextView)).getText();
    }

    /** Taps a verse row and waits for its action dialog. */
    static Dialog open(RecyclerView list, int row) {
        // Remembering the previous latest dialog makes the wait end only on the dialog this tap
        // opens.
        Dialog before = ShadowDialog.getLatestDialog();
        list.getChildAt(row).performClick();
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    /** The given niv columns of one row, joined by spaces. */
    static String row(Context ctx, String columns, int id) {
        VerseDao dao = new VerseDao(ctx);
        dao.openDb();
        // columns goes into the SQL as written and only the id is bound. If no row matches,
        // moveToFirst returns false and getString throws.
        try (Cursor c = dao.db.rawQuery("select " + columns + " from niv where id = ?", new String[]{"" + id})) {
            c.moveToFirst();
            StringBuilder out = new StringBuilder();
            for (int i = 0; i < c.getColumnCount(); i++) {
                // A null column value is appended as the text "null".
                out.append(i == 0 ? "" : " ").append(c.getString(i));
            }
            return out.toString();
        } finally {
            // The database is closed in finally, even when the query throws.
            dao.closeDb();
        }
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String text(android.app.Activity activity, int id) {
        // The window is laid out first so the view has its text and size.
        TestSupport.layout(activity.getWindow().getDecorView());
        return text(activity.findViewById(id));
    }
}
