/*
 * Fragment that shows one prophecy item. onCreate copies the text, category and id out of the
 * argument bundle. onCreateView inflates the layout and returns it at once. Filling in the view is
 * left to TaskPoster mode 9, run on a one-thread executor with a main-looper handler, so the
 * content appears after the view is returned.
 */
package app.handlers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braladex.isaac.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ProphecyFragment extends androidx.fragment.app.Fragment
  {

    public String category;
    public String prophecy;
    public Integer itemId;

    @Override
    public final void onCreate(Bundle savedInstanceState)
      {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // When arguments is null, prophecy, category and itemId all stay null.
        if (arguments != null)
          {
            prophecy = arguments.getString("prophecy");
            category = arguments.getString("category");
            // getInt returns 0 when the "id" key is absent, so a bundle without an id gives itemId
            // 0, not null.
            itemId = arguments.getInt("id");
          }
      }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState)
      {
        View view = layoutInflater.inflate(R.layout.prophecies, container, false);
        
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        // The fields must already be set by onCreate, which the fragment lifecycle runs before
        // onCreateView. The shutdown that follows still lets this one task finish.
        executorService.execute(new dispatch.TaskPoster(this, handler, view, 9));
        executorService.shutdown();
        return view;
      }
  }
