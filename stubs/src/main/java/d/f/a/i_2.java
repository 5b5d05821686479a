package d.f.a;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the downloader library's DownloadTask (not served): what to download (g, the URL),
 * where to (the file), and who hears of it (u_2 the start and the result, v the progress).
 */
public class i_2 extends q {
    public final Context context;
    public String g;
    public File file;
    public e_2 u_2;
    public e_2 v;

    public i_2(Context context) {
        this.context = context.getApplicationContext();
    }

    public i_2 a(File file) {
        this.file = file;
        return this;
    }
}
