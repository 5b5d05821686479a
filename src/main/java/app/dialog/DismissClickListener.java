/*
 * Stateless click listener, shared through one static instance, that closes only the alert it is
 * attached to and leaves the download dialog open.
 */
package app.dialog;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
  public static final DismissClickListener dismissListener = new DismissClickListener();
  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    dialogInterface.dismiss();
  }
}
