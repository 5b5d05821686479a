/*
 * Handles the facebookLogin request of a BaseLoginFragment: a response saves the returned user and
 * reloads the fragment, and a failure starts login again.
 */
package app.home;

import app.user.UserSession;
import com.js.uangcash.entity.UserData;
import com.js.uangcash.net.HttpCallbackT;

import retrofit2.Call;
import retrofit2.Response;

public final class FacebookLoginCallback extends HttpCallbackT<UserData> {
    public final BaseLoginFragment fragment;

    @Override
    public void onHttpResponse(Call<UserData> call, Response<UserData> response) {
        // A null response passes null to saveUser.
        UserSession.saveUser(response != null ? response.body() : null);
        this.fragment.onPrepare();
        BaseLoginFragment.refreshFragment(fragment);
    }

    public FacebookLoginCallback(BaseLoginFragment baseLoginFragment) {
        this.fragment = baseLoginFragment;
    }

    @Override
    public void onHttpFailure(Call<UserData> call, Throwable t) {
        // Each failure restarts code login, so repeated failures keep prompting.
        this.fragment.login();
    }
}
