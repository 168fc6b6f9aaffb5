package app.handlers;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.verses.SearchResultAdapter;
import app.bible.data.VerseDao;
import model.EventEntry;

import com.braladex.isaac.ViewEvents;

/**
 * The default mode loads the events table into list. Modes 0 and 1 are identical and only scroll
 * the list to pos.
 */
public final class EventsLoader implements Runnable
  {

    public final int mode;
    public final ViewEvents events;

    public EventsLoader(ViewEvents viewEvents, int mode)
      {
        this.mode = mode;
        events = viewEvents;
      }

    @Override
    public final void run()
      {
        ViewEvents viewEvents = events;
        switch(mode)
        {
          default:
            VerseDao verseDao= viewEvents.verseDao;

            verseDao.openDb();
              // Columns are read by position: 0 id, 1 title.
              verseDao.cursor = verseDao.db.rawQuery("select * from events ", null ); 
            // An empty table is only logged. items is still assigned, so the list shows whatever
            // eventList held before.
            if (verseDao.cursor.moveToNext()) {
                do {
                    Integer id = verseDao.cursor.getInt(0);
                    String title = verseDao.cursor.getString(1);

                    EventEntry entry = new EventEntry();
                    entry.id = id;
                    entry.title = title;

                    // Entries are appended to eventList, which is not cleared here.
                    verseDao.eventList.add(entry);
                } while (verseDao.cursor.moveToNext());
            } else {
                Log.d("ERROR_EV", "Cursor error");
            }
            verseDao.cursor.close();
            verseDao.closeDb();
            
            // items and the adapter share the eventList object itself.
            viewEvents.items = verseDao.eventList;
            viewEvents.list.setHasFixedSize(false);
            final LinearLayoutManager llm = new LinearLayoutManager(viewEvents);
            viewEvents.list.setLayoutManager(llm);
            viewEvents.eventsAdapter = new SearchResultAdapter(viewEvents, viewEvents.items, 2);
            viewEvents.list.setAdapter(viewEvents.eventsAdapter);
            
          return;
          
          case 1:
            viewEvents.list.scrollToPosition(viewEvents.pos); 
          break;
          
          case 0:
            viewEvents.list.scrollToPosition(viewEvents.pos); 
          break;
        }
      }
  }
