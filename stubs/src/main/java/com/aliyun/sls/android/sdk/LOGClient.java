/*
 * Stand-in for the log service SDK's LOGClient (aliyun-log-android-sdk 2.x, not served):
 * asyncPostLog posts the log group as JSON with HTTP on a background thread and tells the callback
 * how it ended.
 */
package com.aliyun.sls.android.sdk;

import android.content.Context;
import android.util.Base64;

import com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class LOGClient {
    private static ExecutorService executor;

    private final String endpoint;
    private final PlainTextAKSKCredentialProvider credentials;
    private final ClientConfiguration config;

    public LOGClient(Context context, String endpoint, PlainTextAKSKCredentialProvider credentials, ClientConfiguration config) {
        this.endpoint = endpoint;
        this.credentials = credentials;
        this.config = config;
        synchronized (LOGClient.class) {
            if (executor == null) {
                executor = Executors.newFixedThreadPool(Math.max(1, config.maxConcurrentRequest), r -> {
                    Thread t = new Thread(r, "log-post");
                    t.setDaemon(true);
                    return t;
                });
            }
        }
    }

    public void asyncPostLog(final PostLogRequest request, final CompletedCallback<PostLogRequest, PostLogResult> callback) throws LogException {
        if (endpoint == null || endpoint.trim().isEmpty()) {
            throw new LogException("ClientError", "endpoint is empty", null);
        }
        final byte[] body = request.mLogGroup.toJsonString().getBytes(StandardCharsets.UTF_8);
        executor.execute(() -> {
            LogException failure = null;
            for (int attempt = 0; attempt <= config.maxErrorRetry; attempt++) {
                try {
                    PostLogResult result = post(request, body);
                    callback.onSuccess(request, result);
                    return;
                } catch (LogException e) {
                    failure = e;
                    if (!"NetworkError".equals(e.errorCode) && !e.errorCode.startsWith("5")) {
                        break;
                    }
                }
            }
            callback.onFailure(request, failure);
        });
    }

    /** POST {endpoint}/logstores/{store}/shards/lb; a named host gets the project as a subdomain. */
    private PostLogResult post(PostLogRequest request, byte[] body) throws LogException {
        HttpURLConnection conn = null;
        try {
            URL base = new URL(endpoint);
            String host = base.getHost();
            if (!host.equals("localhost") && !host.matches("[0-9.]+|\\[.*\\]")) {
                host = request.mProject + "." + host;
            }
            URL url = new URL(base.getProtocol(), host, base.getPort(),
                    "/logstores/" + request.mLogStoreName + "/shards/lb");
            String md5 = hex(MessageDigest.getInstance("MD5").digest(body));
            SimpleDateFormat fmt = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            fmt.setTimeZone(TimeZone.getTimeZone("GMT"));
            String date = fmt.format(new Date());
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(credentials.accessKeySecret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String toSign = "POST\n" + md5 + "\napplication/json\n" + date + "\n" + url.getPath();
            String signature = Base64.encodeToString(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);

            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Content-MD5", md5);
            conn.setRequestProperty("Date", date);
            conn.setRequestProperty("x-log-project", request.mProject);
            conn.setRequestProperty("x-log-bodyrawsize", String.valueOf(body.length));
            conn.setRequestProperty("Authorization", "LOG " + credentials.accessKeyId + ":" + signature);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            int code = conn.getResponseCode();
            if (code / 100 != 2) {
                throw new LogException(String.valueOf(code), "post failed: HTTP " + code, null);
            }
            return new PostLogResult(code, conn.getHeaderField("x-log-requestid"));
        } catch (IOException e) {
            throw new LogException("NetworkError", e.getMessage(), e);
        } catch (java.security.GeneralSecurityException e) {
            throw new LogException("ClientError", e.getMessage(), e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
