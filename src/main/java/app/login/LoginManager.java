/*
 * Builds a login configuration for AccountKitActivity and starts it from a LoginFragment attached
 * to a parent fragment's child FragmentManager. FragmentProvider looks up or adds that fragment on
 * first use and caches it. The fragment supplies the Context for the Intent and the country-code
 * string, and it calls startActivityForResult, so the result comes back to its onActivityResult.
 */
package app.login;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.facebook.accountkit.ui.AccountKitActivity;

import d.g.a.b.Da;
import d.g.a.b.Ea;
import d.g.a.b.H;
import d.g.a.b.J;
import d.g.a.b.L;
import d.g.a.b.vb;
import d.g.a.b.xb;

import java.util.LinkedHashSet;

public class LoginManager {

    public static final String TAG;
    public Provider<LoginFragment> provider;

    public LoginManager(Fragment parent) {
        FragmentManager childFragmentManager = parent.getChildFragmentManager();
        this.provider = new FragmentProvider(this, childFragmentManager);
    }

    public LoginManager startLogin(LoginManager.LoginType type) {
        AccountKitActivity.a_2 responseType;
        // The requested type's string value is compared with the d field of the TOKEN response
        // type; any other value falls back to CODE.
        if (LoginType.getValue(type).equals(AccountKitActivity.a_2.TOKEN.d)) {
            responseType = AccountKitActivity.a_2.TOKEN;
        } else {
            responseType = AccountKitActivity.a_2.CODE;
        }

        Intent intent = new Intent(this.provider.get().getContext(), AccountKitActivity.class);
        Da loginType = Da.PHONE;
        // The channel set keeps insertion order: FACEBOOK, then VOICE_CALLBACK.
        LinkedHashSet channels = new LinkedHashSet(Ea.values().length);
        channels.add(Ea.FACEBOOK);
        channels.add(Ea.VOICE_CALLBACK);
        String countryCode = this.provider.get().getContext().getString(LoginStrings.FACEBOOK_DEFAULT_COUNTRY_CODE);
        L baseConfig = new vb(-1);
        L wrappedConfig = baseConfig;
        if (baseConfig instanceof H) {
            wrappedConfig = new J((H)baseConfig, -1);
        }

        d.g.a.b.f_2 configuration = new d.g.a.b.f_2((xb)wrappedConfig, countryCode, channels, null, null, null, loginType, true, true, responseType, null, null, null);
        intent.putExtra(d.g.a.b.d_2.p, configuration);
        // responseType must be stored on the fragment before the activity starts, because
        // onActivityResult reads it to choose between code and token handling.
        this.provider.get().responseType = responseType;
        LoginFragment fragment = this.provider.get();
        this.provider.get();
        // Request code 43 is the value LoginFragment.onActivityResult checks before it handles a
        // result.
        fragment.startActivityForResult(intent, 43, null);
        return this;
    }

    public final LoginFragment findOrAddFragment(FragmentManager fragmentManager) {
        LoginFragment fragment = (LoginFragment)fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new LoginFragment();
            // commitNow attaches the fragment synchronously, so a later findFragmentByTag sees it
            // and repeated lookups reuse one fragment instead of adding duplicates.
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }

        return fragment;
    }

    static {
        TAG = "d";
    }

    public static enum LoginType {
        CODE("code"),
        TOKEN("token");
        public final String value;

        private LoginType(String value) {
            this.value = value;
        }

        public static String getValue(LoginType type) {
            return type.value;
        }
    }

    @java.lang.FunctionalInterface
    public interface Provider<V> {
        V get();
    }


    public static LoginFragment getFragment(LoginManager manager, FragmentManager fragmentManager) {
        return manager.findOrAddFragment(fragmentManager);
    }
}
