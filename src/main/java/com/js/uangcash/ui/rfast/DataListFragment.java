/*
 * Base fragment for vertical lists loaded from the server, adding a loading spinner, empty,
 * content and error page states, bottom-of-list paging and a code-based login retry. onViewCreated
 * shows the spinner and wires an optional page-state layout and a scroll listener. onDisplay and
 * onLoadFailure hide the spinner and pick the page state from how many rows the adapter holds
 * beyond its headers. A failure reported with the value 401 starts login(); a returned code goes
 * to facebookLogin, which saves the user and reloads through onPrepare and refresh.
 */
package com.js.uangcash.ui.rfast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.idr.danagampang.cockles.R;
import app.core.ApiClient;
import com.js.uangcash.App;
import com.js.uangcash.TabActivity;
import app.dialog.AppUtils;
import com.js.uangcash.entity.UserData;
import com.js.uangcash.net.HttpCallbackT;
import app.user.UserSession;
import app.login.LoginListener;
import app.login.LoginManager;

import app.blink.helpers.BlinkScheduler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public abstract class DataListFragment<D, T, VH extends BaseViewHolder> extends ListFragment<D, T, VH> {
    /**
     * Null when the layout has no pager_layout_content view, so every use checks for null first.
     */
    public BlinkScheduler mPageLayout;//加载&状态页面
    public boolean hasNext = true;
    public int pagerSize = 10;
    public List<T> data = new ArrayList<>();

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public RecyclerView.LayoutManager onCreateLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppUtils.showLoading(getContext());
        View contentView = view.findViewById(R.id.pager_layout_content);
        if (contentView != null) {
            BlinkScheduler.Builder builder = new BlinkScheduler.Builder(getContext());
            builder.setView(contentView);
            mPageLayout = builder.scheduler;
        }
        // Paging fires whenever the list cannot scroll further down and isMultiPage() is true. It
        // fires again on each scroll event that reaches the bottom, with the current item count
        // and last index as arguments.
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!listView.canScrollVertically(1) && isMultiPage()) {
                    loadMore(adapter.getItemCount(), adapter.getItemCount() - 1);
                }
                listView.canScrollVertically(-1);
            }
        });
    }

    /**
     * Defaults to false, so bottom-of-list paging stays off unless a subclass overrides this.
     */
    public boolean isMultiPage() {
        return false;
    }

    /**
     * The cast assumes the fragment sits in an AppCompatActivity; if it fails, TabActivity has
     * already been started, and the exception is only printed.
     */
    public void openMain() {
        Context context = getContext();
        try {
            context.startActivity(new Intent(context, TabActivity.class));
            ((AppCompatActivity) context).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDisplay(D result) {
        super.onDisplay(result);
        AppUtils.hideLoading();
        if (mPageLayout != null) {
            // Header rows are not data, so a list holding only its headers counts as empty: one
            // header and an item count of 1 shows the empty page.
            if (adapter.getItemCount() <= adapter.getHeaderLayoutCount())
                mPageLayout.showEmpty();
            else mPageLayout.showContent();
        }
    }

    @Override
    public void onLoadSuccess(int page) {
        super.onLoadSuccess(page);
    }

    @Override
    public void onLoadFailure(int page, String error) {
        super.onLoadFailure(page, error);
        AppUtils.hideLoading();
        // The error page is shown only when no data rows are shown, so a failed later page keeps
        // the existing content visible.
        if (adapter.getItemCount() <= adapter.getHeaderLayoutCount())
            if (mPageLayout != null) mPageLayout.showError();
        if (page == 401) login();
    }

    @Override
    public void refresh() {
        // The superclass refresh runs before the local data list is cleared.
        super.refresh();
        data.clear();
    }

    public void login() {
        // The listener is attached to the provider after startLogin has been called. Only
        // onCodeSuccess acts; cancel, token and error results are ignored.
        LoginManager manager = new LoginManager(this);
        manager.startLogin(LoginManager.LoginType.CODE);
        LoginListener listener = new LoginListener() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onTokenSuccess(String token) {

            }

            @Override
            public void onCodeSuccess(String code) {
                facebookLogin(code);
            }

            @Override
            public void onError(String message) {

            }
        };
        manager.provider.get().listener = listener;
    }

    public void facebookLogin(String code) {
        AppUtils.showLoading(getContext());
        // A successful response stores its body as the session user and then reloads the list. A
        // failed request restarts the code login, so the user is asked again.
        ApiClient.api.facebookLogin(code).enqueue(new HttpCallbackT<UserData>() {
            @Override
            public void onHttpResponse(Call<UserData> call, Response<UserData> response) {
                UserSession.saveUser(response.body());
                onPrepare();
                refresh();
            }

            @Override
            public void onHttpFailure(Call<UserData> call, Throwable t) {
                login();
            }
        });
    }

    /**
     * Fills the resource string's format placeholder with the given text, for example "Due in %s
     * days" with "5" gives "Due in 5 days".
     */
    public String getFormat(int resId, String parame) {
        return String.format(App.getInstance().getResources().getString(resId), parame);
    }
}
