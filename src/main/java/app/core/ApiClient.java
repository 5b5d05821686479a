/*
 * Builds the app's shared Retrofit APIService. initService copies the base URL and the cached
 * user's token into BaseService statics, then builds an OkHttp client with a custom SSL socket
 * factory, trust manager, hostname verifier and HeaderInterceptor, and stores the Retrofit proxy
 * in the static api field. api, and so getApi, stays null until initService has run.
 * HeaderInterceptor reads BaseService.authToken on every request, so a later change to that static
 * takes effect without rebuilding the client.
 */
package app.core;

import app.core.util.AppTrustManager;
import app.analytics.SslSocketFactoryProvider;
import base.BaseService;

import com.js.uangcash.App;
import com.js.uangcash.entity.UserData;
import com.js.uangcash.net.APIService;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.text.StringsKt;

import java.util.List;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @Description: 基础API请求类
 */
public final class ApiClient extends BaseService {

    /**
     * Null until initService assigns it; getApi hands back this field as it is.
     */
    public static APIService api;
    public static final ApiClient NONE = null;
    /**
     * The single shared object; getClient, getInstance, companion and Companion all refer to it.
     */
    public static final ApiClient instance = new ApiClient();
    public static final ApiClient companion = instance;
    public static final ApiClient Companion = instance;

    public static final ApiClient getClient() {
        return instance;
    }

    public static final ApiClient getInstance() {
        return instance;
    }

    public static final APIService getApi() {
        return api;
    }

    @Override
    public void initService() {
        BaseService.baseUrl = AppConfig.instance.getBaseUrl();
        // The "USER" cache entry is cast to UserData below, so any other stored type makes the
        // cast throw ClassCastException.
        Object cachedUser = CacheDoubleUtils.getInstance().getSerializable("USER");
        AppTrustManager trustManager = null;

        UserData userData;
        if (cachedUser != null) {
            userData = (UserData) cachedUser;
        } else {
            userData = null;
        }
        String token;
        if (userData != null) {
            token = userData.getToken();
        } else {
            token = "";
        }
        // A missing user, a null token or a whitespace-only token all count as blank, which stores
        // "" and makes HeaderInterceptor leave out the auth header.
        boolean tokenBlank = true;
        if (token != null && !StringsKt.isBlank(token)) {
            tokenBlank = false;
        }

        if (!tokenBlank) {
            BaseService.authToken = token;
        } else {
            BaseService.authToken = "";
        }
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        SSLSocketFactory sslSocketFactory = SslSocketFactoryProvider.create(App.getContext());
        // If construction throws, trustManager stays null and the check below aborts initService
        // with a NullPointerException instead of building a client without it.
        try {
            trustManager = new AppTrustManager();
        } catch (Exception e) {
            // trustManager stays null and is rejected below
        }
        if (sslSocketFactory == null) {
            throw new NullPointerException("sslSocketFactory == null");
        }
        if (trustManager == null) {
            throw new NullPointerException("trustManager == null");
        }
        okHttpBuilder.sslSocketFactory(sslSocketFactory, trustManager);
        okHttpBuilder.hostnameVerifier(new SslSocketFactoryProvider.AppHostnameVerifier());
        okHttpBuilder.addInterceptor(new HeaderInterceptor());
        OkHttpClient okHttpClient = okHttpBuilder.build();

        // Gson with the date format "yyyy-MM-dd'T'HH:mm:ssZ"
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();

        // Retrofit
        String baseUrlString = BaseService.baseUrl;
        // HttpUrl.get throws IllegalArgumentException for a malformed URL.
        HttpUrl httpUrl = HttpUrl.get(baseUrlString);
        List<String> pathSegments = httpUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + httpUrl;
            throw new IllegalArgumentException(message);
        }
        Retrofit retrofit = new Retrofit.Builder().baseUrl(httpUrl).client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson)).build();

        // Retrofit returns a proxy that implements APIService and sends its calls through
        // okHttpClient, with Gson using the date format set above.
        Object proxy = retrofit.create(APIService.class);
        api = (APIService) proxy;
    }
}
