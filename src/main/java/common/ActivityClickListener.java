/*
 * Maps the kind of screen a back or home view sits on to the screen a click should open, then
 * starts it. The mapping lives in one switch; several kinds share a target, and any kind not
 * listed, including unknown numbers, opens Today.
 */
package common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.braladex.isaac.AllFaves;
import com.braladex.isaac.EastonAlphabet;
import com.braladex.isaac.HitchChapters;
import com.braladex.isaac.MainActivity;
import com.braladex.isaac.StudyCenter;
import com.braladex.isaac.Today;
import com.braladex.isaac.ViewEvents;
import com.braladex.isaac.ViewHarmony;
import com.braladex.isaac.ViewMessiahs;
import com.braladex.isaac.ViewReadFaves;
import com.braladex.isaac.ViewStoryFaves;

/**
 * The home/back view of a screen. kind names the screen it sits on; a click opens the screen that
 * one returns to: the screen that opened it, or the hub it belongs to.
 */
public final class ActivityClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * owner is both the context of the intent and the activity that starts it.
     */
    public final Activity owner;

    public ActivityClickListener(int kind, Activity owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Class<?> target;
        // Cases with no break of their own fall through to the next, so 3 and 5, 13 and 15, and 17
        // and 19 share a target.
        switch (kind) {
            case 3:  // BibleBooks
            case 5:  // Chapters
                target = MainActivity.class;
                break;
            case 7:  // HarmonyTable
                target = ViewHarmony.class;
                break;
            case 8:  // ReadFavorite
                target = ViewReadFaves.class;
                break;
            case 9:  // ShowMessiah
                target = ViewMessiahs.class;
                break;
            case 10: // StoryFavorite
                target = ViewStoryFaves.class;
                break;
            case 12: // ViewEastons
                target = EastonAlphabet.class;
                break;
            case 13: // ViewEvents
            case 15: // ViewMessiahs
                target = StudyCenter.class;
                break;
            case 14: // ViewHitchocks
                target = HitchChapters.class;
                break;
            case 17: // ViewReadFaves
            case 19: // ViewStoryFaves
                target = AllFaves.class;
                break;
            case 18: // ViewSingleEvent
                target = ViewEvents.class;
                break;
            default: // 4 BibleStory, 6 DailyVerses, 11 ViewBookmarks, 16 ViewNotes, 20 ViewTopic
                target = Today.class;
                break;
        }
        // The intent carries no extras or flags, so the target opens with no data from this
        // screen, and owner itself is not finished here.
        owner.startActivity(new Intent(owner, target));
    }
}
