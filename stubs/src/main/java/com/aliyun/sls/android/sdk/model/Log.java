/*
 * Stand-in for the log service SDK's Log (aliyun-log-android-sdk 2.x, not served): one log entry,
 * an ordered set of key/value contents.
 */
package com.aliyun.sls.android.sdk.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class Log {
    public final Map<String, String> contents = new LinkedHashMap<>();

    public void PutContent(String key, String value) {
        contents.put(key, value);
    }
}
