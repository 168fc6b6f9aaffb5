/*
 * Runnable whose mode picks one of three jobs for three host activities. Modes 0 and 1 cast the
 * host and the view fields and only post a ReadFavoriteTask of the same mode to the given Handler.
 * Any other mode runs against a ViewTopic: it loads every reading row for the activity's topic and
 * picks one at random. It then stores that row's id, favorite flag, reference and headline on the
 * activity and fills the views and click listeners. A field of the wrong type throws
 * ClassCastException when cast.
 */
package app.handlers;

import android.os.Handler;
import android.widget.TextView;

import app.bible.data.VerseDao;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import model.ReadingRecord;
import model.Note;
import app.texts.TextFormatter;

import com.braladex.isaac.More;
import com.braladex.isaac.ReadFavorite;
import com.braladex.isaac.ViewTopic;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;
import com.braladex.isaac.R;

public final class TopicLoader implements Runnable {
    /**
     * In mode 0 handler is a Handler and the five other slots carry Files. In mode 1 they are
     * TextViews, with a String in verseText. In the default mode handler is the favorite toggle
     * TextView, verseText is a String and the rest are TextViews.
     */
    public final Object actionView;
    public final Object contentView;
    public final AppCompatActivity host;
    public final Object verseText;
    public final Object titleView;
    public final int mode;
    public final Object referenceView;
    public final Object handler;

    public TopicLoader(AppCompatActivity hostActivity, Object handler, Object titleView, Object referenceView, Object verseText, Object contentView, Object actionView, int mode) {
        this.mode = mode;
        this.host = hostActivity;
        this.handler = handler;
        this.titleView = titleView;
        this.referenceView = referenceView;
        this.verseText = verseText;
        this.contentView = contentView;
        this.actionView = actionView;
    }

    @Override
    public final void run() {
        AppCompatActivity hostActivity = this.host;

        switch (mode) {
            case 0:
                More more = (More) hostActivity;
                more.getClass();
                ((Handler) handler).post(new ReadFavoriteTask(more, (File) titleView, (File) referenceView, (File) verseText, (File) contentView, (File) actionView, 0));
                return;
            case 1:
                ReadFavorite readFavorite = (ReadFavorite) hostActivity;
                readFavorite.getClass();
                ((Handler) handler).post(new ReadFavoriteTask(readFavorite, (TextView) titleView, (TextView) referenceView, (String) verseText, (TextView) contentView, (TextView) actionView, 1));
                return;
            default:
                String[] args = {((ViewTopic) hostActivity).topic};
                VerseDao verseDao = ((ViewTopic) hostActivity).verseDao;
                // getClass() makes a null verseDao fail here before the database is opened.
                verseDao.getClass();
                ArrayList records = new ArrayList();
                verseDao.openDb();
                // The topic is bound as a query argument. The cursor is kept on verseDao and is
                // closed before closeDb.
                verseDao.cursor = verseDao.db.rawQuery("select * from reading where topic =?", args);
                if (verseDao.cursor.moveToNext()) {
                    do {
                        // Columns 0, 3, 4 and 5 are read as ints and 1 and 2 as strings, in
                        // ReadingRecord's constructor order.
                        records.add(new ReadingRecord(Integer.valueOf(verseDao.cursor.getInt(0)), Integer.valueOf(verseDao.cursor.getInt(3)), Integer.valueOf(verseDao.cursor.getInt(4)), Integer.valueOf(verseDao.cursor.getInt(5)), verseDao.cursor.getString(1), verseDao.cursor.getString(2)));
                    } while (verseDao.cursor.moveToNext());
                }
                verseDao.cursor.close();
                verseDao.closeDb();
                ((ViewTopic) hostActivity).items = records;
                // Any row of the topic, the first included; with 5 rows the index is 0..4.
                int size = ((ViewTopic) hostActivity).items.size();
                // Random entry
                int index = new Random().nextInt(size);
                String book = ((ReadingRecord) ((ViewTopic) hostActivity).items.get(index)).book;
                Integer chapter = ((ReadingRecord) ((ViewTopic) hostActivity).items.get(index)).chapter;
                Integer verseNumber = ((ReadingRecord) ((ViewTopic) hostActivity).items.get(index)).verse;
                ((ViewTopic) hostActivity).readingId = ((ReadingRecord) ((ViewTopic) hostActivity).items.get(index)).id;
                ((ViewTopic) hostActivity).favorite = ((ReadingRecord) ((ViewTopic) hostActivity).items.get(index)).favorite;
                // The toggle shows fav_on_background for a favorite of 1 and fav_off_background
                // for any other value.
                if (((ViewTopic) hostActivity).favorite == 1) {
                    ((TextView) handler).setBackground(AppCompatResources.getDrawable(hostActivity, R.drawable.fav_on_background));
                } else {
                    ((TextView) handler).setBackground(AppCompatResources.getDrawable(hostActivity, R.drawable.fav_off_background));
                }
                ((ViewTopic) hostActivity).subtitle = book + " " + chapter + ":" + verseNumber;
                ((TextView) titleView).setText(((ViewTopic) hostActivity).subtitle);
                // The verse text is fetched again by book, chapter and number. The headline is
                // that text prefixed with the formatted verse number and a space.
                Note verse = ((ViewTopic) hostActivity).verseDao.getVerse(book, chapter, verseNumber);
                ((ViewTopic) hostActivity).headline = TextFormatter.formatNumber(String.valueOf(verseNumber)) + " " + verse.text;
                ((TextView) referenceView).setText(((ViewTopic) hostActivity).applyHighlights(((ViewTopic) hostActivity).headline, (String) verseText));
                // The copy and share text is the subtitle, the platform line separator, then the
                // highlighted headline. applyHighlights is called again with the same arguments
                // used for referenceView.
                String shareText = ((ViewTopic) hostActivity).subtitle + System.lineSeparator() + ((ViewTopic) hostActivity).applyHighlights(((ViewTopic) hostActivity).headline, (String) verseText);
                ((TextView) contentView).setOnClickListener(new ShareCopyClickListener((ViewTopic) hostActivity, shareText, 0));
                ((TextView) actionView).setOnClickListener(new ShareCopyClickListener((ViewTopic) hostActivity, shareText, 1));
                ((TextView) handler).setOnClickListener(new PositionClickListener((ViewTopic) hostActivity, 3, (TextView) handler));
                return;
        }
    }
}
