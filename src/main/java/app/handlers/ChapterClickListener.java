package app.handlers;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.braladex.isaac.BibleBooks;
import com.braladex.isaac.MainActivity;

/**
 * Set on a chapter page: kind 0 on the chapter title turns to the next chapter (ViewPager clamps
 * the page, so the last chapter stays); kind 1 on the back button opens the book list, whose home
 * view returns to the reader.
 */
public final class ChapterClickListener implements View.OnClickListener {
    public final ChapterFragment fragment;
    public final int kind;

    public ChapterClickListener(ChapterFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ViewPager viewPager = ((MainActivity) fragment.requireActivity()).viewPager;
        switch (kind) {
            case 0 -> viewPager.setCurrentItem(fragment.chapterIndex + 1);
            default -> fragment.startActivity(new Intent(fragment.requireActivity(), BibleBooks.class));
        }
    }
}
