package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.braladex.isaac.R;
import com.braladex.isaac.Settings;

public final class FontSizeDialogListener implements DialogInterface.OnClickListener
  {

    public final Settings settings;

    public FontSizeDialogListener(Settings settings)
      {
        this.settings = settings;
      }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
      {
        // i is the tapped row and indexes sizeLabels directly, so the dialog items must be in
        // sizeLabels order.
        String font_choice = settings.sizeLabels[i];
        settings.setTheme(R.style.fs_medium);
        // Labels are tested with contains, in this order, and the first match wins. A label
        // matching none saves nothing but still shows the toast.
        if(font_choice.contains("Small"))
          {
            settings.saveTextSize(R.style.fs_small);
          }
        else if(font_choice.contains("Comfortable"))
            {
              settings.saveTextSize(R.style.fs_medium);
            }
        else if(font_choice.contains("Large"))
            {
              settings.saveTextSize(R.style.fs_large);
            }
        else if(font_choice.contains("XL"))
            {
              settings.saveTextSize(R.style.fs_xl);
            }
        // saveTextSize has started a new Settings with the size, so the dialog is only dismissed.
        dialogInterface.dismiss();
        // The message shows the chosen label, e.g. "Large font sizing".
        Toast.makeText(settings, font_choice + " font sizing", Toast.LENGTH_SHORT).show();
      }
  }
