/*
 * RecyclerView adapter that shows one of six row kinds over a list of records; the kind is fixed
 * for the whole adapter by the viewType passed to the constructor. onCreateViewHolder inflates
 * that kind's layout and fills a holder by findViewById. onBindViewHolder then casts each record
 * and fills the holder. Some branches read verse or harmony data from a database on the calling
 * thread. Others hand the text to a BibleRunnable, run on a new single-thread executor together
 * with a Handler on the main looper. Row buttons get listener objects built with this adapter,
 * whose fields and showDialog are public, and highlightTags strips the <J> markers from verse text
 * and can colour what they enclosed.
 */
package app.verses;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.data.HarmonyDatabase;
import app.bible.data.VerseDao;
import model.StoryRecord;
import model.ReadingRecord;
import model.HarmonyEntry;
import model.HarmonyRecord;
import model.VerseOfDayRecord;
import model.Note;
import app.texts.TextFormatter;
import app.handlers.NoOpClickListener;
import app.handlers.PositionClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.braladex.isaac.R;

/**
 * Adapter whose row layout, holder class and record type are all fixed by viewType: 0 Note, 1
 * VerseOfDayRecord, 2 HarmonyRecord, 3 Note using its alt fields, 4 ReadingRecord, and any other value
 * StoryRecord. Every row in one adapter goes through the same branch.
 */
public final class MultiViewAdapter extends RecyclerView.Adapter {
    /**
     * Chooses the layout, holder, record class and filter code for every row; the type argument
     * RecyclerView passes to onCreateViewHolder is never consulted.
     */
    public final int viewType;
    public final Context context;
    /**
     * Set to a new VerseDao by several bind branches and to the shown AlertDialog by showDialog,
     * so its runtime class depends on which ran last and readers must cast to match.
     */
    public Object helper;
    /**
     * Kept by reference, not copied, so changes the caller makes to its list are what getItemCount
     * and onBindViewHolder see.
     */
    public final ArrayList items;
    /**
     * Copy of items taken once in the constructor; later changes to items do not reach it.
     */
    public final ArrayList snapshot;
    /**
     * An ItemFilter built from this adapter and a code picked from viewType in the constructor.
     */
    public final Filter filter;

    /**
     * Every branch stores the same context, items and snapshot; only the code handed to ItemFilter
     * differs. For example, viewType 3 gives 7, and viewType 0 or any value outside 1 to 5 gives
     * 0. viewType 5 gets its own code 9, although binding treats it like any other default value.
     */
    public MultiViewAdapter(Context context, ArrayList items, int viewType) {
        this.viewType = viewType;
        switch (viewType) {
            case 1:
                this.filter = new ItemFilter(this, 3);
                this.context = context;
                this.items = items;
                this.snapshot = new ArrayList(items);
                return;
            case 2:
                this.filter = new ItemFilter(this, 4);
                this.context = context;
                this.items = items;
                this.snapshot = new ArrayList(items);
                return;
            case 3:
                this.filter = new ItemFilter(this, 7);
                this.context = context;
                this.items = items;
                this.snapshot = new ArrayList(items);
                return;
            case 4:
                this.filter = new ItemFilter(this, 8);
                this.context = context;
                this.items = items;
                this.snapshot = new ArrayList(items);
                return;
            case 5:
                this.filter = new ItemFilter(this, 9);
                this.context = context;
                this.items = items;
                this.snapshot = new ArrayList(items);
                return;
            default:
                this.filter = new ItemFilter(this, 0);
                this.context = context;
                this.items = items;
                this.snapshot = new ArrayList(items);
                return;
        }
    }

