package d.g.a.b;

import android.app.Activity;

/**
 * Stand-in for Account Kit's AccountKitActivityBase (retired sign-in service): p is the extra that
 * carries the configuration (f_2) to the login activity.
 */
public abstract class d_2 extends Activity {
    public static final String p = "AccountKitConfiguration";
}
