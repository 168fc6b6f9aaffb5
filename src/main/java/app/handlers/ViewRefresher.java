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
    public final KeyEvent.Callback callback;

    public ViewRefresher(KeyEvent.Callback cb, int i)
      {
        mode = i;
        callback = cb;
      }

    @Override
    public final void run()
      {
        switch(mode)
          {
            case 4:
              ViewStoryFaves storyFaves = ((ViewStoryFaves)callback);
              // The count label is computed from items after loading, e.g. "Saved Stories: 3".
              storyFaves.items = storyFaves.adapter.getFavoriteStories();
              ((TextView)storyFaves.findViewById(R.id.save_update_tv)).setText("Saved Stories: " + Integer.toString(storyFaves.items.size()));                    
              
              storyFaves.list.setHasFixedSize(false);
              final LinearLayoutManager llm4 = new LinearLayoutManager(storyFaves);
              storyFaves.list.setLayoutManager(llm4);

              // Each screen passes its own trailing number to MultiViewAdapter: 3 notes, 4 verses,
              // 5 stories.
              storyFaves.storyFavesAdapter = new MultiViewAdapter(storyFaves, storyFaves.items, 5);
              storyFaves.list.setAdapter(storyFaves.storyFavesAdapter);  
            break;
           
            case 3:
              final ViewSingleEvent singleEvent = ((ViewSingleEvent)callback);
              VerseDao verseDao3= singleEvent.adapter;
              verseDao3.openDb();
              // evtid is passed as a bound argument, so only this event's reference rows are
              // returned.
              verseDao3.cursor = verseDao3.db.rawQuery("select * from evref where evtid =?", new String[]{String.valueOf(singleEvent.eventId)}); 
              if (verseDao3.cursor.moveToNext()) {
                  do {
                      // Columns are read by position: 0 id, 1 event id, 2 book name, 3 chapter,
                      // 4 first verse, 5 last verse.
                      Integer id = verseDao3.cursor.getInt(0);
                      Integer eventId = verseDao3.cursor.getInt(1);
                      String reference = verseDao3.cursor.getString(2);
                      Integer book = verseDao3.cursor.getInt(3);
                      Integer chapter = verseDao3.cursor.getInt(4);
                      Integer verse = verseDao3.cursor.getInt(5);

                      EventRefEntry entry = new EventRefEntry();
                      entry.id = id;
                      entry.eventId = eventId;
                      entry.book = reference;
                      entry.chapter = book;
                      entry.verseStart = chapter;
                      entry.verseEnd = verse;

                      // Entries are appended to storyList, which is not cleared here.
                      verseDao3.storyList.add(entry);
                  } while (verseDao3.cursor.moveToNext());
              } else {
                  Log.d("ERROR_EVREFS", "Cursor error");
              }
              verseDao3.cursor.close();
              verseDao3.closeDb();
              
              singleEvent.items = verseDao3.storyList;
              singleEvent.list.setHasFixedSize(false);
              final LinearLayoutManager llm3 = new LinearLayoutManager(singleEvent);
              singleEvent.list.setLayoutManager(llm3);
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
                readFaves.items = readFaves.adapter.getFavoriteReadings();
                ((TextView)readFaves.findViewById(R.id.save_update_tv)).setText("Saved Verses: " + Integer.toString(readFaves.items.size()));                    
                
                readFaves.list.setHasFixedSize(false);
                final LinearLayoutManager llm1 = new LinearLayoutManager(readFaves);
                readFaves.list.setLayoutManager(llm1);

                readFaves.readFavesAdapter = new MultiViewAdapter(readFaves, readFaves.items, 4);
                readFaves.list.setAdapter(readFaves.readFavesAdapter);  
            break;
            
            case 1:
                final ViewNotes notes = ((ViewNotes)callback);
                notes.items = notes.adapter.getNotedVerses();
                // With items, the label reads like "Notes: 3". With none, it reads "You have no
                // notes".
                String tmp = "Notes: " + Integer.toString(notes.items.size());
                if(notes.items.size() == 0) { tmp = "You have no notes";}
                TextView nodata = (TextView)notes.findViewById(R.id.notes_count);
                if(notes.items.isEmpty())
                {
                    nodata.setText("You have no notes");
                }
                else
                {
                    nodata.setText(tmp);
                }
                notes.list.setHasFixedSize(false);
                final LinearLayoutManager llm = new LinearLayoutManager(notes);
                notes.list.setLayoutManager(llm);

                notes.notesAdapter = new MultiViewAdapter(notes, notes.items, 3);
                notes.list.setAdapter(notes.notesAdapter);
            break;
            
            case 0:
                ViewMessiahs messiahs= ((ViewMessiahs)callback);
                VerseDao verseDao= messiahs.adapter;
                verseDao.openDb();
              // Columns are read by position: 0 id, 1 title, 2 text. An empty table is only
              // logged, and items still takes verseList as it stands.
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

                        // Entries are appended to verseList, which is not cleared here.
                        verseDao.verseList.add(entry);
                    } while (verseDao.cursor.moveToNext());
                } else {
                    Log.d("ERROR_MESSIAH", "Cursor error");
                }
                verseDao.cursor.close();
                verseDao.closeDb();
                
                messiahs.items = verseDao.verseList;
                messiahs.list.setHasFixedSize(false);
                final LinearLayoutManager llm2 = new LinearLayoutManager(messiahs);
                messiahs.list.setLayoutManager(llm2);
                messiahs.messiahsAdapter = new SearchResultAdapter(messiahs, messiahs.items, 4);
                messiahs.list.setAdapter(messiahs.messiahsAdapter);
          }
      }
  }
