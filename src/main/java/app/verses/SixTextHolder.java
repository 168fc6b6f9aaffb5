/*
 * Row view holder with six public TextView fields; the constructor only calls super, leaving every
 * field null until assigned.
 */
package app.verses;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SixTextHolder extends RecyclerView.ViewHolder
{
					public TextView numberView, shareView, referenceView, verseView, copyView, removeView;

					public SixTextHolder(View itemView)
					{
										super(itemView);
					}
}
