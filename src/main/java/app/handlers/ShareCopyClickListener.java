/*
 * Acts on a ViewTopic text. Kind 0 sends it to another app as plain text through an implicit
 * ACTION_SEND intent, with the topic as subject. Any other kind copies it to the system clipboard.
 */
package app.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.braladex.isaac.ViewTopic;

public final class ShareCopyClickListener implements View.OnClickListener {

  public final int kind;
  public final ViewTopic activity;
  public final String text;

  public ShareCopyClickListener(ViewTopic activity, final String text, int kind) {
    this.kind = kind;
    this.activity = activity;
    this.text = text;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        activity.getClass();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        // topic is read when the button is tapped, not when the listener is built, so the current
        // value at tap time is shared.
        intent.putExtra("android.intent.extra.SUBJECT", activity.topic);
        intent.putExtra("android.intent.extra.TEXT", text);
        intent.setType("text/plain");
        activity.startActivity(intent);
        return;
      default:
        ClipboardManager clipboardManager =
            (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // "Daily Verse" is only the clip's label; the pasted content is text.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Daily Verse", text));
    }
  }
}
