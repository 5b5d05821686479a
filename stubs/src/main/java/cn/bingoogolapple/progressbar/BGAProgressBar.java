package cn.bingoogolapple.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Stand-in for BGAProgressBar (cn.bingoogolapple, not served): a plain horizontal ProgressBar. */
public class BGAProgressBar extends ProgressBar {
    public BGAProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
