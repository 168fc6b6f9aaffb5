/*
 * Holds a title and a body TextView, which VerseListAdapter assigns by findViewById after
 * construction.
 */
package app.verses;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SummaryViewHolder extends RecyclerView.ViewHolder {
    public TextView bodyView;
    public TextView titleView;

    public SummaryViewHolder(View view) {
        super(view);
    }
}
