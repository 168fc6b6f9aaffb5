/*
 * Click handler that acts on a fixed text through the owning SearchResultAdapter's context. Mode 0
 * starts an ACTION_SEND intent carrying the text, and any other mode puts it on the clipboard.
 */
package app.verses;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class TextActionListener implements View.OnClickListener {
    public final String text;
    public final int mode;
    public final SearchResultAdapter owner;

    public TextActionListener(SearchResultAdapter owner, String text, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // EXTRA_TEXT with type text/plain lets any app that accepts shared plain text
                // receive it.
                intent.putExtra(Intent.EXTRA_TEXT, text);
                intent.setType("text/plain");
                this.owner.context.startActivity(intent);
                return;
            // "Daily Verse" is only the clip's label; the copied content is the text itself.
            default:
                ((ClipboardManager) this.owner.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Daily Verse", text));
        }
    }
}
