/*
 * Starts the ShowMessiah activity from the context of the SearchResultAdapter that owns this
 * listener. Both switch branches build the same intent with the same three extras, so the mode
 * passed in has no effect on what opens.
 */
package app.verses;

import android.content.Intent;
import android.view.View;

import com.braladex.isaac.ShowMessiah;

/**
 * Opens ShowMessiah for one result. The constructor's prophecy argument becomes the "prophecy" extra,
 * next to id and category.
 */
public final class ShowMessiahClickListener implements View.OnClickListener
{
					public final String prophecy;
					/**
					 * Any value works: 0 and every other value give the same intent.
					 */
					public final int mode;
					public final Integer id;
					public final String category;
					/**
					 * Only its context is read, to build the intent and start the activity.
					 */
					public final SearchResultAdapter owner;

					public ShowMessiahClickListener(SearchResultAdapter owner, Integer id, String prophecy, String category, int mode)
					{
										this.owner = owner;
										this.id = id;
										this.prophecy = prophecy;
										this.category = category;
										this.mode = mode;
					}

					@Override
					public void onClick(View view)
					{
										switch (mode)
										{
										case 0 -> {
												var intent = new Intent(owner.context, ShowMessiah.class);
												// An Integer matches Intent's Serializable overload
												// without unboxing, so a null id is stored without
												// throwing.
												intent.putExtra("id", id);
												intent.putExtra("prophecy", prophecy);
												intent.putExtra("category", category);
												owner.context.startActivity(intent);
										}
										default -> {
												var intent = new Intent(owner.context, ShowMessiah.class);
												intent.putExtra("id", id);
												intent.putExtra("prophecy", prophecy);
												intent.putExtra("category", category);
												owner.context.startActivity(intent);
										}
										}
					}
}
