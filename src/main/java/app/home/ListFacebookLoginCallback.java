package app.home;

import app.user.UserSession;
import com.js.uangcash.entity.UserData;
import com.js.uangcash.net.HttpCallbackT;

import n.E;

/**
 * On success saves the user, re-runs onPrepare, then refreshes, which clears loaded items. On
 * failure login starts again.
 */
public class ListFacebookLoginCallback extends HttpCallbackT<UserData> {
    public final BaseListFragment fragment;

    @Override
    public void onHttpResponse(n.b_2<UserData> call, E<UserData> e) {
        UserSession.saveUser(e.b);
        BaseListFragment.prepareFragment(this.fragment);
        this.fragment.refresh();
    }

    public ListFacebookLoginCallback(BaseListFragment baseListFragment) {
        this.fragment = baseListFragment;
    }

    @Override
    public void onHttpFailure(n.b_2<UserData> call, Throwable th) {
        this.fragment.login();
    }
}
