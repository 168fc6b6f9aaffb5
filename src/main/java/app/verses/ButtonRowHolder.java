package app.verses;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import i0.Y_2;

/**
 * Row holder for a button and a title. The constructor leaves both fields null.
 */
public final class ButtonRowHolder extends Y_2 {
					public MaterialButton button;
					public TextView title;

					public ButtonRowHolder(View itemView)
					{
										super(itemView);
					}
}
