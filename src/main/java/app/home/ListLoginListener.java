/*
 * Receives login results for a BaseListFragment and acts only on a code, which goes to
 * facebookLogin; cancel, token and error are ignored, so a cancelled login leaves the list as it
 * is.
 */
package app.home;

import app.login.LoginListener;

public class ListLoginListener
        implements LoginListener {
    public final BaseListFragment fragment;

    @Override
    public void onTokenSuccess(String str) {
    }

    @Override
    public void onCodeSuccess(String str) {
        this.fragment.facebookLogin(str);
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onError(String str) {
    }

    public ListLoginListener(BaseListFragment baseListFragment) {
        this.fragment = baseListFragment;
    }
}
