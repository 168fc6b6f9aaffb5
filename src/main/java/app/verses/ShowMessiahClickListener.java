package app.verses;

import android.content.Intent;
import android.view.View;

import com.braladex.isaac.ShowMessiah;

/**
 * Opens ShowMessiah for one result. The constructor's event argument becomes the "prophecy" extra,
 * next to id and category.
 */
public final class ShowMessiahClickListener implements View.OnClickListener
{
					public final String prophecy;
					public final int mode;
					public final Integer id;
					public final String category;
					public final SearchResultAdapter owner;

					public ShowMessiahClickListener(SearchResultAdapter activity, Integer id, String event, String category, int mode)
					{
										owner = activity;
										this.id = id;
										prophecy = event;
										this.category = category;
										this.mode = mode;
					}

					@Override
					public void onClick(View arg0)
					{
										// Both branches build the same intent, so mode does not
										// affect what opens.
										switch (mode)
										{
										case 0 -> {
												var intent = new Intent(owner.context, ShowMessiah.class);
												// Integer goes through the Serializable overload of
												// putExtra, so a null id is stored without unboxing.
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
