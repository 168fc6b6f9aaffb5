/*
 * Holds two text views for a two-part row; both fields are null until the creating adapter sets
 * them.
 */
package app.verses;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PairViewHolder extends RecyclerView.ViewHolder {
    public TextView firstView;
    public TextView secondView;

    public PairViewHolder(View itemView) {
        super(itemView);
    }
}
