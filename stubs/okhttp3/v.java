// Stand-in for okhttp's MultipartBody under the shrunk name the app calls; hands on to okhttp.
package okhttp3;

public class v {
    /** MultipartBody.FORM */
    public static final MediaType e = MultipartBody.FORM;

    final MultipartBody body;

    v(MultipartBody body) {
        this.body = body;
    }

    /** MultipartBody.Builder */
    public static class a_2 {
        private final MultipartBody.Builder builder = new MultipartBody.Builder();

        public a_2 a(MediaType type) {
            builder.setType(type);
            return this;
        }

        public a_2 a(String name, String value) {
            builder.addFormDataPart(name, value);
            return this;
        }

        public v a() {
            return new v(builder.build());
        }
    }
}
