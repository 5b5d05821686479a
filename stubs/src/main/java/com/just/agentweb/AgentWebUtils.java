/*
 * Stand-in for AgentWeb's AgentWebUtils (AgentWeb 4.0 is not served): the intent that opens a
 * downloaded file in the app that handles its type, shared through the app's FileProvider.
 */
package com.just.agentweb;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

public final class AgentWebUtils {
    private AgentWebUtils() {
    }

    public static Intent getCommonFileIntentCompat(Context context, File file) {
        String name = file.getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".AgentWebFileProvider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type != null ? type : "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
