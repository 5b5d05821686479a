/*
 * Stand-in for banner 1.4's loader.ImageLoaderInterface, under the obfuscated name the app uses
 * (the library is not served by Maven): makes the view of one banner page and shows an image in it.
 */
package d.m.a.b;

import android.content.Context;
import android.view.View;

public interface b_2 {
    /** createImageView: the view of one page. */
    View a(Context context);

    /** displayImage: shows the item in the view made by a(Context). */
    void a(Context context, Object path, View view);
}
