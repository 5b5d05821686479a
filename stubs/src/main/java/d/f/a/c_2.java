/*
 * Downloads are tracked per URL: a(task) puts the OkHttp call into running under task.g and runs
 * it on the cached pool, and a(url) cancels it through that map. Each listener call, from the
 * reply headers, progress reports spaced at least 100 ms apart, and the end, is posted to the main
 * thread. finish always reports through u_2 with the cause in the exception's message, success
 * included.
 */
package d.f.a;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the downloader library's DownloadImpl (the Justson downloader, not served). a is the
 * instance; a(context) starts a request; a(task) downloads task.g with OkHttp into task.file on a
 * background thread, telling the task's listeners on the main thread; a(url) cancels the download of
 * that URL, which then ends with the cause "Shutdown".
 */
public final class c_2 {
    public static final c_2 a = new c_2();
    private static final String CHANNEL = "download";

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Call> running = new ConcurrentHashMap<>();

    public t a(Context context) {
        return new t(context);
    }

    public void a(String url) {
        Call call = running.remove(url);
        if (call != null) {
            call.cancel();
        }
    }

    public void a(i_2 task) {
        HttpUrl url = HttpUrl.parse(task.g);
        if (url == null) {
            finish(task, "Bad URL");
            return;
        }
        long have = task.breakPoint && task.file.exists() ? task.file.length() : 0;
        Request.Builder request = new Request.Builder().url(url);
        if (have > 0) {
            request.header("Range", "bytes=" + have + "-");
        }
        Call call = client.newBuilder()
                .connectTimeout(task.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(task.blockMaxTime, TimeUnit.MILLISECONDS)
                .callTimeout(task.downloadTimeout > Integer.MAX_VALUE ? 0 : task.downloadTimeout, TimeUnit.MILLISECONDS)
                .build().newCall(request.build());
        running.put(task.g, call);
        executor.execute(() -> download(task, call, have));
    }

    private void download(i_2 task, Call call, long have) {
        long start = System.currentTimeMillis();
        String cause = "Download successful";
        try (Response response = call.execute()) {
            if (have > 0 && response.code() == 416) {
                // A Range from the file's end was refused: the file is already whole.
            } else if (!response.isSuccessful()) {
                cause = "HTTP " + response.code();
            } else {
                boolean append = response.code() == 206;
                long done = append ? have : 0;
                long length = response.body().contentLength();
                long total = length < 0 ? -1 : done + length;
                String userAgent = response.request().header("User-Agent");
                post(() -> task.u_2.a(task.g, userAgent, response.header("Content-Disposition"),
                        response.header("Content-Type", ""), total, task));
                task.file.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream();
                     OutputStream out = new FileOutputStream(task.file, append)) {
                    byte[] buffer = new byte[8192];
                    long reported = 0;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (System.currentTimeMillis() - reported >= 100) {
                            reported = System.currentTimeMillis();
                            progress(task, done, total, reported - start);
                        }
                    }
                }
                progress(task, done, total, System.currentTimeMillis() - start);
            }
        } catch (IOException e) {
            cause = call.isCanceled() ? "Shutdown" : String.valueOf(e.getMessage());
        }
        running.remove(task.g, call);
        finish(task, cause);
    }

    private void progress(i_2 task, long done, long total, long usedTime) {
        post(() -> {
            task.v.onProgress(task.g, done, total, usedTime);
            indicate(task, total > 0 ? (int) (done * 100 / total) : 0, null);
        });
    }

    private void finish(i_2 task, String cause) {
        Throwable outcome = new Exception("Download failed ， cause:" + cause + " . ");
        post(() -> {
            indicate(task, 0, cause);
            task.u_2.a(outcome, Uri.fromFile(task.file), task.g, task);
        });
    }

    /** The notification of a task with C set: its progress, then the outcome (text). */
    private void indicate(i_2 task, int percent, String text) {
        if (!task.C) {
            return;
        }
        NotificationManagerCompat manager = NotificationManagerCompat.from(task.context);
        manager.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL,
                NotificationManagerCompat.IMPORTANCE_LOW).setName("Downloads").build());
        manager.notify(task.g.hashCode(), new NotificationCompat.Builder(task.context, CHANNEL)
                .setSmallIcon(task.icon != 0 ? task.icon : android.R.drawable.stat_sys_download)
                .setContentTitle(task.file.getName())
                .setContentText(text)
                .setProgress(text == null ? 100 : 0, percent, false)
                .build());
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
