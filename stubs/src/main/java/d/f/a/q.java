package d.f.a;

/**
 * Stand-in for the downloader library's Extra (the Justson downloader, not served): the settings of
 * one download. a: force the download (this downloader never asks before downloading, so every
 * download is forced); C: show a notification with the progress, with the icon; the timeouts in
 * milliseconds (0: none); breakPoint: resume a partly downloaded file with a Range request.
 */
public class q {
    public boolean a;
    public boolean C;
    public int icon;
    public int connectTimeout = 10_000;
    public int blockMaxTime = 60_000;
    public long downloadTimeout;
    public boolean breakPoint;
}
