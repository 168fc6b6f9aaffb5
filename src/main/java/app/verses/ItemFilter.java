/*
 * Narrows an adapter's shown rows to those whose text contains the typed query. performFiltering
 * builds the match list on Filter's worker thread from the adapter's full list, then
 * publishResults swaps the matches into the adapter's shown list and redraws. code must name the
 * row class actually stored, since textOf casts each row to it.
 */
package app.verses;

import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import model.StoryRecord;
import model.EastonsEntry;
import model.EventEntry;
import model.ReadingRecord;
import model.HarmonyRecord;
import model.HitchcocksEntry;
import model.VerseOfDayRecord;
import model.MessiahEntry;
import model.Note;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Filters an adapter's rows by the typed text, ignoring case. The code picks the rows and the
 * fields searched: MultiViewAdapter 0 bookmarks, 3 favourite verses, 4 harmony, 7 notes, 8
 * readings, 9 stories; SearchResultAdapter 1 Easton's, 2 events, 5 Hitchcock's, 6 messiah. The
 * rows come from the copy the adapter took at construction, so an empty query shows them all again.
 */
public final class ItemFilter extends Filter {
    public final RecyclerView.Adapter adapter;
    public final int code;

    public ItemFilter(RecyclerView.Adapter adapter, int code) {
        this.adapter = adapter;
        this.code = code;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // Any adapter that is not a MultiViewAdapter is cast to SearchResultAdapter, so only those
        // two may be passed in. Reading the full list rather than the shown one lets a shorter
        // query widen the results again.
        ArrayList all = adapter instanceof MultiViewAdapter
                ? ((MultiViewAdapter) adapter).snapshot
                : (ArrayList) ((SearchResultAdapter) adapter).query;
        // A null constraint becomes the empty string, which every text contains. Example: typing
        // "Ma" searches for "ma", so "Matthew" matches.
        String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
        ArrayList matches = new ArrayList();
        for (Object item : all) {
            // String.valueOf keeps a null from textOf from throwing; Locale.ROOT keeps the
            // lowering independent of the device language.
            if (String.valueOf(textOf(item)).toLowerCase(Locale.ROOT).contains(query)) {
                matches.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    /**
     * Runs on the thread that built the filter. The adapter's shown list takes the matches.
     */
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        ArrayList items = adapter instanceof MultiViewAdapter
                ? ((MultiViewAdapter) adapter).items
                : ((SearchResultAdapter) adapter).items;
        // The list is refilled in place because the adapter reads this same object;
        // notifyDataSetChanged then rebinds every row.
        items.clear();
        items.addAll((ArrayList) results.values);
        adapter.notifyDataSetChanged();
    }

    /**
     * The text a row is searched by: what its list shows as name, reference or title.
     */
    private String textOf(Object item) {
        // Each code casts to one row class, and a row of another class throws ClassCastException.
        // Codes 0 and 7 both read Note, 0 its bookmark fields and 7 its note fields; every code
        // other than 0 to 8, not only 9, is read as StoryRecord.
        switch (code) {
            case 0 -> {
                Note note = (Note) item;
                return note.title + " " + note.markedText;
            }
            case 1 -> {
                return ((EastonsEntry) item).term;
            }
            case 2 -> {
                return ((EventEntry) item).title;
            }
            case 3 -> {
                return ((VerseOfDayRecord) item).book;
            }
            case 4 -> {
                return ((HarmonyRecord) item).title;
            }
            case 5 -> {
                return ((HitchcocksEntry) item).name;
            }
            case 6 -> {
                return ((MessiahEntry) item).title;
            }
            case 7 -> {
                Note note = (Note) item;
                return note.noteName + " " + note.noteText;
            }
            case 8 -> {
                ReadingRecord record = (ReadingRecord) item;
                return record.book + " " + record.description;
            }
            default -> {
                StoryRecord record = (StoryRecord) item;
                return record.title + " " + record.book;
            }
        }
    }
}
