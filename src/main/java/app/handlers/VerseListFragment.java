/*
 * Fragment that creates a VerseDao in onCreate and reads the "id" argument. In onCreateView it
 * inflates fragment_verse_list and passes further work to a dispatch.TaskPoster with mode 8. That
 * task runs on a new single-thread executor and gets a Handler on the main looper.
 */
package app.handlers;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.bible.data.VerseDao;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.braladex.isaac.R;

public class VerseListFragment extends androidx.fragment.app.Fragment {
    public VerseDao database;
    public ArrayList items;
    public RecyclerView recyclerView;
    public Integer verseId;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.database = new VerseDao(getContext());
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 when "id" is absent, so verseId stays null only when the fragment
            // has no arguments.
            this.verseId = arguments.getInt("id");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_verse_list, viewGroup, false);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new dispatch.TaskPoster(this, new Handler(Looper.getMainLooper()), view, 8));
        // shutdown() lets the queued task run to completion and then frees the thread; it does not
        // cancel the task.
        executor.shutdown();
        return view;
    }
}
