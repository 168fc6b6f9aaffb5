package app.verses;

import android.view.View;
import android.widget.TextView;

import i0.Y_2;

public final class ThreeTextHolder extends Y_2
{
					public TextView verse;
					public TextView category;
					public TextView reference;

					public ThreeTextHolder(View itemView)
					{
										super(itemView);
					}
}
