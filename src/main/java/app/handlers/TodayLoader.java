/*
 * Runnable that fills the home screen, chosen by mode. Mode 0 builds the ten icon items for the
 * menu grid and wires its adapter and click listener. Any other mode attaches the bottom
 * navigation listener. TodayPoster posts one of these two modes to a handler.
 */
package app.handlers;

import com.braladex.isaac.R;
import com.braladex.isaac.Today;

import java.util.ArrayList;

import app.verses.IconArrayAdapter;
import callbacks.MoreSpinnerSelectionListener;
import model.IconItem;
import app.texts.TextFormatter;

public final class TodayLoader implements Runnable
  {

    public final Today today;
    public final int mode;

    public TodayLoader(Today today, int mode)
      {
        this.mode = mode;
        this.today = today;
      }

    @Override
    public final void run()
      {
        switch(mode)
        {
          case 0:
            today.getClass();
            // menuItems is replaced on every run, so running again does not duplicate grid items.
            today.menuItems = new ArrayList<IconItem>();
            // Indexes 0 to 9 are read, so the labels array needs at least ten entries. Each label
            // is paired by position with a fixed icon, so reordering labels changes which icon it
            // gets.
            String categories[] = TextFormatter.labels;
            today.menuItems.add(new IconItem(categories[0], R.drawable.today));
            today.menuItems.add(new IconItem(categories[1], R.drawable.tableofcontents));
            today.menuItems.add(new IconItem(categories[2], R.drawable.favorites));
            today.menuItems.add(new IconItem(categories[3], R.drawable.book));
            today.menuItems.add(new IconItem(categories[4], R.drawable.study));
            today.menuItems.add(new IconItem(categories[5], R.drawable.actions));
            today.menuItems.add(new IconItem(categories[6], R.drawable.pencil));
            today.menuItems.add(new IconItem(categories[7], R.drawable.go));
            today.menuItems.add(new IconItem(categories[8], R.drawable.mail));
            today.menuItems.add(new IconItem(categories[9], R.drawable.help));
            
            // The adapter is given the new menuItems list, which was just filled, so the grid
            // shows all ten items at once.
            IconArrayAdapter adapter = new IconArrayAdapter(today, 0, today.menuItems);
            today.grid.setAdapter(adapter);
            // Grid clicks go to MenuItemClickListener mode 4.
            today.grid.setOnItemClickListener(new MenuItemClickListener(today, 4));
          return;
        
          // Reached by mode 1, which TodayPoster sends for its mode 0, and by any other mode.
          default:
            today.bottomNav.setOnItemSelectedListener(new MoreSpinnerSelectionListener(9, today));
          break;
        }
    }
  }
