/*
 * Dialog button listener whose click handler does nothing in mode 0, mode 1 or any other mode, so
 * a button can be added with no action of its own.
 */
package app.handlers;

import android.content.DialogInterface;


public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public NoOpClickListener(int mode) {
        this.mode = mode;
    }

    private void ignoreClick(DialogInterface dialogInterface, int i) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:

                break;
            case 1:

                break;
        }
    }
}
