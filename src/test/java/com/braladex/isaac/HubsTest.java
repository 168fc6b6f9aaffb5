/*
 * Robolectric navigation tests for the Today and Study Center hubs, the dated splash screens and
 * the home and back controls. The tests are table-driven: flat arrays hold label/screen pairs or
 * screen/view/target triples. Each entry is checked by clicking and comparing
 * TestSupport.startedClass, which takes the next started activity, with the expected class name.
 * Splash timing is checked by running the main looper to just before the delay and then past it.
 */
package com.braladex.isaac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.format.DateFormat;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hubs (Today, Study Center), the section splashes and the home/back views. */
@RunWith(RobolectricTestRunner.class)
public class HubsTest {

    /** Taps each grid item; the label it shows must name the screen it opens. */
    private static void assertGridOpens(Activity hub, int gridId, Object... labelsAndScreens) {
        // The arguments come in label/screen pairs, so half their length must equal the item
        // count; a mismatch fails before any click.
        GridView grid = hub.findViewById(gridId);
        assertEquals(labelsAndScreens.length / 2, grid.getCount());
        for (int i = 0; i < grid.getCount(); i++) {
            // Builds each item's view fresh from the adapter instead of reading an on-screen
            // child, so labels can be read even if the grid has not laid out every child.
            TextView label = grid.getAdapter().getView(i, null, grid).findViewById(R.id.titleTextView);
            assertEquals(labelsAndScreens[2 * i], label.getText().toString());
            // The view passed is null, so this only works if the grid's click handling depends on
            // the position alone.
            grid.performItemClick(null, i, i);
            assertEquals(label.getText().toString(), ((Class<?>) labelsAndScreens[2 * i + 1]).getName(),
                    TestSupport.startedClass(hub));
        }
    }

