/*
 * Holds the views of one comment row and hands them out through getters, so binding code reads
 * fields instead of searching the row each time it is bound.
 */
package com.js.uangcash.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.idr.danagampang.cockles.R;

import genos.ui.viewholder.BaseHolder;

/**
 * Row of the comment list (layout_item_comment): author, text, like count, avatar and the
 * expand/collapse arrow.
 */
public final class CommentViewHolder extends BaseHolder {
    /**
     * These initializers run right after super(itemView) returns, so each lookup happens once per
     * holder and only after BaseHolder's constructor has finished.
     */
    private final TextView tv_name = getView(R.id.tv_name);
    private final TextView tv_comment_txt = getView(R.id.tv_comment_txt);
    private final TextView tv_like_count = getView(R.id.tv_like_count);
    private final ImageView iv_head = getView(R.id.iv_head);
    private final ImageView iv_arrow = getView(R.id.iv_arrow);

    public CommentViewHolder(View itemView) {
        super(itemView);
    }

    public final TextView getTv_name() {
        return tv_name;
    }

    public final TextView getTv_comment_txt() {
        return tv_comment_txt;
    }

    public final TextView getTv_like_count() {
        return tv_like_count;
    }

    public final ImageView getIv_head() {
        return iv_head;
    }

    public final ImageView getIv_arrow() {
        return iv_arrow;
    }
}
