/*
 * Base for fragments that load one D value through CommentListener and may need a login first. The
 * subclass's layout comes from getLayoutId; if it holds a pager_layout_content view group, a
 * BlinkScheduler is built for it and starts in the loading state with its blink running, then
 * switches to content on success and to error on failure. A failure with type 401 begins code
 * login: FragmentLoginListener sends the code to facebookLogin, FacebookLoginCallback saves the
 * user, reruns onPrepare and refreshes, and a cancelled login leaves for the main tab screen.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.idr.danagampang.cockles.R;
import com.js.uangcash.TabActivity;

import app.blink.helpers.BlinkScheduler;
import app.core.ApiClient;
import app.dialog.AppUtils;
import app.login.LoginManager;

import dice.widget.pagelayout.BlinkLayout;

import frame.base.ui.fragment.CommentListener;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseLoginFragment<D> extends CommentListener<D> {
    /**
     * Null when the layout lacks pager_layout_content or its setup threw; every use checks for
     * null first.
     */
    public BlinkScheduler pagerHelper;

    public abstract int getLayoutId();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache so lookups after the view is recreated don't return views from
        // the destroyed one.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onLoadSuccess(int type) {
        super.onLoadSuccess(type);
        if (this.pagerHelper != null) {
            BlinkScheduler blinkScheduler = this.pagerHelper;
            if (blinkScheduler != null) {
                blinkScheduler.showContent();
            }
        }
        AppUtils.hideLoading();
    }

    @Override
    public void onLoadFailure(int type, String msg) {
        // A null message throws before any state changes.
        if (msg == null) {
            Intrinsics.checkNotNullParameter(msg, "message");
            throw null;
        }
        super.onLoadFailure(type, msg);
        AppUtils.hideLoading();
        if (this.pagerHelper != null) {
            BlinkScheduler blinkScheduler = this.pagerHelper;
            if (blinkScheduler != null) {
                // Unlike BaseListFragment, the error state is shown here even when content is
                // already on screen.
                blinkScheduler.showState(BlinkScheduler.BlinkTask.ERROR_TYPE);
            }
        }
        // A type of 401 also starts the login flow.
        if (type == 401) {
            login();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        // attachToRoot is false, so the view is returned without being added to the container.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        // Any exception while building the state view is printed and ignored, so the fragment
        // still runs, only without state switching.
        try {
            ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.pager_layout_content);
            if (viewGroup != null) {
                BlinkScheduler.BlinkClickTarget blinkClickTarget = new BlinkScheduler.BlinkClickTarget(getContext());
                blinkClickTarget.setContainer(viewGroup);
                this.pagerHelper = blinkClickTarget.scheduler;
                BlinkScheduler blinkScheduler = this.pagerHelper;
                if (blinkScheduler != null) {
                    // The screen starts in the loading state with its blink animation until
                    // onLoadSuccess or onLoadFailure switches it.
                    blinkScheduler.showState(BlinkScheduler.BlinkTask.LOADING_TYPE);
                    BlinkLayout blinkLayout = blinkScheduler.blinkLayout;
                    if (blinkLayout != null) {
                        blinkLayout.startBlink();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The superclass call comes last, after pagerHelper has been set up.
        super.onViewCreated(view, savedInstanceState);
    }

    public final void facebookLogin(String code) {
        if (code == null) {
            Intrinsics.checkNotNullParameter(code, "code");
            throw null;
        }
        Context context = getContext();
        // A detached fragment has no context and throws a NullPointerException here.
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        AppUtils.showLoading(context);
        ApiClient apiClient = ApiClient.companion;
        // Asynchronous; FacebookLoginCallback saves the user and refreshes, or restarts login on
        // failure.
        ApiClient.getApi().facebookLogin(code).enqueue(new FacebookLoginCallback(this));
    }

    public final void login() {
        LoginManager loginManager = new LoginManager(this);
        loginManager.startLogin(LoginManager.LoginType.CODE);
        FragmentLoginListener fragmentLoginListener = new FragmentLoginListener(this);
        // The listener is set on the provider right after startLogin; it forwards a code to
        // facebookLogin and opens the main screen when login is cancelled.
        loginManager.provider.get().listener = fragmentLoginListener;
    }

    @Override
    public abstract void onPrepare();

    // Opens the main tab screen and closes the current activity.
    public void openMain() {
        // Without a context this ends in a NullPointerException.
        Context context = getContext();
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            if (context == null) {
                Intrinsics.checkNotNullParameter(context, "context");
                throw null;
            }
            try {
                Intent intent = new Intent(context, TabActivity.class);
                // The tab screen is started before this activity is finished; if the context is
                // not an AppCompatActivity the cast fails, the exception is printed and the tab
                // screen still opens over this one.
                context.startActivity(intent);
                ((AppCompatActivity) context).finish();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Lets FacebookLoginCallback call refresh after a login.
     */
    public static final void refreshFragment(BaseLoginFragment baseLoginFragment) {
        baseLoginFragment.refresh();
    }
}
