/*
 * RecyclerView adapter that shows passage references with their verse text in one of three row
 * kinds chosen by viewType. 0 binds EventRefEntry into SummaryViewHolder, 1 binds ChronologyRecord
 * into TwoTextHolder, and any other value binds ExtendedRecord into PairViewHolder, all on the
 * row_verse_list layout. The constructor sets only viewType, so the public context and items
 * fields must be assigned before RecyclerView first asks for holders or a count. Each bind reads
 * verses through a new VerseDao on the calling thread. It writes the heading and body into adapter
 * fields that every bind overwrites, then copies them into the holder.
 */
package app.verses;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.bible.data.VerseDao;
import model.ChronologyRecord;
import model.EventRefEntry;
import model.ExtendedRecord;
import model.Note;
import app.texts.TextFormatter;

import java.util.ArrayList;
import com.braladex.isaac.R;

public final class VerseListAdapter extends RecyclerView.Adapter {
    /**
     * Picks the holder class, the record class and, outside 0 and 1, the extra "Issued" line; the
     * type passed to onCreateViewHolder is ignored.
     */
    public final int viewType;
    public Context context;
    public ArrayList items;
    /**
     * dbHelper, heading and body are scratch values for the latest bind only and hold nothing per
     * row once another row binds.
     */
    public VerseDao dbHelper;
    public String heading;
    public String body;

