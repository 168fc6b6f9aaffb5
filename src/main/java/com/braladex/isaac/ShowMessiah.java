/*
 * Shows one messiah prophecy in a ViewPager2 with tabs. The category, prophecy text and id come
 * from the launching Intent and are copied into a MessiahPagerAdapter before it is set on the
 * pager. Text tabs and icon tabs are added first, but TabLayoutMediator.attach then removes all
 * tabs and creates one per adapter page, giving each the icon view at that index.
 */
package com.braladex.isaac;

import common.ActivityClickListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.verses.MessiahPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class ShowMessiah extends AppCompatActivity {

    public String prophecy;
    public String category;
    public ViewPager2 pager;
    public TabLayout tabLayout;
    public Integer messiahId;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sp = getSharedPreferences("FileName", Context.MODE_PRIVATE);
        int fav_size = sp.getInt("size", R.style.FontSizeSmall);
        setTheme(fav_size);

        setContentView(R.layout.activity_show_m);


        if (getSupportActionBar() != null) getSupportActionBar().hide();

        pager = findViewById(R.id.pager_view);

        // Tab layout attached to the pager by the mediator below
        tabLayout = findViewById(R.id.tab_layout_m);

        TextView backButton = findViewById(R.id.top_back_icon);
        backButton.setOnClickListener(new ActivityClickListener(9, this));

        TextView hdrTitle = findViewById(R.id.topicTitle);

        hdrTitle.setText(getString(R.string.messiah_text));

        // Gets the prophecy title and category of messiah prophecy to display
        Intent intent = getIntent();
        category = intent.getStringExtra("category");
        prophecy = intent.getStringExtra("prophecy");
        // This is 0 when the Intent carries no "id"; category and prophecy are null when their
        // extras are absent.
        messiahId = intent.getIntExtra("id", 0);

        tabLayout.addTab(tabLayout.newTab().setText("Prophecy"));
        tabLayout.addTab(tabLayout.newTab().setText("Old Testament"));
        tabLayout.addTab(tabLayout.newTab().setText("Fulfilment"));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Each tab view is inflated from plus_one_view with no parent, then given its own icon as
        // the background of plus_one_tab.
        View prophecyTab = getLayoutInflater().inflate(R.layout.plus_one_view, null);
        View oldTestamentTab = getLayoutInflater().inflate(R.layout.plus_one_view, null);
        View gospelTab = getLayoutInflater().inflate(R.layout.plus_one_view, null);
        View[] layouts = {prophecyTab, oldTestamentTab, gospelTab};

        prophecyTab.findViewById(R.id.plus_one_tab).setBackgroundResource(R.drawable.ic_prophecy);
        // These six manually added tabs do not survive: attach below clears the tab list before
        // building tabs from the adapter.
        tabLayout.addTab(tabLayout.newTab().setCustomView(prophecyTab));


        oldTestamentTab.findViewById(R.id.plus_one_tab).setBackgroundResource(R.drawable.ic_old_testament);
        tabLayout.addTab(tabLayout.newTab().setCustomView(oldTestamentTab));


        gospelTab.findViewById(R.id.plus_one_tab).setBackgroundResource(R.drawable.ic_gospel);
        tabLayout.addTab(tabLayout.newTab().setCustomView(gospelTab));


        MessiahPagerAdapter m_pager_adapter = new MessiahPagerAdapter(this);
        m_pager_adapter.prophecy = prophecy;
        m_pager_adapter.category = category;
        // Set before setAdapter, so the values are in place before the pager is first given the
        // adapter.
        m_pager_adapter.messiahId = messiahId;


        pager.setAdapter(m_pager_adapter);

        new TabLayoutMediator(tabLayout, pager, (tab, position) -> {

            // layouts has three entries, so the adapter must report no more than three pages or
            // this lookup goes out of bounds.
            tab.setCustomView(layouts[position]);

        }).attach();

    }

}
