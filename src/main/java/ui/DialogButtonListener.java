/*
 * Dialog button callback keyed by code. Code 2 leaves the dialog open, and every other code,
 * including unlisted ones, dismisses it.
 */
package ui;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int code;

    public DialogButtonListener(int code) {
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (code) {
            case 0:
            case 1:
                dialog.dismiss();
                break;
            case 2:
                // The dialog stays up, since ignoreClick does nothing.
                ignoreClick(dialog, which);
                break;
            case 3:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }

    }

    private void ignoreClick(DialogInterface dialog, int which) {
        // Do nothing
    }
}
