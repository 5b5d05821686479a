/*
 * Rewrites every outgoing request with locale, app, device, user and auth headers, and gzips any
 * body that has no Content-Encoding yet. Each value is read when the request is made, from Locale,
 * BaseService statics, AppConfig and UserSession, so changes to them apply to the next request.
 */
package app.core;

import app.user.UserSession;
import base.BaseService;

import kotlin.text.StringsKt;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String locale = Locale.getDefault().toString();
        // Turns a Java locale string into hyphen form, e.g. "in_ID" becomes "in-ID".
        String acceptLang = StringsKt.replace(locale, "_", "-", false);
        builder.header("Accept-Language", acceptLang);


        String headerValue = BaseService.appScheme;
        builder.header("App-Scheme", headerValue);


        headerValue = "com.example.lending.channel";
        builder.header("channel", headerValue);

        headerValue = "1.1.2";
        builder.header("version-name", headerValue);

        headerValue = AppConfig.instance.getDeviceId();
        builder.header("device-id", headerValue);

        headerValue = AppConfig.instance.getOsType();
        builder.header("os-type", headerValue);


        headerValue = String.valueOf(UserSession.getUid());
        builder.header("user-id", headerValue);


        // The header is added only for a non-blank token, with a value of the form authType, a
        // space, then the token.
        if (!StringsKt.isBlank(BaseService.authToken)) {
            headerValue = BaseService.authHeaderName;
            String authValue = BaseService.authType + " " + BaseService.authToken;
            builder.header(headerValue, authValue);
        }

        Request request = builder.build();
        // Bodyless requests such as GET, and bodies that already declare an encoding, go out
        // unchanged, so nothing is compressed twice.
        if (request.body() != null && request.header("Content-Encoding") == null) {
            Request.Builder compressedBuilder = request.newBuilder();

            compressedBuilder.header("Content-Encoding", "gzip");
            RequestBody body = request.body();
            GzipRequestBody gzipRequest = new GzipRequestBody(body);
            // The original HTTP method is kept; only the body is swapped for the compressing
            // wrapper.
            compressedBuilder.method(request.method(), gzipRequest);

            Response compressedResponse = chain.proceed(compressedBuilder.build());
            return compressedResponse;
        } else {
            Response sourceResponse = chain.proceed(request);
            return sourceResponse;
        }
    }
}
