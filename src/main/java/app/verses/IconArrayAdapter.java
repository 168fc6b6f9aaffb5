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

/**
 * The List constructor draws IconItem rows (mode 0).
 */
public final class IconArrayAdapter extends ArrayAdapter {
    public final int mode;

    public IconArrayAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);
        mode = 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        switch (mode) {
            case 0:
                // convertView is reused when given. In mode 0 every item must be an IconItem, or
                // the cast fails.
                if (view == null) {
                    view = LayoutInflater.from(getContext()).inflate(
                            R.layout.icon_item, parent, false);
                }
                IconItem item = (IconItem) getItem(position);
                ((ImageView) view.findViewById(R.id.iconImageView)).setImageResource(item.iconRes);
                ((TextView) view.findViewById(R.id.titleTextView)).setText(item.title);
                break;
        }

        return view;
    }
}
