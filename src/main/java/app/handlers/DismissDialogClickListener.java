/*
 * Click handler that closes one Dialog; the search, favorites and backup dialogs attach it to
 * their close or decline views, and the clicked view itself is ignored.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;


// Dismisses the given dialog; every mode does the same
public final class DismissDialogClickListener implements View.OnClickListener {

    /**
     * Set once by the constructor. The callers here pass 0 for the search close icon, 1 and 2 for
     * the favorites dialog and 3 for the backup dialog.
     */
    public final int mode;
    /**
     * The dialog to close. It is held for the listener's lifetime and is never replaced.
     */
    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Values outside 0 to 9, negatives included, fall to the default branch, which dismisses
        // as well.
        switch (mode) {
            case 0: {
                dialog.dismiss();
                break;
            }
            case 1: {
                dialog.dismiss();
                break;
            }
            case 2: {
                dialog.dismiss();
                break;
            }
            case 3: {
                dialog.dismiss();
                break;
            }
            case 4: {
                dialog.dismiss();
                break;
            }
            case 5: {
                dialog.dismiss();
                break;
            }
            case 6: {
                dialog.dismiss();
                break;
            }
            case 7: {
                dialog.dismiss();
                break;
            }
            case 8: {
                dialog.dismiss();
                break;
            }
            case 9: {
                dialog.dismiss();
                break;
            }
            default:
                dialog.dismiss();
        }
    }
}
