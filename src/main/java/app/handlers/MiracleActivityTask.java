/*
 * Runnable that does MiracleActivity's UI work on the main thread, reading and writing the
 * activity's viewPager, position, verseDao, titles and searchTitle. Modes 0 and 1 jump the pager
 * to the stored position. Mode 2 reloads every row of the Miracle table into the DAO's list and
 * sets a fresh SearchResultAdapter on the pager. Any other mode opens the title search dialog. In
 * that dialog, picking a title goes through SearchItemClickListener mode 0, which starts
 * MiracleBackgroundTask mode 0; that task posts mode 2 back here, so the pages are rebuilt before
 * the delayed jump.
 */
package app.handlers;

import android.app.Dialog;
import android.text.InputType;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.bible.data.VerseDao;
import app.verses.SearchResultAdapter;

import com.braladex.isaac.MiracleActivity;
import com.braladex.isaac.R;

import model.MiracleRecord;

import java.util.ArrayList;

public final class MiracleActivityTask implements Runnable {

    /**
     * Mode values: 0 and 1 are page jumps, 2 reloads the pages, and anything else opens the search
     * dialog. MiracleBackgroundTask posts 2 for mode 0 and 3 for any other mode.
     */
    public final int mode;
    public final MiracleActivity activity;

    public MiracleActivityTask(MiracleActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                ViewPager2 vp = activity.viewPager;
                // A positive position is used unchanged, so 4 selects page 4. A position of 0 or
                // below passes position - 1, so 0 passes -1. The false argument skips the scroll
                // animation.
                vp.setCurrentItem(activity.position > 0 ? activity.position
                        : activity.position - 1, false);
                break;
            }
            case 1: {
                // Same unanimated jump as mode 0, but the position is passed with no adjustment.
                activity.viewPager.setCurrentItem(activity.position, false);
                break;
            }
            case 2: {
                VerseDao verseDao = activity.verseDao;
                // The database is opened before the query because rawQuery runs on verseDao.db.
                // The cursor is kept on the DAO, and both are closed after the loop.
                verseDao.openDb();
                // The loop reads columns 0 to 5 by index, so select * must return them in the
                // order id, number, title, subtitle, page, text.
                verseDao.cursor = verseDao.db.rawQuery("select * from Miracle", null);
                // Records are appended to the list held by the DAO
                ArrayList<MiracleRecord> alMiracle = verseDao.miracleList;
                // emptied first, so a reload after a title search does not repeat the pages
                alMiracle.clear();
                // The first moveToNext selects the first row. An empty table only logs; the list
                // stays empty and the adapter is still set.
                if (verseDao.cursor.moveToNext()) {
                    do {
                        Long id = verseDao.cursor.getLong(0);
                        Integer number = verseDao.cursor.getInt(1);
                        String title = verseDao.cursor.getString(2);
                        String subTitle = verseDao.cursor.getString(3);
                        Integer page = verseDao.cursor.getInt(4);
                        String text = verseDao.cursor.getString(5);
                        MiracleRecord miracle = new MiracleRecord();
                        miracle.id = id;
                        miracle.number = number;
                        miracle.title = title;
                        miracle.subtitle = subTitle;
                        miracle.page = page;
                        miracle.text = text;
                        // Rows are added in the order the cursor returns them, and the adapter
                        // receives the list in that order.
                        alMiracle.add(miracle);
                    } while (verseDao.cursor.moveToNext());
                } else {
                    Log.d("MIRACLE_ERROR", "Cursor error");
                }
                // The cursor and database are closed before the adapter is built, so the adapter
                // holds only the in-memory list.
                verseDao.cursor.close();
                verseDao.closeDb();
                // Fields are assigned directly, and both are set before setAdapter. Each reload
                // sets a new adapter, which replaces the pager's pages with the fresh list.
                SearchResultAdapter miracleAdapter = new SearchResultAdapter();
                miracleAdapter.context = activity;
                miracleAdapter.items = alMiracle;
                activity.viewPager.setAdapter(miracleAdapter);
                break;
            }
            default: {
                MiracleActivity activityThis = activity;

                // Search dialog listing the miracle titles
                final Dialog dialogSearch = new Dialog(activityThis);
                // The layout is set first, because every findViewById below searches
                // dialog_search.
                dialogSearch.setContentView(R.layout.dialog_search);
                final ListView listViewSearchResultTitle = dialogSearch.findViewById(R.id.listViewSearchResultTitle);
                // getWindow can return null, so the animation style is applied only when a window
                // exists.
                if (dialogSearch.getWindow() != null) {
                    dialogSearch.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                }
                dialogSearch.show();
                ImageView imageViewClose = dialogSearch.findViewById(R.id.imageViewClose);
                // Listener mode 0 only dismisses, so the close icon has no other effect.
                DismissDialogClickListener dialogListener = new DismissDialogClickListener(dialogSearch, 0);
                imageViewClose.setOnClickListener(dialogListener);

                // The list shows activity.titles. The item click listener later uses indexOf on
                // this same array to find the target page.
                final ArrayAdapter<String> searchTitleAdapter
                        = new ArrayAdapter<>(activityThis,
                        R.layout.search_item, activityThis.titles);
                TextView textViewSearchResult = dialogSearch.findViewById(R.id.textViewSearchResult);
                // The header is a fixed literal and is not derived from the number of titles.
                String searchResult = "[35] Miracles";
                textViewSearchResult.setText(searchResult);
                listViewSearchResultTitle.setAdapter(searchTitleAdapter);
                final EditText editTextSearch = dialogSearch.findViewById(R.id.editTextSearch);
                editTextSearch.requestFocus();
                // The visible-password variation combined with the no-suggestions flag keeps the
                // keyboard from offering word suggestions in this field.
                editTextSearch.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                // The watcher gets the same adapter the list displays, so typing acts on the
                // visible list.
                SearchFilterWatcher searchWatcher = new SearchFilterWatcher(searchTitleAdapter, 1);
                editTextSearch.addTextChangedListener(searchWatcher);
                // Mode 0 copies the tapped title into searchTitle, reloads the pages, jumps to
                // that title's page after a delay and dismisses this dialog.
                listViewSearchResultTitle.setOnItemClickListener(new SearchItemClickListener(activityThis, editTextSearch, searchTitleAdapter, dialogSearch, 0));
                // The watcher is already attached, so this setText runs the filter once and the
                // list opens filtered by searchTitle.
                editTextSearch.setText(activityThis.searchTitle);
                break;
            }
        }
    }
}
