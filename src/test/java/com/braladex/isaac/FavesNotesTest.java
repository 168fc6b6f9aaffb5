/*
 * Robolectric tests for the favourites hub, the three saved-item lists, bookmarks and notes. Each
 * test seeds user data through VerseDao setters, starts the screen with TestSupport.start and
 * waits for RecyclerView rows to bind using the row helper. It then clicks row buttons and checks
 * the intent that was started, the clipboard, toasts and the database flags the click changed.
 * Deleting a bookmark or note goes through a confirm dialog, which okayLatestDialog accepts. The
 * filtered helper types into a screen's SearchView and waits for the adapter count to settle; the
 * search and recreate tests depend on this.
 */
package com.braladex.isaac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bible.data.VerseDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The favourites hub, the saved-item lists, bookmarks and notes, and their search filters. */
@RunWith(RobolectricTestRunner.class)
public class FavesNotesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A single VerseDao serves both the seeding calls and query; query opens the database before
     * each read and closes it afterwards.
     */
    private final VerseDao dao = new VerseDao(context);

    /**
     * Returns the first column of the first row as a string, or null when there are no rows.
     */
    private String query(String sql) {
        dao.openDb();
        try (Cursor c = dao.db.rawQuery(sql, null)) {
            return c.moveToNext() ? c.getString(0) : null;
        } finally {
            dao.closeDb();
        }
    }

    /**
     * Reads a TextView's text as a String from an activity; the overload below does the same
     * inside a list row's view.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The bound row at the position, once the list has its adapter and the row its text. */
    private static View row(Activity a, int listId, int position, int filledId) {
        RecyclerView list = a.findViewById(listId);
        // Each poll lays out the list so the holder for the position can exist. A bound holder is
        // not enough on its own, because rows may get their text after binding, so the poll also
        // waits for the filledId view to be non-empty.
        TestSupport.await(() -> {
            TestSupport.layout(list);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
            return h != null && text(h.itemView, filledId).length() > 0;
        });
        // Looks the holder up again after the wait, because the polling lambda can only return a
        // boolean.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String clip(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Clicks OK in the most recently shown dialog. It must directly follow the click that opens
     * the confirm dialog, or it presses a different dialog.
     */
    private static void okayLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.text_view_dialog_add_entry_btn_okay).performClick();
    }

    @Test
    public void allFavesCountsEachKindAndOpensItsList() {
        // setVerseOfDayFavorite takes the flag first and the row id second, while the story and
        // reading setters take the id first. Two verse rows are marked here, which gives the count
        // of 2 below.
        dao.setVerseOfDayFavorite(1, 3);
        dao.setVerseOfDayFavorite(1, 36);
        dao.setStoryFavorite(4, 1);
        dao.setReadingFavorite(2, 1);
        AllFaves faves = TestSupport.start(AllFaves.class);
        assertEquals("Verse of Day Favorites (2)", text(faves, R.id.vod_faves_label));
        assertEquals("Bible Story Favorites (1)", text(faves, R.id.story_faves_label));
        assertEquals("Topic-based Favorites (1)", text(faves, R.id.topic_faves_label));

        // The verse-of-day button opens ViewFaves with the extra call="all"; the other two buttons
        // are checked only by the class they start.
        faves.findViewById(R.id.vod_faves_button).performClick();
        Intent verses = TestSupport.started(faves);
        assertEquals(ViewFaves.class.getName(), verses.getComponent().getClassName());
        assertEquals("all", verses.getStringExtra("call"));
        faves.findViewById(R.id.story_faves_button).performClick();
        // startedClass takes the next started activity off the queue, so each button click is
        // matched with its own start.
        assertEquals(ViewStoryFaves.class.getName(), TestSupport.startedClass(faves));
        faves.findViewById(R.id.topic_faves_button).performClick();
        assertEquals(ViewReadFaves.class.getName(), TestSupport.startedClass(faves));
    }

    @Test
    public void favoriteVersesShareCopyAndRemove() {
        dao.setVerseOfDayFavorite(1, 36);
        ViewFaves faves = TestSupport.start(ViewFaves.class);
        assertEquals("Favorites: 1", text(faves, R.id.nofavetext));
        // Waits for the first row to show its verse text before its children are read or clicked.
        View row = row(faves, R.id.favesRecycler, 0, R.id.fav_verse_text);
        assertEquals("Matthew 2:4", text(row, R.id.passage_reference));
        assertTrue(text(row, R.id.fav_verse_text).startsWith("He called to two fishermen, Come"));

        // Share ends with the reference, while copy starts with the verse text.
        row.findViewById(R.id.fav_verse_share).performClick();
        Intent share = TestSupport.started(faves);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("Matthew 2:4"));
        row.findViewById(R.id.fav_verse_copy).performClick();
        assertTrue(clip(faves).startsWith("He called to two fishermen"));

        // Removing clears isfave on row 36 and starts ViewFaves again so the list reloads without
        // the row.
        row.findViewById(R.id.fav_verse_remove).performClick();
        assertEquals("0", query("select isfave from verseofday where id=36"));
        assertEquals(ViewFaves.class.getName(), TestSupport.startedClass(faves));
    }

    @Test
    public void savedStoryOpensItsPassageAndIsRemoved() {
        dao.setStoryFavorite(4, 1);
        ViewStoryFaves stories = TestSupport.start(ViewStoryFaves.class);
        assertEquals("Saved Stories: 1", text(stories, R.id.save_update_tv));
        // The saved-stories and saved-readings screens both use the list id t and the heading id
        // story_heading.
        View row = row(stories, R.id.t, 0, R.id.story_heading);
        assertEquals("The Good Samaritan", text(row, R.id.story_heading));

        // row_fab_second opens the item and row_fab_first removes it. The detail screen is built
        // from the captured intent, which carries the story to show.
        row.findViewById(R.id.row_fab_second).performClick();
        Intent open = TestSupport.started(stories);
        assertEquals(StoryFavorite.class.getName(), open.getComponent().getClassName());
        StoryFavorite story = TestSupport.start(StoryFavorite.class, open);
        assertEquals("The Good Samaritan", text(story, R.id.story_header_title));
        assertEquals("Luke 2:2-4", text(story, R.id.passage_reference));
        android.text.Spanned passage = (android.text.Spanned) ((TextView) story.findViewById(R.id.passage_text)).getText();
        assertTrue(passage.toString().contains("Now you go and act the same way."));
        // Counts the colored runs exactly instead of only checking that one exists, so a missing
        // or extra span fails the test.
        assertEquals("red letters while \"red\" says yes", 3,
                passage.getSpans(0, passage.length(), android.text.style.ForegroundColorSpan.class).length);

        // The row view still belongs to the list screen, so its remove button works after the
        // detail screen has been opened.
        row.findViewById(R.id.row_fab_first).performClick();
        assertEquals("0", query("select isfave from stories where id=4"));
        assertEquals("Removed Story from Fave", ShadowToast.getTextOfLatestToast());
        assertEquals(ViewStoryFaves.class.getName(), TestSupport.startedClass(stories));
    }

    @Test
    public void savedTopicVerseOpensWithShareAndCopy() {
        dao.setReadingFavorite(2, 1);
        ViewReadFaves readings = TestSupport.start(ViewReadFaves.class);
        assertEquals("Saved Verses: 1", text(readings, R.id.save_update_tv));
        View row = row(readings, R.id.t, 0, R.id.story_heading);
        assertEquals("Love", text(row, R.id.story_heading));

        row.findViewById(R.id.row_fab_second).performClick();
        Intent open = TestSupport.started(readings);
        assertEquals(ReadFavorite.class.getName(), open.getComponent().getClassName());
        ReadFavorite read = TestSupport.start(ReadFavorite.class, open);
        assertEquals("Love", text(read, R.id.topicTitle));
        assertEquals("Luke 2:3", text(read, R.id.interview_body));
        assertTrue(text(read, R.id.s_name).contains("A Samaritan came by"));
        read.findViewById(R.id.tpcTale).performClick();
        Intent share = TestSupport.started(read);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Luke 2:3"));
        read.findViewById(R.id.tpcID).performClick();
        assertTrue(clip(read).contains("A Samaritan came by"));
    }

    @Test
    public void bookmarkOpensReaderAtItsVerseAndIsDeletedAfterConfirm() {
        // The bookmark sits on niv row 71; opening it must move the reader to that verse.
        dao.updateHighlight("Lost sheep", "<J>search for it</J>", 71, "May 1", 4, 2, 1);
        ViewBookmarks bookmarks = TestSupport.start(ViewBookmarks.class);
        assertEquals("Bookmarks: 1", text(bookmarks, R.id.nobookmarktext));
        View row = row(bookmarks, R.id.l, 0, R.id.bookmark_detail);
        assertTrue(text(row, R.id.bookmark_detail).contains("Lost sheep"));

        row.findViewById(R.id.row_fab_second).performClick();
        // Opening writes the reader's place: bookchapter row 123 names Luke 3, and the "FileName"
        // preferences hold pos 2 and rec 4, values taken from the bookmark's arguments.
        assertEquals(MainActivity.class.getName(), TestSupport.startedClass(bookmarks));
        assertEquals("Luke 3", query("select book || ' ' || chapter from bookchapter where id=123"));
        assertEquals(2, context.getSharedPreferences("FileName", 0).getInt("pos", -1));
        assertEquals(4, context.getSharedPreferences("FileName", 0).getInt("rec", -1));

        // Delete asks for confirmation first. OK clears ishighlighted on row 71 and restarts the
        // list screen.
        row.findViewById(R.id.row_fab_first).performClick();
        okayLatestDialog();
        assertEquals("0", query("select ishighlighted from niv where id=71"));
        assertEquals(ViewBookmarks.class.getName(), TestSupport.startedClass(bookmarks));
    }

    @Test
    public void noteOpensReaderAtItsVerseAndIsDeletedAfterConfirm() {
        // The note is attached to niv row 89, with "Peace" as its title and "Grace to all" as its
        // body, as the row assertions below show.
        dao.updateNote("Grace to all", "Peace", 89, "May 2", 3);
        ViewNotes notes = TestSupport.start(ViewNotes.class);
        assertEquals("Notes: 1", text(notes, R.id.notes_count));
        View row = row(notes, R.id.jaja, 0, R.id.note_title);
        assertEquals("Peace", text(row, R.id.note_title));
        assertEquals("Grace to all", text(row, R.id.note_subtitle));

        row.findViewById(R.id.row_fab_second).performClick();
        // The reader moves to John 3, and the note's last argument, 3, reappears as the "rec"
        // preference.
        assertEquals(MainActivity.class.getName(), TestSupport.startedClass(notes));
        assertEquals("John 3", query("select book || ' ' || chapter from bookchapter where id=123"));
        assertEquals(3, context.getSharedPreferences("FileName", 0).getInt("rec", -1));

        // Confirming shows the deleting toast, clears isnoted on row 89 and restarts the list
        // screen.
        row.findViewById(R.id.row_fab_first).performClick();
        okayLatestDialog();
        assertEquals("Deleting note...", ShadowToast.getTextOfLatestToast());
        assertEquals("0", query("select isnoted from niv where id=89"));
        assertEquals(ViewNotes.class.getName(), TestSupport.startedClass(notes));
    }

    @Test
    public void recreatedListScreenLoadsItsRowsAndFilters() {
        // Two bookmarks let the test tell a full list from a filtered one.
        dao.updateHighlight("Lost sheep", "one found", 71, "May 1", 0, 2, 1);
        dao.updateHighlight("Creation", "light", 3, "May 1", 0, 2, 1);
        org.robolectric.android.controller.ActivityController<ViewBookmarks> controller =
                org.robolectric.Robolectric.buildActivity(ViewBookmarks.class).setup();
        // Lets the first load finish before the query is typed, so the typed query is what the
        // recreate carries over.
        TestSupport.settle(controller.get());
        ((SearchView) controller.get().findViewById(R.id.searchView)).setQuery("sheep", false);
        // As after a night-mode switch: the SearchView restores its text before the rows load.
        controller.recreate();
        // After recreate, controller.get() returns the new activity instance, not the one the
        // query was typed into.
        ViewBookmarks again = controller.get();
        TestSupport.settle(again);
        // Both rows still load even though the restored query says "sheep". Filtering by
        // lower-case "creation" then matches the stored "Creation", so matching ignores case.
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.l)).getAdapter().getItemCount());
        assertEquals(1, filtered(again, R.id.l, "creation"));
    }

    /** Types the query into the screen's SearchView and returns the rows the list then shows. */
    private static int filtered(Activity a, int listId, String q) {
        ((SearchView) a.findViewById(R.id.searchView)).setQuery(q, false);
        RecyclerView list = a.findViewById(listId);
        // The count starts at -1, so the first poll always counts as a change. The wait ends only
        // when two polls in a row see the same adapter count.
        int[] count = {-1};
        TestSupport.await(() -> {
            int n = list.getAdapter().getItemCount();
            boolean changed = n != count[0];
            count[0] = n;
            return !changed;
        });
        return count[0];
    }

    @Test
    public void searchFiltersEachListAndClearingRestoresIt() {
        dao.setVerseOfDayFavorite(1, 3);
        dao.setVerseOfDayFavorite(1, 36);
        dao.setStoryFavorite(3, 1);
        dao.setStoryFavorite(4, 1);
        dao.setReadingFavorite(2, 1);
        dao.setReadingFavorite(5, 1);
        dao.updateHighlight("Lost sheep", "one found", 71, "May 1", 0, 2, 1);
        dao.updateHighlight("Creation", "light", 3, "May 1", 0, 2, 1);
        dao.updateNote("Grace to all", "Peace", 89, "May 2", 0);
        dao.updateNote("Love of God", "Gift", 83, "May 2", 0);
        // Each entry holds the screen class, its list id and a query that matches exactly one of
        // the two rows seeded for that screen.
        Object[][] screens = {
            {ViewFaves.class, R.id.favesRecycler, "matth"},
            {ViewStoryFaves.class, R.id.t, "samaritan"},
            {ViewReadFaves.class, R.id.t, "faith"},
            {ViewBookmarks.class, R.id.l, "sheep"},
            {ViewNotes.class, R.id.jaja, "grace"},
        };
        for (Object[] s : screens) {
            // The table holds plain Objects, so the class is cast back to Class<Activity> to start
            // it.
            @SuppressWarnings("unchecked")
            Activity a = TestSupport.start((Class<Activity>) s[0]);
            int list = (Integer) s[1];
            assertEquals(s[0] + " all", 2, ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount());
            assertEquals(s[0] + " filtered", 1, filtered(a, list, (String) s[2]));
            // An empty query must bring both rows back.
            assertEquals(s[0] + " cleared", 2, filtered(a, list, ""));
        }
    }
}
