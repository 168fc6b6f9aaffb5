package com.braladex.isaac;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.TopicLoader;

import app.bible.data.VerseDao;

import common.ActivityClickListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows one favourite topic, read on a worker thread. Text between <J> and </J> tags can
 * optionally be coloured.
 */
public class ReadFavorite extends AppCompatActivity {

    public String heading;
    public Integer id;
    public VerseDao verseDao;
    public String topic;



    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        SharedPreferences sp = getSharedPreferences("FileName", Context.MODE_PRIVATE);
        int fav_size = sp.getInt("size", R.style.FontSizeSmall);
        setTheme(fav_size);

        setContentView(R.layout.activity_read_favorite);


        if (getSupportActionBar() != null) getSupportActionBar().hide();

        Intent intent = getIntent();
        // id is 1 when the intent has no "id" extra. topic is null when absent, and the title then
        // shows empty.
        id = intent.getIntExtra("id", 1);
        topic = intent.getStringExtra("topic");

        TextView backButton = findViewById(R.id.top_back_icon);
        backButton.setOnClickListener(new ActivityClickListener(8, this));

        TextView topTitle = findViewById(R.id.topicTitle);
        topTitle.setText(topic);

        /* ************************* *
         * Setting font colour
         * ************************* */
        String fontColor = sp.getString("red", "yes");

        verseDao = new VerseDao(this);

        TextView contentText = findViewById(R.id.interview_body);
        TextView reference = findViewById(R.id.tpcTale);
        TextView footId = findViewById(R.id.tpcID);
        TextView scriptureName = findViewById(R.id.s_name);

        ExecutorService soloExecutor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        soloExecutor.execute(new TopicLoader(this, handler, contentText, scriptureName, fontColor,
                reference, footId, 1));
        soloExecutor.shutdown();

    }

    /**
     * Removes every <J> and </J> pair and optionally colours the enclosed text. The matcher runs
     * on the unchanged input, so its indices are shifted left by the characters already removed.
     * For "a<J>bc</J>d", the closing tag [6,10) is removed first and then the opening tag [1,4),
     * giving "abcd" with the span on "bc" at [1,3).
     */
    public final SpannableStringBuilder highlightTags(String data, String f_Color) {

        // Create a SpannableStringBuilder object from the input string
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(data);

        // Define the regular expression pattern to match words surrounded by <J> tags
        Pattern pattern = Pattern.compile("<J>(.*?)</J>");
        Matcher matcher = pattern.matcher(data);

        // Initialize an offset variable to keep track of the length of the replaced strings
        int offset = 0;

        // Use a while loop to iterate through the matches of the regular expression pattern
        while (matcher.find()) {
            // Calculate the start and end indices of the current match
            int tagStart = matcher.start() - offset;
            int innerEnd = matcher.end(1) - offset;
            int innerStart = matcher.start(1) - offset;
            int tagEnd = matcher.end() - offset;

            // The span is set before the tags are removed; SpannableStringBuilder moves it along
            // with the text as characters before it are deleted.
            if (f_Color.contains("yes")) {
                // Apply the foreground color span to the current match
                spannableStringBuilder.setSpan(new ForegroundColorSpan(
                                getColor(R.color.my_red)),
                        innerStart, innerEnd, 0);
            }

            // The closing tag must go first: removing the opening tag first would shift the
            // closing tag's indices by 3.
            spannableStringBuilder.replace(innerEnd, tagEnd, "");
            spannableStringBuilder.replace(tagStart, innerStart, "");

            // Each match removes 7 characters: 3 for "<J>" and 4 for "</J>". The second match's
            // indices are therefore reduced by 7, the third by 14, and so on.
            offset += 7;
        }


        return spannableStringBuilder;
    }

}
