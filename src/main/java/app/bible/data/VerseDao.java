/*
 * Reads and writes the app's SQLite tables (niv, verseofday, reading, stories and bookchapter)
 * through a HarmonyDatabase helper, turning rows into Note, VerseOfDayRecord, ReadingRecord,
 * StoryRecord and BookChapter objects. Each query method follows the same path: openDb puts a
 * writable database into the shared db field, and the query result goes into the shared cursor
 * field. Rows are then read by column position into a new list or a single object, and the cursor
 * and database are closed before returning. Each update method opens the database, runs one update
 * on rows chosen by id, and closes it again, so callers never open anything first. The flags that
 * the update methods write (isfave, ishighlighted, isnoted) are the same ones the get methods
 * filter on.
 */
package app.bible.data;

import common.BookChapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import model.StoryRecord;
import model.ReadingRecord;
import model.VerseOfDayRecord;
import model.Note;

import java.util.ArrayList;

public final class VerseDao {
    /**
     * Source of database connections, built once in the constructor and asked again for a database
     * on every openDb.
     */
    public final HarmonyDatabase helper;
    /**
     * Set by openDb and closed by closeDb; it stays null until the first openDb and afterwards
     * keeps pointing at the last database, even once that is closed.
     */
    public SQLiteDatabase db;
    // list that the chapter page's niv query (dispatch.TaskRunnable kind 7) appends to
    public final ArrayList verses;

    /**
     * Holds the cursor of the most recent query; every query method closes it before returning, so
     * between calls it is either null or already closed.
     */
    public Cursor cursor = null;
    public final ArrayList paraRefList;
    public final ArrayList parableList;
    public final ArrayList miracleRefList;
    public final ArrayList rangeList;
    public final ArrayList messiahList;

    public final ArrayList oldRefList;
    public final ArrayList fulfilList;
    public final ArrayList eventList;
    public final ArrayList eventRefList;
    public final ArrayList miracleList;
    /**
     * Builds only the empty lists and the helper; no database is opened here, the first openDb
     * does that.
     */
    public VerseDao(Context context) {
        this.verses = new ArrayList();
        this.paraRefList = new ArrayList();
        this.parableList = new ArrayList();
        this.miracleRefList = new ArrayList();
        this.rangeList = new ArrayList();
        this.messiahList = new ArrayList();
        this.oldRefList = new ArrayList();
        this.fulfilList = new ArrayList();
        this.eventList = new ArrayList();
        this.eventRefList = new ArrayList();
        this.miracleList = new ArrayList();
        this.helper = new HarmonyDatabase(context);
    }
    /**
     * The null check covers a call made before any openDb, when there is no database to close.
     */
    public final void closeDb() {
        if (this.db != null) {
            this.db.close();
        }
    }

