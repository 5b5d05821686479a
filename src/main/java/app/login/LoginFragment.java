/*
 * Retained fragment that receives the login activity's result and turns it into LoginListener
 * callbacks. LoginManager sets responseType and starts the activity for request code 43.
 * onActivityResult then reads the parcelable result and calls onError, onCancelled or
 * onCodeSuccess, or it hands TOKEN responses to TokenCallbackAdapter, which reports through
 * getListener. Each callback is skipped while listener is null.
 */
package app.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.facebook.accountkit.ui.AccountKitActivity;

public class LoginFragment extends Fragment {
    public LoginListener listener;
    public AccountKitActivity.a_2 responseType;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 43) {
            // A null Intent returns without any listener call.
            if (data == null) {
                return;
            }

            d.g.a.b.h_2 result = (d.g.a.b.h_2)data.getParcelableExtra("account_kit_log_in_result");
            String message;
            // Field d takes priority: when it is set, its a.j string is logged and sent to onError
            // even if a or b is also set.
            if (result.d != null) {
                message = result.d.a.j;
                Log.d(LoginManager.TAG, message);
                if (this.listener != null) {
                    this.listener.onError(message);
                }
            } else if (result.d == null && result.b == null && result.a == null) {
                Log.d(LoginManager.TAG, "account kit: Login Cancelled");
                if (this.listener != null) {
                    this.listener.onCancelled();
                }
            } else {
                LoginListener currentListener;
                if (this.responseType == AccountKitActivity.a_2.CODE) {
                    // In CODE mode a non-null a is only logged; onCodeSuccess fires only for a
                    // non-null, non-blank b.
                    if (result.a != null) {
                        message = "Success:" + result.a.a;
                        Log.d(LoginManager.TAG, message);
                    } else {
                        message = result.b;
                        Log.d(LoginManager.TAG, "Success: authorization code received");
                        if (message != null && !"".equals(message.trim())) {
                            currentListener = this.listener;
                            if (currentListener != null) {
                                currentListener.onCodeSuccess(message);
                            }
                        }
                    }
                } else if (this.responseType == AccountKitActivity.a_2.TOKEN) {
                    d.g.a.e_2.a(new TokenCallbackAdapter(this));
                }
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps listener and responseType across configuration changes, so
        // a result arriving after recreation still finds them.
        setRetainInstance(true);
    }

    public static LoginListener getListener(LoginFragment fragment) {
        return fragment.listener;
    }
}
