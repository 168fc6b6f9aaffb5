/*
 * Acts on a verse text for a NoteAdapter row: depending on kind it puts the text on the clipboard
 * or sends it out as plain text through the hosting activity.
 */
package app.verses;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class ShareClickListener implements View.OnClickListener {
    public final NoteAdapter owner;
    public final int kind;
    public final String text;

    public ShareClickListener(NoteAdapter owner, String text, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
    }

    // Kind 0 copies the text to the clipboard, any other kind shares it.
    @Override
    public void onClick(View view) {
        switch (this.kind) {
            // Replaces the current clip with this text as a plain-text ClipData.
            case 0:
                ((ClipboardManager) this.owner.activity.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("Consider...", this.text));
                return;
            default: {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, this.text);
                intent.setType("text/plain");
                // Starts the ACTION_SEND intent straight from the adapter's activity, with the
                // text as EXTRA_TEXT.
                this.owner.activity.startActivity(intent);
                return;
            }
        }
    }
}
