package app.verses;

import android.view.View;
import android.widget.TextView;

import list.ReadingText;

/**
 * EventAdapter.onCreateViewHolder assigns both views after construction.
 */
public final class EventViewHolder extends ReadingText {

    public TextView numberView;
    public TextView bodyView;

    public EventViewHolder(View itemView) {
        super(itemView);
    }
}
