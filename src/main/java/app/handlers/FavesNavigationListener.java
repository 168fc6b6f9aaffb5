/*
 * Routes taps on the AllFaves screen to other activities by kind: 0 opens Today, 1 opens ViewFaves
 * with the extra call set to all, 2 opens ViewStoryFaves, and every other value opens
 * ViewReadFaves.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.braladex.isaac.AllFaves;
import com.braladex.isaac.Today;
import com.braladex.isaac.ViewFaves;
import com.braladex.isaac.ViewReadFaves;
import com.braladex.isaac.ViewStoryFaves;

public final class FavesNavigationListener implements View.OnClickListener {

  public final int kind;
  public final AllFaves faves;

  public FavesNavigationListener(AllFaves faves, int kind) {
    this.kind = kind;
    this.faves = faves;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        faves.getClass();
        faves.startActivity(new Intent(faves, Today.class));
        return;
      case 1:
        faves.getClass();
        Intent intent = new Intent(faves, ViewFaves.class);
        intent.putExtra("call", "all");
        faves.startActivity(intent);
        return;
      case 2:
        faves.getClass();
        faves.startActivity(new Intent(faves, ViewStoryFaves.class));
        return;
      // Besides 3, any other kind, negative ones included, lands here and opens ViewReadFaves.
      default:
        faves.getClass();
        faves.startActivity(new Intent(faves, ViewReadFaves.class));
        return;
    }
  }
}
