/*
 * Consumes the back key for the update dialog so back cannot close it; every other key keeps its
 * default handling.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class KeyConsumeListener implements DialogInterface.OnKeyListener {
    public KeyConsumeListener(UpdateDialog dialogFragment) {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
