/*
 * Row view holder with three public TextView fields for title, category and description; the
 * constructor only calls super.
 */
package app.verses;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThreeTextHolder extends RecyclerView.ViewHolder
{
					public TextView titleView;
					public TextView categoryView;
					public TextView descriptionView;

					public ThreeTextHolder(View itemView)
					{
										super(itemView);
					}
}
