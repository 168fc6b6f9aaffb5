/*
 * Fills a list screen once it can load its data. mode picks the screen; rows are loaded through
 * VerseDao helper methods or a direct query on the DAO's db and cursor fields. The rows are stored
 * in the screen's items, and a LinearLayoutManager and a new adapter are put on the screen's list.
 * The query modes open the database, read every row, then close the cursor and then the database,
 * in that order. Modes 1, 2 and 4 also write a count label.
 */
package app.handlers;

import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.verses.MultiViewAdapter;
import app.verses.SearchResultAdapter;
import app.verses.VerseListAdapter;
import app.bible.data.VerseDao;
import model.EventRefEntry;
import model.MessiahEntry;

import com.braladex.isaac.R;
import com.braladex.isaac.ViewMessiahs;
import com.braladex.isaac.ViewNotes;
import com.braladex.isaac.ViewReadFaves;
import com.braladex.isaac.ViewSingleEvent;
import com.braladex.isaac.ViewStoryFaves;

/**
 * callback's real type depends on mode: 0 ViewMessiahs, 1 ViewNotes, 2 ViewReadFaves, 3
 * ViewSingleEvent, 4 ViewStoryFaves; any other value does nothing. A mismatched pair throws
 * ClassCastException at the cast.
 */
public final class ViewRefresher implements Runnable
  {

    public final int mode;
    /**
     * Held as KeyEvent.Callback, which every Activity implements, and cast to the right screen in
     * run.
     */
    public final KeyEvent.Callback callback;

    public ViewRefresher(KeyEvent.Callback callback, int mode)
      {
        this.mode = mode;
        this.callback = callback;
      }

    @Override
    public final void run()
      {
        switch(mode)
          {
            case 4:
              ViewStoryFaves storyFaves = ((ViewStoryFaves)callback);
              // The count label is computed from items after loading, e.g. "Saved Stories: 3".
              storyFaves.items = storyFaves.verseDao.getFavoriteStories();
              ((TextView)storyFaves.findViewById(R.id.save_update_tv)).setText("Saved Stories: " + Integer.toString(storyFaves.items.size()));                    
              
              // false tells RecyclerView that the list's own size may change with its contents.
              storyFaves.list.setHasFixedSize(false);
              final LinearLayoutManager storiesLayoutManager = new LinearLayoutManager(storyFaves);
              // The layout manager is set before the adapter; RecyclerView lays out no rows
              // without one.
              storyFaves.list.setLayoutManager(storiesLayoutManager);

              // Each screen passes its own trailing number to MultiViewAdapter: 3 notes, 4 verses,
              // 5 stories.
              storyFaves.storyFavesAdapter = new MultiViewAdapter(storyFaves, storyFaves.items, 5);
              // Also kept in storyFavesAdapter, so SearchQueryListener kind 10 can filter it.
              storyFaves.list.setAdapter(storyFaves.storyFavesAdapter);  
            break;
           
            case 3:
              final ViewSingleEvent singleEvent = ((ViewSingleEvent)callback);
              VerseDao eventDao= singleEvent.verseDao;
              // openDb must come first, because rawQuery runs on the DAO's db field.
              eventDao.openDb();
              // evtid is passed as a bound argument, so only this event's reference rows are
              // returned.
              eventDao.cursor = eventDao.db.rawQuery("select * from evref where evtid =?", new String[]{String.valueOf(singleEvent.eventId)}); 
              // On a fresh cursor, moveToNext moves to the first row. false means the event has no
              // reference rows; that is only logged, and items then takes eventRefList as it
              // already stood.
              if (eventDao.cursor.moveToNext()) {
                  do {
                      // Columns are read by position: 0 id, 1 event id, 2 book name, 3 chapter,
                      // 4 first verse, 5 last verse.
                      Integer id = eventDao.cursor.getInt(0);
                      Integer eventId = eventDao.cursor.getInt(1);
                      String book = eventDao.cursor.getString(2);
                      Integer chapter = eventDao.cursor.getInt(3);
                      Integer verseStart = eventDao.cursor.getInt(4);
                      Integer verseEnd = eventDao.cursor.getInt(5);

                      EventRefEntry entry = new EventRefEntry();
                      entry.id = id;
                      entry.eventId = eventId;
                      entry.book = book;
                      entry.chapter = chapter;
                      entry.verseStart = verseStart;
                      entry.verseEnd = verseEnd;

                      // Entries are appended to eventRefList, which is not cleared here.
                      eventDao.eventRefList.add(entry);
                  } while (eventDao.cursor.moveToNext());
              } else {
                  Log.d("ERROR_EVREFS", "Cursor error");
              }
              // The cursor is closed before the database, so no cursor outlives its connection.
              eventDao.cursor.close();
              eventDao.closeDb();
              
              // items and the DAO's eventRefList are the same list object, so a change to one
              // shows in the other.
              singleEvent.items = eventDao.eventRefList;
              singleEvent.list.setHasFixedSize(false);
              final LinearLayoutManager eventLayoutManager = new LinearLayoutManager(singleEvent);
              singleEvent.list.setLayoutManager(eventLayoutManager);
              // The adapter gets empty heading and body strings and shares singleEvent.items.
              VerseListAdapter adapter = new VerseListAdapter(0);
              adapter.heading = "";
              adapter.body = "";
              adapter.context = singleEvent;
              adapter.items = singleEvent.items;
              singleEvent.list.setAdapter(adapter);  
              
            break;
            
            case 2:
                ViewReadFaves readFaves = ((ViewReadFaves)callback);
                // The label counts the loaded rows, e.g. 3 rows show "Saved Verses: 3".
                readFaves.items = readFaves.verseDao.getFavoriteReadings();
                ((TextView)readFaves.findViewById(R.id.save_update_tv)).setText("Saved Verses: " + Integer.toString(readFaves.items.size()));                    
                
                readFaves.list.setHasFixedSize(false);
                final LinearLayoutManager readFavesLayoutManager = new LinearLayoutManager(readFaves);
                readFaves.list.setLayoutManager(readFavesLayoutManager);

                // Kept in readFavesAdapter, so SearchQueryListener kind 9 can filter it.
                readFaves.readFavesAdapter = new MultiViewAdapter(readFaves, readFaves.items, 4);
                readFaves.list.setAdapter(readFaves.readFavesAdapter);  
            break;
            
            case 1:
                final ViewNotes notes = ((ViewNotes)callback);
                // getNotedVerses supplies the rows; an empty list leads to the "You have no notes"
                // label below.
                notes.items = notes.verseDao.getNotedVerses();
                // With items, the label reads like "Notes: 3". With none, it reads "You have no
                // notes".
                String countLabel = "Notes: " + Integer.toString(notes.items.size());
                if(notes.items.size() == 0) { countLabel = "You have no notes";}
                TextView countView = notes.findViewById(R.id.notes_count);
                if(notes.items.isEmpty())
                {
                    countView.setText("You have no notes");
                }
                else
                {
                    countView.setText(countLabel);
                }
                notes.list.setHasFixedSize(false);
                final LinearLayoutManager notesLayoutManager = new LinearLayoutManager(notes);
                notes.list.setLayoutManager(notesLayoutManager);

                // Kept in notesAdapter, so SearchQueryListener kind 8 can filter it.
                notes.notesAdapter = new MultiViewAdapter(notes, notes.items, 3);
                notes.list.setAdapter(notes.notesAdapter);
            break;
            
            case 0:
                ViewMessiahs messiahs= ((ViewMessiahs)callback);
                VerseDao verseDao= messiahs.verseDao;
                // The messiah table is read directly through the DAO's db and cursor fields, so
                // openDb must come first and closeDb last.
                verseDao.openDb();
              // Columns are read by position: 0 id, 1 title, 2 text. An empty table is only
              // logged, and items still takes messiahList as it stands.
              verseDao.cursor = verseDao.db.rawQuery("select * from messiah ", null ); 
                if (verseDao.cursor.moveToNext()) {
                    do {
                        Integer id = verseDao.cursor.getInt(0);
                        String title = verseDao.cursor.getString(1);
                        String text = verseDao.cursor.getString(2);

                        MessiahEntry entry = new MessiahEntry();
                        entry.number = id;
                        entry.title = title;
                        entry.description = text;

                        // Entries are appended to messiahList, which is not cleared here.
                        verseDao.messiahList.add(entry);
                    } while (verseDao.cursor.moveToNext());
                } else {
                    Log.d("ERROR_MESSIAH", "Cursor error");
                }
                // The cursor is closed before the database connection.
                verseDao.cursor.close();
                verseDao.closeDb();
                
                // items and the DAO's messiahList are the same list object.
                messiahs.items = verseDao.messiahList;
                messiahs.list.setHasFixedSize(false);
                final LinearLayoutManager messiahsLayoutManager = new LinearLayoutManager(messiahs);
                messiahs.list.setLayoutManager(messiahsLayoutManager);
                // Unlike the other list modes, this one uses SearchResultAdapter, so
                // SearchQueryListener kind 7 filters through that adapter's helper as a Filter.
                messiahs.messiahsAdapter = new SearchResultAdapter(messiahs, messiahs.items, 4);
                messiahs.list.setAdapter(messiahs.messiahsAdapter);
          }
      }
  }
