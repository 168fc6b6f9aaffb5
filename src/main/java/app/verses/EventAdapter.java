/*
 * Lists DayReading entries as numbered event rows. onCreateViewHolder inflates event_single_item
 * and caches its two text views in an EventViewHolder, and onBindViewHolder fills them from items.
 * context and items are public fields with no constructor, so both must be set before the
 * RecyclerView asks for counts or views.
 */
package app.verses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.braladex.isaac.R;

import model.DayReading;

import java.util.ArrayList;

public final class EventAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<DayReading> items;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EventViewHolder eventViewHolder = (EventViewHolder) holder;
        DayReading dayReading = items.get(position);
        String body = dayReading.text;
        eventViewHolder.bodyView.setText(body);
        // Numbering counts from one, so position 0 shows "Event 1".
        String number = "Event " + (position + 1);
        eventViewHolder.numberView.setText(number);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.event_single_item, parent, false);
        EventViewHolder eventViewHolder = new EventViewHolder(v);
        eventViewHolder.numberView = v.findViewById(R.id.numberView);
        eventViewHolder.bodyView = v.findViewById(R.id.eventTextView);
        return eventViewHolder;
    }

}
