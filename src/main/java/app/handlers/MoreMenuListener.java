package app.handlers;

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

    /**
     * Mode 0 shows the prayer dialog. Any other mode flips night mode.
     */
    public MoreMenuListener(More more, int i) {
        this.mode = i;
        this.activity = more;
    }

    @Override
    public final void onClick(View view) {
        More more = this.activity;

        switch (mode) {
            case 0:
                int i = More.DEFAULT_FLAG;

                more.getClass();
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(more);
                TextView textView = new TextView(more);
                textView.setText("Matthew 6:9-13");
                // 17 is Gravity.CENTER, and -1 below is opaque white (0xFFFFFFFF).
                textView.setGravity(17);
                textView.setBackground(AppCompatResources.getDrawable(more, R.drawable.header_background));
                textView.setTextColor(-1);
                textView.setTextSize(24.0f);
                textView.setPadding(24, 24, 24, 24);
                dialogBuilder.setCustomTitle(textView);
                dialogBuilder.setMessage(more.getString(R.string.prayer_text));
                dialogBuilder.setIcon(AppCompatResources.getDrawable(more, R.drawable.ic_dialog_ok));
                NoOpClickListener listener = new NoOpClickListener(0);
                dialogBuilder.setPositiveButton("", listener);
                // The dialog is kept in backupTask. The animation is set only when a window
                // exists.
                if ((more.backupTask = dialogBuilder.create()).getWindow() != null) {
                    more.backupTask.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                }
                more.backupTask.show();
                // The message view is looked up after show(), once the dialog's content exists.
                // Its size and selectability are set there rather than through the builder.
                TextView textView2 = (TextView) more.backupTask.findViewById(android.R.id.message);
                textView2.setTextSize(24.0f);
                textView2.setTextIsSelectable(false);
                textView2.measure(-1, -1);
                textView2.setTextIsSelectable(true);
                return;
            default:
                int i2 = More.DEFAULT_FLAG;

                // 48 is the UI_MODE_NIGHT mask: 16 means night off and 32 means night on. When
                // off, mode 2 is requested; when on, mode 1. When undefined (0), nothing changes,
                // but the toast still shows.
                int i3 = more.getResources().getConfiguration().uiMode & 48;
                if (i3 != 16) {
                    if (i3 == 32) {
                        AppCompatDelegate.setDefaultNightMode(1);
                    }
                } else {
                    AppCompatDelegate.setDefaultNightMode(2);
                }
                Toast.makeText(more, "Inverting background", 0).show();
                return;
        }
    }
}
