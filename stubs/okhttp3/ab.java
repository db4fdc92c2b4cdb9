// Stand-in for okhttp's Response under the shrunk name the app calls; hands on to okhttp.
package okhttp3;

public class ab {
    private final Response response;

    ab(Response response) {
        this.response = response;
    }

    /** body */
    public ResponseBody g() {
        return response.body();
    }

    /** isSuccessful */
    public boolean c() {
        return response.isSuccessful();
    }
}
