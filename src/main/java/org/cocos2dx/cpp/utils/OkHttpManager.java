/*
 * Holds one shared OkHttpClient, built lazily on the first getInstance call. The client uses
 * 10-second connect, read and write timeouts and retries on connection failure. Its hostname
 * verifier rejects empty hostnames before applying OkHttp's standard check.
 */
package org.cocos2dx.cpp.utils;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

public class OkHttpManager {

    /**
     * volatile lets other threads see the fully built client once it is assigned, which the
     * unlocked first check in getInstance relies on.
     */
    private static volatile OkHttpClient okHttpClient = null;

    private OkHttpManager() {

    }

    public static OkHttpClient getInstance() {
        if (okHttpClient == null) {
            // The second check inside the lock keeps two threads that both saw null from building
            // two clients.
            synchronized (OkHttpManager.class) {
                if (okHttpClient == null) {
                    okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .writeTimeout(10, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true)

                            .hostnameVerifier(new HttpsHostnameVerifier())
                            .build();
                }
            }
        }
        return okHttpClient;
    }

    public static class HttpsHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            if(TextUtils.isEmpty(hostname)){
                return false;
            }
            return OkHostnameVerifier.INSTANCE.verify(hostname,session);
        }
    }
}
