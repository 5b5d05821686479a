/*
 * Responds to any dialog button by cancelling that dialog, when one is given, and then finishing
 * the web activity. Every choice therefore leaves the page.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.js.uangcash.ui.activity.WebActivity;

public final class WebDialogClickListener implements DialogInterface.OnClickListener {
    public final WebActivity activity;

    public WebDialogClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.cancel();
        }
        activity.finish();
    }
}
