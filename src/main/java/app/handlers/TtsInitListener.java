/*
 * Callback for the settings text-to-speech engine's initialization. On any status other than
 * ERROR, it asks whether English is available. It sets English only when the answer is exactly
 * LANG_AVAILABLE, and otherwise shows a "Locale not supported" toast. On ERROR nothing visible
 * happens.
 */
package app.handlers;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import com.braladex.isaac.Settings;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener
  {

    public final Settings settings;

    public TtsInitListener(Settings settings)
      {
        this.settings = settings;
      }

    @Override
    public final void onInit(int status)
      {
        if(status != TextToSpeech.ERROR)
          {
            TextToSpeech textToSpeech = settings.tts;
            Locale locale = Locale.ENGLISH;
            int tts_language = textToSpeech.isLanguageAvailable(locale);
            // Only this exact code sets the language. Any other result, including the
            // country-level availability codes, falls to the toast.
            if(tts_language == TextToSpeech.LANG_AVAILABLE)
              {
                settings.tts.setLanguage(locale);
              }
            else
              {
                Toast.makeText(settings.getApplicationContext(), "Locale not supported", Toast.LENGTH_SHORT).show();
              }
          }
        else
        {
          settings.getClass();
        }
      }
  }
