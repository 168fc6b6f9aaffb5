/*
 * Robolectric tests for the study screens. Each test opens a grid or list screen, takes the intent
 * its click started and builds the next activity from it through TestSupport, then checks the
 * rows, dialogs, share intents and clipboard that screen produces. The helpers find a grid cell by
 * its text, fetch a bound RecyclerView row, read a TextView by id, and join all the text under a
 * view. Rows exist only after TestSupport lays the window out, which is why every screen is
 * started or settled through it.
 */
package com.braladex.isaac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** Study tools: Easton's dictionary, Hitchcock's names, the harmony tables and the Messiah prophecies. */
@RunWith(RobolectricTestRunner.class)
public class StudyToolsTest {

    /** Clicks the grid cell showing the given text and starts the screen the click opened. */
    private static <T extends Activity> T openLetter(Activity grid, GridView gridView, String letter, Class<T> next) {
        // The scan stops at the first item equal to the letter and has no upper bound, so the
        // letter must be present in the grid.
        int position = 0;
        while (!letter.equals(gridView.getAdapter().getItem(position))) position++;
        gridView.performItemClick(null, position, position);
        // started consumes the intent, so a later call on the same grid sees only the next click,
        // as the "Z" lookup below relies on.
        Intent intent = TestSupport.started(grid);
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return TestSupport.start(next, intent);
    }

    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // findViewHolderForAdapterPosition gives null for a row that is not bound, so the screen
        // must already be laid out; otherwise the test fails with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void eastonLetterListsItsEntriesWhichShareAndCopy() {
        EastonAlphabet grid = TestSupport.start(EastonAlphabet.class);
        ViewEastons eastons = openLetter(grid, grid.gridView, "B", ViewEastons.class);
        assertEquals("B, Hits: 2", text(eastons.getWindow().getDecorView(), R.id.searchStatusText));
        View first = row(eastons, R.id.eastons_list, 0);
        assertEquals("Baptism", text(first, R.id.story_title));

        // The date view starts a share and the card copies to the clipboard; the check below needs
        // both paths to produce the same string.
        first.findViewById(R.id.story_date).performClick();
        Intent share = TestSupport.started(eastons);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Baptism"));
        first.findViewById(R.id.story_card).performClick();
        ClipboardManager clipboard = (ClipboardManager) eastons.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(share.getStringExtra(Intent.EXTRA_TEXT), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A letter with no entries shows the empty-result message instead of a hit count.
        ViewEastons none = openLetter(grid, grid.gridView, "Z", ViewEastons.class);
        assertEquals("You have no search results", text(none.getWindow().getDecorView(), R.id.searchStatusText));
    }

    @Test
    public void hitchcockLetterListsNamesWithMeanings() {
        HitchChapters grid = TestSupport.start(HitchChapters.class);
        ViewHitchocks names = openLetter(grid, grid.gridView, "D", ViewHitchocks.class);
        assertEquals("D, Hits: 2", text(names.getWindow().getDecorView(), R.id.searchStatusText));
        View first = row(names, R.id.t, 0);
        assertEquals("Daniel", text(first, R.id.txt_word_title));
        assertEquals("Meaning: God is my judge", text(first, R.id.txt_desc));
    }

    @Test
    public void harmonyTableShowsEveryGospelReferenceAndOpensItsVerses() {
        ViewHarmony menu = TestSupport.start(ViewHarmony.class);
        menu.findViewById(R.id.sgtso).performClick();
        Intent intent = TestSupport.started(menu);
        // The default of -1 makes a missing "tableno" extra fail the check instead of passing
        // silently.
        assertEquals(4, intent.getIntExtra("tableno", -1));
        HarmonyTable table = TestSupport.start(HarmonyTable.class, intent);
        RecyclerView list = table.findViewById(R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(table, R.id.recyclerview, 0);
        assertEquals("Matthew 3:1-3", text(first, R.id.harmony_matthew));
        assertEquals("Mark 2:3", text(first, R.id.harmony_mark));
        assertEquals("Luke 2:5", text(first, R.id.harmony_luke));
        assertEquals("John 2:4", text(first, R.id.harmony_john));
        View second = row(table, R.id.recyclerview, 1);
        // A gospel with no matching passage shows "N/A" in its column.
        assertEquals("N/A", text(second, R.id.harmony_mark));

        // Tapping a reference opens a dialog whose message holds that passage's text.
        first.findViewById(R.id.harmony_mark).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text(dialog.getWindow().getDecorView(), android.R.id.message).contains("fed five thousand"));

        ((SearchView) table.findViewById(R.id.searchview)).setQuery("blind", true);
        // Submitting the query filters the table; settling lets the filtering finish and rebinds
        // the list, leaving one matching row.
        TestSupport.settle(table);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Two blind men healed", text(row(table, R.id.recyclerview, 0), R.id.harmony_title));

        // The menu handler is called directly with fake items, so no action bar has to be
        // inflated.
        menu.onOptionsItemSelected(new RoboMenuItem(R.id.settings));
        assertEquals(MainActivity.class.getName(), TestSupport.startedClass(menu));
        menu.onOptionsItemSelected(new RoboMenuItem(R.id.about));
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals("What is a Harmony Table?", text(about.getWindow().getDecorView(), R.id.title));
    }

    @Test
    public void messiahRowOpensItsThreeTabs() {
        ViewMessiahs list = TestSupport.start(ViewMessiahs.class);
        View row = row(list, R.id.t, 1);
        assertEquals("Born in Bethlehem", text(row, R.id.ms_l_textViewId));
        row.findViewById(R.id.ms_l_textViewId).performClick();
        ShowMessiah show = TestSupport.start(ShowMessiah.class, TestSupport.started(list));
        View page = show.getWindow().getDecorView();
        assertEquals("Born in Bethlehem", text(page, R.id._verseContributedTextView));
        assertEquals("2", text(page, R.id._refverseNumberTextView));

        ViewPager2 pager = show.findViewById(R.id.pager_view);
        // Pages are switched without animation, then settled so that the new page's list is bound
        // before its text is read.
        pager.setCurrentItem(1, false);
        TestSupport.settle(show);
        String old = texts(show.findViewById(R.id.verse_list_recycler));
        // The joined text serves as the failure message, so a mismatch shows everything the page
        // held.
        assertTrue(old, old.contains("Micah 2:1-2") && old.contains("Issued over 700 years before"));
        assertTrue(old, old.contains("From little Bethlehem will come a ruler"));
        pager.setCurrentItem(2, false);
        TestSupport.settle(show);
        String fulfil = texts(show.findViewById(R.id._versesRecyclerView));
        assertTrue(fulfil, fulfil.contains("Matthew 1:4") && fulfil.contains("Jesus was born in Bethlehem"));
        assertTrue(fulfil, fulfil.contains("Luke 1:3-4"));
    }

    /** Every text shown under the view, joined. */
    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        // A TextView adds its text and a separator. Groups are walked depth first in child order,
        // and any other view adds nothing.
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append(" | ");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }
}
