/*
 * Shows a menu screen of nine tappable entries. Each entry gets a HarmonyClickListener carrying
 * this activity and its own index from 0 to 8, so one listener class serves them all. The action
 * bar stays visible with a drawable background, zero elevation and a fixed title. The options menu
 * shows item icons and, when it is a MenuBuilder, restyled titles. One menu item opens
 * MainActivity and another shows an explanatory dialog.
 */
package com.braladex.isaac;

import app.menus.MenuTinter;

import androidx.appcompat.content.res.AppCompatResources;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.handlers.HarmonyClickListener;
import app.handlers.DismissDialogClickListener;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.view.menu.MenuBuilder;

public class ViewHarmony extends AppCompatActivity {

    /**
     * onCreate does not assign this field.
     */
    public Intent intent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences prefs = getSharedPreferences("FileName", MODE_PRIVATE);
        // The theme has to be set before setContentView so the inflated views pick it up.
        // R.style.FontSizeSmall is the fallback when "size" is absent.
        setTheme(prefs.getInt("size", R.style.FontSizeSmall));
        setContentView(R.layout.fhv);

        Drawable background = AppCompatResources.getDrawable(this, R.drawable.back);
        // No null check is made here, because this screen keeps its action bar rather than hiding
        // it.
        getSupportActionBar().setBackgroundDrawable(background);
        // Zero elevation removes the shadow the action bar would otherwise cast over the content
        // below.
        getSupportActionBar().setElevation(0);
        setTitle("Harmony Tables");

        TextView allIncidents = findViewById(R.id.awj);
        // The index is the only argument that differs among the nine listeners, so it alone tells
        // one entry's tap from another's. New entries need an unused index.
        allIncidents.setOnClickListener(new HarmonyClickListener(this, 0));

        LinearLayout birthYears = findViewById(R.id.jj);
        birthYears.setOnClickListener(new HarmonyClickListener(this, 1));

        LinearLayout preparation = findViewById(R.id.nt);
        preparation.setOnClickListener(new HarmonyClickListener(this, 2));

        LinearLayout earlyJudean = findViewById(R.id.wol);
        earlyJudean.setOnClickListener(new HarmonyClickListener(this, 3));

        LinearLayout galilean = findViewById(R.id.sgtso);
        galilean.setOnClickListener(new HarmonyClickListener(this, 4));

        LinearLayout laterJudean = findViewById(R.id.wolm);
        laterJudean.setOnClickListener(new HarmonyClickListener(this, 5));

        LinearLayout perean = findViewById(R.id.jat);
        perean.setOnClickListener(new HarmonyClickListener(this, 6));

        LinearLayout passionWeek = findViewById(R.id.ad);
        passionWeek.setOnClickListener(new HarmonyClickListener(this, 7));

        LinearLayout resurrection = findViewById(R.id.joi);
        resurrection.setOnClickListener(new HarmonyClickListener(this, 8));

    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.opt, menu);

        // The titles are restyled only when the menu is a MenuBuilder. Other menus keep their default
        // titles, but MenuTinter still runs on them.
        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            // Makes item icons visible in the overflow menu, where MenuBuilder hides them by
            // default.
            m.setOptionalIconsVisible(true);

            // Enlarge slightly and color each menu title white
            for (int i = 0; i < m.size(); i++) {
                MenuItem menuItem = m.getItem(i);
                SpannableString spanString = new SpannableString(menuItem.getTitle());
                // For a title such as "About", length 5, both spans cover indexes 0 to 5, so the
                // whole title is resized to 102% and recolored.
                spanString.setSpan(new RelativeSizeSpan(1.02f), 0, spanString.length(), Spanned
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
                spanString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spanString.length(), 0);
                // The styled copy replaces the plain title, so the spans apply when the menu is
                // drawn.
                menuItem.setTitle(spanString);
            }
        }
        MenuTinter.tint(menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.settings:
                // MainActivity opens on top of this screen; this activity is not finished and
                // stays on the back stack.
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.about:
                // A new dialog is built on every tap of this item, inflated from the about layout.
                Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.about);

                TextView title, message;
                title = dialog.findViewById(R.id.title);
                message = dialog.findViewById(R.id.about_message);

                if (dialog.getWindow() != null) {
                    // The animation style is written into the window attributes before show(), so
                    // it applies when the dialog appears. A dialog without a window skips it.
                    dialog.getWindow().getAttributes().windowAnimations = R.style.TraditionalDialogAnimation;
                }

                TextView dismiss = dialog.findViewById(R.id.close);
                // Tapping the close view goes to a listener that holds this dialog and the value
                // 5.
                dismiss.setOnClickListener(new DismissDialogClickListener(dialog, 5));

                title.setText("What is a Harmony Table?");
                message.setText("A gospel harmony table is an attempt to compile the gospels of Matthew, " +
                        "Mark, Luke and John into a singular tabular format.");
                dialog.show();
                break;
            default:
                break;
        }
        // Every item, including the two handled above, still reaches the superclass, and its
        // result is returned.
        return super.onOptionsItemSelected(item);
    }
}
