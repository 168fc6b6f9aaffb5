package app.verses;

import android.view.View;
import android.widget.TextView;

import i0.Y_2;

/**
 * Holds six text views for one row. The constructor leaves all of them null.
 */
public final class SixTextHolder extends Y_2
{
					public TextView verse, date, category, reference, status, count;

					public SixTextHolder(View itemView)
					{
										super(itemView);
					}
}
