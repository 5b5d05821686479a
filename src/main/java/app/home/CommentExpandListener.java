/*
 * Click handler for a comment's arrow that toggles between a collapsed three-line view and an
 * expanded ten-line view. The expanded flag is kept in CommentData's state (0 collapsed, 1
 * expanded), so it belongs to the comment rather than the recycled holder; each click flips it,
 * swaps the arrow icon to match and sets the text again.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.idr.danagampang.cockles.R;
import com.js.uangcash.entity.CommentData;
import com.js.uangcash.viewholder.CommentViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class CommentExpandListener
        implements View.OnClickListener {
    public final CommentData comment;
    public final CommentViewHolder holder;

    @Override
    public final void onClick(View view) {
        ImageView iv_arrow;
        int res;
        // Any non-zero state counts as expanded and collapses, while state 0 expands; a missing
        // text or arrow view throws a NullPointerException.
        if (this.comment.getState() != 0) {
            TextView tv_comment_txt = this.holder.getTv_comment_txt();
            if (tv_comment_txt != null) {
                tv_comment_txt.setMaxLines(3);
                this.comment.setState(0);
                iv_arrow = this.holder.getIv_arrow();
                if (iv_arrow != null) {
                    res = R.mipmap.ic_arrow_down;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            TextView tv_comment_txt2 = this.holder.getTv_comment_txt();
            if (tv_comment_txt2 != null) {
                tv_comment_txt2.setMaxLines(10);
                this.comment.setState(1);
                iv_arrow = this.holder.getIv_arrow();
                if (iv_arrow != null) {
                    res = R.mipmap.ic_arrow_up;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        // The arrow points down when collapsed and up when expanded.
        iv_arrow.setImageResource(res);
        TextView tv_comment_txt3 = this.holder.getTv_comment_txt();
        if (tv_comment_txt3 != null) {
            // Text longer than ten lines stays cut even when expanded, since the expanded limit is
            // 10.
            tv_comment_txt3.setText(this.comment.getDescription());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public CommentExpandListener(CommentData commentData, CommentViewHolder commentViewHolder) {
        this.comment = commentData;
        this.holder = commentViewHolder;
    }
}
