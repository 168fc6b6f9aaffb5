/*
 * Robolectric tests that drive the daily verse, random Bible story and topic verse screens against
 * the app's database, reading and rewriting rows with raw SQL through VerseDao. Each test first
 * shapes the data so the "random" pick is predictable, either by stamping a row with today's date
 * or by deleting all rows but one. It then starts the activity with TestSupport.start, checks the
 * reference and text shown, and clicks the copy, share and favorite controls. Red letters are
 * checked two ways: the "<J>" marker must be gone from the text and a ForegroundColorSpan must be
 * present.
 */
package com.braladex.isaac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.bible.data.VerseDao;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Verse of the day, random Bible story and topic verse screens. */
@RunWith(RobolectricTestRunner.class)
public class DailyStoryTopicTest {

    /**
     * The Robolectric application context, used for each VerseDao the helpers create and for the
     * clipboard lookup.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns the first column of the first row as a string, or null when the query yields no
     * rows. Each call opens and closes its own connection, so no database handle stays open while
     * activities start.
     */
    private String query(String sql) {
        VerseDao dao = new VerseDao(context);
        dao.openDb();
        try (Cursor c = dao.db.rawQuery(sql, null)) {
            return c.moveToNext() ? c.getString(0) : null;
        } finally {
            dao.closeDb();
        }
    }

    /**
     * Runs a write statement with bound arguments, so values such as the date stamp never have to
     * be quoted inside the SQL text.
     */
    private void exec(String sql, Object... args) {
        VerseDao dao = new VerseDao(context);
        dao.openDb();
        dao.db.execSQL(sql, args);
        dao.closeDb();
    }

    /**
     * True only for a Spanned that carries at least one ForegroundColorSpan over its whole length;
     * a plain String is never counted as red.
     */
    private static boolean hasRed(CharSequence text) {
        return text instanceof Spanned
                && ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class).length > 0;
    }

    /**
     * Reads the text of the first item in the primary clip; call it only after a copy click,
     * because an empty clipboard has no primary clip to read.
     */
    private static String clip(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void dailyVerseStampsRandomVerseThenShowsTodaysWithRedLettersCopyShareAndFavorite() {
        // Same pattern the screen uses for the issent stamp, trailing space included; the lookups
        // below compare with '=', so the stamp must match exactly.
        String today = DateFormat.format("EEEE, MMMM d, yyyy ", new Date().getTime()).toString();
        DailyVerses random = TestSupport.start(DailyVerses.class);
        // Waits until the first start has picked a verse and stamped it with today's date.
        TestSupport.await(() -> query("select id from verseofday where issent='" + today + "'") != null);
        String id = query("select id from verseofday where issent='" + today + "'");
        // Builds "Book chapter:verse" in SQL, the form the reference view must show.
        String ref = query("select book || ' ' || chapter || ':' || verse from verseofday where id=" + id);
        assertEquals(ref, ((TextView) random.findViewById(R.id.reference)).getText().toString());

        // Today's stamp wins over a new random pick: stamp Matthew 2:4 (words of Jesus) as today's.
        exec("update verseofday set issent='' where id=?", id);
        exec("update verseofday set issent=? where id=36", today);
        // With only row 36 stamped for today, the second start must show that row instead of
        // drawing a new random verse.
        DailyVerses daily = TestSupport.start(DailyVerses.class);
        assertEquals("Matthew 2:4", ((TextView) daily.findViewById(R.id.reference)).getText().toString());
        CharSequence verse = ((TextView) daily.findViewById(R.id.versetext)).getText();
        // The "<J>" markup is stripped from the displayed text and survives only as colored spans.
        assertFalse(verse.toString().contains("<J>"));
        assertTrue("red letters", hasRed(verse));

        // Copy puts the verse text followed by the reference on the clipboard, hence the endsWith
        // check.
        daily.findViewById(R.id.copy).performClick();
        assertTrue(clip(daily).endsWith("Matthew 2:4"));
        daily.findViewById(R.id.share).performClick();
        // Share sends the same text in the same order (verse text, then reference) as an
        // ACTION_SEND extra.
        Intent share = TestSupport.started(daily);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("Matthew 2:4"));

        // The first tap sets isfave to 1 on row 36. The second tap finds the flag already set and
        // only shows a toast, so a favorite is never added twice.
        daily.findViewById(R.id.favorite).performClick();
        assertEquals("Added new favorite", ShadowToast.getTextOfLatestToast());
        assertEquals("1", query("select isfave from verseofday where id=36"));
        daily.findViewById(R.id.favorite).performClick();
        assertEquals("Already added to favorites", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bibleStoryShowsRandomStoryWithRedLettersAndSavesFavorite() {
        // With one story left the random pick is that row: the Good Samaritan.
        exec("delete from stories where id <> 4");
        // Only one story row is left, so the random query can return nothing but row 4.
        BibleStory story = TestSupport.start(BibleStory.class);
        assertEquals("Luke 2:2-4", ((TextView) story.findViewById(R.id.passage_reference)).getText().toString());
        assertEquals("The Good Samaritan", ((TextView) story.findViewById(R.id.story_heading)).getText().toString());
        CharSequence passage = ((TextView) story.findViewById(R.id.passage_text)).getText();
        assertTrue(passage.toString().contains("Now you go and act the same way."));
        assertFalse(passage.toString().contains("<J>"));
        assertTrue("red letters", hasRed(passage));

        // The favorite button writes isfave=1 on the row of the story being shown.
        story.findViewById(R.id.story_fav_button).performClick();
        assertEquals("Added new favorite", ShadowToast.getTextOfLatestToast());
        assertEquals("1", query("select isfave from stories where id=4"));
    }

    @Test
    public void topicShowsRandomVerseOfTopicWithFavoriteToggleShareAndCopy() {
        // Started as the Today grid starts it, with no "topic" extra: the topic is "Love".
        // A topic of one row shows that row.
        exec("delete from reading where topic='Love' and id <> 2");
        // Only row 2 is left under "Love", so the topic's random pick is forced to it.
        ViewTopic topic = TestSupport.start(ViewTopic.class);
        assertEquals("Love", ((TextView) topic.findViewById(R.id.textFullTopic)).getText().toString());
        assertEquals("Luke 2:3", ((TextView) topic.findViewById(R.id.textDetailAttributes)).getText().toString());
        CharSequence verse = ((TextView) topic.findViewById(R.id.textDetailSubtitle)).getText();
        assertTrue(verse.toString().contains("A Samaritan came by"));
        assertTrue("red letters", hasRed(verse));

        // textDetailAbout works as a toggle: the first click sets isfave to 1 and the second sets
        // it back to 0.
        topic.findViewById(R.id.textDetailAbout).performClick();
        assertEquals("1", query("select isfave from reading where id=2"));
        topic.findViewById(R.id.textDetailAbout).performClick();
        assertEquals("0", query("select isfave from reading where id=2"));

        // textDetailCopyright shares, with the topic as subject and text starting with the
        // reference. textDetailDescription copies the verse text.
        topic.findViewById(R.id.textDetailCopyright).performClick();
        Intent share = TestSupport.started(topic);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Love", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Luke 2:3"));
        topic.findViewById(R.id.textDetailDescription).performClick();
        assertTrue(clip(topic).contains("A Samaritan came by"));
    }
}
