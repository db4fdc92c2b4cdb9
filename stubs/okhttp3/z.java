// Stand-in for okhttp's Request under the shrunk name the app calls; hands on to okhttp.
package okhttp3;

public class z {
    final Request request;

    z(Request request) {
        this.request = request;
    }

    /** Request.Builder */
    public static class a_2 {
        private final Request.Builder builder = new Request.Builder();

        public a_2 a(String url) {
            builder.url(url);
            return this;
        }

        public a_2 a(v body) {
            builder.post(body.body);
            return this;
        }

        public a_2 b(String name, String value) {
            builder.header(name, value);
            return this;
        }

        public z b() {
            return new z(builder.build());
        }
    }
}
