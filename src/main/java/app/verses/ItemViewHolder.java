/*
 * Holds the label text view and the clickable container of one note row; NoteAdapter assigns both
 * right after construction.
 */
package app.verses;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView label;
    public LinearLayout container;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
