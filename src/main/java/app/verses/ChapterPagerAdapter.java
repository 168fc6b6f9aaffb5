/*
 * Supplies a pager with one new ChapterFragment per page, each given the book and its page index
 * through arguments. The adapter holds no fragments itself; FragmentStatePagerAdapter saves and
 * rebuilds them, and only the page in view is resumed.
 */
package app.verses;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.handlers.ChapterFragment;

/**
 * One page per chapter of book for MainActivity's ViewPager. Page i shows chapter i + 1.
 */
public final class ChapterPagerAdapter extends FragmentStatePagerAdapter {
    public final int chapterCount;
    public final String book;

    public ChapterPagerAdapter(FragmentManager fm, int chapterCount, String book) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.chapterCount = chapterCount;
        this.book = book;
    }

    @Override
    public int getCount() {
        return chapterCount;
    }

    @Override
    public Fragment getItem(int i) {
        ChapterFragment fragment = new ChapterFragment();
        Bundle args = new Bundle();
        args.putString("book", book);
        // The zero-based page index goes in unchanged, so page 0 carries chapter 0.
        args.putInt("chapter", i);
        fragment.setArguments(args);
        return fragment;
    }
}
