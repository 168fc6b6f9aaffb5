/*
 * Row view holder with a public MaterialButton and TextView; the constructor only calls super, so
 * both stay null until set.
 */
package app.verses;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.recyclerview.widget.RecyclerView;

public final class ActionRowHolder extends RecyclerView.ViewHolder {
					public MaterialButton button;
					public TextView title;

					public ActionRowHolder(View itemView)
					{
										super(itemView);
					}
}
