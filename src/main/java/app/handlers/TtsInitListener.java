package app.handlers;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import com.braladex.isaac.Settings;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener
  {

    public final Settings settings;

    public TtsInitListener(Settings settings2)
      {
        settings = settings2;
      }

    @Override
    public final void onInit(int i)
      {
        Settings settings2 = settings;
        // Any status other than ERROR counts as a successful init.
        if(i != TextToSpeech.ERROR)
          {
            TextToSpeech textToSpeech = settings2.tts;
            Locale locale = Locale.ENGLISH;
            int tts_language = textToSpeech.isLanguageAvailable(locale);
            // English is set only on an exact LANG_AVAILABLE. The higher country-level codes also
            // fall through to the toast.
            if(tts_language == TextToSpeech.LANG_AVAILABLE)
              {
                settings2.tts.setLanguage(locale);
              }
            else
              {
                Toast.makeText(settings2.getApplicationContext(), "Locale not supported", 0).show();
              }
          }
        else
        {
          // On ERROR, nothing visible happens.
          int j = Settings.DEFAULT_FLAG;
          settings2.getClass();
        }
      }
  }
