/*
 * Handles a tap on one highlight choice in a note's dialog. Each instance carries the NoteAdapter,
 * the row's holder, the note, the row text and the dialog to close. A click paints the row label,
 * records the colour through the adapter's current db and closes the dialog. It then reopens
 * MainActivity at the row's adapter position through openMainActivity, which also stores that
 * position.
 */
package app.verses;

import android.app.Dialog;
import android.view.View;

import model.Note;

public final class HighlightClickListener implements View.OnClickListener {
    public final NoteAdapter owner;
    /**
     * Selects the branch in onClick: 0 green, 1 grey, 2 red, 3 clear, 4 blue, 5 yellow, and any
     * other value pink.
     */
    public final int kind;
    public final ItemViewHolder holder;
    public final Note note;
    public final Dialog dialog;
    public final String text;

    /**
     * This short form always sets kind 3, so a listener built this way clears the highlight.
     */
    public HighlightClickListener(NoteAdapter owner, Dialog dialog, ItemViewHolder holder, Note note, String text) {
        this.kind = 3;
        this.owner = owner;
        this.dialog = dialog;
        this.holder = holder;
        this.note = note;
        this.text = text;
    }

    public HighlightClickListener(NoteAdapter owner, ItemViewHolder holder, Note note, String text, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.note = note;
        this.text = text;
        this.dialog = dialog;
    }

    // Each kind applies one highlight colour; kind 3 clears the highlight.
    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int color = this.owner.greenColor;
                this.holder.label.setBackgroundColor(color);
                // The last argument 1 marks the note as highlighted; the date comes from formatNow
                // and the position is read from the holder at click time, not at bind time.
                this.owner.db.updateHighlight(this.note.book, this.text, this.note.id, NoteAdapter.formatNow(), this.holder.getAdapterPosition(), color, 1);
                this.dialog.dismiss();
                // The position is read again after dismissing; this is the value openMainActivity
                // saves under "rec" before starting MainActivity.
                this.owner.openMainActivity(this.holder.getAdapterPosition());
                return;
            }
            case 1: {
                int color = this.owner.greyColor;
                this.holder.label.setBackgroundColor(color);
                this.owner.db.updateHighlight(this.note.book, this.text, this.note.id, NoteAdapter.formatNow(), this.holder.getAdapterPosition(), color, 1);
                this.dialog.dismiss();
                this.owner.openMainActivity(this.holder.getAdapterPosition());
                return;
            }
            case 2: {
                int color = this.owner.redColor;
                this.holder.label.setBackgroundColor(color);
                this.owner.db.updateHighlight(this.note.book, this.text, this.note.id, NoteAdapter.formatNow(), this.holder.getAdapterPosition(), color, 1);
                this.dialog.dismiss();
                this.owner.openMainActivity(this.holder.getAdapterPosition());
                return;
            }
            case 3: {
                // Unlike the colour branches, this one closes the dialog before touching the row.
                this.dialog.dismiss();
                int color = this.owner.transparentColor;
                this.holder.label.setBackgroundColor(color);
                // Writes transparent with flag 0 for the note, then a second update for the same
                // note id blanks book and text and passes null date and position.
                this.owner.db.updateHighlight(this.note.book, this.text, this.note.id, NoteAdapter.formatNow(), this.holder.getAdapterPosition(), color, 0);
                this.owner.db.updateHighlight("", "", this.note.id, null, null, color, 0);
                this.owner.openMainActivity(this.holder.getAdapterPosition());
                return;
            }
            case 4: {
                int color = this.owner.blueColor;
                this.holder.label.setBackgroundColor(color);
                this.owner.db.updateHighlight(this.note.book, this.text, this.note.id, NoteAdapter.formatNow(), this.holder.getAdapterPosition(), color, 1);
                this.dialog.dismiss();
                this.owner.openMainActivity(this.holder.getAdapterPosition());
                return;
            }
            case 5: {
                int color = this.owner.yellowColor;
                this.holder.label.setBackgroundColor(color);
                this.owner.db.updateHighlight(this.note.book, this.text, this.note.id, NoteAdapter.formatNow(), this.holder.getAdapterPosition(), color, 1);
                this.dialog.dismiss();
                this.owner.openMainActivity(this.holder.getAdapterPosition());
                return;
            }
            // Any kind below 0 or above 5 lands here and applies pink.
            default: {
                int color = this.owner.pinkColor;
                this.holder.label.setBackgroundColor(color);
                this.owner.db.updateHighlight(this.note.book, this.text, this.note.id, NoteAdapter.formatNow(), this.holder.getAdapterPosition(), color, 1);
                this.dialog.dismiss();
                this.owner.openMainActivity(this.holder.getAdapterPosition());
                return;
            }
        }
    }
}
