/*
 * Click handler that hands a fixed text, captured at construction, to another app or to the
 * clipboard, using the owning adapter's context for both.
 */
package app.verses;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Mode 0 sends the text to the system share sheet. Any other mode copies it to the clipboard.
 */
public final class VerseFaveShareListener implements View.OnClickListener
{
					public final String text;
					public final int mode;
					public final MultiViewAdapter owner;

					public VerseFaveShareListener(MultiViewAdapter owner, String text, int mode)
					{
										this.owner = owner;
										this.text = text;
										this.mode = mode;
					}

					@Override
					public void onClick(View view)
					{
										// Only 0 shares; 1, 2 or any other value copies.
										switch (mode)
										{
										case 0 -> {
												var sendIntent = new Intent();
												sendIntent.setAction(Intent.ACTION_SEND);
												sendIntent.putExtra(Intent.EXTRA_TEXT, text);
												sendIntent.setType("text/plain");
												// The intent names no target app, so Android
												// resolves which apps receive the plain text.
												owner.context.startActivity(sendIntent);
										}
										default -> {
												var clipboard = (ClipboardManager) owner.context.getSystemService(Context.CLIPBOARD_SERVICE);
												// "Daily Verse" is only the clip's label; the copied
												// content is always the text field.
												var clip = ClipData.newPlainText("Daily Verse", text);
												// setPrimaryClip replaces whatever the clipboard
												// held before.
												clipboard.setPrimaryClip(clip);
										}
										}

					}
}
