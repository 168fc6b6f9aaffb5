/*
 * Click handler for the harmony screen. Each click opens HarmonyTable, passing a table number in
 * the "tableno" extra. Modes 0 to 7 pass their own number, and any other mode passes 8. So one
 * listener class serves every table button, with the number chosen at construction.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.braladex.isaac.HarmonyTable;
import com.braladex.isaac.ViewHarmony;

public final class HarmonyClickListener implements View.OnClickListener
  {

    /**
     * Picks the table. For example, a listener built with mode 5 starts HarmonyTable with tableno
     * 5. A listener built with mode 12 falls to the default branch and sends 8.
     */
    public final int mode;
    public final ViewHarmony harmony;

    public HarmonyClickListener(ViewHarmony harmony, int mode)
      {
        this.mode = mode;
        this.harmony = harmony;
      }

    @Override
    public final void onClick(View view)
      {
        ViewHarmony viewHarmony = harmony;
        switch(mode)
        {
              // Every branch differs only in the number put in the extra. The default branch
              // covers mode 8 and any value outside 0 to 7.
              default:
                // The intent is stored in the activity's shared intent field. Each click
                // overwrites it, so the field always holds the intent of the most recent click.
                viewHarmony.intent = new Intent(viewHarmony, HarmonyTable.class);
                viewHarmony.intent.putExtra("tableno", 8);
                viewHarmony.startActivity(viewHarmony.intent);
              return;
              
              case 1:
                viewHarmony.intent = new Intent(viewHarmony, HarmonyTable.class);
                viewHarmony.intent.putExtra("tableno", 1);
                viewHarmony.startActivity(viewHarmony.intent);
              return;
              
              case 2:
                viewHarmony.intent = new Intent(viewHarmony, HarmonyTable.class);
                viewHarmony.intent.putExtra("tableno", 2);
                viewHarmony.startActivity(viewHarmony.intent);
              return;
              
              case 3:
                viewHarmony.intent = new Intent(viewHarmony, HarmonyTable.class);
                viewHarmony.intent.putExtra("tableno", 3);
                viewHarmony.startActivity(viewHarmony.intent);
              return;
              
              case 4:
                viewHarmony.intent = new Intent(viewHarmony, HarmonyTable.class);
                viewHarmony.intent.putExtra("tableno", 4);
                viewHarmony.startActivity(viewHarmony.intent);
              return;
              
              case 5:
                viewHarmony.intent = new Intent(viewHarmony, HarmonyTable.class);
                viewHarmony.intent.putExtra("tableno", 5);
                viewHarmony.startActivity(viewHarmony.intent);
              return;
              
              case 6:
                viewHarmony.intent = new Intent(viewHarmony, HarmonyTable.class);
                viewHarmony.intent.putExtra("tableno", 6);
                viewHarmony.startActivity(viewHarmony.intent);
              return;
              
              case 7:
                viewHarmony.intent = new Intent(viewHarmony, HarmonyTable.class);
                viewHarmony.intent.putExtra("tableno", 7);
                viewHarmony.startActivity(viewHarmony.intent);
              return;
              
              // Case 0 is last in the switch, but its order does not matter because each branch
              // returns.
              case 0:
                viewHarmony.intent = new Intent(viewHarmony, HarmonyTable.class);
                viewHarmony.intent.putExtra("tableno", 0);
                viewHarmony.startActivity(viewHarmony.intent);
              return;
       }
      }
  }
