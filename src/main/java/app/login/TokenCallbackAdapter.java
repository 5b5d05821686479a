/*
 * Passes the token step that LoginFragment starts back to the fragment's listener. A result with a
 * non-null c reports c.a through onTokenSuccess, and an h_2 reports its toString through onError.
 * Each call is skipped when no listener is set.
 */
package app.login;

import d.g.a.d_2;
import d.g.a.f_2;
import d.g.a.h_2;
import d.g.a.u;

public class TokenCallbackAdapter implements f_2<d_2> {

    public final LoginFragment fragment;

    public TokenCallbackAdapter(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public void a(d_2 result) {
        String detail = result.b;
        u token = result.c;
        if (token != null) {
            String tokenValue = token.a;
            if (LoginFragment.getListener(this.fragment) != null) {
                LoginFragment.getListener(this.fragment).onTokenSuccess(tokenValue);
            }
        }

    }

    public void a(h_2 error) {
        if (LoginFragment.getListener(this.fragment) != null) {
            LoginFragment.getListener(this.fragment).onError(error.toString());
        }

    }
}
