/*
 * Key listener for the download dialog that turns the back key into a prompt, showing the dialog's
 * confirmation alert instead of letting back close the download.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import kotlin.jvm.internal.Intrinsics;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
  public final DownloadDialog dialog;

  @Override
  public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
    // Other keys are not consumed and keep their default handling.
    if (keyCode != KeyEvent.KEYCODE_BACK) {
      return false;
    }
    Dialog alertDialog;
    alertDialog = dialog.alertDialog;
      if (alertDialog != null) {
          alertDialog = dialog.alertDialog;
          // An alert that is already on screen is left as it is.
          if (!alertDialog.isShowing()) {
          alertDialog = dialog.alertDialog;
          if (alertDialog == null) {
              Intrinsics.throwNpe();

              throw null;
          }
          alertDialog.show();
          return true;
      }
    }
    // Back is consumed in every case, so it never dismisses the download dialog directly.
    return true;
  }
  public BackKeyListener(DownloadDialog dialog) {
    this.dialog = dialog;
  }
}
