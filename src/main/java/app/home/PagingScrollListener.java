package app.home;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Paging only happens in fragments whose isMultiPage() returns true.
 */
public class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final BaseListFragment fragment;

    // Loads the next page once the list can no longer scroll down.
    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        if (!BaseListFragment.recyclerOf(this.fragment).canScrollVertically(1) && this.fragment.isMultiPage()) {
            BaseListFragment target = this.fragment;

            // hasNext() allows the load while the last page was full. Passes the item count and
            // last index, so 20 items gives 20 and 19.
            BaseListFragment.loadMoreItems(target, BaseListFragment.adapterOf(target).getItemCount(), BaseListFragment.itemAdapterOf(this.fragment).getItemCount() - 1);
        }
        BaseListFragment.listViewOf(this.fragment).canScrollVertically(-1);
    }

    public PagingScrollListener(BaseListFragment baseListFragment) {
        this.fragment = baseListFragment;
    }
}
