package app.verses;

import android.view.View;
import android.widget.TextView;

import i0.Y_2;

/**
 * Views start null; whoever creates the holder must assign them.
 */
public final class VerseViewHolder extends Y_2 {
    public TextView bodyView;
    public TextView actionView;
    public TextView dateView;
    public TextView titleView;

    public VerseViewHolder(View view) {
        super(view);
    }
}
