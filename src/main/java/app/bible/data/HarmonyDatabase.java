/*
 * Builds and opens the app's SQLite database. The helper names bible.db at version 1. On first
 * open, onCreate reads the bundled SQL script through readAsset and runs it one statement at a
 * time. Later opens find the existing file and skip the script.
 */
package app.bible.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's one database, holding every table (niv, verseofday, reading, stories, bookchapter,
 * harmony, eastons, hitchcocks, the messiah, miracle, parable, event and ussher tables). On first
 * use it is built from the SQL script in assets/bible.sql.
 */
public class HarmonyDatabase extends SQLiteOpenHelper {
    private final Context context;

    public HarmonyDatabase(Context context) {
        // Version 1 and no cursor factory; onCreate runs only when bible.db does not exist yet.
        super(context, "bible.db", null, 1);
        this.context = context;
    }

    /**
     * Runs the script one statement at a time; statements end with ';' and lines starting with
     * "--" are comments.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String statement : readAsset("bible.sql").split(";")) {
            StringBuilder sql = new StringBuilder();
            for (String line : statement.split("\n")) {
                if (!line.trim().startsWith("--")) sql.append(line).append('\n');
            }
            // Blank pieces, such as the text after the final ';' or a piece made only of comment
            // lines, never reach execSQL.
            if (sql.toString().trim().length() > 0) db.execSQL(sql.toString());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private String readAsset(String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads in 4096-byte chunks until read reports no more bytes. The whole buffer is then
            // decoded as UTF-8 in one step, so a multi-byte character split across two chunks
            // stays intact.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing or unreadable asset stops database creation with this unchecked exception.
            throw new IllegalStateException("cannot read asset " + name, e);
        }
    }
}
