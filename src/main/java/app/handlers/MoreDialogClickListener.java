/*
 * Click listener for the red lettering choice dialog in the More activity. Mode 0 stores "yes" and
 * any other mode stores "no" under the "red" key of the private "FileName" preferences. Both paths
 * then show a toast, dismiss the dialog and start MainActivity.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.braladex.isaac.MainActivity;
import com.braladex.isaac.More;

public final class MoreDialogClickListener implements View.OnClickListener {
    public final More activity;
    public final Dialog dialog;
    public final int mode;

    public MoreDialogClickListener(More more, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = more;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;

        switch (mode) {
            case 0:
                // apply() writes to disk in the background but updates the in-memory preferences
                // at once, so MainActivity, started below, already reads the new value.
                SharedPreferences.Editor editor = context.getSharedPreferences("FileName", Context.MODE_PRIVATE).edit();
                editor.putString("red", "yes");
                editor.apply();
                Toast.makeText(context, "Red Lettering is Enabled", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                context.startActivity(new Intent(context, MainActivity.class));
                break;
            default:
                SharedPreferences.Editor editor2 = context.getSharedPreferences("FileName", Context.MODE_PRIVATE).edit();
                editor2.putString("red", "no");
                editor2.apply();
                Toast.makeText(context, "Red Lettering was Disabled", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                context.startActivity(new Intent(context, MainActivity.class));
                return;
        }
    }
}
