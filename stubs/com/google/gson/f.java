// Stand-in for Gson under the shrunk name the app calls; hands on to gson.
package com.google.gson;

public class f {
    private final Gson gson = new Gson();

    /** fromJson */
    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /** toJson */
    public String b(Object src) {
        return gson.toJson(src);
    }
}
