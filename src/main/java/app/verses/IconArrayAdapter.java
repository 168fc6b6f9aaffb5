/*
 * Adapts an array of items for list views in one of two modes fixed by the constructor. The List
 * constructor selects mode 0, which inflates icon_item and fills its image and title from IconItem
 * entries. The array constructor selects mode 1, which keeps ArrayAdapter's default views but
 * reports each position as its id with stable ids.
 */
package app.verses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braladex.isaac.R;

import model.IconItem;

import java.util.List;

public final class IconArrayAdapter extends ArrayAdapter {
    /**
     * 0 means custom icon rows, 1 means default rows with position ids; no other value is ever
     * set.
     */
    public final int mode;

    public IconArrayAdapter(Context context, int resource, int textViewResourceId, Object[] objects) {
        super(context, resource, textViewResourceId, objects);
        mode = 1;
    }

    public IconArrayAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);
        mode = 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        switch (mode) {
            case 0:
                if (view == null) {
                    view = LayoutInflater.from(getContext()).inflate(
                            R.layout.icon_item, parent, false);
                }
                // In mode 0 every item must be an IconItem, or this cast throws
                // ClassCastException.
                IconItem item = (IconItem) getItem(position);
                ((ImageView) view.findViewById(R.id.iconImageView)).setImageResource(item.iconRes);
                ((TextView) view.findViewById(R.id.titleTextView)).setText(item.title);
                break;
            default:
                view = super.getView(position, view, parent);
        }

        return view;
    }

    @Override
    public long getItemId(int position) {
        switch (mode) {
            case 1:
                return position;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public boolean hasStableIds() {
        switch (mode) {
            case 1:
                return true;
            default:
                return super.hasStableIds();
        }
    }
}
