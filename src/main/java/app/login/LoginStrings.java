package app.login;

import com.idr.danagampang.cockles.R;

/**
 * String resources of the phone login.
 */
public final class LoginStrings {
    /** The country the phone-number screen starts with. */
    public static final int FACEBOOK_DEFAULT_COUNTRY_CODE = R.string.facebook_default_country_code;
}
