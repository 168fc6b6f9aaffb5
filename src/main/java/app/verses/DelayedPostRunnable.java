/*
 * Defers dialog work for a note row. When run, it wraps the adapter, note, holder and text in a
 * DialogPoster with a fixed argument of 1. It posts that to the stored handler, so the work runs
 * as a later message on that handler's thread.
 */
package app.verses;

import android.os.Handler;

import app.handlers.DialogPoster;

import model.Note;

public final class DelayedPostRunnable implements Runnable {
    public final NoteAdapter owner;
    public final Handler handler;
    public final Note note;
    public final ItemViewHolder holder;
    public final String text;

    public DelayedPostRunnable(NoteAdapter owner, Handler handler, Note note, ItemViewHolder holder, String text) {
        this.owner = owner;
        this.handler = handler;
        this.note = note;
        this.holder = holder;
        this.text = text;
    }

    @Override
    public void run() {
        DialogPoster poster = new DialogPoster(this.owner, this.note, this.holder, this.text, 1);
        this.handler.post(poster);
    }
}
