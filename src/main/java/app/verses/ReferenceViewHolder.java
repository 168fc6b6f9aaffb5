/*
 * Holds the title, subtitle, link and body text views of one parable row; ParaAdapter assigns all
 * four after construction.
 */
package app.verses;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ReferenceViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView linkView;
    public TextView bodyView;

    public ReferenceViewHolder(View itemView) {
        super(itemView);
    }
}
