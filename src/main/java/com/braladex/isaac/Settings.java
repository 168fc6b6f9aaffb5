/*
 * Settings screen for text size and a spoken sample. onCreate applies the theme from the stored
 * "size", wires the back icon and the sample text to SettingsClickListener modes 0 and 1, starts a
 * TextToSpeech engine, and lists five icon items in a grid whose taps go to MenuItemClickListener
 * mode 2. saveTextSize stores a new size and opens a fresh Settings so the theme is applied, and
 * onDestroy releases the speech engine.
 */
package com.braladex.isaac;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.SettingsClickListener;
import app.handlers.TtsInitListener;
import app.handlers.MenuItemClickListener;

import app.verses.IconArrayAdapter;

import model.IconItem;

import java.util.ArrayList;

public class Settings extends AppCompatActivity {

    public ArrayList fontSizes;
    public GridView sizeGrid;
    public TextView sampleText;
    public String sampleString;
    public final String[] sizeLabels = {"Small", "Comfortable", "Large", "XL"};
    public TextToSpeech tts;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sp = getSharedPreferences("FileName", Context.MODE_PRIVATE);
        int fav_size = sp.getInt("size", R.style.FontSizeSmall);
        setTheme(fav_size);

        setContentView(R.layout.activity_settings);

        if (getSupportActionBar() != null) getSupportActionBar().hide();

        TextView topBackBtn = findViewById(R.id.top_back_icon);
        topBackBtn.setOnClickListener(new SettingsClickListener(this, 0));

        TextView textTopic = findViewById(R.id.topicTitle);
        textTopic.setText(getString(R.string.text_name));

        sampleText = findViewById(R.id.sample_text);
        TextView sampleView = findViewById(R.id.sampleTxt2);
        // Copied once from the second sample view's layout text when the screen is created; later
        // changes to that view do not update it.
        sampleString = sampleView.getText().toString();

        sizeGrid = findViewById(R.id.more_list);

        // Built with the application context; engine setup finishes asynchronously and is reported
        // to TtsInitListener.
        tts = new TextToSpeech(getApplicationContext(),
                new TtsInitListener(this));

        sampleText.setOnClickListener(new SettingsClickListener(this, 1));
        fontSizes = new ArrayList<>();
        fontSizes.add(new IconItem(getString(R.string.handwriting_text), R.drawable.handwriting));
        fontSizes.add(new IconItem(getString(R.string.run_text), R.drawable.run));
        fontSizes.add(new IconItem(getString(R.string.walking_text), R.drawable.walk));
        fontSizes.add(new IconItem(getString(R.string.child_text), R.drawable.child));
        fontSizes.add(new IconItem(getString(R.string.big_text), R.drawable.font_size));

        IconArrayAdapter sizeAdapter = new IconArrayAdapter(this, 0, fontSizes);
        sizeGrid.setAdapter(sizeAdapter);
        sizeGrid.setOnItemClickListener(new MenuItemClickListener(this, 2));

    }

    @Override
    public final void onDestroy() {
        // The null check covers an onCreate that stopped before tts was assigned. stop cuts off
        // any speech and shutdown frees the engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * newSize must be a style resource id, since onCreate passes the stored value straight to
     * setTheme. apply updates the in-memory preferences at once, so the new Settings reads the new
     * size; this instance is not finished and stays under it on the back stack.
     */
    public final void saveTextSize(int newSize) {
        SharedPreferences saveSize = getSharedPreferences("FileName", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = saveSize.edit();
        editor.putInt("size", newSize);
        editor.apply();
        Intent intent = new Intent(this, Settings.class);
        startActivity(intent);
    }

}