    /**
     * Returns input with the tags of each <J>…</J> pair removed; when mode contains "yes", the
     * enclosed text is also coloured with R.color.red_letters. Matches are found in the original
     * string, so each match's indices are shifted left by offset, the characters removed for
     * earlier pairs. A pair whose content crosses a line break is not matched, because . does not
     * match line terminators, and it stays as written. mode is only read once a pair is found, so
     * a null mode throws only then.
     */
    public SpannableStringBuilder highlightTags(String input, String mode) {
        final String TAG_OPEN = "<J>";
        final String TAG_CLOSE = "</J>";
        SpannableStringBuilder spannable = new SpannableStringBuilder(input);
        // The reluctant .*? stops at the first </J>, so "<J>a</J>b<J>c</J>" yields two matches
        // rather than one spanning both.
        Pattern pattern = Pattern.compile("<J>(.*?)</J>");
        Matcher matcher = pattern.matcher(input);

        int offset = 0; // tracks shift caused by removed tags
        // Example with "a<J>bc</J>d<J>e</J>". The first match has start 1, content 4 to 6 and end
        // 10, which leaves "abcd<J>e</J>". The second has original start 11, content 14 to 15 and
        // end 19; after subtracting offset 7 these become 4, 7 to 8 and 12, its positions in the
        // edited text.
        while (matcher.find()) {
            // positions in the *original* string:
            int openStart = matcher.start();
            int closeStart = matcher.end(1);
            int contentStart = matcher.start(1);
            int closeEnd = matcher.end();

            // adjust for removed characters
            openStart -= offset;
            closeStart -= offset;
            contentStart -= offset;
            closeEnd -= offset;

            // The span is set before any deletion. The builder shifts it left with the text when
            // the opening tag is removed, so it still covers exactly the enclosed content.
            if (mode.contains("yes")) {
                // highlight the inner content
                spannable.setSpan(
                        new ForegroundColorSpan(context.getColor(R.color.red_letters)),
                        contentStart,
                        closeStart,
                        0
                );
            }

            // delete the closing tag first (so indices before it remain valid)
            spannable.replace(closeStart, closeEnd, "");
            // delete the opening tag
            spannable.replace(openStart, contentStart, "");

            // Each pair removes 3 + 4 = 7 characters, which every later match must subtract.
            offset += TAG_OPEN.length() + TAG_CLOSE.length();
        }

        return spannable;
    }

