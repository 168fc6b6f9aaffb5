/*
 * Robolectric tests for the Settings screen. Choosing a font size from its grid or its size dialog
 * writes a style resource id under "size" in the "FileName" preferences and starts Settings again.
 * A Settings built from that intent draws its sample text at the new size. A second test checks
 * that tapping the sample speaks and toasts it, and that the back icon opens More.
 */
package com.braladex.isaac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Returns the style id the screen stored, or 0 when nothing is saved, since 0 is the default
     * passed to getInt.
     */
    private static int savedSize(Settings settings) {
        return settings.getSharedPreferences("FileName", 0).getInt("size", 0);
    }

    /** Items 0-3 save the size they name; item 4 opens the size dialog. Each choice starts one Settings. */
    @Test
    public void gridAndDialogSaveTheChosenSizeAndNewScreensUseIt() {
        Settings settings = TestSupport.start(Settings.class);
        GridView grid = settings.findViewById(R.id.more_list);
        int[] styles = {R.style.fs_small, R.style.fs_medium, R.style.fs_large, R.style.fs_xl};
        for (int i = 0; i < styles.length; i++) {
            // The cell is built straight from the adapter, so the label check does not depend on
            // the grid having laid out its children.
            TextView label = grid.getAdapter().getView(i, null, grid).findViewById(R.id.titleTextView);
            assertEquals(settings.sizeLabels[i], label.getText().toString());
            grid.performItemClick(null, i, i);
            assertEquals(styles[i], savedSize(settings));
            // startedClass takes the pending intent off the queue, so each pass of the loop sees
            // only the start caused by its own click.
            assertEquals(Settings.class.getName(), TestSupport.startedClass(settings));
        }
        // Clearing the key makes the next check prove that the dialog itself wrote the value.
        settings.getSharedPreferences("FileName", 0).edit().remove("size").commit();

        grid.performItemClick(null, 4, 4);
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        ListView sizes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sizes.performItemClick(sizes.getChildAt(2), 2, 2);
        assertEquals(R.style.fs_large, savedSize(settings));
        assertEquals("Large font sizing", ShadowToast.getTextOfLatestToast());
        Intent again = TestSupport.started(settings);
        assertNull("Settings started twice", shadowOf(settings).getNextStartedActivity());

        // Rebuilding from the captured intent shows that a fresh Settings reads the saved size
        // when it lays out.
        Settings resized = Robolectric.buildActivity(Settings.class, again).setup().get();
        TextView sample = resized.findViewById(R.id.sampleTxt2);
        // getTextSize returns pixels, so the expected value is scaled by scaledDensity, and the
        // 0.01 tolerance absorbs float rounding.
        assertEquals(19 * resized.getResources().getDisplayMetrics().scaledDensity, sample.getTextSize(), 0.01);
    }

    @Test
    public void tappingTheSampleSpeaksItAndBackOpensMore() {
        Settings settings = TestSupport.start(Settings.class);
        String sample = ((TextView) settings.findViewById(R.id.sampleTxt2)).getText().toString();
        settings.findViewById(R.id.sample_text).performClick();
        assertEquals(sample, shadowOf(settings.tts).getLastSpokenText());
        assertEquals(sample, ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.top_back_icon).performClick();
        assertEquals(More.class.getName(), TestSupport.startedClass(settings));
    }
}
