/*
 * Holds the number and body text views of one event row; EventAdapter fills both fields after
 * construction.
 */
package app.verses;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class EventViewHolder extends RecyclerView.ViewHolder {

    public TextView numberView;
    public TextView bodyView;

    public EventViewHolder(View itemView) {
        super(itemView);
    }
}
