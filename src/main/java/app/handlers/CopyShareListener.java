/*
 * Click handler for the verse-of-the-day buttons. Each instance holds the activity, the verse text
 * captured when it was created, and a kind that picks a clipboard copy or a share.
 */
package app.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.braladex.isaac.DailyVerses;

/**
 * The verse-of-the-day buttons: kind 0 (the copy button) copies text to the clipboard, any other
 * kind (the share button) sends it with an ACTION_SEND intent of type text/plain.
 */
public final class CopyShareListener implements View.OnClickListener {

  public final DailyVerses activity;
  /**
   * Fixed at construction, so the listener always uses the verse it was built with, not whatever
   * the screen shows later.
   */
  public final String text;
  public final int kind;

  public CopyShareListener(DailyVerses activity, String text, int kind) {
    this.activity = activity;
    this.text = text;
    this.kind = kind;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        ClipboardManager clipboard =
            (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled "Daily Verse" and holds the text as plain text.
        clipboard.setPrimaryClip(ClipData.newPlainText("Daily Verse", text));
        return;
      default:
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.setType("text/plain");
        // The intent is started directly, not wrapped with Intent.createChooser.
        activity.startActivity(shareIntent);
    }
  }
}
