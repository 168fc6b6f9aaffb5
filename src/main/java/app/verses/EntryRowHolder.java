/*
 * Holds the views of one row so RecyclerView can reuse them; the constructor only passes itemView
 * to ViewHolder, so all five view fields are null until they are set.
 */
package app.verses;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Bookmark row (MultiViewAdapter viewType 0). The adapter assigns the views after construction;
 * ViewUpdater fills them.
 */
public final class EntryRowHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView detailView;
    public FloatingActionButton positionButton;
    public FloatingActionButton actionButton;
    public TextView emptyView;

    public EntryRowHolder(View itemView) {
        super(itemView);
    }
}
