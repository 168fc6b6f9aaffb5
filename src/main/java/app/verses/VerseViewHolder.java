/*
 * Holds four TextViews for a verse row; the constructor sets none, so they stay null until the
 * creating code assigns them.
 */
package app.verses;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class VerseViewHolder extends RecyclerView.ViewHolder {
    public TextView bodyView;
    public TextView actionView;
    public TextView dateView;
    public TextView titleView;

    public VerseViewHolder(View view) {
        super(view);
    }
}
