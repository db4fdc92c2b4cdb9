// Stand-in for the ad server (adRequest, adInstall), which is not here: a small HTTP server on
// 127.0.0.1 that answers adRequest from the campaign a run gives it and accepts every adInstall,
// logging the form fields of each request. Point InitDataUtil.AdServer_URL at url().
package org.cocos2dx.cpp;

import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class AdServer extends Dispatcher {
    public static final String TAG = "AdServer";
    private static final Pattern FIELD = Pattern.compile("name=\"([^\"]*)\"[^\r\n]*(?:\r\n[^\r\n]+)*\r\n\r\n(.*?)\r\n--", Pattern.DOTALL);

    /** The answer's msg; anything but "success" is a refusal. */
    public String msg = "success";
    private final String campaign;
    private final MockWebServer server = new MockWebServer();

    /**
     * @param campaign the data of the adRequest answer: backshowAkInterTime, showRate,
     *                 newPlayerProtect and the packageList of {index, ad_id, url, sha1, pkg_name}
     */
    public AdServer(String campaign) throws IOException {
        this.campaign = campaign;
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    public String url() {
        return server.url("/index.php/").toString();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        Map<String, String> form = new LinkedHashMap<>();
        Matcher m = FIELD.matcher(request.getBody().readUtf8());
        while (m.find()) {
            form.put(m.group(1), m.group(2));
        }
        String path = request.getPath();
        Log.i(TAG, path + " " + form);
        try {
            if (path.endsWith("/adRequest")) {
                return new MockResponse().setBody(new JSONObject().put("msg", msg).put("data", new JSONObject(campaign)).toString());
            }
            if (path.endsWith("/adInstall")) {
                return new MockResponse().setBody(new JSONObject().put("msg", "success").toString());
            }
        } catch (JSONException e) {
            return new MockResponse().setResponseCode(500);
        }
        return new MockResponse().setResponseCode(404);
    }
}
