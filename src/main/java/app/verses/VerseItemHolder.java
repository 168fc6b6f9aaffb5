package app.verses;

import android.view.View;
import android.widget.TextView;

import i0.Y_2;

/**
 * Views of one search-hit row. SearchResultAdapter kind 0 fills these fields.
 */
public final class VerseItemHolder extends Y_2 {
    public TextView numberView;
    public TextView textView;
    public TextView referenceView;
    public TextView snippetView;

    public VerseItemHolder(View verse) {
        super(verse);
    }
}
