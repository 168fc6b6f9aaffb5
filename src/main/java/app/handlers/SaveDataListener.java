/*
 * Click listener that saves five lists through the More activity's backup methods, with a toast
 * before and after. Grid child 4 is made unclickable during the saves and clickable again on
 * success or failure. The progress dialog is dismissed in both cases.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.braladex.isaac.More;

import java.util.ArrayList;

public final class SaveDataListener implements View.OnClickListener {
    public final More activity;
    public final ArrayList bookmarksList;
    public final ArrayList notesList;
    public final Dialog progressDialog;
    public final ArrayList storiesList;
    public final ArrayList topicList;
    public final ArrayList verseList;

    public SaveDataListener(More more, ArrayList notesList, ArrayList bookmarksList, ArrayList verseList, ArrayList topicList, ArrayList storiesList, Dialog dialog) {
        this.activity = more;
        this.notesList = notesList;
        this.bookmarksList = bookmarksList;
        this.verseList = verseList;
        this.topicList = topicList;
        this.storiesList = storiesList;
        this.progressDialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ArrayList notes = this.notesList;
        ArrayList bookmarks = this.bookmarksList;
        ArrayList verses = this.verseList;
        ArrayList topics = this.topicList;
        ArrayList stories = this.storiesList;

        More more = this.activity;
        more.getClass();
        Toast.makeText(more, "Saving your data...", Toast.LENGTH_SHORT).show();
        try {
            more.gridView.getChildAt(4).setClickable(false);
            // An empty list skips its save call, so only categories with entries are written.
            if (!notes.isEmpty()) {
                more.saveNotesBackup(notes);
            }
            if (!bookmarks.isEmpty()) {
                more.saveBookmarkBackup(bookmarks);
            }
            if (!verses.isEmpty()) {
                more.saveDailyVerseBackup(verses);
            }
            if (!topics.isEmpty()) {
                more.saveDailyTopicsBackup(topics);
            }
            if (!stories.isEmpty()) {
                more.saveDailyStoryBackup(stories);
            }
            more.gridView.getChildAt(4).setClickable(true);
            Toast.makeText(more, "Data has been saved", Toast.LENGTH_SHORT).show();
            // More is started again only after every called save returns. An exception from any
            // save jumps to the catch, which skips the restart and shows the SD card message
            // instead.
            more.startActivity(new Intent(more, More.class));
        } catch (Exception e) {
            more.gridView.getChildAt(4).setClickable(true);
            Toast.makeText(more, "SD Card couldn't be mounted for backup", Toast.LENGTH_SHORT).show();
        }
        this.progressDialog.dismiss();
    }
}
