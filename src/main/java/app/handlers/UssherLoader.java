package app.handlers;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import app.bible.data.VerseDao;
import app.verses.EventAdapter;
import com.braladex.isaac.R;
import com.braladex.isaac.ViewUssher;
import model.DayReading;
import pager.PageEffect;

import java.util.ArrayList;

/**
 * Performs the actual work on the main thread for {@link ViewUssher}.
 *
 * <p>Scheduled by {@link UssherPostRunnable} via an {@link android.os.Handler}, each instance
 * executes exactly one of three independent tasks:
 *
 * <ul>
 *   <li>0 – Show the year-picker dialog: queries the distinct ussher years from the DB,
 *       builds an {@link ArrayAdapter}, and wires up a text-filter over an {@link EditText}.</li>
 *   <li>1 – Attach a {@link PageEffect} to the view pager.</li>
 *   <li>2 – Load all Ussher events for the current year into {@link ViewUssher#items},
 *       set the page-header text, and build the {@link EventAdapter} bound to the pager.</li>
 * </ul>
 */
public final class UssherLoader implements Runnable {

  public final int kind;
  public final ViewUssher ussher;

  public UssherLoader(ViewUssher ussher, int kind) { this.kind = kind; this.ussher = ussher; }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ussher.getClass();
        final Dialog dialog = new Dialog(ussher);
        dialog.setContentView(R.layout.activity_dialog_ussher_year_chooser);
        ListView listView = dialog.findViewById(R.id.list_view_dialog_ussher_year_chooser_list);
        if (dialog.getWindow() != null) {
          dialog.getWindow().getAttributes().windowAnimations = R.style.MyBackgroundAbBookSelect;
        }
        dialog.show();
        ImageView imageView = dialog.findViewById(R.id.image_view_dialog_ussher_year_chooser_fav_img);
        imageView.setOnClickListener(new DismissDialogClickListener(dialog, 7));
        VerseDao verseDao = ussher.verseDao;
        verseDao.getClass();
        // Years come back in whatever order SQLite returns them, because the query has no ORDER
        // BY. An empty table gives an empty picker.
        ArrayList yearList = new ArrayList();
        verseDao.openDb();
        verseDao.cursor = verseDao.db.rawQuery("select distinct year from ussher", null);
        if (verseDao.cursor.moveToNext()) {
          do {
            String year = verseDao.cursor.getString(0);
            yearList.add(year);
          } while (verseDao.cursor.moveToNext());
        }
        verseDao.cursor.close();
        verseDao.closeDb();
        // Passing new String[0] lets toArray allocate an array of the exact size.
        String[] years = (String[]) yearList.toArray(new String[0]);
        ArrayAdapter arrayAdapter = new ArrayAdapter(
            ussher, R.layout.list_view_item_ussher_year_list_item, years);
        ((TextView) dialog.findViewById(R.id.text_view_dialog_ussher_year_chooser_hide_keyboard))
            .setText(R.string.strHide);
        listView.setAdapter(arrayAdapter);
        EditText editText = dialog.findViewById(R.id.edit_text_dialog_ussher_year_chooser_search);
        Drawable background = AppCompatResources.getDrawable(ussher, R.drawable.edit_text_background_dialog_add_entry_note);
        editText.setBackground(background);
        editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Typing in the search field filters the adapter's years. A tap on a year is handled by
        // SearchItemClickListener kind 2, using the same field, adapter and dialog.
        SearchFilterWatcher searchFilterWatcher = new SearchFilterWatcher(arrayAdapter, 3);
        editText.addTextChangedListener(searchFilterWatcher);
        SearchItemClickListener itemClickListener =
            new SearchItemClickListener(ussher, editText, arrayAdapter, dialog, 2);
        listView.setOnItemClickListener(itemClickListener);
        return;
      case 1:
        ussher.pager.setPageTransformer(new PageEffect(2));
        return;
      default:
        VerseDao verseDao2 = ussher.verseDao;
        String selectedYear = ussher.year;
        // The year is bound to the ? placeholder instead of being spliced into the SQL text.
        String[] args = new String[]{selectedYear};
        verseDao2.getClass();
        ArrayList readings = new ArrayList();
        verseDao2.openDb();
        // select * is read by index, so the ussher table's column order must match the six reads
        // below.
        verseDao2.cursor = verseDao2.db.rawQuery("select * from ussher where year=? order by sequencenum", args);
        if (verseDao2.cursor.moveToNext()) {
          do {
            Integer id = Integer.valueOf(verseDao2.cursor.getInt(0));
            String heading = verseDao2.cursor.getString(1);
            Integer start = Integer.valueOf(verseDao2.cursor.getInt(2));
            Integer end = Integer.valueOf(verseDao2.cursor.getInt(3));
            String reference = verseDao2.cursor.getString(4);
            String text = verseDao2.cursor.getString(5);
            DayReading dayReading = new DayReading();
            dayReading.id = id;
            dayReading.heading = heading;
            dayReading.start = start;
            dayReading.end = end;
            dayReading.reference = reference;
            dayReading.text = text;

            readings.add(dayReading);
          } while (verseDao2.cursor.moveToNext());
        }
        verseDao2.cursor.close();
        verseDao2.closeDb();
        // items is replaced as a whole, and the adapter below receives this same list.
        ussher.items = readings;
        TextView header = ussher.findViewById(R.id.text_view_ussher_page_header);
        // The header uses the first event's heading, so the year must have at least one row.
        // Example: 12 events headed "Creation" give "Creation, Hits: 12".
        DayReading first = (DayReading) ussher.items.get(0);
        int size = ussher.items.size();
        header.setText(first.heading + ", Hits: " + size);
        ArrayList items = ussher.items;
        EventAdapter eventAdapter = new EventAdapter();
        eventAdapter.context = ussher;
        eventAdapter.items = items;
        ussher.pager.setAdapter(eventAdapter);
    }
  }
}
