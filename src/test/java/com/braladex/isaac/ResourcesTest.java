/*
 * Checks that the resources the app needs are present. Every activity in the manifest is built and
 * started with one shared intent of extras, and a set of fixed resource ids must resolve to the
 * expected kind. Failures are collected instead of thrown, so one run lists every activity that
 * cannot start.
 */
package com.braladex.isaac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /** Every activity of the manifest is created, started and shown without a missing resource (with the extras its opener gives). */
    @Test
    @SuppressWarnings("unchecked")
    public void everyManifestActivityStarts() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            try {
                // The same intent goes to every activity. Extras that a screen does not read are
                // simply unused.
                Intent intent = new Intent().putExtra("book", "John").putExtra("startswith", "A")
                        .putExtra("alph", "A").putExtra("topic", "Love").putExtra("id", 1);
                Robolectric.buildActivity((Class<? extends Activity>) Class.forName(info.name), intent).setup();
                // idle runs the work posted during setup inside the try, so an error from that
                // work counts against this activity.
                TestSupport.idle();
            } catch (Throwable e) {
                // Throwable is caught, so errors such as a missing class or resource are listed as
                // well.
                failed.add(info.name + ": " + e);
            }
        }
        // The manifest must declare exactly 37 activities.
        assertEquals(37, activities.length);
        // Comparing with an empty list prints every failure in the assertion message.
        assertEquals(new ArrayList<String>(), failed);
    }

    /** The numeric ids the code uses resolve to resources of the kind the code expects. */
    @Test
    public void pinnedIdsHaveTheirKinds() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // For this id the entry name is checked; for the others only the resource type is checked.
        assertEquals("FontSizeSmall", res.getResourceEntryName(0x7f13012d));
        assertEquals("style", res.getResourceTypeName(0x7f13049d));
        assertEquals("layout", res.getResourceTypeName(0x7f0d00b4));
        assertEquals("menu", res.getResourceTypeName(0x7f0f0002));
        assertEquals("menu", res.getResourceTypeName(0x7f0f0005));
        assertEquals("color", res.getResourceTypeName(0x7f0602fe));
        assertEquals("drawable", res.getResourceTypeName(0x7f08007d));
        assertEquals("id", res.getResourceTypeName(0x7f0a00c3));
        // getString throws if an id does not resolve to a string, so each of these ids must be a
        // string.
        for (int id : new int[] {0x7f12003d, 0x7f120108, 0x7f120124, 0x7f120131, 0x7f120133}) {
            assertNotNull(res.getString(id));
        }
    }
}