    /**
     * Returns a new list of the verseofday rows whose isfave is exactly 1, so
     * setVerseOfDayFavorite(1, id) adds that row to this result and any other value drops it.
     */
    public final ArrayList getFavoriteVerses() {
        ArrayList arrayList = new ArrayList();

        this.openDb();
        this.cursor = this.db.rawQuery("select * from verseofday where isfave=1", null);
        // On a fresh cursor, moveToNext moves to the first row, so false here means no rows
        // matched and the empty list is returned after cleanup.
        if (this.cursor.moveToNext()) {


            do {
                // Columns are read by position from select *, so these indexes depend on the
                // table's column order rather than on column names.
                Integer id = this.cursor.getInt(0);
                String book = this.cursor.getString(1);
                Integer chapter = this.cursor.getInt(2);
                Integer verse = this.cursor.getInt(3);
                String sentDate = this.cursor.getString(4);
                Integer isFav = this.cursor.getInt(5);


                // Columns come as id, book, chapter, verse, issent, isfave, which is not the
                // constructor's argument order, so the reads are rearranged here.
                VerseOfDayRecord holder =
                        new VerseOfDayRecord(id, chapter, verse, isFav, book, sentDate);
                arrayList.add(holder);

            } while (this.cursor.moveToNext());
        }
        this.cursor.close();
        this.closeDb();
        return arrayList;
    }
    /**
     * Returns a new list on every call, like the other niv queries.
     */
    public final ArrayList getNotedVerses() {
        ArrayList arrayList = new ArrayList();

        this.openDb();
        this.cursor =
                this.db.rawQuery("select * from niv where isnoted=1 and notes !='null' ", null);
        if (this.cursor.moveToNext()) {


            do {
                // All 17 niv columns are read by position 0 to 16 and passed to Note in that same
                // order; getHighlightedVerses, getVersesByBook, getVerseRange and getVerse repeat
                // this mapping, so a change to the niv columns must be made in each of them.
                Integer id = this.cursor.getInt(0);
                String book = this.cursor.getString(1);
                Integer chapter = this.cursor.getInt(2);
                Integer verse = this.cursor.getInt(3);
                String text = this.cursor.getString(4);
                String bkname = this.cursor.getString(5);
                String bkdetails = this.cursor.getString(6);
                String bkcreatedate = this.cursor.getString(7);
                Integer bkpos = this.cursor.getInt(8);
                String color = this.cursor.getString(9);
                String notes = this.cursor.getString(10);
                String notename = this.cursor.getString(11);
                Integer notepos = this.cursor.getInt(12);
                Integer ishighlighted = this.cursor.getInt(13);
                Integer isnoted = this.cursor.getInt(14);
                Integer istranlateshared = this.cursor.getInt(15);
                Integer audioid = this.cursor.getInt(16);

                Note holder =
                        new Note(
                                id, book, chapter, verse,
                                text, bkname, bkdetails, bkcreatedate,
                                bkpos, color, notes, notename, notepos,
                                ishighlighted, isnoted, istranlateshared, audioid);
                arrayList.add(holder);

            } while (this.cursor.moveToNext());
        }
        this.cursor.close();
        this.closeDb();
        return arrayList;
    }
    /**
     * Returns a new list of reading rows whose isfave equals 1, which is the flag
     * setReadingFavorite writes.
     */
    public final ArrayList getFavoriteReadings() {
        ArrayList arrayList = new ArrayList();

        this.openDb();
        this.cursor = this.db.rawQuery("select * from reading where isfave =1", null);
        if (this.cursor.moveToNext()) {


            do {
                Integer id = this.cursor.getInt(0);
                String book = this.cursor.getString(1);
                String topic = this.cursor.getString(2);
                Integer chapter = this.cursor.getInt(3);
                Integer verse = this.cursor.getInt(4);
                Integer isfave = this.cursor.getInt(5);


                // Columns come as id, book, topic, chapter, verse, isfave; the constructor takes the
                // numbers before the text.
                ReadingRecord holder =
                        new ReadingRecord(id, chapter, verse, isfave, book, topic);
                arrayList.add(holder);

            } while (this.cursor.moveToNext());
        }
        this.cursor.close();
        this.closeDb();
        return arrayList;
    }
    /**
     * Returns a new list of stories rows whose isfave equals 1, which is the flag setStoryFavorite
     * writes.
     */
    public final ArrayList getFavoriteStories() {
        ArrayList arrayList = new ArrayList();

        this.openDb();
        this.cursor = this.db.rawQuery("select * from stories where isfave=1", null);
        if (this.cursor.moveToNext()) {


            do {
                Integer id = this.cursor.getInt(0);
                String title = this.cursor.getString(1);
                String book = this.cursor.getString(2);
                Integer chapter = this.cursor.getInt(3);
                Integer verse = this.cursor.getInt(4);
                Integer lastverse = this.cursor.getInt(5);
                Integer isfave = this.cursor.getInt(6);

                // Unlike the other record types, StoryRecord takes its arguments in the table's
                // own column order.
                StoryRecord holder =
                        new StoryRecord(id, title, book, chapter, verse, lastverse, isfave);
                arrayList.add(holder);

            } while (this.cursor.moveToNext());
        }
        this.cursor.close();
        this.closeDb();
        return arrayList;
    }
    /**
     * Returns a new list on every call, in the same way as getNotedVerses.
     */
    public final ArrayList getHighlightedVerses() {
        ArrayList arrayList = new ArrayList();

        this.openDb();
        // A row is returned only if it is flagged highlighted and its bkname compares unequal to
        // the empty text, which also leaves out rows whose bkname is NULL; updateHighlight writes
        // both of these columns.
        this.cursor =
                this.db.rawQuery("select * from niv where bkname !='' and ishighlighted =1", null);
        if (this.cursor.moveToNext()) {


            do {
                Integer id = this.cursor.getInt(0);
                String book = this.cursor.getString(1);
                Integer chapter = this.cursor.getInt(2);
                Integer verse = this.cursor.getInt(3);
                String text = this.cursor.getString(4);
                String bkname = this.cursor.getString(5);
                String bkdetails = this.cursor.getString(6);
                String bkcreatedate = this.cursor.getString(7);
                Integer bkpos = this.cursor.getInt(8);
                // updateHighlight stores color as an Integer; getString reads it back here as its
                // text form.
                String color = this.cursor.getString(9);
                String notes = this.cursor.getString(10);
                String notename = this.cursor.getString(11);
                Integer notepos = this.cursor.getInt(12);
                Integer ishighlighted = this.cursor.getInt(13);
                Integer isnoted = this.cursor.getInt(14);
                Integer istranlateshared = this.cursor.getInt(15);
                Integer audioid = this.cursor.getInt(16);

                Note holder =
                        new Note(
                                id, book, chapter,
                                verse, text, bkname,
                                bkdetails, bkcreatedate, bkpos,
                                color, notes, notename, notepos,
                                ishighlighted, isnoted, istranlateshared,
                                audioid);
                arrayList.add(holder);

            } while (this.cursor.moveToNext());
        }
        this.cursor.close();
        this.closeDb();
        return arrayList;
    }
    /**
     * Returns a new list on every call. The book is bound as text.
     */
    public final ArrayList getVersesByBook(String book) {
        ArrayList arrayList = new ArrayList();

        this.openDb();
        // Matches the book name exactly across all its chapters; with no ORDER BY the rows come in
        // whatever order SQLite returns them, and an unknown book gives an empty list.
        this.cursor = this.db.rawQuery("select * from niv where book =?", new String[] { book });
        if (this.cursor.moveToNext()) {


            do {
                Integer id = this.cursor.getInt(0);
                String rowBook = this.cursor.getString(1);
                Integer chapter = this.cursor.getInt(2);
                Integer verse = this.cursor.getInt(3);
                String text = this.cursor.getString(4);
                String bkname = this.cursor.getString(5);
                String bkdetails = this.cursor.getString(6);
                String bkcreatedate = this.cursor.getString(7);
                Integer bkpos = this.cursor.getInt(8);
                String color = this.cursor.getString(9);
                String notes = this.cursor.getString(10);
                String notename = this.cursor.getString(11);
                Integer notepos = this.cursor.getInt(12);
                Integer ishighlighted = this.cursor.getInt(13);
                Integer isnoted = this.cursor.getInt(14);
                Integer istranlateshared = this.cursor.getInt(15);
                Integer audioid = this.cursor.getInt(16);

                Note holder =
                        new Note(
                                id, rowBook, chapter, verse,
                                text, bkname, bkdetails,
                                bkcreatedate, bkpos, color,
                                notes, notename, notepos,
                                ishighlighted, isnoted,
                                istranlateshared, audioid);
                arrayList.add(holder);

            } while (this.cursor.moveToNext());
        }
        this.cursor.close();
        this.closeDb();
        return arrayList;
    }

