/*
 * Holds the four text views of one verse search row; they stay null until SearchResultAdapter's
 * kind 0 assigns them.
 */
package app.verses;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class VerseItemHolder extends RecyclerView.ViewHolder {
    public TextView numberView;
    public TextView textView;
    public TextView referenceView;
    public TextView snippetView;

    public VerseItemHolder(View itemView) {
        super(itemView);
    }
}
