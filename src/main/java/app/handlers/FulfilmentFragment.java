/*
 * Tab page listing where a prophecy is fulfilled. onCreate reads the prophecy id and makes a
 * VerseDao. onCreateView inflates the layout and posts dispatch task 14 with this fragment and the
 * view; items and recyclerView are public for that task.
 */
package app.handlers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.data.VerseDao;

import com.braladex.isaac.R;

import dispatch.TaskRunnable;

import model.ChronologyRecord;

import java.util.ArrayList;

/**
 * ShowMessiah's "Fulfilment" tab: the fulfil references of the prophecy whose id is the "id"
 * argument, loaded by dispatch.TaskRunnable kind 14.
 */
public class FulfilmentFragment extends Fragment {
    public VerseDao database;
    public ArrayList<ChronologyRecord> items;
    public RecyclerView recyclerView;
    /**
     * Boxed, so it stays null when the fragment has no arguments; with arguments but no "id" key,
     * getInt yields 0.
     */
    public Integer messiahId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each tab builds its own VerseDao from the fragment's context.
        this.database = new VerseDao(getContext());
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.messiahId = arguments.getInt("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_fulfilment, container, false);
        // Kind 14 touches the views, so it runs on the main looper after the view is returned.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 14, view));
        return view;
    }
}