    /**
     * Returns a new list on every call. endVerse is unboxed for the test, so it must not be null.
     * A positive endVerse selects an inclusive range: start 3 and end 5 give verses 3, 4 and 5. A
     * zero or negative endVerse gives only startVerse.
     */
    public final ArrayList getVerseRange(
            String book, Integer chapter, Integer startVerse, Integer endVerse) {
        ArrayList arrayList = new ArrayList();

        this.openDb();
        // BETWEEN needs startVerse not above endVerse: start 5 with end 3 matches no row and
        // returns an empty list rather than swapping the bounds.
        if (endVerse > 0) {
            // Passing distinct as true and null for the column list selects every column and drops
            // rows that repeat every value; all four arguments are bound as strings.
            this.cursor =
                    this.db.query(
                            true, "niv", null,
                            "book = ? and chapter=? and verse between ? and ?",
                            new String[] { book, String.valueOf(chapter), String.valueOf(startVerse), String.valueOf(endVerse) },
                            null, null, null, null);
        } else {
            this.cursor =
                    this.db.query(
                            true, "niv", null,
                            "book = ? and chapter=? and verse =?",
                            new String[] { book, String.valueOf(chapter), String.valueOf(startVerse) }, null,
                            null, null, null);
        }

        if (this.cursor.moveToNext()) {


            do {
                Integer id = this.cursor.getInt(0);
                String rowBook = this.cursor.getString(1);
                Integer rowChapter = this.cursor.getInt(2);
                Integer verse = this.cursor.getInt(3);
                String text = this.cursor.getString(4);
                String bkname = this.cursor.getString(5);
                String bkdetails = this.cursor.getString(6);
                String bkcreatedate = this.cursor.getString(7);
                Integer bkpos = this.cursor.getInt(8);
                String color = this.cursor.getString(9);
                String notes = this.cursor.getString(10);
                String notename = this.cursor.getString(11);
                Integer notepos = this.cursor.getInt(12);
                Integer ishighlighted = this.cursor.getInt(13);
                Integer isnoted = this.cursor.getInt(14);
                Integer istranlateshared = this.cursor.getInt(15);
                Integer audioid = this.cursor.getInt(16);

                Note holder =
                        new Note(
                                id, rowBook, rowChapter, verse,
                                text, bkname, bkdetails,
                                bkcreatedate, bkpos, color,
                                notes, notename, notepos,
                                ishighlighted, isnoted,
                                istranlateshared, audioid);
                arrayList.add(holder);

            } while (this.cursor.moveToNext());
        }
        this.cursor.close();
        this.closeDb();
        return arrayList;
    }
    /**
     * Returns null when no row matches book, chapter and verse, so callers must check the result
     * before use.
     */
    public final Note getVerse(String book, Integer chapter, Integer verse) {
        Note holder = null;

        this.openDb();
        this.cursor =
                this.db.rawQuery(
                        "select * from niv where book =? and chapter=? and verse=?",
                        new String[] { book, String.valueOf(chapter), String.valueOf(verse) });
        // An if rather than a loop, so when several rows match only the first one the cursor
        // returns becomes the Note.
        if (this.cursor.moveToNext()) {
            Integer id = this.cursor.getInt(0);
            String rowBook = this.cursor.getString(1);
            Integer rowChapter = this.cursor.getInt(2);
            Integer rowVerse = this.cursor.getInt(3);
            String text = this.cursor.getString(4);
            String bkname = this.cursor.getString(5);
            String bkdetails = this.cursor.getString(6);
            String bkcreatedate = this.cursor.getString(7);
            Integer bkpos = this.cursor.getInt(8);
            String color = this.cursor.getString(9);
            String notes = this.cursor.getString(10);
            String notename = this.cursor.getString(11);
            Integer notepos = this.cursor.getInt(12);
            Integer ishighlighted = this.cursor.getInt(13);
            Integer isnoted = this.cursor.getInt(14);
            Integer istranlateshared = this.cursor.getInt(15);
            Integer audioid = this.cursor.getInt(16);

            holder = new Note(
                    id, rowBook, rowChapter, rowVerse,
                    text, bkname, bkdetails,
                    bkcreatedate, bkpos, color,
                    notes, notename,
                    notepos, ishighlighted,
                    isnoted, istranlateshared, audioid);
        }
        this.cursor.close();
        this.closeDb();
        return holder;
    }

