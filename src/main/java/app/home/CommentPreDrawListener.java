/*
 * Runs once, on the text's first pre-draw pass after a bind, and removes itself straight away so
 * later frames skip it. It reads the measured line count and sets the arrow's visibility and the
 * text's line limit, leaving long comments in the collapsed form that CommentExpandListener
 * toggles.
 */
package app.home;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.js.uangcash.viewholder.CommentViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class CommentPreDrawListener
        implements ViewTreeObserver.OnPreDrawListener {
    public final CommentViewHolder holder;

    @Override
    public boolean onPreDraw() {
        TextView tv_comment_txt = this.holder.getTv_comment_txt();
        if (tv_comment_txt == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Removed before any other work, so neither a later frame nor a throw below can run it
        // again.
        tv_comment_txt.getViewTreeObserver().removeOnPreDrawListener(this);
        tv_comment_txt = this.holder.getTv_comment_txt();
        if (tv_comment_txt == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The expand arrow is only shown for comments longer than three lines.
        switch (tv_comment_txt.getLineCount()) {
            case 0:
            case 1:
            case 2:
            case 3:
                ImageView iv_arrow = this.holder.getIv_arrow();
                if (iv_arrow != null) {
                    iv_arrow.setVisibility(View.GONE);
                    break;
                }
                Intrinsics.throwNpe();
                throw null;
            // Five lines, for example, shows the arrow and cuts the text to three.
            default:
                iv_arrow = this.holder.getIv_arrow();
                if (iv_arrow != null) {
                    iv_arrow.setVisibility(View.VISIBLE);
                    tv_comment_txt = this.holder.getTv_comment_txt();
                    if (tv_comment_txt != null) {
                        tv_comment_txt.setMaxLines(3);
                        break;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
        }
        // Returning false cancels this drawing pass; the visibility and line limit set above apply
        // on the next one.
        return false;
    }

    public CommentPreDrawListener(CommentViewHolder commentViewHolder) {
        this.holder = commentViewHolder;
    }
}
