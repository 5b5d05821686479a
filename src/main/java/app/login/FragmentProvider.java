/*
 * Lazily finds or adds the LoginFragment through LoginManager on the first get and caches it.
 * Because get is synchronized, concurrent callers share one fragment.
 */
package app.login;

import androidx.fragment.app.FragmentManager;

public class FragmentProvider implements LoginManager.Provider<LoginFragment> {

    public LoginFragment fragment;
    public final LoginManager loginManager;
    public final FragmentManager fragmentManager;

    public FragmentProvider(LoginManager loginManager, FragmentManager fragmentManager) {
        this.loginManager = loginManager;
        this.fragmentManager = fragmentManager;
    }

    public synchronized LoginFragment get() {
        if (this.fragment == null) {
            this.fragment = LoginManager.getFragment(this.loginManager, this.fragmentManager);
        }

        return this.fragment;
    }
}
