package app.verses;

import android.view.View;
import android.widget.TextView;

import i0.Y_2;

/**
 * Holds a body and a heading view. The constructor leaves both null.
 */
public final class TwoTextHolder extends Y_2
{
					public TextView body;
					public TextView heading;

					public TwoTextHolder(View itemView)
					{
										super(itemView);
					}
}
