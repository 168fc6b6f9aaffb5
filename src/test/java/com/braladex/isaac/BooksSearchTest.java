/*
 * Robolectric tests that drive the book list, chapter grid and Bible search through their real
 * widgets. Each click is checked by the intent it starts; where the next screen matters, the test
 * starts that screen itself and checks what it shows. Search results are read from laid-out
 * RecyclerView rows, so each check of row views follows TestSupport.layout.
 */
package com.braladex.isaac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bible.data.VerseDao;

import common.BookChapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The book and chapter pickers, and the Bible text search. */
@RunWith(RobolectricTestRunner.class)
public class BooksSearchTest {

    @Test
    public void pickBookThenChapterOpensReaderThere() {
        BibleBooks books = TestSupport.start(BibleBooks.class);
        ListView list = books.findViewById(R.id.booklist);
        assertEquals(66, list.getAdapter().getCount());
        ((EditText) books.findViewById(R.id.archaic)).setText("Ma");
        TestSupport.settle(books);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Matthew", list.getAdapter().getItem(1));
        shadowOf(list).performItemClick(1);
        TestSupport.await(() -> shadowOf(books).peekNextStartedActivity() != null);
        Intent picked = TestSupport.started(books);
        assertEquals(Chapters.class.getName(), picked.getComponent().getClassName());
        assertEquals("Matthew", picked.getStringExtra("book"));

        Chapters chapters = TestSupport.start(Chapters.class, picked);
        GridView grid = chapters.findViewById(R.id.chapterlist);
        TestSupport.await(() -> grid.getAdapter() != null);
        assertEquals("Matthew", ((TextView) chapters.findViewById(R.id.book)).getText().toString());
        // The grid item at position 2 is the number 3, so grid positions count from 0 and chapter
        // numbers from 1.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(3, grid.getAdapter().getItem(2));
        shadowOf(grid).performItemClick(2);
        assertEquals(MainActivity.class.getName(), TestSupport.startedClass(chapters));

        // MainActivity is started here with no intent passed in, yet it must show Matthew at page
        // 2, the third chapter counting from 0.
        MainActivity main = TestSupport.start(MainActivity.class);
        assertEquals("Matthew", main.book);
        assertEquals(2, main.viewPager.getCurrentItem());
    }

    @Test
    public void searchCurrentBookMarksTermAndOpensChapter() {
        BibleSearch search = TestSupport.start(BibleSearch.class);
        assertEquals("Genesis", ((TextView) search.findViewById(R.id.querytext)).getText().toString());
        // Typed with a capital letter: the search ignores case, and so must the marks.
        search.searchView.setQuery("Serpent", false);
        TestSupport.settle(search);
        // setQuery with false only fills the box without submitting; the hit count is read after
        // matchCaseBox is checked.
        search.matchCaseBox.setChecked(true);
        TestSupport.layout(search.resultList);
        assertEquals("Hits: 2 results", search.hitCount.getText().toString());
        RecyclerView results = search.resultList;
        // Each of the 2 rows must hold exactly one word_fk mark, spanning the verse's lowercase
        // "serpent" rather than the query's capitalised form.
        for (int row = 0; row < 2; row++) {
            Spanned text = (Spanned) verse(results, row).getText();
            ForegroundColorSpan[] marks = text.getSpans(0, text.length(), ForegroundColorSpan.class);
            assertEquals(1, marks.length);
            assertEquals(search.getColor(R.color.word_fk), marks[0].getForegroundColor());
            assertEquals("serpent", text.subSequence(text.getSpanStart(marks[0]), text.getSpanEnd(marks[0])).toString());
        }
        assertEquals("Genesis 3:3", ((TextView) results.getChildAt(1).findViewById(R.id.verse_number_textview)).getText().toString());
        verse(results, 1).performClick();
        assertEquals(MainActivity.class.getName(), TestSupport.startedClass(search));
        // Clicking the Genesis 3:3 row stores pos 2, chapter 3 counted from 0, and saves Genesis 3
        // as the reading position.
        assertEquals(2, search.getSharedPreferences("FileName", 0).getInt("pos", -1));
        BookChapter saved = new VerseDao(search).getBookChapter();
        assertEquals("Genesis 3", saved.book + " " + saved.chapter);
    }

    @Test
    public void otherBoxSearchesEveryBookEmptyQueryToastsResetAndClose() {
        BibleSearch search = TestSupport.start(BibleSearch.class);
        search.searchView.setQuery("lamb", false);
        TestSupport.settle(search);
        search.matchCaseBox.setChecked(true);
        // With matchCaseBox checked, "lamb" finds 0 hits; checking wholeWordBox must clear
        // matchCaseBox and give 2 hits, one in John, so that search reaches beyond Genesis.
        assertEquals("Hits: 0 results", search.hitCount.getText().toString());
        search.wholeWordBox.setChecked(true);
        assertFalse(search.matchCaseBox.isChecked());
        TestSupport.layout(search.resultList);
        assertEquals("Hits: 2 results", search.hitCount.getText().toString());
        assertEquals("John 1:3", ((TextView) search.resultList.getChildAt(1).findViewById(R.id.verse_number_textview)).getText().toString());

        // A query of spaces only counts as empty: checking the box shows the toast and unchecks it
        // again.
        search.searchView.setQuery("   ", false);
        TestSupport.settle(search);
        search.matchCaseBox.setChecked(true);
        assertEquals("Query cannot be empty", ShadowToast.getTextOfLatestToast());
        assertFalse(search.matchCaseBox.isChecked());

        search.findViewById(R.id.reset_button).performClick();
        assertEquals(MainActivity.class.getName(), TestSupport.startedClass(search));
        // The SearchView close button has no app id, so its framework id is looked up by its full
        // name.
        int close = search.getResources().getIdentifier("android:id/search_close_btn", null, null);
        search.searchView.findViewById(close).performClick();
        // Closing restarts BibleSearch for Genesis with the search term cleared.
        Intent again = TestSupport.started(search);
        assertEquals(BibleSearch.class.getName(), again.getComponent().getClassName());
        assertEquals("Genesis", again.getStringExtra("book"));
        assertTrue(search.searchTerm.isEmpty());
    }

    /**
     * getChildAt returns only laid-out rows, so row indexes are positions among the visible
     * children.
     */
    private static TextView verse(RecyclerView results, int row) {
        return results.getChildAt(row).findViewById(R.id.verse_text_textview);
    }
}
