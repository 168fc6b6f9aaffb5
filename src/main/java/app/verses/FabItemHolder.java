/*
 * Holds a row's two floating action buttons and two text views; the constructor sets none of them,
 * so whoever inflates the row must assign all four.
 */
package app.verses;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.recyclerview.widget.RecyclerView;

public final class FabItemHolder extends RecyclerView.ViewHolder {
    public FloatingActionButton firstFab;
    public FloatingActionButton secondFab;
    public TextView bodyView;
    public TextView titleView;

    public FabItemHolder(View itemView) {
        super(itemView);
    }
}
