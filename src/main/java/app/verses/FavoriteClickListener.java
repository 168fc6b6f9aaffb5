/*
 * Handles clicks on a favourite story row of a MultiViewAdapter. In mode 0 it clears the story's
 * favourite flag through the adapter's VerseDao, starts ViewStoryFaves and shows a toast. Any
 * other mode opens StoryFavorite, passing the story id as the "id" extra.
 */
package app.verses;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.bible.data.VerseDao;
import model.StoryRecord;

import com.braladex.isaac.StoryFavorite;
import com.braladex.isaac.ViewStoryFaves;

public final class FavoriteClickListener implements View.OnClickListener {
    public final int mode;
    public final MultiViewAdapter host;
    /**
     * Its id is read when the click happens, not when the listener is built.
     */
    public final StoryRecord item;

    public FavoriteClickListener(MultiViewAdapter host, StoryRecord item, int mode) {
        this.mode = mode;
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                ((VerseDao) host.helper).setStoryFavorite(item.id, 0);
                Context context = host.context;
                context.startActivity(new Intent(context, ViewStoryFaves.class));
                Toast.makeText(
                        context,
                        "Removed Story from Fave",
                        Toast.LENGTH_SHORT)
                        .show();
            }
            default -> {
                final Intent intent = new Intent(host.context, StoryFavorite.class);
                intent.putExtra("id", item.id);
                host.context.startActivity(intent);
            }
        }
    }
}
