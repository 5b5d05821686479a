/*
 * Frameless dialog fragment base. On every resume it dims the background by half, centers the
 * window and sizes it from width and height given in dp. Subclasses set those fields before the
 * window is sized. Negative layout constants pass through without conversion.
 */
package app.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Read in onResume, so a subclass can change it at any point before the dialog resumes.
     */
    public int width = 300;
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, 0);
    }

    @Override
    public void onResume() {
        super.onResume();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.5F;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // 非负值按 dp 换算为像素，负值（如 MATCH_PARENT）原样传入
        int width = this.width;
        if (width >= 0) {
            // For example, 300 dp at density 1.5 gives 450 + 0.5, which truncates to 450; the
            // added 0.5 rounds to the nearest pixel.
            width = (int) (this.width * getContext().getResources().getDisplayMetrics().density + 0.5f);
        }
        int height = this.height;
        if (height >= 0) {
            height = (int) (this.height * getContext().getResources().getDisplayMetrics().density + 0.5f);
        }

        // This runs on every resume, so changes to width or height apply the next time the dialog
        // resumes.
        window.setLayout(width, height);
        // 子类须为 UpdateDialog
        UpdateDialog updateDialog = (UpdateDialog) this;
    }
}
