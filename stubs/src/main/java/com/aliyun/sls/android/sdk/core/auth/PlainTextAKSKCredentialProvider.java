/*
 * Stand-in for the log service SDK's PlainTextAKSKCredentialProvider (aliyun-log-android-sdk 2.x,
 * not served): the access key pair LOGClient sends with each post.
 */
package com.aliyun.sls.android.sdk.core.auth;

public class PlainTextAKSKCredentialProvider {
    public final String accessKeyId;
    public final String accessKeySecret;

    public PlainTextAKSKCredentialProvider(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }
}
