/*
 * Shows a list of CommentData in single-page mode, with fragment_comment as the screen and
 * layout_item_comment as each row. Each bound row gets the name, text, like count and a
 * Glide-loaded avatar, plus two hooks: a click listener on the arrow that expands or collapses the
 * text, and a pre-draw listener that, once the text is laid out, hides the arrow for short
 * comments or cuts long ones to three lines. Because isMultiPage stays false, the paging scroll
 * listener never loads more.
 */
package app.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.idr.danagampang.cockles.R;
import com.js.uangcash.entity.CommentData;
import com.js.uangcash.viewholder.CommentViewHolder;

import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CommentFragment extends BaseListFragment<List<? extends CommentData>, CommentData, CommentViewHolder> {
    /**
     * Maps view ids to found views; created on first lookup and cleared when the view is
     * destroyed.
     */
    public HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A cached null counts as a miss, so ids absent from the layout are searched again on each
        // call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                // Before the view exists or after it is gone, returns null without caching
                // anything.
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void bindItem(CommentData commentData, CommentViewHolder commentViewHolder, int position) {
        if (commentData == null) {
            Intrinsics.checkNotNullParameter(commentData, "item");
            throw null;
        }
        if (commentViewHolder == null) {
            Intrinsics.checkNotNullParameter(commentViewHolder, "holder");
            throw null;
        }
        TextView tv_name = commentViewHolder.getTv_name();
        if (tv_name == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        tv_name.setText(commentData.getName());
        TextView tv_comment_txt = commentViewHolder.getTv_comment_txt();
        if (tv_comment_txt == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        tv_comment_txt.setText(commentData.getDescription());
        TextView tv_like_count = commentViewHolder.getTv_like_count();
        if (tv_like_count == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The like number is shown as plain decimal text, so 1200 appears as 1200.
        tv_like_count.setText(String.valueOf(commentData.getLike_num()));
        Context context = getContext();
        // Binding while detached finds no context and throws a NullPointerException.
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        RequestBuilder<Drawable> request = Glide.with(context).load(commentData.getAvatar());
        ImageView iv_head = commentViewHolder.getIv_head();
        if (iv_head == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        request.into(iv_head);
        ImageView iv_arrow = commentViewHolder.getIv_arrow();
        if (iv_arrow == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // A new listener is set on each bind, replacing the one tied to the holder's previous
        // comment.
        iv_arrow.setOnClickListener(new CommentExpandListener(commentData, commentViewHolder));
        TextView tv_comment_txt1 = commentViewHolder.getTv_comment_txt();
        if (tv_comment_txt1 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Added on each bind; the listener removes itself on its first call, once the text has a
        // line count.
        tv_comment_txt1.getViewTreeObserver().addOnPreDrawListener(new CommentPreDrawListener(commentViewHolder));
    }

    /**
     * Tapping a comment does nothing.
     */
    @Override
    public void onOpenItem(CommentData commentData) {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            throw null;
        }
        return layoutInflater.inflate(R.layout.fragment_comment, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * The data is already the item list, so it is returned as is; a null list throws a
     * NullPointerException.
     */
    @Override
    public List<CommentData> transformListFromData(List<? extends CommentData> data) {
        List<CommentData> list = (List) data;
        if (list != null) {
            return list;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onPrepare() {
        // Only the row layout is set here; the screen layout comes from onCreateView.
        this.itemLayoutId = R.layout.layout_item_comment;
    }
}
