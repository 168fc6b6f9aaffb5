/*
 * Row view holder with public heading and body TextViews; the constructor only calls super, so
 * both start null.
 */
package app.verses;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TwoTextAltHolder extends RecyclerView.ViewHolder
{
					public TextView heading;
					public TextView body;

					public TwoTextAltHolder(View itemView)
					{
										super(itemView);
					}
}
