/*
 * Reacts to a tab chosen on ProductsFragment by loading the matching tag's products. The tab's
 * position picks a TagData from the fragment's tag list, which becomes currentTagData, and the
 * category becomes that tag's id, or an empty string when the tag has an allId. It then shows the
 * refresh spinner, refreshes, and reports the choice to LogReporter, by allId for the empty
 * category and by id otherwise.
 */
package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.js.uangcash.entity.Home;

import app.core.ViewIds;
import app.analytics.LogReporter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Acts only in onTabSelected. onTabUnselected and onTabReselected just reject a null tab.
 */
public final class TabSelectedListener
        implements TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
    public final ProductsFragment fragment;

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab == null) {
            Intrinsics.checkNotNullParameter(tab, "tab");
            throw null;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab == null) {
            Intrinsics.checkNotNullParameter(tab, "tab");
            throw null;
        }
        ProductsFragment productsFragment = this.fragment;
        // The tag list is indexed with the tab position, so it must keep the same order as the tabs.
        Home.Tags.TagData tagData = (Home.Tags.TagData) ProductsFragment.getTagList(productsFragment).get(tab.getPosition());
        // A null entry at that position throws before currentTagData changes.
        if (tagData == null) {
            Intrinsics.checkNotNullParameter(tagData, "<set-?>");
            throw null;
        }
        productsFragment.currentTagData = tagData;
        // A tag without allId filters by its id, so id 7 sets category "7"; a tag with allId
        // clears the category.
        if (this.fragment.getCurrentTagData().allId == null) {
            productsFragment = this.fragment;
            ProductsFragment.setCategory(productsFragment, String.valueOf(productsFragment.getCurrentTagData().id));
        } else {
            ProductsFragment.setCategory(this.fragment, "");
        }
        SwipeRefreshLayout swipe_refresh = (SwipeRefreshLayout) this.fragment._$_findCachedViewById(ViewIds.swipe_refresh);
        Intrinsics.checkExpressionValueIsNotNull(swipe_refresh, "swipe_refresh");
        // The spinner is shown here because this refresh comes from a tab choice rather than a
        // pull gesture.
        swipe_refresh.setRefreshing(true);
        this.fragment.refresh();
        // An empty category marks an allId tag, so allId is reported as a string; otherwise the
        // numeric id is reported, both with 1008, 1 and the tab position.
        if (Intrinsics.areEqual("", ProductsFragment.getCategory(this.fragment))) {
            LogReporter instance = LogReporter.instance;
            String allId = this.fragment.getCurrentTagData().allId;
            Intrinsics.checkExpressionValueIsNotNull(allId, "currentTagData.allId");
            instance.reportItemClick(1008, 1, "0", allId, tab.getPosition());
            return;
        }
        LogReporter.instance.reportCustom(1008, 1, 0, this.fragment.getCurrentTagData().id, tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        if (tab == null) {
            Intrinsics.checkNotNullParameter(tab, "tab");
            throw null;
        }
    }

    public TabSelectedListener(ProductsFragment productsFragment) {
        this.fragment = productsFragment;
    }
}
