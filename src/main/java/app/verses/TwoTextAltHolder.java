package app.verses;

import android.view.View;
import android.widget.TextView;

import i0.Y_2;

/**
 * Holds a heading and a body view. The constructor leaves both null.
 */
public final class TwoTextAltHolder extends Y_2
{
					public TextView heading;
					public TextView body;

					public TwoTextAltHolder(View itemView)
					{
										super(itemView);
					}
}
