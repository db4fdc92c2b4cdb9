// Stand-in for okhttp's OkHttpClient under the shrunk name the app calls; hands on to okhttp.
package okhttp3;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

public class w {
    final OkHttpClient client;

    w(OkHttpClient client) {
        this.client = client;
    }

    /** newCall */
    public e a(z request) {
        return new e(client.newCall(request.request));
    }

    /** OkHttpClient.Builder */
    public static class a_2 {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public a_2 a(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public a_2 b(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public a_2 c(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        public a_2 c(boolean retryOnConnectionFailure) {
            builder.retryOnConnectionFailure(retryOnConnectionFailure);
            return this;
        }

        public a_2 a(HostnameVerifier verifier) {
            builder.hostnameVerifier(verifier);
            return this;
        }

        public w a() {
            return new w(builder.build());
        }
    }
}
