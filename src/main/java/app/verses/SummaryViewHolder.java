package app.verses;

import android.view.View;
import android.widget.TextView;

import i0.Y_2;

/**
 * Views start null; VerseListAdapter assigns both right after creating it.
 */
public final class SummaryViewHolder extends Y_2 {
    public TextView bodyView;
    public TextView titleView;

    public SummaryViewHolder(View view) {
        super(view);
    }
}
