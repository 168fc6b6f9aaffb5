/*
 * One pager page showing a chapter's verses. onCreate reads the book and chapter arguments and the
 * saved scroll row. onCreateView inflates the layout and posts dispatch task 7 with this fragment
 * and the view. The fields are public so that task can reach them.
 */
package app.handlers;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.data.VerseDao;

import com.braladex.isaac.R;

import dispatch.TaskRunnable;

import model.Note;

import java.util.ArrayList;

/**
 * One chapter page of MainActivity's pager. Arguments "book" and "chapter" (zero-based) come from
 * ChapterPagerAdapter; dispatch.TaskRunnable kind 7 loads the verses and fills the view.
 */
public class ChapterFragment extends Fragment {
    public VerseDao database;
    public String bookName;
    public int chapterIndex;
    public ArrayList<Note> verses;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public int scrollPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each page builds its own VerseDao from the fragment's context.
        this.database = new VerseDao(getContext());
        Bundle arguments = getArguments();
        // Without arguments, bookName stays null and chapterIndex stays 0. getInt also gives 0
        // when "chapter" is absent, which is the first chapter.
        if (arguments != null) {
            this.bookName = arguments.getString("book");
            this.chapterIndex = arguments.getInt("chapter");
        }
        // The row saved under "rec" before MainActivity was opened (NoteAdapter.openMainActivity,
        // DialogActionListener) is scrolled into view.
        this.scrollPosition = requireContext().getSharedPreferences("FileName", Context.MODE_PRIVATE).getInt("rec", 0);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_chapter, container, false);
        // Kind 7 touches the views, so it runs on the main looper after the view is returned.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 7, view));
        // The view is returned before task 7 runs, because the posted task waits until the current
        // main-thread work has finished.
        return view;
    }
}
