/*
 * Stand-in for the log service SDK's LogException (aliyun-log-android-sdk 2.x, not served): a post
 * that failed, with the service's error code when there was an answer.
 */
package com.aliyun.sls.android.sdk;

public class LogException extends Exception {
    public final String errorCode;

    public LogException(String errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
