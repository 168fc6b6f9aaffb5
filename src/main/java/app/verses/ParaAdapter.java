/*
 * Fills parable rows with a title, a category line, an underlined reference link and an HTML
 * intro. Each bind stores the position under "p_pos" and loads the entry's ParaRef rows for its
 * list number. It turns each reference into verse text through VerseDao lookups and hands that
 * text to a DialogLaunchListener of kind 2 on the link view.
 */
package app.verses;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.braladex.isaac.R;

import app.bible.data.VerseDao;

import model.Note;
import model.ParaRef;
import model.ParableEntry;

import app.texts.TextFormatter;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Shows parable entries. Each bind reads the entry's paragraph references and collects their verse
 * text for the link dialog. context, dialog and items have no constructor and must be set before
 * binding.
 */
public final class ParaAdapter extends RecyclerView.Adapter {

    public Context context;
    public AlertDialog dialog;
    public ArrayList<ParableEntry> items;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String formattedNumber;
        ReferenceViewHolder referenceViewHolder = (ReferenceViewHolder) holder;

        ParableEntry item = items.get(position);
        String emptyPrefix = "";
        Integer listNumber = item.listno;

        // Remember the bound position
        int boundPosition = referenceViewHolder.getAdapterPosition();
        // This is written on every bind, so the stored value is the position of whichever row was
        // bound most recently.
        SharedPreferences.Editor editor = context.getSharedPreferences("FileName", Context.MODE_PRIVATE).edit();
        editor.putInt("p_pos", boundPosition);
        editor.apply();
        // A new VerseDao per bind keeps its paraRefList limited to this entry's references.
        VerseDao verseDao = new VerseDao(context);

        String title = item.bookname;
        TextView titleView = referenceViewHolder.titleView;
        titleView.setText(title);
        titleView.setTextIsSelectable(false);
        titleView.measure(-1, -1);
        titleView.setTextIsSelectable(true);

        String subtitle = "Category: " + item.theme;
        TextView subtitleView = referenceViewHolder.subtitleView;
        subtitleView.setText(subtitle);
        subtitleView.setTextIsSelectable(false);
        subtitleView.measure(-1, -1);
        subtitleView.setTextIsSelectable(true);

        // The underline covers the whole reference string, from 0 to its length.
        SpannableString linkText = new SpannableString(item.reference);
        linkText.setSpan(new UnderlineSpan(), 0, linkText.length(), 0);
        StringBuilder stringBuilder = new StringBuilder();

        // Get all paragraph references
        verseDao.openDb();
        // emptyPrefix is empty, so the argument is listNumber as text. A null listNumber becomes
        // "null" and matches no row.
        verseDao.cursor = verseDao.db.rawQuery("select * from ParaRef where pnum =?", new String[]{emptyPrefix + listNumber});
        // Columns are read by index, so the ParaRef table must keep the order id, paragraph
        // number, book, chapter, verse, end verse. With no matching rows only a debug log is
        // written and the dialog text stays empty.
        if (verseDao.cursor.moveToNext()) {
            do {
                Integer id = verseDao.cursor.getInt(0);
                Integer paraNumber = verseDao.cursor.getInt(1);
                String book = verseDao.cursor.getString(2);
                Integer chapter = verseDao.cursor.getInt(3);
                Integer verse = verseDao.cursor.getInt(4);
                Integer endVerse = verseDao.cursor.getInt(5);
                ParaRef ref = new ParaRef();
                ref.id = id;
                ref.paraNumber = paraNumber;
                ref.book = book;
                ref.chapter = chapter;
                ref.verse = verse;
                ref.endVerse = endVerse;
                // Appends to the paraRefList of this bind's own VerseDao.
                verseDao.paraRefList.add(ref);
            } while (verseDao.cursor.moveToNext());
        } else {
            Log.d("ERROR", "Cursor error");
        }
        // The cursor and database are closed before the verse lookups below.
        verseDao.cursor.close();
        verseDao.closeDb();

        // Build reference list to display
        Iterator it = verseDao.paraRefList.iterator();
        while (it.hasNext()) {
            ParaRef paraRef = (ParaRef) it.next();
            String book = paraRef.book;
            Integer chapter = paraRef.chapter;
            Integer firstVerse = paraRef.verse;
            Integer endVerse = paraRef.endVerse;
            // A reference with an end verse adds every verse in that range; otherwise only the
            // single verse is looked up.
            if (endVerse != null) {
                Iterator rangeIt = verseDao.getVerseRange(book, chapter, firstVerse, endVerse).iterator();
                while (rangeIt.hasNext()) {
                    Note next = (Note) rangeIt.next();
                    formattedNumber = TextFormatter.formatNumber(String.valueOf(next.verse));
                    // Each verse is appended as its formatted number, a space and its text, then a
                    // blank line, so the built text ends with a blank line after the last verse.
                    stringBuilder.append(formattedNumber + " " + next.text);
                    stringBuilder.append("\n\n");
                }
            } else {
                Note verse = verseDao.getVerse(book, chapter, firstVerse);
                formattedNumber = TextFormatter.formatNumber(String.valueOf(verse.verse));
                stringBuilder.append(formattedNumber + " " + verse.text);
                stringBuilder.append("\n\n");
            }
        }
        TextView linkView = referenceViewHolder.linkView;
        linkView.setText(linkText);
        // The listener receives the reference, the entry and the built text; kind 2 selects its
        // behaviour in DialogLaunchListener.
        linkView.setOnClickListener(new DialogLaunchListener(this, item.reference, item, stringBuilder, 2));

        // Get paragraph intro
        Spanned spanned = HtmlCompat.fromHtml(item.subtitle, HtmlCompat.FROM_HTML_MODE_LEGACY);
        TextView bodyView = referenceViewHolder.bodyView;
        // The entry's subtitle is parsed as HTML in legacy mode, so its markup shows as styling
        // rather than tags.
        bodyView.setText(spanned);
        bodyView.setTextIsSelectable(false);
        bodyView.measure(-1, -1);
        bodyView.setTextIsSelectable(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates parable_item and caches its four text views so that binding reads them through
        // the holder.
        View v = LayoutInflater.from(context).inflate(R.layout.parable_item, parent, false);
        ReferenceViewHolder referenceViewHolder = new ReferenceViewHolder(v);
        referenceViewHolder.titleView = v.findViewById(R.id.titleView);
        referenceViewHolder.subtitleView = v.findViewById(R.id.subtitleView);
        referenceViewHolder.linkView = v.findViewById(R.id.linkView);
        referenceViewHolder.bodyView = v.findViewById(R.id.bodyView);
        return referenceViewHolder;
    }

}
