package d.g.a.b;

import com.facebook.accountkit.ui.AccountKitActivity;

import java.io.Serializable;
import java.util.LinkedHashSet;

/**
 * Stand-in for Account Kit's AccountKitConfiguration (retired sign-in service): the settings the
 * login activity is started with. The stand-in activity reads only the response type.
 */
public class f_2 implements Serializable {
    public final AccountKitActivity.a_2 responseType;

    public f_2(xb uiManager, String defaultCountryCode, LinkedHashSet<Ea> notificationChannels,
               String initialAuthState, String initialEmail, d.g.a.u initialPhoneNumber, Da loginType,
               boolean readPhoneStateEnabled, boolean receiveSMSEnabled, AccountKitActivity.a_2 responseType,
               String[] smsBlacklist, String[] smsWhitelist, Object unused) {
        this.responseType = responseType;
    }
}
