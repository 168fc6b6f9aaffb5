/*
 * Click handler for the settings screen. Mode 0 opens the More screen. Any other mode shows the
 * sample string as a toast and speaks it through the settings text-to-speech engine.
 */
package app.handlers;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import com.braladex.isaac.More;
import com.braladex.isaac.Settings;

public final class SettingsClickListener implements View.OnClickListener
  {
  
    public final int mode;
    public final Settings settings;

    public SettingsClickListener(Settings settings, int mode)
      {
      
        this.mode = mode;
        this.settings = settings;
      }
  
    @Override
    public final void onClick(View view)
      {
        switch(mode)
          {
            case 0:
              settings.getClass();
              Intent intent = new Intent(settings, More.class);
              settings.startActivity(intent);
            return;
            
            default:
              Toast.makeText(settings.getApplicationContext(), settings.sampleString, Toast.LENGTH_SHORT).show();
              // QUEUE_FLUSH drops any speech still queued, so repeated taps restart the sample
              // instead of stacking it. The engine's language is set by TtsInitListener.
              settings.tts.speak(settings.sampleString, TextToSpeech.QUEUE_FLUSH, null, "");
            return;
          }
      }
  }
