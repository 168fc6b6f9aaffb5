package app.handlers;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import com.braladex.isaac.More;
import com.braladex.isaac.Settings;

/**
 * Mode 0 opens More. Any other mode shows sampleString as a toast and speaks it.
 */
public final class SettingsClickListener implements View.OnClickListener
  {
  
    public final int mode;
    public final Settings settings;

    public SettingsClickListener(Settings settings2, int i)
      {
      
        mode = i;
        settings = settings2;
      }
  
    @Override
    public final void onClick(View view)
      {
        Settings settings2 = settings;
        switch(mode)
          {
            case 0:
              int i = Settings.DEFAULT_FLAG;
              settings2.getClass();
              Intent intent = new Intent(settings2, More.class);
              settings2.startActivity(intent);
            return;
            
            default:
              int j = Settings.DEFAULT_FLAG;
              // 0 is Toast.LENGTH_SHORT.
              Toast.makeText(settings2.getApplicationContext(), settings2.sampleString, 0).show();
              // QUEUE_FLUSH drops anything still being spoken, so repeated taps restart the sample
              // instead of queuing copies.
              settings2.tts.speak(settings2.sampleString, TextToSpeech.QUEUE_FLUSH, null, "");
            return;
          }
      }
  }
