/*
 * Adapter over a plain list that owns no row logic: creating and binding holders are passed to the
 * fragment, which decides how rows look.
 */
package frame.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import frame.base.ui.fragment.PagedListFragment;

/**
 * The list fragment's rows: holders are made and bound by the fragment.
 */
public class ItemAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * ListFragment also builds its BaseQuickAdapter over this same list, so a change needs a
     * notify on whichever adapter shows it.
     */
    public List<T> items = new ArrayList<>();
    private final PagedListFragment<?, T, VH> fragment;

    public ItemAdapter(PagedListFragment<?, T, VH> fragment) {
        this.fragment = fragment;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return fragment.createHolder(parent);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        fragment.bindHolder(items.get(position), holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void removeAll() {
        items.clear();
        // After a clear no positions remain to report, so every row is redrawn.
        notifyDataSetChanged();
    }
}
