/*
 * Adds one tab, labelled with the tag's name, to the ProductsFragment TabLayout when run. Each tab
 * is appended at the end, so the tabs keep the order in which these runnables run, which
 * TabSelectedListener relies on to index the tag list.
 */
package app.home;

import com.google.android.material.tabs.TabLayout;
import com.js.uangcash.entity.Home;

import app.core.ViewIds;

public final class TagTabRunnable implements Runnable {
    public final ProductsFragment fragment;
    public final Home.Tags.TagData tagData;

    @Override
    public void run() {
        TabLayout tabLayout = (TabLayout) this.fragment._$_findCachedViewById(ViewIds.tabLayout);
        TabLayout.Tab tab = ((TabLayout) this.fragment._$_findCachedViewById(ViewIds.tabLayout)).newTab();
        tab.setText(this.tagData.name);
        // addTab appends, and when the layout has no tabs yet it also selects the new one, which
        // fires any selection listener already attached.
        tabLayout.addTab(tab);
    }

    public TagTabRunnable(ProductsFragment productsFragment, Home.Tags.TagData tagData) {
        this.fragment = productsFragment;
        this.tagData = tagData;
    }
}
