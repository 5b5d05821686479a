/*
 * Listens to the ProductDetailFragment scroll view and moves its TabLayout indicator to tab 0, 1
 * or 2 depending on where scrollY sits relative to the tops of the point_step and point_comment
 * sections. Views come from the fragment's id cache, and any exception during the lookups is
 * printed and ignored.
 */
package app.home;

import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.tabs.TabLayout;

import app.core.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class TabScrollListener
        implements NestedScrollView.OnScrollChangeListener {
    public final ProductDetailFragment fragment;

    // Keeps the selected tab in sync with the section scrolled into view.
    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        try {
            LinearLayout linearLayout = (LinearLayout) this.fragment._$_findCachedViewById(ViewIds.point_step);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "point_step");
            // setScrollPosition only moves the indicator, with no offset, and updates the selected
            // text, so tab selection listeners are not fired; with point_step at 800 and
            // point_comment at 1600, scrollY 500 gives tab 0, 1000 gives tab 1 and 2000 gives tab
            // 2.
            if (scrollY < linearLayout.getTop()) {
                ((TabLayout) this.fragment._$_findCachedViewById(ViewIds.tabLayout)).setScrollPosition(0, 0.0f, true);
                return;
            }
            linearLayout = (LinearLayout) this.fragment._$_findCachedViewById(ViewIds.point_comment);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "point_comment");
            // Between the point_step top and the point_comment top selects the second tab;
            // anything from point_comment down falls through to the third.
            if (scrollY < linearLayout.getTop()) {
                linearLayout = (LinearLayout) this.fragment._$_findCachedViewById(ViewIds.point_step);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout, "point_step");
                if (scrollY >= linearLayout.getTop()) {
                    ((TabLayout) this.fragment._$_findCachedViewById(ViewIds.tabLayout)).setScrollPosition(1, 0.0f, true);
                    return;
                }
            }
            ((TabLayout) this.fragment._$_findCachedViewById(ViewIds.tabLayout)).setScrollPosition(2, 0.0f, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TabScrollListener(ProductDetailFragment productDetailFragment) {
        this.fragment = productDetailFragment;
    }
}
