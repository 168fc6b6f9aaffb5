/*
 * Click handler for the favorites reader that sends the text given at construction out of the app.
 * Mode 0 offers it to other apps as a plain-text send. Every other mode copies it to the system
 * clipboard.
 */
package app.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.braladex.isaac.ReadFavorite;

public final class FavoriteShareListener implements View.OnClickListener
  {
  
    public final int mode;
    public final ReadFavorite favorite;
    public final String text;

    public FavoriteShareListener(ReadFavorite readFavorite, String text, int mode)
      {
      
        this.mode = mode;
        favorite = readFavorite;
        this.text = text;
      }
  
    @Override
    public final void onClick(View view)
      {
        ReadFavorite readFavorite = favorite;
        switch(mode)
          {
            // The clip is plain text under the label "Daily Verse". Setting the primary clip
            // replaces whatever the clipboard held before, and no message confirms the copy.
            default:
              ClipboardManager clipboard = (ClipboardManager) readFavorite.getSystemService(Context.CLIPBOARD_SERVICE);
              ClipData clip = ClipData.newPlainText("Daily Verse", text);
              clipboard.setPrimaryClip(clip); 
            return;
            
            // An implicit ACTION_SEND intent with type text/plain carries the text in EXTRA_TEXT.
            // It is started directly rather than through a chooser.
            case 0:
              readFavorite.getClass();
              Intent shareIntent = new Intent();
              shareIntent.setAction(Intent.ACTION_SEND);
              shareIntent.putExtra(Intent.EXTRA_TEXT, text);
              shareIntent.setType("text/plain");
              readFavorite.startActivity(shareIntent);
              return;
          }
      }
  }
