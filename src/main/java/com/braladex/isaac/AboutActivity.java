/*
 * Shows a fixed text about parables under the app's header styling. It reads the font-size theme
 * from shared preferences and applies it before inflating the layout. It then fills one text view
 * with a string literal.
 */
package com.braladex.isaac;

import androidx.appcompat.content.res.AppCompatResources;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {

	public AboutActivity() {
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The private preferences file "FileName" stores a style resource id under "size", and the
		// small font style is used when the key is absent. setTheme has to run before
		// setContentView, or the inflated views will not get the chosen theme.
		SharedPreferences getPrefs = getSharedPreferences("FileName", 0);
		int sizeTheme = getPrefs.getInt("size", R.style.FontSizeSmall);
		setTheme(sizeTheme);
		setContentView(R.layout.activity_about);
		// Replaces the action bar background with the app header drawable, and the zero elevation
		// removes its shadow.
		getSupportActionBar().setBackgroundDrawable(AppCompatResources.getDrawable(this, R.drawable.header_background));
		getSupportActionBar().setElevation(0f);
		TextView txt = findViewById(R.id.about);
		txt.setText("The Lord did not utter parables just to hear Himself speak.\n" +
			"The English word \"parable\" is from a verb meaning \"to put one thing by the side  of another [for comparison]\".\n\n" +
					"The parables of our Lord were usually based on common experiences of everyday life familiar to His hearers.\n" +
			"\n" +
			"By parables Jesus:\n" +
			"\t 1. aroused interest, attention, and inquiry;\n" +
			"\t 2. imparted unwanted truth without arousing prejudice;\n" +
			"\t 3. evaded the spies who pursued Him relentlessly;\n" +
			"\t 4. created in the minds of His hearers lasting impressions that would be renewed and intensified when the scenes presented in the parables again came to mind or to  view restored nature as an avenue for knowing God.");
	}

}