    /** Selects each bottom-navigation item; the hub's own item opens nothing. */
    private static void assertBottomNav(Activity hub, int ownItem) {
        BottomNavigationView nav = hub.findViewById(R.id.bottomNavView);
        // items and screens are parallel arrays matched by index.
        int[] items = {R.id.bottomTracker, R.id.chapters, R.id.menu4b, R.id.menu3a};
        Class<?>[] screens = {Today.class, MainActivity.class, StudyCenter.class, More.class};
        for (int i = 0; i < items.length; i++) {
            nav.setSelectedItemId(items[i]);
            // Selecting the hub's own item starts nothing, so there is no start to take off the
            // queue for it.
            if (items[i] != ownItem) {
                assertEquals(screens[i].getName(), TestSupport.startedClass(hub));
            }
        }
        // Switching back to the hub's own item, after the last loop selection moved away from it,
        // must also start nothing; the null check proves that no start was left unconsumed.
        nav.setSelectedItemId(ownItem);
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void todayGridAndBottomNavOpenWhatTheyName() {
        Today today = TestSupport.start(Today.class);
        assertGridOpens(today, R.id.grid,
                "Verse of the Day", DailyVerses.class, "Bible", BibleBooks.class,
                "Favorites", AllFaves.class, "Bible Story", BibleStory.class,
                "Study Center", StudyCenter.class, "Bookmarks", ViewBookmarks.class,
                "Notes", ViewNotes.class, "Search", BibleSearch.class, "Topics", ViewTopic.class,
                "About", AboutActivity.class);
        assertBottomNav(today, R.id.bottomTracker);
        // About, which nothing else starts, shows its text.
        ((GridView) today.findViewById(R.id.grid)).performItemClick(null, 9, 9);
        Activity about = Robolectric.buildActivity(AboutActivity.class, TestSupport.started(today)).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.about)).getText().toString().startsWith("The Lord did not"));
    }

    @Test
    public void studyCenterGridOpensEachToolAndBottomNavWorks() {
        StudyCenter center = TestSupport.start(StudyCenter.class);
        assertGridOpens(center, R.id.more_list,
                "Messiah", MessiahPreload.class, "Parables", ParableActivity.class,
                "Harmony", HarmonyPreload.class, "Miracles", MiracleActivity.class,
                "Dictionary", EastonAlphabet.class, "Events", EventPreload.class,
                "Bible Names", HitchChapters.class, "Chronology", ViewUssher.class);
        assertBottomNav(center, R.id.menu4b);
    }

    /** Each splash shows today's date, then opens its list after its delay. */
    @Test
    public void splashesShowTheDateThenOpenTheirList() {
        String today = DateFormat.format("EEEE, MMMM d, yyyy ", new Date().getTime()).toString();
        // Triples: the splash class, its delay in milliseconds, and the screen it opens
        // afterwards.
        Object[] splashes = {MessiahPreload.class, 1100, ViewMessiahs.class,
                HarmonyPreload.class, 900, ViewHarmony.class, EventPreload.class, 1100, ViewEvents.class};
        for (int i = 0; i < splashes.length; i += 3) {
            Activity splash = Robolectric.buildActivity((Class<? extends Activity>) splashes[i]).setup().get();
            assertEquals(today, ((TextView) splash.findViewById(R.id.datetext)).getText().toString());
            // Running the looper 100 ms short of the delay must leave nothing started; the last
            // 100 ms then triggers the start. For HarmonyPreload that means 800 ms with no start,
            // then ViewHarmony after 900 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((Integer) splashes[i + 1] - 100));
            assertNull(shadowOf(splash).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(((Class<?>) splashes[i + 2]).getName(), TestSupport.startedClass(splash));
        }
    }

    /** Every home/back view and menu home item opens the screen it returns to. */
    @Test
    public void homeAndBackViewsOpenTheirScreens() {
        // Triples: the screen, the view to click on it, and the screen that click must open.
        Object[] views = {BibleBooks.class, R.id.bookshome, MainActivity.class,
                BibleStory.class, R.id.home, Today.class, Chapters.class, R.id.home, MainActivity.class,
                DailyVerses.class, R.id.homelayout, Today.class,
                HarmonyTable.class, R.id.reset_button, ViewHarmony.class,
                ReadFavorite.class, R.id.top_back_icon, ViewReadFaves.class,
                ShowMessiah.class, R.id.top_back_icon, ViewMessiahs.class,
                StoryFavorite.class, R.id.top_back_icon, ViewStoryFaves.class,
                ViewBookmarks.class, R.id.s, Today.class, ViewEastons.class, R.id.s, EastonAlphabet.class,
                ViewEvents.class, R.id.s, StudyCenter.class, ViewHitchocks.class, R.id.s, HitchChapters.class,
                ViewMessiahs.class, R.id.s, StudyCenter.class, ViewNotes.class, R.id.s, Today.class,
                ViewReadFaves.class, R.id.s, AllFaves.class, ViewSingleEvent.class, R.id.first, ViewEvents.class,
                ViewStoryFaves.class, R.id.s, AllFaves.class, ViewTopic.class, R.id.cardGoBack, Today.class};
        for (int i = 0; i < views.length; i += 3) {
            Class<? extends Activity> type = (Class<? extends Activity>) views[i];
            // Every screen gets the same "book", "startswith" and "alph" extras, so screens that
            // read one of them can be built from a single loop.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("book", "Genesis")
                    .putExtra("startswith", "A").putExtra("alph", "A");
            Activity screen = Robolectric.buildActivity(type, intent).setup().get();
            screen.findViewById((Integer) views[i + 1]).performClick();
            assertEquals(screen.getClass().getSimpleName(), ((Class<?>) views[i + 2]).getName(),
                    TestSupport.startedClass(screen));
        }
        // Pairs of a screen and a menu item id; every one of these menu items opens MainActivity.
        Object[] menus = {EastonAlphabet.class, R.id.action_home, HitchChapters.class, R.id.action_home,
                ViewHarmony.class, R.id.settings};
        for (int i = 0; i < menus.length; i += 2) {
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) menus[i]).setup().get();
            shadowOf(screen).clickMenuItem((Integer) menus[i + 1]);
            assertEquals(MainActivity.class.getName(), TestSupport.startedClass(screen));
        }
        MainActivity reader = TestSupport.start(MainActivity.class);
        // The reader's back button leads to the book list.
        reader.findViewById(R.id._backButton).performClick();
        assertEquals(BibleBooks.class.getName(), TestSupport.startedClass(reader));
        TestSupport.idle();
    }
}
