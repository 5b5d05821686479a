/*
 * Handles the alert's cancel button. It closes the alert and the download dialog behind it, then
 * passes that dialog's download URL to d.f.a.c_2.a.a.
 */
package app.dialog;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
  public final DownloadDialog dialog;

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    dialogInterface.dismiss();
    dialog.dismiss();
    d.f.a.c_2.a.a(DownloadDialog.urlOf(dialog));
  }
  public CancelClickListener(DownloadDialog dialog) {
    this.dialog = dialog;
  }
}
