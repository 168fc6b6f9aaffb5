/*
 * Holds title, subtitle and detail text views plus add and remove floating action buttons for one
 * row; all fields are null until the creating adapter assigns them.
 */
package app.verses;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.recyclerview.widget.RecyclerView;

public final class FabViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView subtitleView;
    public TextView detailView;
    public FloatingActionButton addButton;
    public FloatingActionButton removeButton;

    public FabViewHolder(View itemView) {
        super(itemView);
    }
}
