package app.verses;

import android.view.View;
import android.widget.TextView;

import list.ReadingText;

/**
 * Holds two text views. The creating adapter assigns both after construction.
 */
public final class PairViewHolder extends ReadingText {
    public TextView firstView;
    public TextView secondView;

    public PairViewHolder(View itemView) {
        super(itemView);
    }
}
