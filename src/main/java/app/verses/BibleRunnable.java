package app.verses;

import android.os.Handler;

import app.data.Note;
import app.handlers.ViewUpdater;

import i0.Y_2;
import i0.z_2;

/**
 * Posts a ViewUpdater through the handler, so the update runs on that handler's thread whatever
 * thread calls run(). owner must be a ReadingClickListener.
 */
public final class BibleRunnable implements Runnable {
    public final int mode;
    public final z_2 owner;
    public final Handler handler;
    public final String text;
    public final Y_2 holder;
    public final String title;
    public final String subtitle;
    public final Integer verseNumber;
    public final String label;
    public final Note item;

    public BibleRunnable(z_2 adapter, Handler handler, String text, Y_2 holder, String title, String subtitle, Integer verseNumber, String label, Note item, int mode) {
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
                ReadingClickListener x = (ReadingClickListener) owner;
                // Mode 0 expects a SearchHolder and uses updater mode 1. Any other mode expects a
                // FabViewHolder and uses mode 2.
                ViewUpdater updater = new ViewUpdater(x, text, (SearchHolder) holder, title, subtitle, verseNumber, label, item, 1);
                handler.post(updater);
            }
            default -> {
                ReadingClickListener x = (ReadingClickListener) owner;
                ViewUpdater updater = new ViewUpdater(x, text, (FabViewHolder) holder, title, subtitle, verseNumber, label, item, 2);
                handler.post(updater);
            }
        }
    }
}
