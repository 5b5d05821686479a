/*
 * Tells the fragment's list adapter that every row may have changed, so the list rebinds them; it
 * does nothing while the list view or its adapter is still missing.
 */
package frame.base.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Redraws a list fragment's rows after its items changed.
 */
public class DisplayRunnable implements Runnable {
    public final PagedListFragment<?, ?, ?> fragment;

    public DisplayRunnable(PagedListFragment<?, ?, ?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        RecyclerView list = fragment.getListView();
        if (list != null && list.getAdapter() != null) {
            list.getAdapter().notifyDataSetChanged();
        }
    }
}
