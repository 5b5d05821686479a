package d.f.a;

import android.content.Context;

/** Stand-in for the downloader library's ResourceRequest (not served): holds the task it builds (a). */
public class t {
    public final i_2 a;

    public t(Context context) {
        this.a = new i_2(context);
    }
}