    /**
     * Returns the bookchapter row with the highest id, or null when the table has no rows.
     */
    public final BookChapter getBookChapter() {
        BookChapter holder = null;

        // An open failure is logged under the OPEN_DB_FAILURE tag and then rethrown, so the caller
        // still gets the exception and no query runs.
        try {
            this.openDb();
        } catch (Exception e) {
            Log.v("OPEN_DB_FAILURE", "failed to open Niv  database");
            throw e;
        }

        this.cursor = this.db.rawQuery("select * from bookchapter order by id desc limit 1", null);
        if (this.cursor.moveToNext()) {
            Integer id = this.cursor.getInt(0);
            String book = this.cursor.getString(1);
            Integer chapter = this.cursor.getInt(2);

            holder = new BookChapter(6);
            holder.id = id;
            holder.book = book;
            holder.chapter = chapter;
        }

        this.cursor.close();
        this.closeDb();
        return holder;
    }

    /**
     * Each call asks the helper again and overwrites db without closing the earlier reference;
     * every method in this class pairs it with closeDb.
     */
    public final void openDb() {
        this.db = this.helper.getWritableDatabase();
    }

    /**
     * Takes isFave first and id second, the reverse of setReadingFavorite and setStoryFavorite.
     * The row count from update is ignored, so an id that matches nothing changes nothing and
     * gives no error.
     */
    public final void setVerseOfDayFavorite(int isFave, Integer id) {
        this.openDb();
        ContentValues contentValues = new ContentValues();
        contentValues.put("isfave", isFave);
        String[] whereValue = new String[] { String.valueOf(id) };
        this.db.update("verseofday", contentValues, "id=?", whereValue);
        this.closeDb();
    }

