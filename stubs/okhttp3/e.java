// Stand-in for okhttp's Call under the shrunk name the app calls; hands on to okhttp.
package okhttp3;

import java.io.IOException;

public class e {
    private final Call call;

    e(Call call) {
        this.call = call;
    }

    /** enqueue */
    public void a(f callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException ex) {
                callback.onFailure(e.this, ex);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                callback.onResponse(e.this, new ab(response));
            }
        });
    }
}
