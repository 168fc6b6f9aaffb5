/*
 * Row view holder with public body and heading TextViews, both null until assigned after
 * construction.
 */
package app.verses;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TwoTextHolder extends RecyclerView.ViewHolder
{
					public TextView body;
					public TextView heading;

					public TwoTextHolder(View itemView)
					{
										super(itemView);
					}
}
