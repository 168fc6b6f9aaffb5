/*
 * Drives the Miracles, Parables, Events and Ussher screens under Robolectric and reads their views
 * back to check titles, verse dialogs, search jumps and restored positions. Each test starts an
 * activity through TestSupport and waits until its adapter is set. It then lays out the window so
 * pager pages and list rows exist before they are read. The helpers find a pager page by position,
 * read TextViews and count matches of a substring. They also catch the newest dialog a click opens
 * by comparing it with the dialog that was latest before the click. Several tests start a second
 * instance of the same activity to check that the saved position comes back.
 */
package com.braladex.isaac;

import static com.braladex.isaac.TestSupport.await;
import static com.braladex.isaac.TestSupport.layout;
import static com.braladex.isaac.TestSupport.settle;
import static com.braladex.isaac.TestSupport.start;
import static com.braladex.isaac.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Miracles, Parables, Events and Ussher's chronology. */
@RunWith(RobolectricTestRunner.class)
public class PagersEventsTest {

    /** The view of page i, after the pager has moved there. */
    private static View page(ViewPager2 pager, int i) {
        // The whole window is laid out first. Without it the RecyclerView inside the pager may not
        // have bound a holder for position i yet, and findViewHolderForAdapterPosition would
        // return null.
        layout(pager.getRootView());
        // ViewPager2 keeps its pages in a RecyclerView that is its first child, so the holder for
        // adapter position i gives the page's view.
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int count(String text, String part) {
        // A limit of -1 keeps trailing empty pieces, so the piece count minus one is the number of
        // matches even when part ends the text. Pattern.quote makes characters such as '.' or '?'
        // match literally. For example, "a,b," split on "," gives three pieces, which means two
        // matches.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /** Clicks a view, waits for the dialog it opens and returns it. */
    private static Dialog dialogAfterClicking(View view) {
        // The dialog that was latest before the click is remembered, so the wait ends only once a
        // different, newer dialog has been shown.
        Dialog before = ShadowDialog.getLatestDialog();
        view.performClick();
        await(() -> ShadowDialog.getLatestDialog() != before);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's decor view is laid out so its child views have sizes and text before
        // callers read them.
        layout(dialog.getWindow().getDecorView());
        return dialog;
    }

    /** Picks row i of a title list and lets the reload and the 600 ms jump run. */
    private static void pick(ListView titles, int i, Activity activity) {
        // Selecting the row scrolls it into the visible range. The layout that follows creates the
        // row's child view, which performItemClick needs.
        titles.setSelection(i);
        layout(titles.getRootView());
        // getChildAt counts only visible rows, so the row index is offset by the first visible
        // position. The position is also passed as the row id.
        titles.performItemClick(titles.getChildAt(i - titles.getFirstVisiblePosition()), i, i);
        // settle runs with the activity so the work the click started has finished before the
        // caller reads the pager position.
        settle(activity);
    }

    @Test
    public void miraclesShowVersesJumpToASearchedTitleAndRestoreThePage() {
        MiracleActivity miracles = start(MiracleActivity.class);
        // The first page can be read only after the adapter is non-null.
        await(() -> miracles.viewPager.getAdapter() != null);
        View first = page(miracles.viewPager, 0);
        assertEquals("Water Turned into Wine", text(first, R.id.ml_l_textViewEventTitle));
        assertEquals("Power over nature", text(first, R.id.ml_l_textViewCategory));

        // The second miracle has four references: each verse shows once in its dialog.
        miracles.viewPager.setCurrentItem(1, false);
        // Moving without a smooth scroll makes page 1 current at once. Its category label is the
        // view that opens the verse dialog.
        Dialog verses = dialogAfterClicking(page(miracles.viewPager, 1).findViewById(R.id.ml_l_textViewCategory));
        String message = text(verses.getWindow().getDecorView(), android.R.id.message);
        assertTrue(message, message.startsWith("Miracle: The Nobleman's Son"));
        // Each passage must occur exactly once in the message, so a verse that is repeated or left
        // out fails the count.
        assertEquals(message, 1, count(message, "When Jesus saw the large crowd"));
        assertEquals(message, 1, count(message, "With five loaves and two fish he fed"));
        verses.dismiss();

        // The top_category view opens the search dialog that lists every miracle title.
        Dialog search = dialogAfterClicking(miracles.findViewById(R.id.top_category));
        assertEquals("[35] Miracles", text(search.getWindow().getDecorView(), R.id.textViewSearchResult));
        // Row 9 is the tenth title, shown with its number, so picking it must move the pager to
        // position 9.
        assertEquals("10. The Centurion's Servant", ((android.widget.ListView) search.findViewById(R.id.listViewSearchResultTitle)).getItemAtPosition(9));
        pick(search.findViewById(R.id.listViewSearchResultTitle), 9, miracles);
        assertEquals(9, miracles.viewPager.getCurrentItem());
        assertEquals("the reload keeps one page per miracle", 35, miracles.viewPager.getAdapter().getItemCount());
        assertEquals("The Centurion's Servant", text(page(miracles.viewPager, 9), R.id.ml_l_textViewEventTitle));

        // A fresh MiracleActivity opens on the last picked page, which shows the position was
        // stored when the pager moved.
        assertEquals(9, start(MiracleActivity.class).viewPager.getCurrentItem());
    }

    @Test
    public void parablesShowVersesJumpToASearchedTitleAndRestoreThePage() {
        ParableActivity parables = start(ParableActivity.class);
        await(() -> parables.viewPager.getAdapter() != null);
        View first = page(parables.viewPager, 0);
        assertEquals("The Sower", text(first, R.id.titleView));
        assertEquals("Category: The Reception of Truth", text(first, R.id.subtitleView));

        // The Sower has two references: Matthew 3:7 shows once, then Mark 2:1-2.
        Dialog verses = dialogAfterClicking(first.findViewById(R.id.linkView));
        // The dialog text sits in the standard android.R.id.message view of the decor.
        String message = text(verses.getWindow().getDecorView(), android.R.id.message);
        assertTrue(message, message.startsWith("Parable: The Sower"));
        // Each of the two passages must appear once. A count of two would mean one reference was
        // shown twice.
        assertEquals(message, 1, count(message, "He told them a story"));
        assertEquals(message, 1, count(message, "Listen. A farmer went out"));
        verses.dismiss();

        Dialog search = dialogAfterClicking(parables.findViewById(R.id.top_category));
        // The parable search dialog uses the ids title and list instead of the ids of the miracle
        // dialog, so these checks read those ids.
        assertEquals("[40] Parables", text(search.getWindow().getDecorView(), R.id.title));
        assertEquals("The Lost Coin", ((android.widget.ListView) search.findViewById(R.id.list)).getItemAtPosition(29));
        // Picks row 29, the thirtieth of the forty titles.
        pick(search.findViewById(R.id.list), 29, parables);
        assertEquals(29, parables.viewPager.getCurrentItem());
        assertEquals("the reload keeps one page per parable", 40, parables.viewPager.getAdapter().getItemCount());
        assertEquals("The Lost Coin", text(page(parables.viewPager, 29), R.id.titleView));

        ParableActivity again = start(ParableActivity.class);
        assertEquals("the parable page is restored", 29, again.viewPager.getCurrentItem());
        // Parables and miracles share the FileName preferences. The "position" key there must
        // still read 0 after the parable page was saved at 29, so the parable page is stored
        // somewhere else.
        assertEquals("the miracles' page is left alone", 0,
                again.getSharedPreferences("FileName", 0).getInt("position", 0));
    }

    @Test
    public void eventsOpenAnEventWithItsVersesAndRestoreTheListPosition() {
        ViewEvents events = start(ViewEvents.class);
        await(() -> events.list.getAdapter() != null);
        // Rows exist only after the list is laid out, so findViewHolderForAdapterPosition(0) can
        // return the first event.
        layout(events.list);
        RecyclerView.ViewHolder row = events.list.findViewHolderForAdapterPosition(0);
        assertEquals("The Creation", text(row.itemView, R.id.ev_l_textViewName));
        row.itemView.findViewById(R.id.ev_l_textViewName).performClick();
        // started returns the intent that the click launched. It is reused below to open
        // ViewSingleEvent with the same extras.
        Intent open = started(events);
        assertEquals(ViewSingleEvent.class.getName(), open.getComponent().getClassName());

        // a third, one-verse reference to words of Jesus
        new app.bible.data.VerseDao(events).helper.getWritableDatabase()
                .execSQL("insert into evref values (99, 1, 'Matthew', 2, 4, 0)");
        // The evref row is inserted before ViewSingleEvent starts, so the screen's list must show
        // it as the third reference.
        ViewSingleEvent event = start(ViewSingleEvent.class, open);
        await(() -> event.list.getAdapter() != null);
        layout(event.list);
        assertEquals("Event 1", text(event.getWindow().getDecorView(), R.id.ev));
        assertEquals("The Creation", text(event.getWindow().getDecorView(), R.id.j));
        // Two references of the event plus the row inserted above.
        assertEquals(3, event.list.getAdapter().getItemCount());
        View ref = event.list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Genesis 1:1-5", text(ref, R.id.passage_reference));
        assertTrue(text(ref, R.id.verse_list_body).contains("God spoke, and light appeared."));
        View single = event.list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Matthew 2:4", text(single, R.id.passage_reference));
        // The body ends with the verse text followed by a newline.
        assertTrue(text(single, R.id.verse_list_body).endsWith("He called to two fishermen, Come with me, and instead of fish you will gather people.\n"));

        // Scrolled down, the list opens again from the event's back button with the last row seen in view.
        events.list.scrollBy(0, 2000);
        // The last row in view after scrolling is the row that must be visible again when the list
        // reopens.
        int last = ((LinearLayoutManager) events.list.getLayoutManager()).findLastVisibleItemPosition();
        event.findViewById(R.id.first).performClick();
        // A new ViewEvents is started with the intent the back button sent.
        ViewEvents back = start(ViewEvents.class, started(event));
        LinearLayoutManager shown = (LinearLayoutManager) back.list.getLayoutManager();
        // last > 10 shows the scroll really moved. A first visible row above 0 shows the reopened
        // list did not open at the top.
        assertTrue(last > 10 && shown.findFirstVisibleItemPosition() > 0);
        assertTrue(shown.findFirstVisibleItemPosition() <= last && last <= shown.findLastVisibleItemPosition());
    }

    @Test
    public void ussherShowsTheYearAndItsPickerChangesTheYear() {
        ViewUssher ussher = start(ViewUssher.class);
        await(() -> ussher.pager.getAdapter() != null);
        assertEquals("The Creation, Hits: 3", text(ussher.getWindow().getDecorView(), R.id.text_view_ussher_page_header));
        View first = page(ussher.pager, 0);
        assertEquals("Event 1", text(first, R.id.numberView));
        assertTrue(text(first, R.id.eventTextView).startsWith("At the start of the first year"));

        // The help menu item shows its dialog at once, so the latest dialog is read without
        // waiting.
        shadowOf(ussher).clickMenuItem(R.id.helpboxhelpboxMenuItem);
        Dialog help = ShadowDialog.getLatestDialog();
        assertEquals(ussher.getString(R.string.ussher_help_title), text(help.getWindow().getDecorView(), R.id.dialogTitle));
        help.findViewById(R.id.dialogClosemain).performClick();
        // Closing through the dialog's own close view must hide it.
        assertTrue(!help.isShowing());

        shadowOf(ussher).clickMenuItem(R.id.refreshMenuItem);
        // The wait ends once a dialog other than the help dialog is the latest one, which is the
        // year chooser.
        await(() -> ShadowDialog.getLatestDialog() != help);
        Dialog years = ShadowDialog.getLatestDialog();
        layout(years.getWindow().getDecorView());
        ListView list = years.findViewById(R.id.list_view_dialog_ussher_year_chooser_list);
        // 5 BC is the last entry of the chooser, so the last index picks it.
        int fiveBc = list.getAdapter().getCount() - 1;
        assertEquals("5 BC", list.getAdapter().getItem(fiveBc));
        // Here the adapter index doubles as the child index, so every row must be laid out with
        // the first row at child 0.
        list.performItemClick(list.getChildAt(fiveBc), fiveBc, fiveBc);
        // Picking a year starts a new ViewUssher. Starting it with that intent must show the
        // header for the chosen year.
        ViewUssher next = start(ViewUssher.class, started(ussher));
        await(() -> next.pager.getAdapter() != null);
        assertEquals("The Birth of Christ, Hits: 3", text(next.getWindow().getDecorView(), R.id.text_view_ussher_page_header));
    }
}
