/*
 * Study Center menu: applies the stored font-size theme, marks menu4b in the bottom bar, starts
 * dispatch.TaskRunnable code 23 on a one-off worker thread with a main-looper Handler, and shows
 * eight icon items in a grid whose taps go to MenuItemClickListener mode 3.
 */
package com.braladex.isaac;

import dispatch.TaskRunnable;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.MenuItemClickListener;

import app.verses.IconArrayAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import model.IconItem;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StudyCenter extends AppCompatActivity {

    public BottomNavigationView bottomNav;
    public GridView gridView;
    public ArrayList studyItems;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sp = getSharedPreferences("FileName", Context.MODE_PRIVATE);
        int fav_size = sp.getInt("size", R.style.FontSizeSmall);
        setTheme(fav_size);

        setContentView(R.layout.activity_study_center);

        if (getSupportActionBar() != null) getSupportActionBar().hide();

        TextView studyTitle = findViewById(R.id.topicTitle);
        studyTitle.setText("Study Center");

        gridView = findViewById(R.id.more_list);

        bottomNav = findViewById(R.id.bottomNavView);
        bottomNav.setSelectedItemId(R.id.menu4b);

        // Calling shutdown right after execute lets the single task finish and then lets the
        // worker thread end.
        ExecutorService soloExecutor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        soloExecutor.execute(new TaskRunnable(this, 23, handler));
        soloExecutor.shutdown();

        // Eight entries, so grid positions 0 to 7 are Messiah, Parables, Harmony, Miracles,
        // Dictionary, Events, Bible Names and Chronology, in that order.
        studyItems = new ArrayList<>();
        // Messiah prophecies
        studyItems.add(new IconItem("Messiah", R.drawable.my_bible));

        // Parables
        studyItems.add(new IconItem("Parables", R.drawable.ic_parable));

        studyItems.add(new IconItem("Harmony", R.drawable.harmony));

        // Miracles
        studyItems.add(new IconItem("Miracles", R.drawable.miracles));

        // Dictionary
        studyItems.add(new IconItem("Dictionary", R.drawable.ic_dictionary));

        // More Items
        studyItems.add(new IconItem("Events", R.drawable.ic_event));
        studyItems.add(new IconItem("Bible Names", R.drawable.folder));
        studyItems.add(new IconItem("Chronology", R.drawable.chronology));

        // The adapter gets 0 as its resource argument, and the grid shows the items in list order.
        IconArrayAdapter studyAdapter = new IconArrayAdapter(this, 0, studyItems);
        gridView.setAdapter(studyAdapter);

        // Mode 3 sets this listener apart from the More screen's mode 1 and the Settings screen's
        // mode 2, which use the same class.
        gridView.setOnItemClickListener(new MenuItemClickListener(this, 3));

    }

}
