package org.cocos2dx.cpp.utils;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.internal.i.d_2;
import okhttp3.w;

public class OkHttpManager {

    private static volatile w okHttpClient = null;

    private OkHttpManager() {

    }

    /**
     * Double-checked locking: the volatile field makes the fully built client visible to other
     * threads, and the second null check inside the lock stops two threads from each building a
     * client.
     */
    public static w getInstance() {
        if (okHttpClient == null) {
            synchronized (OkHttpManager.class) {
                if (okHttpClient == null) {
                    // All three timeouts are 10 seconds.
                    okHttpClient = new w.a_2()
                            .a(10, TimeUnit.SECONDS)
                            .b(10, TimeUnit.SECONDS)
                            .c(10, TimeUnit.SECONDS)
                            .c(true)

                            .a(new HttpsHostnameVerifier())
                            .a();
                }
            }
        }
        return okHttpClient;
    }

    public static class HttpsHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Empty or null host names are rejected before delegating to the default verifier.
            if(TextUtils.isEmpty(hostname)){
                return false;
            }
            return d_2.a.verify(hostname,session);
        }
    }
}
