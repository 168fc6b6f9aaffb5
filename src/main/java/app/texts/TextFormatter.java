/*
 * Static text helpers and fixed lists for the screens. formatNumber turns verse numbers into
 * superscript digits, and formatText strips the <J> markers and can colour their contents red. The
 * arrays supply grid labels, book names and parable titles, and other code indexes into them by
 * position. The class holds no state.
 */
package app.texts;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.braladex.isaac.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers shared by the screens (verse numbers, red letters) and the fixed lists they show.
 */
public final class TextFormatter {

    /** The 66 books of the Bible in canonical order, as the niv book column names them. */
    public static final String[] bookNames = {
            "Genesis", "Exodus", "Leviticus", "Numbers", "Deuteronomy", "Joshua", "Judges", "Ruth",
            "1 Samuel", "2 Samuel", "1 Kings", "2 Kings", "1 Chronicles", "2 Chronicles", "Ezra",
            "Nehemiah", "Esther", "Job", "Psalms", "Proverbs", "Ecclesiastes", "Song of Solomon",
            "Isaiah", "Jeremiah", "Lamentations", "Ezekiel", "Daniel", "Hosea", "Joel", "Amos",
            "Obadiah", "Jonah", "Micah", "Nahum", "Habakkuk", "Zephaniah", "Haggai", "Zechariah",
            "Malachi", "Matthew", "Mark", "Luke", "John", "Acts", "Romans", "1 Corinthians",
            "2 Corinthians", "Galatians", "Ephesians", "Philippians", "Colossians",
            "1 Thessalonians", "2 Thessalonians", "1 Timothy", "2 Timothy", "Titus", "Philemon",
            "Hebrews", "James", "1 Peter", "2 Peter", "1 John", "2 John", "3 John", "Jude",
            "Revelation"
    };

    /** Grid of Easton's dictionary letters; a cell is the eastons.startswith value it opens. */
    public static final String[] eastonLetters = {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    };

    /** Grid of Hitchcock's name letters; a cell is the prefix of the names it lists. */
    public static final String[] hitchcockChapters = {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "Z"
    };

    /** Labels of Today's grid, in the order of its icons and screens. */
    public static final String[] labels = {
            "Verse of the Day", "Bible", "Favorites", "Bible Story", "Study Center",
            "Bookmarks", "Notes", "Search", "Topics", "About"
    };

    /** Parable titles, in the order of the parable pages (the search dialog jumps by index). */
    public static final String[] titles = {
            "The Sower", "The Good Samaritan", "The Lost Sheep", "The Weeds", "The Mustard Seed",
            "The Yeast", "The Hidden Treasure", "The Pearl", "The Net", "The New and Old Treasures",
            "The Unforgiving Servant", "The Workers in the Vineyard", "The Two Sons",
            "The Tenants", "The Wedding Banquet", "The Fig Tree", "The Faithful Servant",
            "The Ten Virgins", "The Talents", "The Sheep and the Goats", "The Growing Seed",
            "The Watchful Doorkeeper", "The Two Debtors",
            "The Friend at Midnight", "The Rich Fool", "The Watchful Servants",
            "The Barren Fig Tree", "The Great Banquet", "The Tower and the King",
            "The Lost Coin", "The Lost Son", "The Shrewd Manager", "The Rich Man and Lazarus",
            "The Servant's Duty", "The Persistent Widow", "The Pharisee and the Tax Collector",
            "The Ten Minas", "The Lamp under a Bowl", "New Cloth on Old Garment",
            "New Wine in Old Wineskins"
    };

    /**
     * Private, so the class is used only through its static members.
     */
    private TextFormatter() {
    }

    /** Turns every digit into its Unicode superscript: "12" gives "¹²". */
    public static String formatNumber(String number) {
        // Only ASCII digits change and other characters pass through, e.g. "3-5" gives "³-⁵". No
        // replacement produces a digit, so the order of the calls does not matter.
        return number.replace("0", "\u2070")
                .replace("1", "\u00B9")
                .replace("2", "\u00B2")
                .replace("3", "\u00B3")
                .replace("4", "\u2074")
                .replace("5", "\u2075")
                .replace("6", "\u2076")
                .replace("7", "\u2077")
                .replace("8", "\u2078")
                .replace("9", "\u2079");
    }

    /**
     * Removes every <J>...</J> pair from text and, when mode holds "yes" or "red", colours the
     * words inside it as red letters.
     */
    public static CharSequence formatText(Context context, String text, String mode) {
        // The builder starts as a copy of the whole text, tags included. The matcher runs over the
        // original string, so its indices have to be shifted by offset.
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        // The reluctant .*? ends each match at the nearest </J>, so "<J>a</J> b <J>c</J>" gives
        // two matches rather than one covering both. The dot does not cross line breaks, so a pair
        // split over lines is left as it is.
        Matcher matcher = Pattern.compile("<J>(.*?)</J>").matcher(text);
        // mode must not be null; any other content still removes the tags but leaves the text
        // uncoloured.
        boolean red = mode.contains("yes") || mode.contains("red");
        // Each pair removes 7 characters, so later matches shift left by the running offset.
        int offset = 0;
        while (matcher.find()) {
            // For "a<J>bc</J>d" the first match gives 1, 4, 6 and 10. Removing 6 to 10 and then 1
            // to 4 leaves "abcd", and the span set on 4 to 6 moves with its text to 1 to 3.
            int openStart = matcher.start() - offset;
            int contentStart = matcher.start(1) - offset;
            int contentEnd = matcher.end(1) - offset;
            int closeEnd = matcher.end() - offset;
            if (red) {
                // The span covers only the inner words; removing the opening tag afterwards shifts
                // it left together with them.
                spannable.setSpan(new ForegroundColorSpan(context.getColor(R.color.red2)),
                        contentStart, contentEnd, 0);
            }
            // The closing tag goes first, so the opening tag's indices stay valid.
            spannable.replace(contentEnd, closeEnd, "");
            spannable.replace(openStart, contentStart, "");
            // A second pair in the same text then has its original indices reduced by 7.
            offset += 7;
        }
        // Returns the builder itself, spans included, as a CharSequence.
        return spannable;
    }
}
