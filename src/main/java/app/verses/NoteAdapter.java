/*
 * Shows a list of Note verses, each as a label with a superscript verse number, note markers, an
 * optional highlight colour and red-lettered passages. onBindViewHolder builds the label, records
 * a position under "rec" in the "FileName" preferences, and attaches a DialogLaunchListener.
 * HighlightClickListener and ShareClickListener call back into db, the colour fields, formatNow,
 * openMainActivity and activity. db is replaced by a fresh VerseDao on every bind, so those
 * callbacks use the one from the latest bind.
 */
package app.verses;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.braladex.isaac.MainActivity;
import com.braladex.isaac.R;

import app.bible.data.VerseDao;

import app.handlers.ActionRunnable;

import model.Note;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NoteAdapter extends RecyclerView.Adapter {

    public final AppCompatActivity activity;
    public final RecyclerView recyclerView;
    public final ArrayList<Note> notes;
    /**
     * Highlight colours that HighlightClickListener picks by kind; transparentColor is the one
     * used to clear a highlight.
     */
    public final int blueColor = Color.parseColor("#99b3ff");
    public final int yellowColor = Color.parseColor("#ffdb4d");
    public final int pinkColor = Color.parseColor("#ffb3e6");
    public final int redColor = Color.parseColor("#d98c8c");
    public final int greenColor = Color.parseColor("#669900");
    public final int greyColor = Color.parseColor("#c2c2a3");
    public final int transparentColor = Color.parseColor("#00000000");
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the adapter.
     */
    public final Handler handler = new Handler();
    public VerseDao db;

    public NoteAdapter(AppCompatActivity activity, ArrayList<Note> notes, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.notes = notes;
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        Note note = notes.get(position);

        // Superscript versenum
        String superscriptNum = String.valueOf(note.verse);
        // Each digit is swapped for its superscript form one at a time, so verse 10 becomes "¹⁰";
        // no other character changes.
        superscriptNum = superscriptNum.replaceAll("0", "\u2070");
        superscriptNum = superscriptNum.replaceAll("1", "\u00B9");
        superscriptNum = superscriptNum.replaceAll("2", "\u00B2");
        superscriptNum = superscriptNum.replaceAll("3", "\u00B3");
        superscriptNum = superscriptNum.replaceAll("4", "\u2074");
        superscriptNum = superscriptNum.replaceAll("5", "\u2075");
        superscriptNum = superscriptNum.replaceAll("6", "\u2076");
        superscriptNum = superscriptNum.replaceAll("7", "\u2077");
        superscriptNum = superscriptNum.replaceAll("8", "\u2078");
        superscriptNum = superscriptNum.replaceAll("9", "\u2079");
        String labelText = superscriptNum + " " + note.text;
        int isHighlighted = note.highlighted;
        String rightNote = note.noteText;
        // A note with right-hand text schedules an ActionRunnable of kind 6 to run 300 ms after
        // this bind.
        if (!TextUtils.isEmpty(rightNote)) {
            Runnable delayedRunnable = new ActionRunnable(this, 6, note);
            this.handler.postDelayed(delayedRunnable, 300L);
        }
        String leftNote = note.title;
        // A title alone puts left_note_small on the left. noteText alone puts right_note_small in
        // the top slot. Both set the left and top slots, and with neither no drawable is set here.
        if (!TextUtils.isEmpty(leftNote) && TextUtils.isEmpty(rightNote)) {
            itemViewHolder.label.setCompoundDrawablesWithIntrinsicBounds(R.drawable.left_note_small, 0, 0, 0);
        }
        if (TextUtils.isEmpty(leftNote) && !TextUtils.isEmpty(rightNote)) {
            itemViewHolder.label.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.right_note_small, 0, 0);
        }
        if (!TextUtils.isEmpty(leftNote) && !TextUtils.isEmpty(rightNote)) {
            itemViewHolder.label.setCompoundDrawablesWithIntrinsicBounds(R.drawable.left_note_small, R.drawable.right_note_small, 0, 0);
        }
        int highlighterColor = note.highlightColor;
        // A highlighted note stores this holder's adapter position under "rec" and paints the
        // label; otherwise "rec" is reset to 0 and the background is left as is.
        if (isHighlighted == 1) {
            int adapterPosition = itemViewHolder.getAdapterPosition();
            SharedPreferences sp = this.activity.getSharedPreferences("FileName", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("rec", adapterPosition);
            editor.apply();
            itemViewHolder.label.setBackgroundColor(highlighterColor);
        } else {
            SharedPreferences sp = this.activity.getSharedPreferences("FileName", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("rec", 0);
            editor.apply();
        }
        // Holders are never recycled. This method sets a background or marker only when one is
        // present, so a reused row could otherwise keep another note's.
        itemViewHolder.setIsRecyclable(false);
        SharedPreferences sharedPreferences = activity.getSharedPreferences("FileName", Context.MODE_PRIVATE);
        // Red lettering is on unless the stored value lacks "yes"; the tags are stripped either
        // way.
        String red = sharedPreferences.getString("red", "yes");

        // Paint red text
        SpannableStringBuilder spannableString = new SpannableStringBuilder(labelText);
        // The matcher scans the untouched labelText, so its offsets are shifted back by count, the
        // number of tag characters already removed.
        Pattern pattern = Pattern.compile("<J>(.*?)</J>");
        Matcher matcher = pattern.matcher(labelText);
        int count = 0;
        int start = 0;
        int end = 0;
        while (matcher.find()) {
            start = matcher.start() - count;
            end = matcher.end() - count;
            int contentStart = matcher.start(1) - count;
            int contentEnd = matcher.end(1) - count;
            if (red.contains("yes")) {
                ForegroundColorSpan redSpan = new ForegroundColorSpan(activity.getColor(R.color.red2));
                spannableString.setSpan(redSpan, contentStart, contentEnd, 0);
            }
            // The closing tag goes first, so start and contentStart still point correctly when the
            // opening tag is removed. The red span moves with the text.
            spannableString.replace(contentEnd, end, "");
            spannableString.replace(start, contentStart, "");
            // Each match removes the 3-character opening tag and the 4-character closing tag. In
            // "a <J>bc</J> <J>d</J>" the second match starts at 12 in labelText, and 12 - 7 = 5 is
            // where its opening tag sits once the first pair is gone.
            count += 7;
        }
        itemViewHolder.label.setText(spannableString);

        // Add click listener
        this.db = new VerseDao(this.activity);
        // The listener gets labelText, which still holds any <J> tags, not the styled text shown.
        DialogLaunchListener listener = new DialogLaunchListener(this, note, itemViewHolder, labelText);
        itemViewHolder.container.setOnClickListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.highlight_list_item, parent, false);
        TextView labelTextView;
        LinearLayout container;
        ItemViewHolder itemViewHolder = new ItemViewHolder(v);
        labelTextView = v.findViewById(R.id.labelTextView);
        itemViewHolder.label = labelTextView;
        container = v.findViewById(R.id.container);
        itemViewHolder.container = container;
        return itemViewHolder;
    }

    /**
     * Saves position under "rec" with apply, then starts MainActivity from the hosting activity.
     */
    public final void openMainActivity(int position) {
        Intent myIntent = new Intent(this.activity, MainActivity.class);
        SharedPreferences sp = this.activity.getSharedPreferences("FileName", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("rec", position);
        editor.apply();
        this.activity.startActivity(myIntent);
    }

    /**
     * Formats the current time as abbreviated month, two-digit day and 12-hour time with an AM/PM
     * marker, using the default locale.
     */
    public static String formatNow() {
        return new SimpleDateFormat("MMM dd h:mm a").format(new Date());
    }
}
