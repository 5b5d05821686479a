package base;

/**
 * Base of the API client: the settings every request reads (base URL, auth token and header, app
 * scheme) and the hook that builds the client from them.
 */
public abstract class BaseService {

    public static String baseUrl;
    /** "" when no user is signed in; HeaderInterceptor then sends no auth header. */
    public static String authToken = "";
    public static String appScheme = "exampleapp";
    public static String authHeaderName = "Authorization";
    public static String authType = "Bearer";

    public abstract void initService();

    /** Drops the token and builds the client again from the cached user (none after logout). */
    public void reset() {
        authToken = "";
        initService();
    }
}
