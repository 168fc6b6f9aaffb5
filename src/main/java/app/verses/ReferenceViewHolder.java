package app.verses;

import android.view.View;
import android.widget.TextView;

import list.ReadingText;

/**
 * ParaAdapter.onCreateViewHolder assigns these fields right after construction.
 */
public final class ReferenceViewHolder extends ReadingText {
    public TextView titleView;
    public TextView subtitleView;
    public TextView linkView;
    public TextView bodyView;

    public ReferenceViewHolder(View itemView) {
        super(itemView);
    }
}
