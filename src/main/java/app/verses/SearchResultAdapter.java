/*
 * Binds search results and reference lists to a RecyclerView, with kind, fixed at construction,
 * choosing the layout, holder class and binding used for every row. Kind 0 shows verse hits for a
 * BibleSearch screen, with query holding the search text. The other kinds show term definitions,
 * events, name meanings, prophecy entries and miracle records. The three-argument Context
 * constructor also stores an ItemFilter in helper and a copy of the list in query.
 * onBindViewHolder replaces helper with a fresh VerseDao in kind 0 and the default kind, and the
 * click listeners made there read it later through helper.
 */
package app.verses;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.braladex.isaac.BibleSearch;
import com.braladex.isaac.R;

import app.bible.data.VerseDao;
import model.EastonsEntry;
import model.EventEntry;
import model.HitchcocksEntry;
import model.MessiahEntry;
import model.MiracleRecord;
import model.MiracleRef;
import model.Note;
import app.texts.TextFormatter;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SearchResultAdapter extends RecyclerView.Adapter {
    /**
     * Set once and never changed; the same value picks the branch in all three adapter callbacks,
     * so the items and holders must match it.
     */
    public final int kind;
    public Context context;
    /**
     * The search String in kind 0; otherwise an ArrayList copy of the starting items made by the
     * filtering constructor, or null after the no-argument constructor.
     */
    public Object query;
    /**
     * Starts as an ItemFilter in the filtering constructor; in kind 0 and the default kind each
     * bind overwrites it with a new VerseDao, so the last bound row's dao is the one every
     * listener sees.
     */
    public Object helper;
    /**
     * Element type follows kind: Note for 0, EastonsEntry 1, EventEntry 2, HitchcocksEntry 3,
     * MessiahEntry 4, MiracleRecord otherwise.
     */
    public ArrayList items;

    /**
     * Kind 5 falls to the default miracle branch; context and items stay null, so they must be
     * assigned before the RecyclerView asks for a count.
     */
    public SearchResultAdapter() {
        kind = 5;
    }

    /**
     * kind takes mode unchanged, so a mode other than 2, 3 or 4 (1, for example) still selects
     * that kind's layout, and only the ItemFilter argument falls to the default.
     */
    public SearchResultAdapter(Context context, ArrayList items, int mode) {
        kind = mode;
        switch (mode) {
            case 2 -> {
                this.helper = new ItemFilter(this, 2);
                this.context = context;
                this.items = items;
                // new ArrayList(items) is a shallow copy: later changes to the items list leave
                // query's contents as they were, though both share the same elements.
                this.query = new ArrayList(items);
            }
            case 3 -> {
                this.helper = new ItemFilter(this, 5);
                this.context = context;
                this.items = items;
                this.query = new ArrayList(items);
            }
            case 4 -> {
                this.helper = new ItemFilter(this, 6);
                this.context = context;
                this.items = items;
                this.query = new ArrayList(items);
            }
            default -> {
                this.helper = new ItemFilter(this, 1);
                this.context = context;
                this.items = items;
                this.query = new ArrayList(items);
            }
        }

    }

    /**
     * Unlike the filtering constructor, helper stays null here until the first bind creates a
     * VerseDao.
     */
    public SearchResultAdapter(BibleSearch context, ArrayList items, String searchText) {
        this.kind = 0;
        this.context = context;
        this.items = items;
        this.query = searchText;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so a single kind never mixes row layouts. Each branch fills the
        // holder's fields itself after inflating.
        switch (kind) {
            case 0 -> {
                // Kind 0 casts context to BibleSearch, so it needs that activity as its context.
                final LayoutInflater inflater = LayoutInflater.from(((BibleSearch) this.context));
                final View view = inflater.inflate(R.layout.verse_reference, parent, false);
                final VerseItemHolder holder = new VerseItemHolder(view);
                holder.numberView = view.findViewById(R.id.verse_number_textview);
                holder.textView = view.findViewById(R.id.verse_text_textview);
                holder.referenceView = view.findViewById(R.id.book_reference_textview);
                holder.snippetView = view.findViewById(R.id.verse_snippet_textview);
                return holder;
            }
            case 1 -> {
                final LayoutInflater inflater = LayoutInflater.from(this.context);
                final View view = inflater.inflate(R.layout.story_item, parent, false);
                final VerseViewHolder holder = new VerseViewHolder(view);
                holder.titleView = view.findViewById(R.id.story_title);
                holder.bodyView = view.findViewById(R.id.story_des);
                holder.dateView = view.findViewById(R.id.story_date);
                holder.actionView = view.findViewById(R.id.story_card);
                return holder;
            }
            case 2 -> {
                final View view = LayoutInflater.from(this.context).inflate(R.layout.harmony_list_layout, parent, false);
                final ButtonRowHolder holder = new ButtonRowHolder(view);
                holder.title = view.findViewById(R.id.ev_l_textViewName);
                holder.button = view.findViewById(R.id.ev_l_textViewId);
                LinearLayout layout = view.findViewById(R.id.layout_one);
                return holder;
            }
            case 3 -> {
                final View view = LayoutInflater.from(this.context).inflate(R.layout.word_list_layout, parent, false);
                TwoTextAltHolder holder = new TwoTextAltHolder(view);
                holder.heading = view.findViewById(R.id.txt_word_title);
                holder.body = view.findViewById(R.id.txt_desc);
                return holder;
            }
            case 4 -> {
                final View view = LayoutInflater.from(this.context).inflate(R.layout.messiah_list_layout, parent, false);
                final ActionRowHolder holder = new ActionRowHolder(view);
                holder.title = view.findViewById(R.id.ms_l_textViewId);
                holder.button = view.findViewById(R.id.ms_l_textViewDes);
                LinearLayout layout = view.findViewById(R.id.llContainer);
                return holder;
            }
            default -> {
                final View view = LayoutInflater.from(this.context).inflate(R.layout.miracle_list_layout, parent, false);
                ThreeTextHolder holder = new ThreeTextHolder(view);
                holder.titleView = view.findViewById(R.id.ml_l_textViewEventTitle);
                holder.categoryView = view.findViewById(R.id.ml_l_textViewCategory);
                holder.descriptionView = view.findViewById(R.id.ml_l_textViewDes);
                return holder;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (kind) {
            case 0 -> {
                final VerseItemHolder verseItemHolder = (VerseItemHolder) holder;
                Note note = (Note) items.get(position);
                BibleSearch ctx = (BibleSearch) context;
                // A new VerseDao is created on every bind; VerseOpenListener reads it from helper
                // only when clicked.
                helper = new VerseDao(ctx);

                final String bookName = note.book;
                final String passage = bookName + " " + note.chapter + ":" + note.verse;
                verseItemHolder.numberView.setText(passage);
                SharedPreferences preferences = ctx.getSharedPreferences("FileName", Context.MODE_PRIVATE);
                String redKey = "red";
                // Coloring is on only when the stored "red" string contains "yes"; the default
                // "no" leaves the words the normal color.
                String redDefault = "no";
                String red = preferences.getString(redKey, redDefault);

                String text = note.text;
                SpannableStringBuilder ssb = new SpannableStringBuilder(text);

                // Strip the <J>...</J> markers, optionally coloring the enclosed words
                Pattern pattern = Pattern.compile("<J>(.*?)</J>");
                Matcher matcher = pattern.matcher(text);

                // The matcher scans the original text while ssb shrinks by 7 characters for each
                // pair removed, so offset moves later indexes back. For "a <J>bc</J> d <J>e</J>"
                // the second match is at 14 to 22 in the original, and minus 7 that becomes 7 to
                // 15 in the edited builder, which now reads "a bc d <J>e</J>".
                int offset = 0;
                while (matcher.find()) {
                    int startTag = matcher.start() - offset;
                    int endTag = matcher.end(1) - offset;

                    int start = matcher.start(1) - offset;
                    int end = matcher.end() - offset;

                    if (red.contains("yes")) {
                        int letterColor = ctx.getColor(R.color.deep_rp);
                        // The span covers only the enclosed words, from start to endTag;
                        // SpannableStringBuilder shifts it when the opening tag is removed
                        // afterwards.
                        ssb.setSpan(new ForegroundColorSpan(letterColor), start, endTag, 0);
                    }
                    // The closing tag goes first, so the smaller indexes of the opening tag stay
                    // valid for the second replace.
                    ssb.replace(endTag, end, "");
                    ssb.replace(startTag, start, "");

                    // "<J>" plus "</J>"
                    int tagLength = 7;
                    offset += tagLength;
                }
                final TextView verseTextView = verseItemHolder.textView;
                verseTextView.setText(ssb);
                verseTextView.setMovementMethod(new ScrollingMovementMethod());
                // Highlight every occurrence of the search text
                String lowerText = verseTextView.getText().toString().toLowerCase();
                String keyWord = ((String) query).toLowerCase();
                int matchIndex = lowerText.indexOf(keyWord, 0);
                SpannableString highlightedText = new SpannableString(verseTextView.getText());
                // Restarting at matchIndex + 1 also finds overlapping matches. The loop ends once
                // indexOf returns -1.
                for (int i = 0; i < lowerText.length() && matchIndex != -1; i = matchIndex + 1) {
                    matchIndex = lowerText.indexOf(keyWord, i);
                    if (matchIndex == -1) break;
                    int color = ctx.getColor(R.color.word_fk);
                    highlightedText.setSpan(new ForegroundColorSpan(color), matchIndex, matchIndex + keyWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    verseTextView.setText(highlightedText, TextView.BufferType.SPANNABLE);
                }
                final TextView snippetView = verseItemHolder.snippetView;
                // Row numbers are 1-based: position 0 shows "(1)".
                String rowNumber = "(" + (position + 1) + ")";
                verseItemHolder.referenceView.setText(rowNumber);

                // Both listeners open the same chapter; the two VerseOpenListener modes run
                // identical steps.
                verseTextView.setOnClickListener(new VerseOpenListener(this, bookName, note.chapter, preferences, 0));
                snippetView.setOnClickListener(new VerseOpenListener(this, bookName, note.chapter, preferences, 1));
            }
            case 1 -> {
                final VerseViewHolder verseViewHolder = (VerseViewHolder) holder;
                EastonsEntry story = (EastonsEntry) items.get(position);
                final String term = story.term;
                verseViewHolder.titleView.setText(term);
                String definition = story.definition;
                final Spanned sp = HtmlCompat.fromHtml(definition, HtmlCompat.FROM_HTML_MODE_LEGACY);
                verseViewHolder.bodyView.setText(sp);
                // Concatenating the Spanned turns it into plain text, so the share string holds
                // the term, a line separator and the definition with its HTML markup removed.
                String shareText = term + System.lineSeparator() + HtmlCompat.fromHtml(definition, HtmlCompat.FROM_HTML_MODE_LEGACY);
                verseViewHolder.dateView.setOnClickListener(new TextActionListener(this, shareText, 0));
                verseViewHolder.actionView.setOnClickListener(new TextActionListener(this, shareText, 1));
            }
            case 2 -> {
                final ButtonRowHolder buttonRowHolder = (ButtonRowHolder) holder;
                EventEntry evt = (EventEntry) items.get(position);
                final Integer eventId = evt.id;
                // Holders for this kind are never put back in the recycle pool, so each row keeps
                // the listeners set on it.
                buttonRowHolder.setIsRecyclable(false);
                // Like the miracle pages, the last bound row is saved; ViewEvents scrolls back to it.
                context.getSharedPreferences("FileName", Context.MODE_PRIVATE).edit().putInt("e_pos", position).apply();
                String idText = String.valueOf(eventId);
                buttonRowHolder.button.setText(idText);
                String title = evt.title;
                buttonRowHolder.title.setText(title);
                MaterialButton button = buttonRowHolder.button;
                // The id button and the title both open the same event, with different listener
                // modes.
                button.setOnClickListener(new EventOpenListener(this, eventId, title, 0));
                TextView textView = buttonRowHolder.title;
                textView.setOnClickListener(new EventOpenListener(this, eventId, title, 1));
            }
            case 3 -> {
                final TwoTextAltHolder twoTextAltHolder = (TwoTextAltHolder) holder;
                HitchcocksEntry word = (HitchcocksEntry) items.get(position);
                String text = word.name;
                twoTextAltHolder.heading.setText(text);
                // With meaning "gift" the body reads "Meaning: gift".
                String meaning = "Meaning: " + word.meaning;
                twoTextAltHolder.body.setText(meaning);
                // Each bind makes a one-thread executor that runs a single task with a main-looper
                // handler; shutdown() lets that task finish and then ends the thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new EmptyRunnablePoster(new Handler(Looper.getMainLooper()), 2));
                executor.shutdown();
            }
            case 4 -> {
                final ActionRowHolder actionRowHolder = (ActionRowHolder) holder;
                MessiahEntry entry = (MessiahEntry) items.get(position);
                final Integer number = entry.number;
                actionRowHolder.setIsRecyclable(false);
                String numberText = String.valueOf(number);
                actionRowHolder.button.setText(numberText);
                String title = entry.title;
                actionRowHolder.title.setText(title);
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new EmptyRunnablePoster(new Handler(Looper.getMainLooper()), 3));
                executor.shutdown();

                MaterialButton button = actionRowHolder.button;
                // The button uses listener mode 1 and the title mode 0, and both carry the entry's
                // number, title and description.
                button.setOnClickListener(new ShowMessiahClickListener(this, number, title, entry.description, 1));
                TextView textView = actionRowHolder.title;
                textView.setOnClickListener(new ShowMessiahClickListener(this, number, title, entry.description, 0));
            }
            default -> {
                final ThreeTextHolder threeTextHolder = (ThreeTextHolder) holder;
                MiracleRecord miracle = (MiracleRecord) items.get(position);
                // The dao is created per bind and also stored in helper.
                helper = new VerseDao(context);
                Integer number = miracle.number;
                int adapterPosition = threeTextHolder.getAdapterPosition();
                Context ctx = context;
                SharedPreferences preferences = ctx.getSharedPreferences("FileName", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // Saves the holder's adapter position under "position" on every bind, so the most
                // recently bound row wins.
                editor.putInt("position", adapterPosition);
                editor.apply();
                final String title = miracle.title;
                final TextView titleView = threeTextHolder.titleView;
                titleView.setText(title);
                titleView.setTextIsSelectable(false);
                titleView.measure(-1, -1);
                titleView.setTextIsSelectable(true);
                StringBuilder passageBuilder = new StringBuilder();
                final String subtitle = miracle.subtitle;
                SpannableString underlinedSubtitle = new SpannableString(subtitle);
                // Underlines the whole subtitle, from index 0 to its length.
                underlinedSubtitle.setSpan(new UnderlineSpan(), 0, underlinedSubtitle.length(), 0);
                VerseDao verseDao = (VerseDao) helper;
                verseDao.openDb();
                String tableName = "MiraRef";
                String columnName = "mmum";
                String numberText = String.valueOf(number);
                // The miracle number is passed as a bound argument. Columns are read by index: 0
                // id, 1 miracle number, 2 book, 3 chapter, 4 first verse, 5 last verse.
                verseDao.cursor = verseDao.db.rawQuery("select * from " + tableName + " where " + columnName + " =?", new String[]{numberText});
                // The first moveToNext both tests for rows and moves to the first one, so the
                // do-while reads that row before advancing; with no rows it only logs.
                if (verseDao.cursor.moveToNext()) {
                    do {
                        Integer id = verseDao.cursor.getInt(0);
                        Integer miracleNumber = verseDao.cursor.getInt(1);
                        String bookName = verseDao.cursor.getString(2);
                        Integer chapterNumber = verseDao.cursor.getInt(3);
                        Integer verseStart = verseDao.cursor.getInt(4);
                        Integer verseEnd = verseDao.cursor.getInt(5);
                        MiracleRef ref = new MiracleRef();
                        ref.id = id;
                        ref.miracleNumber = miracleNumber;
                        ref.bookName = bookName;
                        ref.chapter = chapterNumber;
                        ref.verseStart = verseStart;
                        ref.verseEnd = verseEnd;
                        verseDao.miracleRefList.add(ref);
                    }
                    while (verseDao.cursor.moveToNext());
                } else {
                    Log.d("ERROR", "Cursor error");
                }
                // The cursor and database are closed before the verse lookups that follow.
                verseDao.cursor.close();
                verseDao.closeDb();

                // A reference without an end verse is a single verse
                for (MiracleRef ref : (ArrayList<MiracleRef>) verseDao.miracleRefList) {
                    String bookName = ref.bookName;
                    Integer chapterNumber = ref.chapter;
                    Integer verseStart = ref.verseStart;
                    Integer verseEnd = ref.verseEnd;
                    if (verseEnd != null) {
                        // For a reference to John 2:1–11 this appends eleven entries, each made of
                        // the formatted verse number, a space, the verse text and a blank line.
                        for (Note note : (ArrayList<Note>) verseDao.getVerseRange(bookName, chapterNumber, verseStart, verseEnd)) {
                            String verseNumber = String.valueOf(note.verse);
                            String vNumber = TextFormatter.formatNumber(verseNumber);

                            String vText = note.text;
                            passageBuilder.append(vNumber + " " + vText);
                            passageBuilder.append("\n\n");
                        }
                    } else {
                        Note note = verseDao.getVerse(bookName, chapterNumber, verseStart);
                        String verseNumber = String.valueOf(note.verse);
                        String vNumber = TextFormatter.formatNumber(verseNumber);

                        String vText = note.text;
                        passageBuilder.append(vNumber + " " + vText);
                        passageBuilder.append("\n\n");
                    }
                }
                final TextView subtitleView = threeTextHolder.categoryView;
                subtitleView.setText(subtitle);
                subtitleView.setText(underlinedSubtitle);
                // The listener is given the assembled passage text, along with the subtitle and
                // the record.
                subtitleView.setOnClickListener(new DialogLaunchListener(this, subtitle, miracle, passageBuilder, 0));
                String text = miracle.text;
                // Parsed with legacy HTML mode, so the description's markup shows as styling.
                final Spanned sp = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY);
                final TextView descriptionView = threeTextHolder.descriptionView;
                descriptionView.setText(sp);
                descriptionView.setTextIsSelectable(false);
                descriptionView.measure(-1, -1);
                descriptionView.setTextIsSelectable(true);
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Every kind returns items.size(), so items must be non-null before the list is laid out.
        switch (kind) {
            case 0 -> {
                return items.size();
            }
            case 1 -> {
                return items.size();
            }
            case 2 -> {
                return items.size();
            }
            case 3 -> {
                return items.size();
            }
            case 4 -> {
                return items.size();
            }
            default -> {
                return items.size();
            }
        }
    }
}
