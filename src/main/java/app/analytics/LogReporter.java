/*
 * Builds analytics records and posts them asynchronously to a log service. Each report method
 * turns its arguments into strings and passes them to buildLog. buildLog adds device, user, UTC
 * time, IP and version fields, plus a p_id joined from pager, position, type and item id. sendLog
 * wraps the record in a group and posts it through a client that getClient builds anew on every
 * send. Class loading fills the shared client configuration and the IP address placed in every
 * record and group.
 */
package app.analytics;

import com.aliyun.sls.android.sdk.model.Log;

import android.text.TextUtils;

import com.aliyun.sls.android.sdk.ClientConfiguration;
import com.aliyun.sls.android.sdk.LOGClient;
import com.aliyun.sls.android.sdk.LogException;
import com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider;
import com.aliyun.sls.android.sdk.model.LogGroup;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.js.uangcash.App;

import app.core.AppConfig;
import app.user.UserSession;
import com.blankj.utilcode.util.CacheDoubleUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

public final class LogReporter {

    /**
     * The second static block sets this to the first non-loopback IPv4 address it finds. It stays
     * empty when no address matches or the interface scan throws.
     */
    public static String mIP = "";
    /**
     * getClient overwrites this on each send, so it holds only the most recent client.
     */
    public static LOGClient mLogClient;
    public static final LogReporter instance = new LogReporter();

    public static final String mLogStore = "android_market";
    public static final String mProject = "kartu-uang-market";
    public static final String mAccessKeyId = "YOUR_ACCESS_KEY_ID";
    public static final String mAccessKeySecret = "YOUR_ACCESS_KEY_SECRET";

    /**
     * Every client built by getClient gets this same object, so these settings apply to all posts.
     */
    public static ClientConfiguration sClientConfig = new ClientConfiguration();

    static {
        sClientConfig.setCachable(true);
        // 设置最大并发访问数
        sClientConfig.setMaxConcurrentRequest(10);

        // Allows up to five retries of a failed request.
        sClientConfig.setMaxErrorRetry(5);
    }