    public VerseListAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (this.viewType) {
            case 0: {
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.row_verse_list, parent, false);
                SummaryViewHolder summaryViewHolder = new SummaryViewHolder(inflate);
                summaryViewHolder.titleView = inflate.findViewById(R.id.passage_reference);
                summaryViewHolder.bodyView = inflate.findViewById(R.id.verse_list_body);
                return summaryViewHolder;
            }
            case 1: {
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.row_verse_list, parent, false);
                TwoTextHolder twoTextsHolder = new TwoTextHolder(inflate);
                twoTextsHolder.heading = inflate.findViewById(R.id.passage_reference);
                twoTextsHolder.body = inflate.findViewById(R.id.verse_list_body);
                return twoTextsHolder;
            }
            default: {
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.row_verse_list, parent, false);
                PairViewHolder pairViewHolder = new PairViewHolder(inflate);
                pairViewHolder.firstView = inflate.findViewById(R.id.passage_reference);
                pairViewHolder.secondView = inflate.findViewById(R.id.verse_list_body);
                return pairViewHolder;
            }
        }
    }

    /**
     * Every branch calls setIsRecyclable(false), so holders are never reused and each visible row
     * keeps its own.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (viewType) {
            case 0: {
                final SummaryViewHolder summaryViewHolder = (SummaryViewHolder) holder;
                EventRefEntry eventRefEntry = (EventRefEntry) this.items.get(position);
                summaryViewHolder.setIsRecyclable(false);
                String book = eventRefEntry.book;
                final Integer chapterNo = eventRefEntry.chapter;
                final Integer verseNo1 = eventRefEntry.verseStart;
                final Integer verseNo2 = eventRefEntry.verseEnd;
                // Example: "Genesis", chapter 1, verses 1 to 5 gives "Genesis 1:1-5". With a
                // verseEnd of 0 this first form reads "Genesis 1:1-0", and the else branch
                // replaces it with "Genesis 1:1".
                heading = book + " " + String.valueOf(chapterNo) + ":" + String.valueOf(verseNo1) + "-" + String.valueOf(verseNo2);

                dbHelper = new VerseDao(context);

                // verseNo2 is unboxed here, so a null verseEnd throws; any value above 0 counts as
                // a range.
                if (verseNo2 > 0) {
                    ArrayList<Note> verses = dbHelper.getVerseRange(book, eventRefEntry.chapter, verseNo1, verseNo2);
                    SpannableStringBuilder bodyBuilder = new SpannableStringBuilder();

                    for (Note v : verses) {
                        String verseNumber = v.verse + " ";
                        CharSequence boldVerseNum = TextFormatter.formatNumber(verseNumber);
                        bodyBuilder.append(boldVerseNum);
                        CharSequence verseText = TextFormatter.formatText(context, v.text, "no");
                        bodyBuilder.append(verseText);
                        bodyBuilder.append(System.lineSeparator());
                        bodyBuilder.append(System.lineSeparator());
                    }
                    // toString() turns the builder into a plain String, so spans from formatNumber
                    // and formatText are not kept in body. The same holds for the concatenation in
                    // the else branch.
                    body = bodyBuilder.toString();
                } else {
                    heading = book + " " + String.valueOf(chapterNo) + ":" + String.valueOf(verseNo1);
                    String verseText = dbHelper.getVerse(book, chapterNo, verseNo1).text;
                    String verseNumber = verseNo1 + " ";
                    CharSequence boldVerseNum = TextFormatter.formatNumber(verseNumber);
                    body = boldVerseNum + TextFormatter.formatText(context, verseText, "no").toString() + System.lineSeparator();
                }

                summaryViewHolder.titleView.setText(heading);
                summaryViewHolder.bodyView.setText(body);
                break;
            }
            case 1: {
                TwoTextHolder twoTextsHolder = (TwoTextHolder) holder;
                ChronologyRecord chronologyRecord = (ChronologyRecord) this.items.get(position);
                twoTextsHolder.setIsRecyclable(false);
                String book = chronologyRecord.book;
                final Integer chapterNo = chronologyRecord.chapter;
                final Integer verseNo1 = chronologyRecord.verseStart;
                final Integer verseNo2 = chronologyRecord.verseEnd;
                heading = book + " " + String.valueOf(chapterNo) + ":" + String.valueOf(verseNo1) + "-" + String.valueOf(verseNo2);

                dbHelper = new VerseDao(context);

                // Same steps as viewType 0, reading the fields of a ChronologyRecord instead.
                if (verseNo2 > 0) {
                    ArrayList<Note> verses = dbHelper.getVerseRange(book, chronologyRecord.chapter, verseNo1, verseNo2);
                    SpannableStringBuilder bodyBuilder = new SpannableStringBuilder();

                    for (Note v : verses) {
                        String verseNumber = v.verse + " ";
                        CharSequence boldVerseNum = TextFormatter.formatNumber(verseNumber);
                        bodyBuilder.append(boldVerseNum);
                        CharSequence verseText = TextFormatter.formatText(context, v.text, "no");
                        bodyBuilder.append(verseText);
                        bodyBuilder.append(System.lineSeparator());
                        bodyBuilder.append(System.lineSeparator());
                    }
                    body = bodyBuilder.toString();
                } else {
                    heading = book + " " + String.valueOf(chapterNo) + ":" + String.valueOf(verseNo1);
                    String verseText = dbHelper.getVerse(book, chapterNo, verseNo1).text;
                    String verseNumber = verseNo1 + " ";
                    String boldVerseNum = TextFormatter.formatNumber(verseNumber);
                    body = boldVerseNum + TextFormatter.formatText(context, verseText, "no") + System.lineSeparator();
                }

                twoTextsHolder.heading.setText(heading);
                twoTextsHolder.body.setText(body);
                break;
            }
            default: {
                PairViewHolder pairViewHolder = (PairViewHolder) holder;
                ExtendedRecord extendedRecord = (ExtendedRecord) this.items.get(position);
                pairViewHolder.setIsRecyclable(false);
                String book = extendedRecord.book;
                final Integer chapterNo = extendedRecord.chapter;
                final Integer verseNo1 = extendedRecord.verseStart;
                final Integer verseNo2 = extendedRecord.verseEnd;
                // Turned into text by concatenation for the Issued line below.
                String yearsBefore = extendedRecord.yearsBefore + "";
                heading = book + " " + String.valueOf(chapterNo) + ":" + String.valueOf(verseNo1) + "-" + String.valueOf(verseNo2);

                dbHelper = new VerseDao(context);

                // Same verse reading as the other two branches, on an ExtendedRecord.
                if (verseNo2 > 0) {
                    ArrayList<Note> verses = dbHelper.getVerseRange(book, extendedRecord.chapter, verseNo1, verseNo2);
                    SpannableStringBuilder bodyBuilder = new SpannableStringBuilder();

                    for (Note v : verses) {
                        String verseNumber = v.verse + " ";
                        CharSequence boldVerseNum = TextFormatter.formatNumber(verseNumber);
                        bodyBuilder.append(boldVerseNum);
                        CharSequence verseText = TextFormatter.formatText(context, v.text, "no");
                        bodyBuilder.append(verseText);
                        bodyBuilder.append(System.lineSeparator());
                        bodyBuilder.append(System.lineSeparator());
                    }
                    body = bodyBuilder.toString();
                } else {
                    heading = book + " " + String.valueOf(chapterNo) + ":" + String.valueOf(verseNo1);
                    String verseText = dbHelper.getVerse(book, chapterNo, verseNo1).text;
                    String verseNumber = verseNo1 + " ";
                    CharSequence boldVerseNum = TextFormatter.formatNumber(verseNumber);
                    body = boldVerseNum + TextFormatter.formatText(context, verseText, "no").toString() + System.lineSeparator();
                }

                // Example: a yearsBefore of 700 gives line_prefix followed by " Issued over 700
                // years before the birth of Christ".
                String issuedLine = context.getString(R.string.line_prefix) + " Issued over " + yearsBefore + " years before the birth of Christ";
                pairViewHolder.firstView.setText(heading);
                // The Issued line comes first, then a blank line, then the verse body.
                pairViewHolder.secondView.setText(issuedLine + System.lineSeparator() + System.lineSeparator() + body);
                break;
            }
        }
    }

    /**
     * Every viewType counts the same list, which must be non-null by the time RecyclerView asks.
     */
    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }
}
