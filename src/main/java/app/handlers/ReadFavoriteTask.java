/*
 * Runs one of two UI jobs chosen by mode, with five untyped arguments whose meaning depends on the
 * mode. Mode 0 runs on More: it shows a restore dialog with a progress bar and starts a
 * RestoreTask thread with five Files. Other modes run on ReadFavorite: they load the reading row
 * for the activity's id, build a "book chapter:verse" heading, fetch and highlight that verse's
 * text, and wire the share and send clicks.
 */
package app.handlers;

import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.bible.data.VerseDao;

import com.braladex.isaac.More;
import com.braladex.isaac.R;
import com.braladex.isaac.ReadFavorite;

import app.texts.TextFormatter;

import androidx.appcompat.app.AppCompatActivity;

import model.ReadingRecord;
import model.Note;

import java.io.File;

public final class ReadFavoriteTask implements Runnable {

    public final int     mode;
    public final AppCompatActivity activity;
    /**
     * The five arguments are cast by mode. Mode 0 casts all five to File. Other modes expect, in
     * order, the heading TextView, the verse TextView, the highlight String, and the share and
     * send views. A wrong type throws ClassCastException at the cast.
     */
    public final Object  firstArg;
    public final Object  secondArg;
    public final Object  thirdArg;
    public final Object  fourthArg;
    public final Object  fifthArg;

    public ReadFavoriteTask(AppCompatActivity activity, Object firstArg,
                            Object secondArg, Object thirdArg,
                            Object fourthArg, Object fifthArg, int mode) {
        this.mode      = mode;
        this.activity  = activity;
        this.firstArg  = firstArg;
        this.secondArg = secondArg;
        this.thirdArg  = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg  = fifthArg;
    }

    @Override
    public void run() {
        switch (mode) {

            case 0: {
                // The cast requires mode 0 to be built with a More activity.
                More activity = (More) this.activity;
                Dialog dialogRestore = new Dialog(activity);
                dialogRestore.setContentView(R.layout.dialog_restore);
                dialogRestore.show();
                ProgressBar progressBar = dialogRestore.findViewById(R.id.progressBarDeterminate);
                // Scales the bar vertically by a factor of 75 to thicken it.
                progressBar.setScaleY(75f);
                TextView textView = dialogRestore.findViewById(R.id.textViewLiveNow);

                // The restore runs on its own thread
                new Thread(new RestoreTask(
                        activity, dialogRestore, progressBar, textView,
                        (File) firstArg,
                        (File) secondArg,
                        (File) thirdArg,
                        (File) fourthArg,
                        (File) fifthArg
                )).start();
                break;
            }

            default: {
                // One-element array for the single ? placeholder in the query.
                final String[] selectionArgs = new String[1];
                ReadFavorite activity = (ReadFavorite) this.activity;
                final VerseDao verseDao = activity.verseDao;
                final ReadingRecord readingRecord;
                Integer id = activity.id;
                // The database stays open only for this query and is closed right after the
                // cursor.
                verseDao.openDb();
                // Bound through "?" rather than concatenated. A null id binds the text
                // "null".
                selectionArgs[0] = String.valueOf(id);
                verseDao.cursor = verseDao.db.rawQuery("select * from reading where id=?",
                        selectionArgs);
                // Only the first row is used. Columns are read in the order id, book, event,
                // chapter, verse, page, which differs from the ReadingRecord constructor order.
                if (verseDao.cursor.moveToNext()) {
                    Integer rowId = verseDao.cursor.getInt(0);
                    String bookName = verseDao.cursor.getString(1);
                    String event = verseDao.cursor.getString(2);
                    Integer chapter = verseDao.cursor.getInt(3);
                    Integer verse = verseDao.cursor.getInt(4);
                    Integer page = verseDao.cursor.getInt(5);
                    readingRecord = new ReadingRecord(rowId, chapter, verse, page, bookName, event);
                } else {
                    // With no matching row, readingRecord is null and reading readingRecord.book
                    // below throws NullPointerException, so this path expects id to match a row.
                    readingRecord = null;
                }
                verseDao.cursor.close();
                verseDao.closeDb();
                String book = readingRecord.book;
                Integer chapter = readingRecord.chapter;
                String chapterTitle = String.valueOf(chapter);
                Integer verseNumber = readingRecord.verse;
                // Example: book "Ruth", chapter 2, verse 4 gives "2:4" and a heading of "Ruth
                // 2:4".
                String verseTitle = chapterTitle + ":" + verseNumber;
                // Stored on the activity because shareText reuses it below.
                activity.heading = book + " " + verseTitle;

                (( TextView) firstArg).setText(activity.heading);
                // The verse is fetched by the record's book, chapter and verse, not by the reading
                // id.
                Note verse = activity.verseDao.getVerse(book, chapter, verseNumber);
                // The number is passed through formatNumber before the verse text is appended.
                // Example: verse 4 gives formatNumber("4"), a space, then verse.text.
                String verseText = TextFormatter.formatNumber(String.valueOf(verseNumber)) + " " + verse.text;
                // thirdArg is the term passed to highlightTags. The result is a
                // SpannableStringBuilder, so the TextView keeps the spans.
                SpannableStringBuilder text = activity.highlightTags(verseText, (String) thirdArg);
                ((TextView) secondArg).setText(text);

                // String concatenation calls toString on the highlighted text, so the share text
                // keeps the characters but drops the spans.
                String shareText = activity.heading + System.lineSeparator() + activity.highlightTags(verseText, (String) thirdArg);
                // FavoriteShareListener modes 0 and 1 get the same text; fourthArg and fifthArg
                // decide which view starts which.
                FavoriteShareListener share = new FavoriteShareListener(activity, shareText, 0);
                ((TextView) fourthArg).setOnClickListener(share);

                FavoriteShareListener send = new FavoriteShareListener(activity, shareText, 1);
                ((TextView) fifthArg).setOnClickListener(send);
                break;
            }
        }
    }
}
