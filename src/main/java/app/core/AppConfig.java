package app.core;

/**
 * The getters and setters read and write static fields, so every instance sees the same values.
 */
public final class AppConfig {
    public static String appId = "sample_app";
    public static String versionName = "1.0";
    /**
     * Empty until setDeviceId runs; HeaderInterceptor sends whatever is held here as device-id.
     */
    public static String deviceId = "";
    public static String currencyUnit = "";
    public static String country = "ID";
    public static String osType = "android";
    /**
     * Must end in "/", or ApiClient.initService throws IllegalArgumentException.
     */
    public static final String baseUrl = "https://api.lender.example/";
    public static final AppConfig instance = new AppConfig();
    public static final AppConfig Companion = instance;

    // Compares a fixed hash; has no effect
    public final void checkAppSignature() {
        if ("sample-flavor".hashCode() != -933828311) {
        }
    }

    public final String getCountry() {
        return country;
    }

    /**
     * The currency unit put before amounts; the home pages store the answer's currency_unit.
     */
    public final void setCurrencyUnit(String currencyUnit) {
        // Writes the static field, so the change shows through every AppConfig reference.
        AppConfig.currencyUnit = currencyUnit;
    }

    public final String getVersionName() {
        return versionName;
    }


    public final String getAppId() {
        return appId;
    }

    public final String getCurrencyUnit() {
        return currencyUnit;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final void setDeviceId(String deviceId) {
        AppConfig.deviceId = deviceId;
    }

    public final String getOsType() {
        return osType;
    }

    /**
     * The system property app.server (e.g. http://127.0.0.1:8080/) points the app at a local
     * server; without it the given host stays.
     */
    public final String getBaseUrl() {
        return System.getProperty("app.server", baseUrl);
    }
}
