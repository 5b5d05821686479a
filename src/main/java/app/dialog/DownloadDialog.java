/*
 * Non-cancelable dialog with a progress bar that downloads the file at a URL into the app's
 * external cache directory. DownloadListener sends progress to the handler built in the
 * constructor and calls openFile to launch a viewer when the download succeeds. BackKeyListener
 * routes the back key to a confirmation alert. That alert's cancel button dismisses both dialogs
 * and passes the URL on, while its positive button closes only the alert. The static accessors let
 * these helper classes reach the dialog's state.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.blankj.utilcode.util.FileUtils;
import com.idr.danagampang.cockles.R;
import com.js.uangcash.App;
import com.just.agentweb.AgentWebUtils;
import com.just.agentweb.LogUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.AppConfig;

import d.f.a.t;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

/**
 * 下载弹框
 */
public final class DownloadDialog extends Dialog {
    public BGAProgressBar progressBar;
    public File file;
    public String url;
    /**
     * Built once in the constructor and reused on every back press.
     */
    public AlertDialog alertDialog;
    public boolean resumable;
    public Context context;

    /**
     * Receives progress messages from DownloadListener; it is created in the constructor so it
     * exists before onCreate starts the download.
     */
    public Handler handler;

    public DownloadDialog(@NotNull Context context, @NotNull String url, boolean resumable) {
        super(context);

        // Uses getContext() because the context field is not yet set at this point.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.dialog_txt_download_title);
        builder.setMessage(R.string.dialog_txt_download_message);
        builder.setNegativeButton(
                R.string.dialog_txt_download_btn_cancel, new CancelClickListener(this));
        builder.setPositiveButton(R.string.dialog_txt_download_btn_submit, DismissClickListener.dismissListener);
        this.alertDialog = builder.create();
        handler = new ProgressHandler(this);
        this.context = context;
        this.url = url;
        this.resumable = resumable;
    }

    public final void openFile(@NotNull File file) {
        if (file == null) {
            Intrinsics.checkNotNullParameter(file, "file");

            throw null;
        }
        // Null when no intent can be built for the file, and then nothing is launched.
        Intent intent = AgentWebUtils.getCommonFileIntentCompat(context, file);
        if (intent != null) {
            try {
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                Context context = this.context;
                if (context != null) {
                    context.startActivity(intent);
                }
            } catch (Throwable e) {
                // Any failure to launch, such as no app that can open the file, is swallowed; the
                // stack trace is printed only when LogUtils reports debug mode.
                if (LogUtils.isDebug()) {
                        e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_download_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        progressBar = (BGAProgressBar) findViewById(R.id.progressBar);
        setOnKeyListener(new BackKeyListener(this));
        // Takes the last path segment of the URL, so "files/app.apk" gives "app.apk"; two URLs
        // that end in the same name share one target file.
        String fileName = FileUtils.getFileName(this.url);
        Log.i(AppConfig.instance.getAppId(),"fileName:" + fileName);
        this.file = new File( App.getInstance().getExternalCacheDir(),fileName);
        // The task's request gets the target file, the URL and the listener before it is passed to
        // d.f.a.c_2.a.a.
        t task = d.f.a.c_2.a.a(this.getContext());
        task.a.a(this.file);
        d.f.a.i_2 request = task.a;
        request.C = false;
        request.a = true;
        if (url != null) {
            request.g = url;
            // One listener object fills both u_2 and v on the request.
            DownloadListener listener = new DownloadListener(this);
            request = task.a;
            request.u_2 = listener;
            request.v = listener;
            d.f.a.c_2.a.a(request);

        } else {
            // A null URL ends here with an exception, after the file is set but before anything is
            // submitted.
            Intrinsics.throwNpe();

            throw null;
        }

    }

    /**
     * Static accessors for the helper classes; fileOf returns null until onCreate has run.
     */
    public static final File fileOf(DownloadDialog dialog) {
        return dialog.file;
    }

    public static final Context contextOf(DownloadDialog dialog) {
        return dialog.context;
    }

    public static final String urlOf(DownloadDialog dialog) {
        return dialog.url;
    }

    public static final BGAProgressBar progressBarOf(DownloadDialog dialog) {
        return dialog.progressBar;
    }
}
