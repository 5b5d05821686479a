package com.js.uangcash.ui.rfast;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import frame.base.ui.fragment.PagedListFragment;

/**
 * The list fragment on the list-adapter library: the same loading, paging and rows as
 * PagedListFragment, shown through a BaseQuickAdapter so pages can add header views.
 * {@link #listView}, {@link #adapter} and {@link #tileId} are its names for the list, its adapter
 * and the item layout.
 */
public abstract class ListFragment<D, T, VH extends BaseViewHolder> extends PagedListFragment<D, T, VH> {
    public RecyclerView listView;
    public BaseQuickAdapter<T, VH> adapter;
    public int tileId;

    protected abstract void onDisplayItem(T item, VH holder);

    @Override
    public void bindItem(T item, VH holder, int position) {
        onDisplayItem(item, holder);
    }

    @Override
    public int getItemLayoutId() {
        return tileId;
    }

    @Override
    protected RecyclerView.Adapter<?> createListAdapter() {
        adapter = new BaseQuickAdapter<T, VH>(tileId, itemAdapter.items) {
            @Override
            protected void convert(VH helper, T item) {
                bindHolder(item, helper, helper.getLayoutPosition() - getHeaderLayoutCount());
            }

            @Override
            protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }
        };
        return adapter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = recyclerView;
    }
}
