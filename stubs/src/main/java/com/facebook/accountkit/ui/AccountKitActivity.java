package com.facebook.accountkit.ui;

import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

import d.g.a.b.f_2;
import d.g.a.b.h_2;
import d.g.a.e_2;

/**
 * Stand-in for Account Kit's phone-login activity, a retired sign-in service. Started for a result
 * with a configuration (f_2) under p, it answers at once under "account_kit_log_in_result": a new
 * authorization code in CODE mode, a new access token in TOKEN mode (kept for
 * e_2.a, getCurrentAccount). The system property "accountkit.answer" set to "cancel" or "error"
 * makes it answer a cancelled or a failed login instead.
 */
public class AccountKitActivity extends d.g.a.b.d_2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f_2 configuration = (f_2) getIntent().getSerializableExtra(p);
        String answer = System.getProperty("accountkit.answer", "");
        h_2 result;
        if (answer.equals("cancel")) {
            result = new h_2(null, null, null);
        } else if (answer.equals("error")) {
            result = new h_2(null, null, new d.g.a.h_2(d.g.a.h_2.Type.LOGIN_INVALIDATED));
        } else if (configuration.responseType == a_2.TOKEN) {
            e_2.currentToken = new d.g.a.a_2(UUID.randomUUID().toString());
            result = new h_2(e_2.currentToken, null, null);
        } else {
            result = new h_2(null, UUID.randomUUID().toString(), null);
        }
        boolean ok = result.a != null || result.b != null;
        setResult(ok ? RESULT_OK : RESULT_CANCELED, new Intent().putExtra("account_kit_log_in_result", result));
        finish();
    }

    /** Account Kit's ResponseType: what a login hands back, d being its value. */
    public enum a_2 {
        CODE("code"),
        TOKEN("token");

        public final String d;

        a_2(String value) {
            this.d = value;
        }
    }
}