    /**
     * Branches on this.viewType, not on type. Each branch inflates without attaching to parent,
     * since RecyclerView attaches rows itself, then fills the holder's fields by findViewById; an
     * id missing from the layout leaves that field null. viewType 4 and the default inflate the
     * same row_saved_item layout into different holder classes.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (this.viewType) {
            case 0: {
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.row_bookmark, parent, false);
                EntryRowHolder entryRowHolder = new EntryRowHolder(inflate);
                entryRowHolder.titleView = inflate.findViewById(R.id.bookmark_title);
                entryRowHolder.detailView = inflate.findViewById(R.id.bookmark_detail);
                entryRowHolder.positionButton = inflate.findViewById(R.id.row_fab_first);
                entryRowHolder.actionButton = inflate.findViewById(R.id.row_fab_second);
                entryRowHolder.emptyView = inflate.findViewById(R.id.bookmark_empty);
                return entryRowHolder;
            }
            case 1: {
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.row_favorite_verse, parent, false);
                SixTextHolder sixTextHolder = new SixTextHolder(inflate);
                sixTextHolder.numberView = inflate.findViewById(R.id.fav_verse_number);
                sixTextHolder.verseView = inflate.findViewById(R.id.fav_verse_text);
                sixTextHolder.referenceView = inflate.findViewById(R.id.passage_reference);
                sixTextHolder.shareView = inflate.findViewById(R.id.fav_verse_share);
                sixTextHolder.removeView = inflate.findViewById(R.id.fav_verse_remove);
                sixTextHolder.copyView = inflate.findViewById(R.id.fav_verse_copy);
                return sixTextHolder;
            }
            case 2: {
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.row_harmony, parent, false);
                SevenTextHolder sevenTextHolder = new SevenTextHolder(inflate);
                sevenTextHolder.labelView = inflate.findViewById(R.id.harmony_label);
                sevenTextHolder.incidentView = inflate.findViewById(R.id.harmony_incident);
                sevenTextHolder.titleView = inflate.findViewById(R.id.harmony_title);
                sevenTextHolder.matthewView = inflate.findViewById(R.id.harmony_matthew);
                sevenTextHolder.markView = inflate.findViewById(R.id.harmony_mark);
                sevenTextHolder.lukeView = inflate.findViewById(R.id.harmony_luke);
                sevenTextHolder.johnView = inflate.findViewById(R.id.harmony_john);
                return sevenTextHolder;
            }
            case 3: {
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.row_note, parent, false);
                FabViewHolder fabViewHolder = new FabViewHolder(inflate);
                fabViewHolder.titleView = inflate.findViewById(R.id.note_title);
                fabViewHolder.detailView = inflate.findViewById(R.id.note_detail);
                fabViewHolder.removeButton = inflate.findViewById(R.id.row_fab_first);
                fabViewHolder.subtitleView = inflate.findViewById(R.id.note_subtitle);
                fabViewHolder.addButton = inflate.findViewById(R.id.row_fab_second);
                return fabViewHolder;
            }
            case 4: {
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.row_saved_item, parent, false);
                FabPairViewHolder fabPairViewHolder = new FabPairViewHolder(inflate);
                fabPairViewHolder.titleView = inflate.findViewById(R.id.passage_reference);
                fabPairViewHolder.bodyView = inflate.findViewById(R.id.story_heading);
                fabPairViewHolder.editButton = inflate.findViewById(R.id.row_fab_first);
                fabPairViewHolder.deleteButton = inflate.findViewById(R.id.row_fab_second);
                return fabPairViewHolder;
            }
            default: {
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.row_saved_item, parent, false);
                FabItemHolder fabItemHolder = new FabItemHolder(inflate);
                fabItemHolder.titleView = inflate.findViewById(R.id.passage_reference);
                fabItemHolder.bodyView = inflate.findViewById(R.id.story_heading);
                fabItemHolder.firstFab = inflate.findViewById(R.id.row_fab_first);
                fabItemHolder.secondFab = inflate.findViewById(R.id.row_fab_second);
                return fabItemHolder;
            }
        }
    }

    /**
     * Each branch casts holder and items.get(position) to the classes fixed for viewType, so a
     * record of another class in items throws ClassCastException. Branches 0 and 3 pass their text
     * to a background task, while branches 1 and 2 query the database directly during the bind.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0: {
                final EntryRowHolder entryRowHolder = (EntryRowHolder) holder;
                Note note = (Note) this.items.get(position);
                // Example: with line_prefix P, title "Ruth" and chapter 2, header is "P Ruth 2"
                // followed by a line separator and a space.
                final String header = context.getString(R.string.line_prefix) + " " + note.title + " " + note.chapter + System.lineSeparator() + " ";
                SpannableStringBuilder spannable = new SpannableStringBuilder(note.markedText);
                Pattern pattern = Pattern.compile("<J>(.*?)</J>");
                Matcher matcher = pattern.matcher(note.markedText);
                // This is the same tag removal as highlightTags, but it never colours. The result
                // becomes a plain String once it is joined to header.
                int offset = 0; // tracks shift caused by removed tags
                while (matcher.find()) {
                    // positions in the *original* string:
                    int openStart = matcher.start();
                    int closeStart = matcher.end(1);
                    int contentStart = matcher.start(1);
                    int closeEnd = matcher.end();
                    // adjust for removed characters
                    openStart -= offset;
                    closeStart -= offset;
                    contentStart -= offset;
                    closeEnd -= offset;
                    // delete the closing tag first (so indices before it remain valid)
                    spannable.replace(closeStart, closeEnd, "");
                    // delete the opening tag
                    spannable.replace(openStart, contentStart, "");
                    offset += "<J>".length() + "</J>".length();
                }
                String finalNote = header + spannable;
                VerseDao dbHelper = new VerseDao(context);
                // helper now holds this VerseDao until showDialog or another bind replaces it.
                this.helper = dbHelper;
                // A new single-thread executor is made for each bind and runs one task. Calling
                // shutdown() right away still lets that task finish, then lets the executor's
                // thread end. The main-looper Handler is what the task is given for reaching the
                // UI thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                // The last argument is a mode, 0 here and 1 in branch 3. The two branches pass
                // different Note fields in the same slots: title, extra and the tag-stripped text
                // here, and noteText, noteName and text there.
                executor.execute(new BibleRunnable(this, new Handler(Looper.getMainLooper()), note.title, entryRowHolder, note.extra, finalNote, note.id, note.book, note, 0));
                executor.shutdown();
                return;
            }
            case 1: {
                SixTextHolder sixTextHolder = (SixTextHolder) holder;
                this.helper = new VerseDao(context);
                VerseOfDayRecord verseOfDayRecord = (VerseOfDayRecord) this.items.get(position);
                // Rows are numbered from 1, so position 0 shows "1".
                sixTextHolder.numberView.setText("" + (position + 1));
                // Colouring follows the "red" preference in the "FileName" file. The default "no"
                // does not contain "yes", so the tags are stripped without colour.
                SharedPreferences preferences = context.getSharedPreferences("FileName", Context.MODE_PRIVATE);
                String red = preferences.getString("red", "no");
                String verseText = ((VerseDao) this.helper).getVerse(verseOfDayRecord.book, verseOfDayRecord.chapter, verseOfDayRecord.verse).text;
                // The verse goes through highlightTags twice. This String copy loses the spans and
                // is the text used by share and copy; the builder below keeps them for display.
                String plainText = highlightTags(verseText, red).toString();
                SpannableStringBuilder styledText = highlightTags(verseText, red);
                sixTextHolder.verseView.setText(styledText);
                // Example: book "John", chapter 3, verse 16 gives "John 3:16", and sharedText is
                // the plain verse, a blank line, then that reference.
                String reference = verseOfDayRecord.book + " " + verseOfDayRecord.chapter + ":" + verseOfDayRecord.verse;
                String sharedText = plainText + System.lineSeparator() + System.lineSeparator() + reference;
                sixTextHolder.referenceView.setText(reference);
                sixTextHolder.shareView.setOnClickListener(new VerseFaveShareListener(this, sharedText, 0));
                this.helper = new VerseDao(context);
                sixTextHolder.copyView.setOnClickListener(new VerseFaveShareListener(this, sharedText, 1));
                sixTextHolder.removeView.setOnClickListener(new PositionClickListener(this, 5, verseOfDayRecord.id));
                return;
            }
            case 2: {
                SevenTextHolder sevenTextHolder = (SevenTextHolder) holder;
                HarmonyRecord harmonyRecord = (HarmonyRecord) this.items.get(position);
                // Not recyclable, so each holder is bound once and the underline flags and click
                // listeners set below never carry over to another row.
                sevenTextHolder.setIsRecyclable(false);
                final HarmonyDatabase harmonyDatabase = new HarmonyDatabase(context);
                sevenTextHolder.labelView.setText(harmonyRecord.label);
                sevenTextHolder.incidentView.setText(String.valueOf(harmonyRecord.incidentNo));
                sevenTextHolder.titleView.setText(HtmlCompat.fromHtml(harmonyRecord.title, HtmlCompat.FROM_HTML_MODE_LEGACY));
                // fromHtml returns styled text, but concatenation keeps only its characters. For
                // example, incidentNo 12 and title "<b>Baptism</b>" give "12. Baptism".
                final String topic = String.valueOf(harmonyRecord.incidentNo) + ". " + HtmlCompat.fromHtml(harmonyRecord.title, HtmlCompat.FROM_HTML_MODE_LEGACY);
                final ArrayList entries = new ArrayList();
                // The query runs on the main thread during binding, and the database is closed
                // again right after the cursor.
                SQLiteDatabase writableDatabase = harmonyDatabase.getWritableDatabase();
                String[] selectionArgs = new String[1];
                selectionArgs[0] = String.valueOf(harmonyRecord.incidentNo);
                // Columns are read by index, 0 to 5 into id, incidentNo, book, chapter, verseStart
                // and verseEnd, so the harmonyref column order must match.
                Cursor cursor = writableDatabase.rawQuery("select * from harmonyref where incidentno=?", selectionArgs);
                // The first row is read before the loop and the rest inside it. No rows leaves
                // entries empty, and the loop below then sets nothing.
                if (cursor.moveToNext()) {
                    Integer id = cursor.getInt(0);
                    Integer incidentNo = cursor.getInt(1);
                    String book = cursor.getString(2);
                    Integer chapter = cursor.getInt(3);
                    Integer verseStart = cursor.getInt(4);
                    Integer verseEnd = cursor.getInt(5);
                    HarmonyEntry harmonyEntry = new HarmonyEntry();
                    harmonyEntry.id = id;
                    harmonyEntry.incidentNo = incidentNo;
                    harmonyEntry.book = book;
                    harmonyEntry.chapter = chapter;
                    harmonyEntry.verseStart = verseStart;
                    harmonyEntry.verseEnd = verseEnd;
                    entries.add(harmonyEntry);
                    while (cursor.moveToNext()) {
                        HarmonyEntry harmonyEntry2 = new HarmonyEntry();
                        harmonyEntry2.id = cursor.getInt(0);
                        harmonyEntry2.incidentNo = cursor.getInt(1);
                        harmonyEntry2.book = cursor.getString(2);
                        harmonyEntry2.chapter = cursor.getInt(3);
                        harmonyEntry2.verseStart = cursor.getInt(4);
                        harmonyEntry2.verseEnd = cursor.getInt(5);
                        entries.add(harmonyEntry2);
                    }
                }
                cursor.close();
                writableDatabase.close();
                // The columns start empty; one that no reference of this row fills shows "N/A".
                sevenTextHolder.matthewView.setText("");
                sevenTextHolder.markView.setText("");
                sevenTextHolder.lukeView.setText("");
                sevenTextHolder.johnView.setText("");
                // Each entry is tested against all four columns, so entry order does not decide
                // "N/A". For example, Mark 1:1 then Matthew 3:1-12 first puts "N/A" in Matthew,
                // Luke and John, and the Matthew entry then overwrites its "N/A". A filled column
                // is never reset to "N/A", and two entries for one book leave the later text and
                // listener.
                Iterator it = entries.iterator();
                while (it.hasNext()) {
                    final HarmonyEntry next = (HarmonyEntry) it.next();
                    String book = next.book;
                    StringBuilder referenceBuilder = new StringBuilder();
                    referenceBuilder.append(book);
                    referenceBuilder.append(" ");
                    referenceBuilder.append(next.chapter);
                    referenceBuilder.append(":");
                    referenceBuilder.append(next.verseStart);
                    // Example: chapter 3, verseStart 1 and verseEnd 12 append "3:1-12"; a verseEnd
                    // of 0 gives "3:1".
                    referenceBuilder.append(next.verseEnd > 0 ? "-" + next.verseEnd : "");
                    String displayText = referenceBuilder.toString();
                    // contains is a substring test on the book name, so any name holding "Matthew"
                    // fills this column. The trailing 0 to 3 passed to NoteDialogClickListener is
                    // the column index.
                    if (book.contains("Matthew")) {
                        sevenTextHolder.matthewView.setText(displayText);
                        TextView matthewView = sevenTextHolder.matthewView;
                        // OR-ing adds UNDERLINE_TEXT_FLAG and keeps the flags already set.
                        matthewView.setPaintFlags(matthewView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        sevenTextHolder.matthewView.setOnClickListener(new NoteDialogClickListener(this, topic, book, next.chapter, next.verseStart, next.verseEnd, 0));
                    } else {
                        if (sevenTextHolder.matthewView.length() == 0)
                        sevenTextHolder.matthewView.setText("N/A");
                    }
                    if (book.contains("Mark")) {
                        sevenTextHolder.markView.setText(displayText);
                        TextView markView = sevenTextHolder.markView;
                        markView.setPaintFlags(markView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        sevenTextHolder.markView.setOnClickListener(new NoteDialogClickListener(this, topic, book, next.chapter, next.verseStart, next.verseEnd, 1));
                    } else {
                        if (sevenTextHolder.markView.length() == 0)
                        sevenTextHolder.markView.setText("N/A");
                    }
                    if (book.contains("Luke")) {
                        sevenTextHolder.lukeView.setText(displayText);
                        TextView lukeView = sevenTextHolder.lukeView;
                        lukeView.setPaintFlags(lukeView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        sevenTextHolder.lukeView.setOnClickListener(new NoteDialogClickListener(this, topic, book, next.chapter, next.verseStart, next.verseEnd, 2));
                    } else {
                        if (sevenTextHolder.lukeView.length() == 0)
                        sevenTextHolder.lukeView.setText("N/A");
                    }
                    if (book.contains("John")) {
                        sevenTextHolder.johnView.setText(displayText);
                        TextView johnView = sevenTextHolder.johnView;
                        johnView.setPaintFlags(johnView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        sevenTextHolder.johnView.setOnClickListener(new NoteDialogClickListener(this, topic, book, next.chapter, next.verseStart, next.verseEnd, 3));
                    } else {
                        if (sevenTextHolder.johnView.length() == 0)
                        sevenTextHolder.johnView.setText("N/A");
                    }
                }
                // As in branch 0, a fresh executor runs one task with a main-looper Handler and is
                // shut down at once; nothing from this row is passed to that task.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new EmptyRunnablePoster(new Handler(Looper.getMainLooper()), 0));
                executor.shutdown();
                return;
            }
            case 3: {
                FabViewHolder fabViewHolder = (FabViewHolder) holder;
                Note note = (Note) this.items.get(position);
                String noteText = note.noteText;
                this.helper = new VerseDao(context);
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new BibleRunnable(this, new Handler(Looper.getMainLooper()), noteText, fabViewHolder, note.noteName, note.text, note.id, note.book, note, 1));
                executor.shutdown();
                return;
            }
            case 4: {
                FabPairViewHolder fabPairViewHolder = (FabPairViewHolder) holder;
                ReadingRecord readingRecord = (ReadingRecord) this.items.get(position);
                this.helper = new VerseDao(context);
                String description = readingRecord.description;
                fabPairViewHolder.bodyView.setText(description);
                // Example: book "Acts", chapter 2, verse 38 gives line_prefix, a space and "Acts
                // 2:38".
                String reference = context.getString(R.string.line_prefix) + " " + readingRecord.book + " " + readingRecord.chapter + ":" + readingRecord.verse;
                fabPairViewHolder.titleView.setText(reference);
                fabPairViewHolder.editButton.setOnClickListener(new PositionClickListener(this, 7, readingRecord));
                fabPairViewHolder.deleteButton.setOnClickListener(new DialogActionListener(this, readingRecord, description, 6, false));
                return;
            }
            default: {
                FabItemHolder fabItemHolder = (FabItemHolder) holder;
                StoryRecord storyRecord = (StoryRecord) this.items.get(position);
                this.helper = new VerseDao(context);
                String title = storyRecord.title;
                fabItemHolder.bodyView.setText(title);
                String reference = context.getString(R.string.line_prefix) + " " + storyRecord.book + " " + storyRecord.chapter + ":" + storyRecord.verse;
                fabItemHolder.titleView.setText(reference);
                // Both buttons get a FavoriteClickListener on the same record; only the final 0 or
                // 1 differs.
                fabItemHolder.firstFab.setOnClickListener(new FavoriteClickListener(this, storyRecord, 0));
                fabItemHolder.secondFab.setOnClickListener(new FavoriteClickListener(this, storyRecord, 1));
                return;
            }
        }
    }

    /**
     * All branches return the size of the shared items list, so rows appear or vanish as that list
     * changes once RecyclerView is notified.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Builds and shows an AlertDialog for one verse or a range. When verse2 is above 0, verses
     * verse1 to verse2 are read with getVerseRange; otherwise one verse is read with getVerse. A
     * null verse2 throws on unboxing. The dialog is stored in helper, replacing any VerseDao
     * there.
     */
    public void showDialog( Integer chapter, Integer verse1, Integer verse2, String timeNotation, String bookName) {
        VerseDao dbHelper = new VerseDao(context);
        // Build title string
        String verseRef = bookName + " " + chapter + ":" + verse1 + (verse2 > 0 ? "-" + verse2 : "");
        // Create a styled dialog manually
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Custom title
        TextView title = new TextView(context);
        // The title holds the reference, a blank line, then line_prefix and timeNotation, and ends
        // with a line separator.
        title.setText(verseRef +
                System.lineSeparator() + System.lineSeparator() + context.getString(R.string.line_prefix) + " " + timeNotation + System.lineSeparator());
        title.setBackground(AppCompatResources.getDrawable(context, R.drawable.header_background));
        title.setTextColor(Color.WHITE);
        title.setTextSize(22);
        title.setGravity(Gravity.CENTER);
        title.setPadding(25, 20, 20, 20);
        builder.setCustomTitle(title);
        // Message (verse content)
        StringBuilder body = new StringBuilder();
        // In a range each verse is followed by a blank line, while a single verse ends with one
        // line separator only.
        if (verse2 > 0) {
            ArrayList<Note> verses = dbHelper
                    .getVerseRange(bookName, chapter, verse1, verse2);
            for (Note note : verses) {
                body.append(TextFormatter.formatNumber(note.verse + " ")).append(note.text).append(System.lineSeparator()).append(System.lineSeparator());
            }
        } else {
            String verseText = dbHelper.getVerse(bookName, chapter, verse1).text;
            body.append(TextFormatter.formatNumber(verse1 + " ")).append(verseText).append(System.lineSeparator());
        }
        builder.setMessage(TextFormatter.formatText(context, body.toString(), "red"));
        builder.setPositiveButtonIcon(AppCompatResources.getDrawable(context, R.drawable.ic_dialog_ok));
        NoOpClickListener listener = new NoOpClickListener(2);
        // The button text is empty, so only the icon set above marks the positive button.
        builder.setPositiveButton("", listener);
        Dialog dialog = builder.create();
        // helper now holds the dialog, and the casts below require builder.create() to return an AlertDialog.
        this.helper = dialog;
        // The animation style is set before show() so it applies when the window first appears.
        if (dialog.getWindow() != null) {
            ((AlertDialog) this.helper).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        ((AlertDialog) this.helper).show();
        // Increase message text size and allow selection
        TextView message = (TextView) ((AlertDialog) this.helper).findViewById(android.R.id.message);
        message.setTextSize(21);
        message.setTextIsSelectable(false);
        message.measure(-1, -1);
        message.setTextIsSelectable(true);
    }

    /**
     * Only viewType 2 reports its position as the item id; the others fall back to the default,
     * RecyclerView.NO_ID.
     */
    @Override
    public long getItemId(int position) {
        switch (this.viewType) {
            case 2:
                return position;
            default:
                return super.getItemId(position);
        }
    }

    /**
     * For viewType 2 every position is its own view type, so no two positions share a pooled
     * holder, yet onCreateViewHolder still picks the layout by this.viewType. All other viewTypes
     * report the default type 0.
     */
    @Override
    public int getItemViewType(int position) {
        switch (this.viewType) {
            case 2:
                return position;
            default:
                return super.getItemViewType(position);
        }
    }
}
