package frame.base.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loader fragment: once its view exists, onPrepare() sets {@link #call}, which is run and its body
 * delivered to notifyDataChange/onDisplay, then onLoadSuccess(HTTP code). A failed answer calls
 * onLoadFailure with the HTTP code as type (0 when no answer came) and the message.
 */
public abstract class CommentListener<D> extends Fragment {
    public Call<D> call;
    boolean loading;
    private HashMap<Integer, View> _$_findViewCache;

    public abstract void onPrepare();

    public abstract void onDisplay(D data);

    public void notifyDataChange(D data) {
        onDisplay(data);
    }

    public void onLoadSuccess(int type) {
    }

    public void onLoadFailure(int type, String msg) {
    }

    /**
     * Lets the page take over an action (the id of the tapped page-state view); false reloads.
     */
    public boolean onPerform(int action) {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onPrepare();
        load();
    }

    public void refresh() {
        load();
    }

    void load() {
        if (call == null) {
            return;
        }
        if (call.isExecuted()) {
            call = call.clone();
        }
        loading = true;
        call.enqueue(new Callback<D>() {
            @Override
            public void onResponse(Call<D> c, Response<D> response) {
                // An answer to a call a newer load replaced is dropped.
                if (c != call) {
                    return;
                }
                loading = false;
                if (getView() == null) {
                    return;
                }
                D body = response.body();
                if (response.isSuccessful() && body != null) {
                    notifyDataChange(body);
                    onLoadSuccess(response.code());
                } else {
                    onLoadFailure(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<D> c, Throwable t) {
                if (c != call) {
                    return;
                }
                loading = false;
                if (getView() != null) {
                    onLoadFailure(0, String.valueOf(t.getMessage()));
                }
            }
        });
    }

    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }
}
