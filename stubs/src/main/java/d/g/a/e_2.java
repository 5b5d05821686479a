package d.g.a;

/**
 * Stand-in for Account Kit's AccountKit (retired sign-in service). The stand-in login activity keeps
 * the access token of a TOKEN-mode login here; a(callback) is getCurrentAccount: the account of that
 * token, its phone number from the system property "accountkit.phone" (the number the user would
 * have typed), or an error when nobody is signed in.
 */
public final class e_2 {
    public static a_2 currentToken;

    public static void a(f_2<d_2> callback) {
        if (currentToken == null) {
            callback.a(new h_2(h_2.Type.LOGIN_INVALIDATED));
            return;
        }
        String phone = System.getProperty("accountkit.phone");
        callback.a(new d_2(currentToken.a, phone == null ? null : new u(phone)));
    }
}
