/*
 * Handles the facebookLogin request of a BaseListFragment: a response saves the user, reruns
 * onPrepare and refreshes the list, and a failure restarts login.
 */
package app.home;

import app.user.UserSession;
import com.js.uangcash.entity.UserData;
import com.js.uangcash.net.HttpCallbackT;

import retrofit2.Call;
import retrofit2.Response;

public class ListFacebookLoginCallback extends HttpCallbackT<UserData> {
    public final BaseListFragment fragment;

    @Override
    public void onHttpResponse(Call<UserData> call, Response<UserData> e) {
        // The response must not be null here, since body() is called on it directly.
        UserSession.saveUser(e.body());
        BaseListFragment.prepareFragment(this.fragment);
        this.fragment.refresh();
    }

    public ListFacebookLoginCallback(BaseListFragment baseListFragment) {
        this.fragment = baseListFragment;
    }

    @Override
    public void onHttpFailure(Call<UserData> call, Throwable th) {
        this.fragment.login();
    }
}
