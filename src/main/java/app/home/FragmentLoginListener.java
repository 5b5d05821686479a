/*
 * Receives login results for a BaseLoginFragment: a code is sent to facebookLogin, a cancel opens
 * the main tab screen, and token and error results are ignored.
 */
package app.home;

import app.login.LoginListener;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentLoginListener
        implements LoginListener {
    public final BaseLoginFragment fragment;

    @Override
    public void onTokenSuccess(String token) {
    }

    @Override
    public void onCodeSuccess(String code) {
        BaseLoginFragment baseLoginFragment = this.fragment;
        // A null code throws a NullPointerException instead of reaching facebookLogin.
        if (code != null) {
            baseLoginFragment.facebookLogin(code);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onCancelled() {
        this.fragment.openMain();
    }

    @Override
    public void onError(String msg) {
    }

    public FragmentLoginListener(BaseLoginFragment baseLoginFragment) {
        this.fragment = baseLoginFragment;
    }
}
