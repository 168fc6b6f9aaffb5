/*
 * Holds a title and body text view plus edit and delete floating action buttons for one row; the
 * fields stay null until whoever creates the holder sets them.
 */
package app.verses;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.recyclerview.widget.RecyclerView;

public final class FabPairViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView bodyView;
    public FloatingActionButton editButton;
    public FloatingActionButton deleteButton;

    public FabPairViewHolder(View itemView) {
        super(itemView);
    }
}
