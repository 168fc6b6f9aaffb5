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
import java.util.concurrent.Executors;

public class VerseListFragment extends androidx.fragment.app.v_2 {
    public VerseDao database;
    public ArrayList items;
    public RecyclerView recyclerView;
    public Integer verseId;

    @Override
    public final void t(Bundle bundle) {
        super.t(bundle);
        this.database = new VerseDao(i());
        BaseBundle arguments = this.g;
        if (arguments != null) {
            this.verseId = arguments.getInt("id");
        }
    }

    @Override
    public final View u(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(2131558500, viewGroup, false);
        Executors.newSingleThreadExecutor().execute(new androidx.emoji2.text.k_2(this, new Handler(Looper.getMainLooper()), view, 8));
        return view;
    }
}
