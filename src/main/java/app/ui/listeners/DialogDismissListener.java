/*
 * Finishes the web activity held by the given download listener whenever the dialog it is attached
 * to is dismissed.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final WebDownloadListener dialogHolder;

    public DialogDismissListener(WebDownloadListener dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dialogHolder.activity.finish();
    }
}