    /**
     * Writes isfave on the reading row with this id; 1 makes it appear in getFavoriteReadings.
     */
    public final void setReadingFavorite(Integer id, Integer isFave) {
        this.openDb();
        ContentValues contentValues = new ContentValues();
        contentValues.put("isfave", isFave);
        String[] whereValue = new String[] { String.valueOf(id) };
        this.db.update("reading", contentValues, "id=?", whereValue);
        this.closeDb();
    }

    /**
     * Writes isfave on the stories row with this id; 1 makes it appear in getFavoriteStories.
     */
    public final void setStoryFavorite(Integer id, Integer isFave) {
        this.openDb();
        ContentValues contentValues = new ContentValues();
        contentValues.put("isfave", isFave);
        String[] whereValue = new String[]{String.valueOf(id)};
        this.db.update("stories", contentValues, "id=?", whereValue);
        this.closeDb();
    }
    /**
     * getBookChapter reads the row with the highest id, so it sees this write only while 123 is
     * the largest id in bookchapter. If no row 123 exists, the update changes nothing and nothing
     * reports it.
     */
    public final void updateBookChapter(String book, Integer chapter) {
        this.openDb();
        ContentValues contentValues = new ContentValues();
        contentValues.put("book", book);
        contentValues.put("chapter", chapter);
        // the saved book and chapter live in the row with id 123
        String[] whereValue = new String[]{123 + ""};
        this.db.update("bookchapter", contentValues, "id=?", whereValue);
        this.closeDb();
    }

    /**
     * Overwrites the bookmark name, details, date, position, color and highlight flag of one niv
     * row chosen by id. With isHighlighted 1 and a non-empty bkname the row then shows up in
     * getHighlightedVerses; passing 0 removes it even though the other bookmark fields stay
     * filled.
     */
    public final void updateHighlight(
            String bkname,
            String bkdetails,
            Integer id,
            String bkcreatedate,
            Integer bkpos,
            Integer color,
            Integer isHighlighted) {
        this.openDb();
        ContentValues contentValues = new ContentValues();
        contentValues.put("bkname", bkname);
        contentValues.put("bkdetails", bkdetails);
        contentValues.put("bkcreatedate", bkcreatedate);
        contentValues.put("bkpos", bkpos);
        contentValues.put("color", color);
        contentValues.put("ishighlighted", isHighlighted);
        String[] whereValue = new String[] { String.valueOf(id) };
        this.db.update("niv", contentValues, "id=?", whereValue);
        this.closeDb();
    }

    /**
     * Writes the note fields of one niv row chosen by id, with the date going to the createdate
     * column.
     */
    public final void updateNote(
            String notes,
            String notename,
            Integer id,
            String noteCreatedate,
            Integer notepos) {
        this.openDb();
        ContentValues contentValues = new ContentValues();
        contentValues.put("notes", notes);
        contentValues.put("notename", notename);
        contentValues.put("createdate", noteCreatedate);
        contentValues.put("notepos", notepos);
        // isnoted is always set to 1, so getNotedVerses then lists the row unless notes is NULL or
        // the text 'null'. For example, updateNote("Read again", "Morning", 42, date, 0) makes row
        // 42 appear there, while passing null notes leaves it out although isnoted is 1.
        contentValues.put("isnoted", 1);
        String[] whereValue = new String[] { String.valueOf(id) };
        this.db.update("niv", contentValues, "id=?", whereValue);
        this.closeDb();
    }
}
