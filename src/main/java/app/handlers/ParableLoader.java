/*
 * Runnable that performs view and database work on the parable activity, chosen by mode. Mode 2
 * reads every row of the parable table into the DAO's list and sets the pager adapter. Modes 0 and
 * 1 jump the pager to the activity's position. Any other mode builds the title search dialog,
 * whose list is filtered by the search box. The dialog's list comes from the activity's titles
 * field, which mode 2 sets, so the dialog depends on a load having run first.
 */
package app.handlers;

import android.app.Dialog;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.verses.ParaAdapter;
import app.bible.data.VerseDao;
import model.ParableEntry;
import app.texts.TextFormatter;

import com.braladex.isaac.ParableActivity;
import com.braladex.isaac.R;

public final class ParableLoader implements Runnable
  {

    public final int mode;
    public final ParableActivity activity;

    public ParableLoader(ParableActivity parableActivity, int mode)
      {
        this.mode = mode;
        activity = parableActivity;
      }

    @Override
    public final void run()
      {
        ParableActivity parableActivity = activity;
        switch(mode)
          {
            // Reached by mode 3, which BackgroundPoster posts for a title search, and by any other
            // unlisted mode.
            default:
              parableActivity.getClass();
              Dialog dialog = new Dialog(parableActivity);
              dialog.setContentView(R.layout.custom_dialog_list);
              final ListView lv = dialog.findViewById(R.id.list);
              
              // The window animation is set only when the dialog has a window, and before show, so
              // the entry animation uses DialogTheme.
              if(dialog.getWindow() != null) { dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;}
              dialog.show();
              
              ((ImageView)dialog.findViewById(R.id.imgClose)).setOnClickListener(new DismissDialogClickListener(dialog, 4));
              // The list adapter is built over the activity's titles. That field is set by mode 2
              // from TextFormatter.titles, not from the parable rows.
              final ArrayAdapter<String> adapter = new ArrayAdapter<String>(parableActivity, R.layout.simple_list_item, parableActivity.titles);  
              ((TextView)dialog.findViewById(R.id.title)).setText("[40] Parables");
              lv.setAdapter(adapter);
              EditText editsearch = dialog.findViewById(R.id.editTextSearchBox);
              editsearch.requestFocus();
              // These flags keep the keyboard from offering suggestions while the typed text stays
              // visible.
              editsearch.setInputType(EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS | 
                      EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
              // The watcher uses mode 2 and filters this same adapter, so typing narrows the list
              // shown in the dialog.
              editsearch.addTextChangedListener(new SearchFilterWatcher(adapter, 2));

              // Receives the search box, adapter and dialog, so a chosen title can be matched
              // against the filtered list and the dialog closed.
              lv.setOnItemClickListener(new SearchItemClickListener(parableActivity, editsearch, adapter, dialog, 1));
              // The text is set only after the watcher is attached, so the filter runs once and
              // the list opens already narrowed to searchTitle.
              editsearch.setText(parableActivity.searchTitle);
              
            return;
            
            // Both modes scroll the pager to the activity's position. Passing false jumps there
            // directly instead of scrolling through each page between.
            case 0:
            case 1:
        activity.viewPager.setCurrentItem(activity.position, false);
        return;
            case 2:
              VerseDao verseDao= activity.verseDao;
              verseDao.openDb();
              // Columns are read by index 0 to 6 below, so this relies on the table's column
              // order.
              verseDao.cursor = verseDao.db.rawQuery("select * from parable", null ); 
              // On a fresh cursor, moveToNext lands on the first row. False means the table is
              // empty, which is only logged, and parableList stays empty.
              verseDao.parableList.clear();
              if (verseDao.cursor.moveToNext()) {
                  do {
                      Long id = verseDao.cursor.getLong(0);
                      String theme = verseDao.cursor.getString(1);
                      // Map the stored theme key to its display title
                      String theme_long = "";
                      // compareToIgnoreCase returning 0 means a case-insensitive match, so
                      // "Prayer" and "prayer" both give "Prayer". A key that matches none of the
                      // ten leaves theme_long as the empty string.
                      if(theme.compareToIgnoreCase("divine") == 0)
                      {
                          theme_long = "Divine Love, Mercy, and Justice";
                      }
                      else if (theme.compareToIgnoreCase("plan")==0)
                      {
                          theme_long = "The Plan of Salvation";
                      }
                      else if (theme.compareToIgnoreCase("truth")==0)
                      {
                          theme_long = "The Reception of Truth";
                      }
                      else if (theme.compareToIgnoreCase("transform")==0)
                      {
                          theme_long = "The Transformation of Character";
                      }
                      else if (theme.compareToIgnoreCase("prayer")==0)
                      {
                          theme_long = "Prayer";
                      }
                      else if (theme.compareToIgnoreCase("humility")==0)
                      {
                          theme_long = "Humility Versus Pride";
                      }
                      else if (theme.compareToIgnoreCase("present")==0)
                      {
                          theme_long = "Utilizing Present Opportunities";
                      }
                      else if (theme.compareToIgnoreCase("fellow")==0)
                      {
                          theme_long = "The Christian and His Fellow Man";
                      }
                      else if (theme.compareToIgnoreCase("return")==0)
                      {
                          theme_long = "Awaiting the Lord's Return";
                      }
                      else if (theme.compareToIgnoreCase("final")==0)
                      {
                          theme_long = "The Final Judgment; Eternal Rewards";
                      }



                      // Indexes 2 to 6 follow id and theme in the table's column order.
                      Integer listno = verseDao.cursor.getInt(2);
                      String bookname = verseDao.cursor.getString(3);
                      String reference = verseDao.cursor.getString(4);
                      Integer parserlevel = verseDao.cursor.getInt(5);
                      String subtitle = verseDao.cursor.getString(6);

                      // The theme is stored as the long display title, not the key read from the
                      // row.
                      ParableEntry parable = new ParableEntry();
                      parable.id = id;
                      parable.theme = theme_long;
                      parable.listno = listno;
                      parable.bookname = bookname;
                      parable.reference = reference;
                      parable.parserlevel = parserlevel;
                      parable.subtitle = subtitle;

                      // Rows are appended to parableList, emptied above so a reload after a
                      // title search does not repeat the pages.
                      verseDao.parableList.add(parable);
                  } while (verseDao.cursor.moveToNext());
              } else {
                  Log.d("PAR_ERROR", "Cursor error");
              }
              // The cursor is closed before the database, and neither is reopened later in this
              // branch, so the list is the only copy of the rows.
              verseDao.cursor.close();
              verseDao.closeDb();
              
              // Titles for the search dialog come from TextFormatter, so they do not depend on how
              // many rows the query returned.
              activity.titles = TextFormatter.titles; 
              // Context and items are assigned as fields before setAdapter, so the adapter has
              // both when the pager first asks it for pages.
              ParaAdapter parableAdapter = new ParaAdapter();
              parableAdapter.context = activity;
              // The pager adapter receives the parableList object itself.
              parableAdapter.items = verseDao.parableList;
              activity.viewPager.setAdapter(parableAdapter);
              return;
          }
      }
  }
