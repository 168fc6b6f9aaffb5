/*
 * Handles a tap on a book in the BibleBooks picker list. It copies the tapped item into the search
 * field, records that text as bibleBooks.selectedBook and hides the soft keyboard. It then starts
 * a TaskRunnable of kind 4 on a new single-thread executor, passing it a Handler on the main
 * looper for posting back to the UI. The field is cleared last, after the name has been saved.
 */
package app.handlers;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.braladex.isaac.BibleBooks;
import dispatch.TaskRunnable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BookPickListener implements AdapterView.OnItemClickListener {

  public final BibleBooks bibleBooks;
  public final EditText searchField;
  public final ArrayAdapter adapter;

  public BookPickListener(BibleBooks bibleBooks, EditText searchField, ArrayAdapter adapter) {
    this.bibleBooks = bibleBooks;
    this.searchField = searchField;
    this.adapter = adapter;
  }

  @Override
  public final void onItemClick(AdapterView adapterView, View view, int selectedIndex, long id) {
    bibleBooks.getClass();
    CharSequence item = (CharSequence) this.adapter.getItem(selectedIndex);
    EditText editTextAbBookSelectSearch = this.searchField;
    editTextAbBookSelectSearch.setText(item);
    String bookName = editTextAbBookSelectSearch.getText().toString();
    bibleBooks.selectedBook = bookName;
    InputMethodManager inputMethodManager =
        (InputMethodManager) bibleBooks.getSystemService(Context.INPUT_METHOD_SERVICE);
    IBinder windowToken = view.getWindowToken();
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
    ExecutorService executor = Executors.newSingleThreadExecutor();
    Handler handler = new Handler(Looper.getMainLooper());
    // Run background task
    executor.execute(new TaskRunnable(bibleBooks, 4, handler));
    // shutdown lets the one queued task run to completion but stops the executor from taking more,
    // so its thread ends afterwards.
    executor.shutdown();
    editTextAbBookSelectSearch.setText("");
  }
}