    static {
        // Stays the result unless the second loop finds a match, so records can carry an empty ip.
        String hostIP = "";
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            List<InetAddress> addresses = new LinkedList<>();
            while (nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                // Only interfaces that are up and not loopback contribute addresses.
                if (ni.isUp() && !ni.isLoopback()) {
                    for (Enumeration<InetAddress> ias = ni.getInetAddresses(); ias.hasMoreElements(); ) {
                        // Inserting at index 0 reverses the order, so the last address enumerated
                        // is tested first.
                        addresses.add(0, ias.nextElement());
                    }
                }
            }
            for (InetAddress address : addresses) {
                if (!address.isLoopbackAddress()) {
                    String ip = address.getHostAddress();
                    boolean isIPv4 = ip.indexOf(':') < 0;
                    if (isIPv4) {
                        hostIP = ip;
                        break;
                    }
                }
            }
        } catch (SocketException e) {
            // A failure during the scan drops any addresses collected so far and leaves hostIP
            // empty.
            e.printStackTrace();
        }
        mIP = hostIP;
    }

    /**
     * Picks the endpoint from AppConfig's country code. ID selects one regional host, and TL and
     * VI share another. Any other code leaves the endpoint empty unless the system property
     * supplies one. A new client is created on every call, stored in mLogClient and returned.
     */
    public final LOGClient getClient() {
        // 直接把AK暴露在客户端是会有风险的
        PlainTextAKSKCredentialProvider credentialProvider = new PlainTextAKSKCredentialProvider(mAccessKeyId, mAccessKeySecret);

        String endpoint = "";
        String country = AppConfig.instance.getCountry();
        switch (country) {
            case "ID":
                endpoint = "http://ap-southeast-5.log.aliyuncs.com";   //印尼环境
                break;
            case "TL":
            case "VI":
                endpoint = "http://cn-hongkong.log.aliyuncs.com";
                break;
        }
        // The system property app.server points the logs at a local server instead.
        endpoint = System.getProperty("app.server", endpoint);
        android.util.Log.i(AppConfig.instance.getAppId(), "endpoint:" + endpoint);
        mLogClient = new LOGClient(App.getInstance().getApplicationContext(), endpoint, credentialProvider, sClientConfig);
        return mLogClient;
    }

    /**
     * Each argument goes under its own key except type, which appears only inside p_id. Example:
     * pager 1004, position 1, type 0 and item 7 give p_id 1004.1.0.7. app_version is fixed text,
     * while api_version comes from AppConfig's version name.
     */
    public final Log buildLog(String eventType, String pager, String position, String serviceId, String itemId, String source, String type) {
        Log logItem = new Log();
        logItem.PutContent("event_type", eventType);
        logItem.PutContent("pager", pager);
        logItem.PutContent("position", position);
        logItem.PutContent("service_id", serviceId);
        logItem.PutContent("item_id", itemId);
        logItem.PutContent("device_id", AppConfig.instance.getDeviceId());
        logItem.PutContent("user_id", String.valueOf(UserSession.getUid()));
        // A new formatter per call means concurrent calls share no formatter state. created_time
        // is the current instant in UTC, e.g. 2000-01-01 00:00:00 style.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        logItem.PutContent("created_time", sdf.format(new Date()));
        logItem.PutContent("channel", "com.idr.danagampang.cockles");
        logItem.PutContent("ip", mIP);
        logItem.PutContent("app_version", "1.1.2");
        logItem.PutContent("api_version", AppConfig.instance.getVersionName());
        logItem.PutContent("os_type", AppConfig.instance.getOsType());
        logItem.PutContent("source", source);
        logItem.PutContent("p_id", pager + "." + position + "." + type + "." + itemId);
        return logItem;
    }

    /**
     * Wraps one record in a group with topic debug and source mIP, then posts it to the fixed
     * project and store without waiting. The upload outcome goes to LogUploadCallback. A
     * LogException while building the request or client is printed and the record is dropped.
     */
    public final void sendLog(final Log log) {
        final LogGroup loggroup = new LogGroup("debug", mIP);
        loggroup.PutLog(log);
        try {
            // 发送日志。
            PostLogRequest request = new PostLogRequest(mProject, mLogStore, loggroup);
            getClient().asyncPostLog(request, new LogUploadCallback());
        } catch (LogException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends an EVENT_APP record with every other field 0. Any exception from building or sending
     * is printed and not rethrown.
     */
    public void reportLaunch() {
        try {
            Log log = buildLog(String.valueOf(EVENT_APP), "0", "0", "0", "0", "0", "0");
            sendLog(log);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns without sending unless TextUtils.isEmpty is true for the stored INSTALL value. The key is written
     * before the log is built, so any exception caught below comes after that write.
     */
    public void reportInstall() {
        boolean install = TextUtils.isEmpty((CharSequence) CacheDoubleUtils.getInstance().getString("INSTALL", null));
        if (!install) {
            return;
        }
        // From here on, later calls return early even if the send below fails.
        CacheDoubleUtils.getInstance().put("INSTALL", "INSTALL");
        try {
            Log log = buildLog(String.valueOf(EVENT_INSTALL), "0", "0", "0", "0", "0", "0");
            sendLog(log);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends EVENT_LAUNCH with type in the pager field, so p_id becomes type.0.0.0. Unlike
     * reportLaunch, exceptions reach the caller.
     */
    public void reportEvent(int type) {
        Log log = buildLog(String.valueOf(EVENT_LAUNCH), String.valueOf(type), "0", "0", "0", "0", "0");
        sendLog(log);
    }

    /**
     * A null or empty source becomes 0. The item id fills item_id, and p_id becomes
     * type.0.0.itemId.
     */
    public void reportEventWithItem(int type, int itemId, String source) {
        if (source == null || Intrinsics.areEqual(source, "")) {
            source = "0";
        }
        Log log = buildLog(String.valueOf(EVENT_LAUNCH), String.valueOf(type), "0", "0", String.valueOf(itemId), source, "0");
        sendLog(log);
    }

    /**
     * Forwards with service id 0, producing the same EVENT_CLICK record reportCustom builds.
     */
    public void reportPage(int pager, int position, int itemId, int type) {
        reportCustom(pager, position, 0, itemId, type);
    }

    /**
     * A null serviceId makes checkNotNullParameter throw before any record is built.
     */
    public void reportClick(int pager, int position, String serviceId, int itemId, int type) {
        if (serviceId == null) {
            Intrinsics.checkNotNullParameter(serviceId, "service_id");
            throw null;
        }
        Log log = buildLog(String.valueOf(EVENT_CLICK), String.valueOf(pager), String.valueOf(position), serviceId, String.valueOf(itemId), "0", String.valueOf(type));
        sendLog(log);
    }

    /**
     * Same record as reportClick, but the item id arrives as text and a null itemId is rejected
     * too.
     */
    public void reportItemClick(int pager, int position, String serviceId, String itemId, int type) {
        if (serviceId == null) {
            Intrinsics.checkNotNullParameter(serviceId, "service_id");
            throw null;
        }
        if (itemId == null) {
            Intrinsics.checkNotNullParameter(itemId, "item_id");
            throw null;
        }
        Log log = buildLog(String.valueOf(EVENT_CLICK), String.valueOf(pager), String.valueOf(position), serviceId, itemId, "0", String.valueOf(type));
        sendLog(log);
    }

    /**
     * Combines the null checks of reportItemClick with the empty-source default of
     * reportEventWithItem.
     */
    public void reportItemDetail(int pager, int position, String serviceId, String itemId, String source, int type) {
        if (serviceId == null) {
            Intrinsics.checkNotNullParameter(serviceId, "service_id");
            throw null;
        }
        if (itemId == null) {
            Intrinsics.checkNotNullParameter(itemId, "item_id");
            throw null;
        }

        if (source == null || Intrinsics.areEqual(source, "")) {
            source = "0";
        }

        Log log = buildLog(String.valueOf(EVENT_CLICK), String.valueOf(pager), String.valueOf(position), serviceId, itemId, source, String.valueOf(type));
        sendLog(log);
    }

    public void reportScm(String scm, int type) {
        // This check sits outside the try, so a null scm throws to the caller instead of being
        // printed.
        if (scm == null) {
            Intrinsics.checkNotNullParameter(scm, "scm");
            throw null;
        }
        try {
            // Needs at least four parts in pager, position, serviceId, itemId order. With fewer, get
            // throws and the catch means no report is sent.
            List<String> parts = StringsKt.split(scm, new String[]{"."}, false, 0);

            // Parts after the fourth are ignored. Example: 1004.1.0.25 gives pager 1004, position
            // 1, service id 0, item 25 and p_id 1004.1.type.25.
            String pager = parts.get(0);
            String position = parts.get(1);
            String serviceId = parts.get(2);
            String itemId = parts.get(3);

            Log log = buildLog(String.valueOf(EVENT_BANNER), pager, position, serviceId, itemId, "0", String.valueOf(type));
            sendLog(log);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The source is always "0".
     */
    public void reportCustom(int pager, int position, int serviceId, int itemId, int type) {
        // serviceId appears only under service_id, and p_id is pager.position.type.itemId.
        Log log = buildLog(String.valueOf(EVENT_CLICK),
                String.valueOf(pager),
                String.valueOf(position),
                String.valueOf(serviceId),
                String.valueOf(itemId),
                "0",
                String.valueOf(type));
        sendLog(log);
    }

    /**
     * Values written to event_type. reportEvent and reportEventWithItem use EVENT_LAUNCH rather
     * than EVENT_APP, and only reportScm uses EVENT_BANNER.
     */
    private static final int EVENT_APP = 1;
    private static final int EVENT_INSTALL = 0;
    private static final int EVENT_LAUNCH = 3;
    private static final int EVENT_CLICK = 2;
    private static final int EVENT_BANNER = 4;
}
