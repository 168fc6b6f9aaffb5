/*
 * Row view holder with seven public TextView fields; the constructor only calls super, leaving
 * every field null until assigned.
 */
package app.verses;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SevenTextHolder extends RecyclerView.ViewHolder
{
					public TextView labelView, matthewView, titleView, incidentView, lukeView, markView, johnView;

					public SevenTextHolder(View itemView)
					{
										super(itemView);
					}
}
