/*
 * Handles a tap on a title in a search dialog, for one of three activities chosen by mode. Modes 0
 * and 1 copy the tapped title into the field and the activity's searchTitle, start a background
 * page reload on a one-shot executor, and after 600 ms post an IntActionRunnable with the title's
 * index in titles. Then they hide the keyboard, clear searchTitle and dismiss. Other modes save
 * the picked year in preferences and start ViewUssher. The activity cast follows the mode, so a
 * mismatched pair throws ClassCastException.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.braladex.isaac.MiracleActivity;
import com.braladex.isaac.ParableActivity;
import com.braladex.isaac.ViewUssher;

import dispatch.IntActionRunnable;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SearchItemClickListener implements AdapterView.OnItemClickListener {

    public final int mode;
    public final AppCompatActivity activity;
    public final EditText searchField;
    public final ArrayAdapter adapter;
    public final Dialog dialog;

    public SearchItemClickListener(AppCompatActivity activity, EditText searchField,
                                   ArrayAdapter adapter, Dialog dialog,
                                   int mode) {
        this.mode = mode;
        this.activity = activity;
        this.searchField = searchField;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0: {
                MiracleActivity activity = (MiracleActivity) this.activity;

                // ArrayAdapter.getItem indexes the adapter's current, possibly filtered list, so
                // this is the tapped title even after filtering.
                searchField.setText((CharSequence) adapter.getItem(position));
                activity.searchTitle = searchField.getText().toString();
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                // Mode 0 posts MiracleActivityTask mode 2, which rebuilds the pages on the main
                // thread before the delayed jump.
                executor.execute(new MiracleBackgroundTask(activity, handler, 0));
                executor.shutdown();

                List<String> listPages = Arrays.asList(activity.titles);
                // Finds the page from the title's place in the array. Example: the third title
                // gives 2; a title not in the array gives -1.
                int finalPos = listPages.indexOf(activity.searchTitle);
                // The no-argument Handler binds to the current thread's looper, the main thread
                // for a click callback.
                Handler delayHandler = new Handler();
                //create a command to update UI when the background task is completed
                Runnable runnable = new IntActionRunnable(activity, finalPos, 2);
                //execute the UI command with a delay
                delayHandler.postDelayed(runnable, 600L);

                InputMethodManager inputSearch = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputSearch.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Cleared only after finalPos is computed. The next search dialog sets its field
                // from searchTitle, so it opens empty.
                activity.searchTitle = "";
                dialog.dismiss();
                break;
            }

            case 1: {
                // Same sequence as mode 0 for ParableActivity, with BackgroundPoster in place of
                // MiracleBackgroundTask and IntActionRunnable mode 3 instead of 2.
                ParableActivity activity = (ParableActivity) this.activity;

                searchField.setText((CharSequence) adapter.getItem(position));
                activity.searchTitle = searchField.getText().toString();
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                executor.execute(new BackgroundPoster(activity, handler, 0));
                executor.shutdown();

                List<String> listPages = Arrays.asList(activity.titles);
                int finalPos = listPages.indexOf(activity.searchTitle);
                Handler delayHandler = new Handler();
                //create a command to update UI when the background task is completed
                Runnable runnable = new IntActionRunnable(activity, finalPos, 3);
                //execute the UI command with a delay
                delayHandler.postDelayed(runnable, 600L);

                InputMethodManager inputSearch = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputSearch.hideSoftInputFromWindow(view.getWindowToken(), 0);
                activity.searchTitle = "";
                dialog.dismiss();
                break;
            }

            default: {
                ViewUssher activity = (ViewUssher) this.activity;

                searchField.setText((CharSequence) adapter.getItem(position));
                // The year is the tapped list text, taken as is.
                activity.year = searchField.getText().toString();
                SharedPreferences prefs = activity.getSharedPreferences("FileName", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // Saved in the same "FileName" file under key "year". apply updates the in-memory
                // preferences at once, so the ViewUssher started next can read it before the disk
                // write ends.
                editor.putString("year", activity.year);
                editor.apply();
                Intent intent = new Intent(activity, ViewUssher.class);
                // Starts a new ViewUssher from ViewUssher; the current one is not finished here.
                activity.startActivity(intent);
                InputMethodManager inputSearch = (InputMethodManager) activity.
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputSearch.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Cleared after saving; the stored preference keeps the chosen year.
                activity.year = "";
                dialog.dismiss();
                break;
            }
        }
    }
}
