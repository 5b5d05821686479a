package app.core;

import app.user.UserSession;
import base.BaseService;

import i.i.p;

import java.io.IOException;
import java.util.Locale;

import k.B;
import k.J;
import k.N;
import k.O;

public final class HeaderInterceptor implements B {

    @Override
    public O a(B.a_2 chain) throws IOException {
        k.a.c.g_2 realChain = (k.a.c.g_2) chain;
        J.a_2 builder = realChain.f.c();
        String locale = Locale.getDefault().toString();
        // Locale.toString gives forms like "en_US"; the p.a call with "_" and "-" shapes that into
        // the header value.
        String acceptLang = p.a(locale, "_", "-", false, 4);
        builder.c.c("Accept-Language", acceptLang);


        String headerValue = BaseService.appScheme;
        builder.c.c("App-Scheme", headerValue);


        headerValue = "com.example.lending.channel";
        builder.c.c("channel", headerValue);

        headerValue = "1.1.2";
        builder.c.c("version-name", headerValue);

        headerValue = AppConfig.instance.getDeviceId();
        builder.c.c("device-id", headerValue);

        headerValue = AppConfig.instance.getOsType();
        builder.c.c("os-type", headerValue);


        headerValue = String.valueOf(UserSession.getUid());
        builder.c.c("user-id", headerValue);


        // The auth header is added only when authToken passes the p.c check; its name and scheme
        // come from BaseService.
        if (!p.c(BaseService.authToken)) {
            headerValue = BaseService.authHeaderName;
            String authValue = BaseService.authType + " " + BaseService.authToken;
            builder.c.c(headerValue, authValue);
        }

        J request = builder.a();
        // Only requests with a body and no Content-Encoding yet are wrapped, so a body is never
        // compressed twice.
        if (request.d_4 != null && request.c.b("Content-Encoding") == null) {
            J.a_2 compressedBuilder = request.c();

            compressedBuilder.c.c("Content-Encoding", "gzip");
            N body = request.d_4;
            GzipRequestBody gzipRequest = new GzipRequestBody(body);
            // Rebuilt with the original method and the wrapped body.
            compressedBuilder.a(request.b, gzipRequest);

            // Both paths pass the chain's own b, c and d_4 through unchanged.
            O compressedResponse = realChain.a(compressedBuilder.a(), realChain.b, realChain.c, realChain.d_4);
            return compressedResponse;
        } else {
            O sourceResponse = realChain.a(request, realChain.b, realChain.c, realChain.d_4);
            return sourceResponse;
        }
    }
}
