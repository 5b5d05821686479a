/*
 * Routes an in-app link string either to a download dialog or to an Android VIEW intent. Links
 * with the exampleapp_apk: prefix open a DownloadDialog for the rest of the string. Other links go
 * through isSourceLink, and when it accepts them a source query parameter is added before the
 * intent starts. openWithSource skips null or empty links and opens the rest with no dismiss
 * listener.
 */
package app.analytics;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.core.AppConfig;
import app.dialog.DownloadDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SchemeNavigator {
    /**
     * Public and mutable, so any caller can change what getScheme returns.
     */
    public static String productListScheme = "exampleapp://products";

    public static final void open(Context context, String scheme, DialogInterface.OnDismissListener dismiss, boolean resume, String source) {
        // A null source throws here, outside the try, so it reaches the caller; failures inside
        // the try are caught and only logged.
        if (source == null) Intrinsics.checkNotNullParameter(source, "source");
        try {
            // A null scheme gives null here and throwNpe raises a NullPointerException, which the
            // generic catch swallows, so a null link only prints a stack trace.
            Boolean apkStart = scheme != null ? StringsKt.startsWith(scheme, "exampleapp_apk:", false) : null;
            if (apkStart == null) {
                Intrinsics.throwNpe();
            }
            boolean isFileStart = apkStart.booleanValue();
            Uri schemeUri = Uri.parse(scheme);
            if (isFileStart) {
                String apkUrl = StringsKt.replaceFirst(scheme, "exampleapp_apk:", "", false);
                if (context == null) {
                    Intrinsics.throwNpe();
                }
                Dialog dialog = new DownloadDialog(context, apkUrl, resume);
                dialog.setOnDismissListener(dismiss);
                dialog.show();

            } else {
                if (StringsKt.startsWith(scheme, "exampleapp_h5", false)) {
                    String url = scheme.substring(StringsKt.indexOf(scheme, ":", 0, false) + 1);
                    if (isSourceLink(url)) {
                        Uri uri = Uri.parse(url);

                        Uri.Builder uriBuilder = uri.buildUpon();
                        uri = uriBuilder.appendQueryParameter("source", source).build();
                        schemeUri = Uri.parse("exampleapp_h5:" + uri.toString());

                        Log.i(AppConfig.Companion.getAppId(), "innerH5|" + schemeUri.toString() + ",params:" + uri.getQueryParameter("source"));
                    }
                } else {
                    if (isSourceLink(schemeUri.toString())) {
                        Uri uri = schemeUri;
                        Uri.Builder uriBuilder = uri.buildUpon();
                        schemeUri = uriBuilder.appendQueryParameter("source", source).build();
                        Log.i(AppConfig.Companion.getAppId(), schemeUri.toString() + ",params:" + schemeUri.getQueryParameter("source"));
                    }
                }
                Intent schemeIntent = new Intent("android.intent.action.VIEW", schemeUri);
                // A null context skips the start silently; when no app handles the URI, the
                // ActivityNotFoundException is logged, not thrown.
                if (context != null) {
                    context.startActivity(schemeIntent);
                }
            }

        } catch (ActivityNotFoundException anfException) {
            Log.e(AppConfig.Companion.getAppId(), "scheme:" + scheme + " 无法找到目标页面");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void openWithSource(Context context, String innerScheme, String source) {
        if (source == null) Intrinsics.checkNotNullParameter(source, "source");
        // Null or empty links do nothing; others open with no dismiss listener and resume false.
        if (innerScheme != null && !Intrinsics.areEqual("", innerScheme)) {
            open(context, innerScheme, null, false, source);
        }
    }


    public static final boolean isSourceLink(String schemeUri) {
        try {
            Uri uri = Uri.parse(schemeUri);
            String hasSource = uri.getQueryParameter("has_source");
            if (hasSource != null && Intrinsics.areEqual("1", hasSource)) {
                return true;
            } else {
                return StringsKt.startsWith(schemeUri, "exampleapp:", false);
            }
        } catch (Exception e) {
            Log.e(AppConfig.Companion.getAppId(), "服务器连接 获取has_source失败:" + schemeUri);
            return false;
        }
    }

    public static final String getScheme() {
        return productListScheme;

    }

}
