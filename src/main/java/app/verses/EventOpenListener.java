/*
 * Starts the ViewSingleEvent activity from the owning adapter's context, putting the id and event
 * name in the "id" and "event" extras. Both switch branches build the same intent, so mode does
 * not change the result.
 */
package app.verses;

import android.content.Intent;
import android.view.View;

import com.braladex.isaac.ViewSingleEvent;

public final class EventOpenListener implements View.OnClickListener
{
					public final String event;
					public final int mode;
					public final Integer id;
					public final SearchResultAdapter owner;

					public EventOpenListener(SearchResultAdapter owner, Integer id, String event, int mode)
					{
										this.owner = owner;
										this.id = id;
										this.event = event;
										this.mode = mode;
					}

					@Override
					public void onClick(View view)
					{
										switch (mode)
										{
										case 0 -> {
												var intent = new Intent(owner.context, ViewSingleEvent.class);
												// An Integer matches Intent's Serializable overload
												// without unboxing, so the extra is stored as
												// Serializable and a null id does not throw here.
												intent.putExtra("id", id);
												intent.putExtra("event", event);
												owner.context.startActivity(intent);
										}
										default -> {
												var intent = new Intent(owner.context, ViewSingleEvent.class);
												intent.putExtra("id", id);
												intent.putExtra("event", event);
												owner.context.startActivity(intent);
										}
										}

					}
}
