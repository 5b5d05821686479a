/*
 * Base for paged RecyclerView fragments: it builds a vertical linear list, shows a loading
 * indicator and, when the layout has a pager_layout_content view, a BlinkScheduler that switches
 * between content, empty and error states. Loaded data arrives in onDisplay, is turned into rows
 * by the subclass's transformListFromData and copied into the adapter. A failure with type 401
 * starts code login; its listener calls facebookLogin, whose callback saves the user, reruns
 * onPrepare and refreshes. The static helpers give PagingScrollListener access to the recycler,
 * the adapter and loadMore.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.idr.danagampang.cockles.R;

import java.util.ArrayList;
import java.util.List;

import app.blink.helpers.BlinkScheduler;
import frame.base.ItemAdapter;
import frame.base.ui.fragment.DisplayRunnable;
import frame.base.ui.fragment.PagedListFragment;
import app.login.LoginManager;
import app.core.ApiClient;
import app.dialog.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseListFragment<D, T, VH extends RecyclerView.ViewHolder> extends PagedListFragment<D, T, VH> {
    /**
     * Null when the layout has no pager_layout_content view; every use in this class checks for
     * null first.
     */
    public BlinkScheduler pagerHelper;

    public int pageSize = 10;
    /**
     * Returned by hasNext(); nothing in this class changes it from true.
     */
    public boolean hasMore = true;

    /**
     * Cleared by refresh(); onDisplay fills the adapter's own list, not this one.
     */
    public List<T> items = new ArrayList();

    /**
     * Returns false here, so PagingScrollListener loads further pages only when a subclass
     * overrides this to return true.
     */
    public boolean isMultiPage() {
        return false;
    }

    @Override
    public RecyclerView.LayoutManager onCreateLayoutManager(Context context) {
        // Orientation 1 is vertical, and false keeps items in normal rather than reversed order.
        return new LinearLayoutManager(context, 1, false);
    }

    @Override
    public void refresh() {
        super.refresh();
        // The local list is cleared after the base refresh has run.
        this.items.clear();
    }

    @Override
    public void onLoadSuccess(int type) {
        super.onLoadSuccess(type);
    }

    @Override
    public void onLoadFailure(int type, String msg) {
        super.onLoadFailure(type, msg);
        AppUtils.hideLoading();
        // The error state is shown only when the list is empty, so a failed next-page load keeps
        // the rows already on screen.
        if (this.itemAdapter.getItemCount() <= 0) {
            if (this.pagerHelper != null) {
                BlinkScheduler blinkScheduler = this.pagerHelper;
                if (blinkScheduler != null) {
                    blinkScheduler.showError();
                }
            }
        }
        // A type of 401 also starts the login flow, after the error handling above.
        if (type == 401) {
            login();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This loading indicator is hidden again in onDisplay or onLoadFailure.
        AppUtils.showLoading(getContext());
        View contentView = view.findViewById(R.id.pager_layout_content);
        if (contentView != null) {
            BlinkScheduler.BlinkClickTarget blinkClickTarget = new BlinkScheduler.BlinkClickTarget(getContext());
            blinkClickTarget.setContainer(contentView);
            // The scheduler bound to the content container becomes pagerHelper; without that view
            // pagerHelper stays null and state switching is skipped.
            this.pagerHelper = blinkClickTarget.scheduler;
        }
        // The listener calls back into the static helpers below to load the next page when the
        // list reaches its bottom.
        this.recyclerView.addOnScrollListener(new PagingScrollListener(this));
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public void onDisplay(D data) {
        if (data == null) {
            Intrinsics.checkNotNullParameter(data, "data");
            throw null;
        }
        // Without a previous page the adapter is emptied before the new items are added.
        if (!hasPrevious()) {
            getAdapter().removeAll();
        }
        ItemAdapter<T, VH> adapter = getAdapter();

        List<T> transformListFromData = transformListFromData(data);
        // A null list from transformListFromData throws a NullPointerException naming items.
        if (transformListFromData == null) {
            Intrinsics.checkNotNullParameter(transformListFromData, "items");
            throw null;
        }
        AppUtils.replaceItems(adapter.items, transformListFromData);
        // Posted to the current thread's looper, so DisplayRunnable runs after onDisplay returns
        // and the adapter list is already updated.
        new Handler().post(new DisplayRunnable(this));

        AppUtils.hideLoading();
        if (this.pagerHelper != null) {

            // After the update an empty adapter shows the empty state, and any rows show the
            // content.
            if (this.itemAdapter.getItemCount() <= 0) {
                this.pagerHelper.showEmpty();
            } else {
                this.pagerHelper.showContent();
            }
        }
    }

    /**
     * Starts code login; the listener attached right after receives the code and passes it to
     * facebookLogin.
     */
    public void login() {
        LoginManager loginManager = new LoginManager(this);
        loginManager.startLogin(LoginManager.LoginType.CODE);
        ListLoginListener listLoginListener = new ListLoginListener(this);
        loginManager.provider.get().listener = listLoginListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dark status bar icons on a light background.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(8192);
    }

    public void facebookLogin(String code) {
        AppUtils.showLoading(getContext());
        // The request runs asynchronously; ListFacebookLoginCallback saves the user and refreshes,
        // or restarts login on failure.
        ApiClient.api.facebookLogin(code).enqueue(new ListFacebookLoginCallback(this));
    }

    /**
     * Static accessors used by PagingScrollListener to reach the recycler, the adapter and
     * loadMore.
     */
    public static RecyclerView recyclerOf(BaseListFragment fragment) {
        return fragment.recyclerView;
    }

    public static void loadMoreItems(BaseListFragment fragment, int itemCount, int lastPosition) {
        fragment.loadMore(itemCount, lastPosition);
    }

    public static ItemAdapter adapterOf(BaseListFragment fragment) {
        return fragment.itemAdapter;
    }

    /**
     * Returns the same adapter as adapterOf.
     */
    public static ItemAdapter itemAdapterOf(BaseListFragment fragment) {
        return fragment.itemAdapter;
    }

    public static RecyclerView listViewOf(BaseListFragment fragment) {
        return fragment.recyclerView;
    }

    /**
     * Lets ListFacebookLoginCallback rerun onPrepare before it refreshes.
     */
    public static void prepareFragment(BaseListFragment fragment) {
        fragment.onPrepare();
    }
}
