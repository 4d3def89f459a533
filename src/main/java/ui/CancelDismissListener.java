/*
 * Dialog cancel callback keyed by code. Codes 0 and 1 call empty methods and other codes match no
 * case, so cancelling takes no action.
 */
package ui;

import android.content.DialogInterface;

public final class CancelDismissListener implements DialogInterface.OnCancelListener {
    public final int code;

    public CancelDismissListener(int code) {

        this.code = code;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        switch (code) {
            case 0:
                ignoreDismiss(dialogInterface);
                break;
            case 1:
                ignoreDialog(dialogInterface);
                break;
        }

    }

    private void ignoreDismiss(DialogInterface dialogInterface) {
    }

    private void ignoreDialog(DialogInterface dialogInterface) {

    }
}
