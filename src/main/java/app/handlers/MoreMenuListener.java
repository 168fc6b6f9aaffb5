/*
 * Click listener for two More menu entries chosen by mode. Mode 0 builds a dialog titled "Matthew
 * 6:9-13" with the prayer_text string, keeps it in the activity's prayerDialog field and shows it.
 * Any other mode switches the app-wide night mode against the current configuration and shows a
 * toast.
 */
package app.handlers;

import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;

import com.braladex.isaac.More;
import com.braladex.isaac.R;

public final class MoreMenuListener implements View.OnClickListener {
    public final More activity;
    public final int mode;

    public MoreMenuListener(More more, int mode) {
        this.mode = mode;
        this.activity = more;
    }

    @Override
    public final void onClick(View view) {
        More more = this.activity;

        switch (mode) {
            case 0:
                // getClass() makes a null activity fail here with a NullPointerException before
                // the builder is created.
                more.getClass();
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(more);
                TextView textView = new TextView(more);
                textView.setText("Matthew 6:9-13");
                // -1 below is opaque white (0xFFFFFFFF).
                textView.setGravity(Gravity.CENTER);
                textView.setBackground(AppCompatResources.getDrawable(more, R.drawable.header_background));
                textView.setTextColor(-1);
                // setTextSize(float) takes scaled pixels, so 24 follows the user's font setting;
                // setPadding below takes raw pixels.
                textView.setTextSize(24.0f);
                textView.setPadding(24, 24, 24, 24);
                dialogBuilder.setCustomTitle(textView);
                dialogBuilder.setMessage(more.getString(R.string.prayer_text));
                dialogBuilder.setIcon(AppCompatResources.getDrawable(more, R.drawable.ic_dialog_ok));
                NoOpClickListener listener = new NoOpClickListener(0);
                // Even with an empty label and a listener that does nothing, a positive button is
                // still added, and AlertDialog dismisses itself when one of its buttons is
                // clicked.
                dialogBuilder.setPositiveButton("", listener);
                // The dialog is kept in prayerDialog. The animation is set only when a window
                // exists.
                if ((more.prayerDialog = dialogBuilder.create()).getWindow() != null) {
                    more.prayerDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                }
                more.prayerDialog.show();
                // AlertDialog creates its content view when it is first shown, so this lookup of
                // the framework message TextView has to stay after show(). The size set on it then
                // overrides the theme's size.
                TextView messageView = more.prayerDialog.findViewById(android.R.id.message);
                messageView.setTextSize(24.0f);
                messageView.setTextIsSelectable(false);
                messageView.measure(-1, -1);
                messageView.setTextIsSelectable(true);
                return;
            default:
                // When night mode is off, MODE_NIGHT_YES is requested; when on, MODE_NIGHT_NO. When
                // undefined, nothing changes,
                // but the toast still shows.
                int nightMode = more.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                if (nightMode != Configuration.UI_MODE_NIGHT_NO) {
                    if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    }
                } else {
                    // setDefaultNightMode applies to the whole app, and AppCompat recreates
                    // started activities so that they take on the new theme.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                }
                Toast.makeText(more, "Inverting background", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
