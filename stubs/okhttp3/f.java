// Stand-in for okhttp's Callback under the shrunk name the app calls.
package okhttp3;

import java.io.IOException;

public interface f {
    void onFailure(e call, IOException e);

    void onResponse(e call, ab response) throws IOException;
}
