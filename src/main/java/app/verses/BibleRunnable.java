package app.verses;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import model.Note;
import app.handlers.ViewUpdater;

/**
 * Posts a ViewUpdater through the handler, so the update runs on that handler's thread whatever
 * thread calls run(). owner must be a MultiViewAdapter.
 */
public final class BibleRunnable implements Runnable {
    public final int mode;
    public final RecyclerView.Adapter owner;
    public final Handler handler;
    public final String text;
    public final RecyclerView.ViewHolder holder;
    public final String title;
    public final String subtitle;
    public final Integer verseNumber;
    public final String label;
    public final Note item;

    public BibleRunnable(RecyclerView.Adapter adapter, Handler handler, String text, RecyclerView.ViewHolder holder, String title, String subtitle, Integer verseNumber, String label, Note item, int mode) {
        this.mode = mode;
        this.owner = adapter;
        this.handler = handler;
        this.text = text;
        this.holder = holder;
        this.title = title;
        this.subtitle = subtitle;
        this.verseNumber = verseNumber;
        this.label = label;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                MultiViewAdapter adapter = (MultiViewAdapter) owner;
                // Mode 0 expects an EntryRowHolder and uses updater mode 1. Any other mode expects a
                // FabViewHolder and uses mode 2.
                ViewUpdater updater = new ViewUpdater(adapter, text, (EntryRowHolder) holder, title, subtitle, verseNumber, label, item, 1);
                handler.post(updater);
            }
            default -> {
                MultiViewAdapter adapter = (MultiViewAdapter) owner;
                ViewUpdater updater = new ViewUpdater(adapter, text, (FabViewHolder) holder, title, subtitle, verseNumber, label, item, 2);
                handler.post(updater);
            }
        }
    }
}
