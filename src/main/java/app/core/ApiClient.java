package app.core;

import app.core.util.AppTrustManager;
import app.analytics.SslSocketFactoryProvider;
import base.BaseService;

import com.js.uangcash.App;
import com.js.uangcash.entity.UserData;
import com.js.uangcash.net.APIService;

import d.h.c.b.a.ha;
import d.h.c.b.r;

import i.i.p;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocketFactory;

import k.A;
import k.F;

import n.B;
import n.G;
import n.I;

/**
 * @Description: 基础API请求类
 */
public final class ApiClient extends BaseService {

    /**
     * Null until initService has run.
     */
    public static APIService api;
    public static final ApiClient NONE = null;
    public static final ApiClient instance = new ApiClient();
    public static final ApiClient getInstance() {
        return instance;
    }

    public static final APIService getApi() {
        return api;
    }

    @Override
    public void initService() {
        BaseService.baseUrl = AppConfig.instance.getBaseUrl();
        Object cachedUser = d.b.a.b.f_2.a().a("USER");
        AppTrustManager trustManager = null;

        UserData userData;
        if (cachedUser != null) {
            // Throws ClassCastException if the cached "USER" entry is not a UserData.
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
        boolean tokenBlank = true;
        if (token != null && !p.c(token)) {
            tokenBlank = false;
        }

        // A null or rejected token is stored as "", so authToken is never null after this.
        if (!tokenBlank) {
            BaseService.authToken = token;
        } else {
            BaseService.authToken = "";
        }
        F.a_2 okHttpBuilder = new F.a_2();
        SSLSocketFactory sslSocketFactory = SslSocketFactoryProvider.create(App.getContext());
        try {
            trustManager = new AppTrustManager();
        } catch (Exception e) {
            // trustManager stays null and is rejected below
        }
        // Both must be non-null before they go on the builder; otherwise a NullPointerException
        // stops initialisation.
        if (sslSocketFactory == null) {
            throw new NullPointerException("sslSocketFactory == null");
        }
        if (trustManager == null) {
            throw new NullPointerException("trustManager == null");
        }
        okHttpBuilder.m = sslSocketFactory;
        okHttpBuilder.n = k.a.f.f_2.a.a(trustManager);
        okHttpBuilder.o = new SslSocketFactoryProvider.AppHostnameVerifier();
        // Every request goes through HeaderInterceptor, which adds the headers and wraps the
        // bodies.
        okHttpBuilder.a(new HeaderInterceptor());
        F okHttpClient = new F(okHttpBuilder);

        // Gson with the date format "yyyy-MM-dd'T'HH:mm:ssZ"
        r excluder = r.a;
        d.h.c.F longSerializationPolicy = d.h.c.F.DEFAULT;
        d.h.c.i_2 fieldNamingPolicy = d.h.c.i_2.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        List factories = new ArrayList<>();
        List hierarchyFactories = new ArrayList<>();
        int size = factories.size();
        // Both lists are empty here, so capacity is 0 + 0 + 3: room for the three date adapters.
        int capacity = hierarchyFactories.size() + size + 3;
        List allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        // The pattern is a constant, so this branch always runs.
        if (!"".equals("yyyy-MM-dd'T'HH:mm:ssZ".trim())) {
            d.h.c.a_2 dateAdapter = new d.h.c.a_2(Date.class, "yyyy-MM-dd'T'HH:mm:ssZ");
            d.h.c.a_2 timestampAdapter = new d.h.c.a_2(Timestamp.class, "yyyy-MM-dd'T'HH:mm:ssZ");
            d.h.c.a_2 sqlDateAdapter = new d.h.c.a_2(java.sql.Date.class, "yyyy-MM-dd'T'HH:mm:ssZ");
            allFactories.add(ha.a(Date.class, dateAdapter));
            allFactories.add(ha.a(Timestamp.class, timestampAdapter));
            allFactories.add(ha.a(java.sql.Date.class, sqlDateAdapter));
        }
        // Factories are passed in the order built above, with the date adapters last.
        d.h.c.p gson = new d.h.c.p(excluder, fieldNamingPolicy, instanceCreators, false, false, false, true, false,
                false, false, longSerializationPolicy, allFactories);

        // Retrofit
        B platform = B.a;
        List converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        String baseUrlString = BaseService.baseUrl;
        I.a(baseUrlString, "baseUrl == null");
        A httpUrl = A.b(baseUrlString);
        I.a(httpUrl, "baseUrl == null");
        List<String> pathSegments = httpUrl.g;
        // Relative paths resolve against the base URL, so its last path segment must be empty,
        // meaning a trailing slash.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + httpUrl;
            throw new IllegalArgumentException(message);
        }
        I.a(okHttpClient, "factory == null");
        n.a.a.a_2 gsonFactory = new n.a.a.a_2(gson);
        I.a(gsonFactory, "factory == null");
        converterFactories.add(gsonFactory);
        Executor callbackExecutor = platform.a();
        List adapterFactories = new ArrayList<>(callAdapterFactories);
        adapterFactories.addAll(platform.a(callbackExecutor));
        // Room for the platform converters, the gson factory and the n.a_2 added first.
        int converterCount = converterFactories.size() + 1;
        int convertersCapacity = platform.c() + converterCount;
        List converters = new ArrayList<>(convertersCapacity);
        // n.a_2 first, then gson, then the platform converters; this order sets which converter is
        // tried first.
        converters.add(new n.a_2());
        converters.addAll(converterFactories);
        converters.addAll(platform.b());
        List unmodifiableConverters = Collections.unmodifiableList(converters);
        List unmodifiableAdapters = Collections.unmodifiableList(adapterFactories);
        G retrofit = new G(okHttpClient, httpUrl, unmodifiableConverters, unmodifiableAdapters, callbackExecutor, false);

        I.a(APIService.class);
        // The declared methods are passed to retrofit.a ahead of use only when retrofit.f is set.
        if (retrofit.f) {
            B methodPlatform = B.a;
            for (Method method : APIService.class.getDeclaredMethods()) {
                if (!methodPlatform.a(method)) {
                    retrofit.a(method);
                }
            }
        }

        // Every APIService call goes through n.F on this dynamic proxy.
        Object proxy = Proxy.newProxyInstance(APIService.class.getClassLoader(), new Class[]{APIService.class},
                new n.F(retrofit, APIService.class));
        api = (APIService) proxy;
    }
}
