package app.handlers;

import com.braladex.isaac.R;
import com.braladex.isaac.Today;

import java.util.ArrayList;

import app.verses.IconArrayAdapter;
import callbacks.MoreSpinnerSelectionListener;
import model.IconItem;
import app.texts.TextFormatter;

/**
 * Mode 0 builds the menu grid. Any other mode only wires bottomNav.
 */
public final class TodayLoader implements Runnable
  {

    public final Today today;
    public final int mode;

    public TodayLoader(Today t, int i)
      {
        mode = i;
        today = t;
      }

    @Override
    public final void run()
      {
        Today t = today;
        switch(mode)
        {
          case 0:
            int i = Today.DEFAULT;
            t.getClass();
            // readings is replaced on every run, so running again does not duplicate grid items.
            t.readings = new ArrayList<IconItem>();
            // labels needs at least ten entries. Indices 0 to 9 pair with icons by position, so
            // reordering labels changes which icon each one gets, and fewer entries throws
            // ArrayIndexOutOfBoundsException.
            String categories[] = TextFormatter.labels;
            t.readings.add(new IconItem(categories[0], R.drawable.today));
            t.readings.add(new IconItem(categories[1], R.drawable.tableofcontents));
            t.readings.add(new IconItem(categories[2], R.drawable.favorites));
            t.readings.add(new IconItem(categories[3], R.drawable.book));
            t.readings.add(new IconItem(categories[4], R.drawable.study));
            t.readings.add(new IconItem(categories[5], R.drawable.actions));
            t.readings.add(new IconItem(categories[6], R.drawable.pencil));
            t.readings.add(new IconItem(categories[7], R.drawable.go));
            t.readings.add(new IconItem(categories[8], R.drawable.mail));
            t.readings.add(new IconItem(categories[9], R.drawable.help));
            
            IconArrayAdapter adapter = new IconArrayAdapter(t, 0, t.readings);
            t.grid.setAdapter(adapter);
            t.grid.setOnItemClickListener(new MenuItemClickListener(t, 4));
          return;
        
          default:
            t.bottomNav.setOnItemSelectedListener(new MoreSpinnerSelectionListener(9, t));
          break;
        }
    }
  }
