// Stand-in for okhttp's hostname verifier under the shrunk name the app calls; hands on to okhttp.
package okhttp3.internal.i;

import javax.net.ssl.HostnameVerifier;

import okhttp3.internal.tls.OkHostnameVerifier;

public final class d_2 {
    public static final HostnameVerifier a = OkHostnameVerifier.INSTANCE;
}
