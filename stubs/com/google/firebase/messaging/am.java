// Stand-in for Firebase's RemoteMessage under the shrunk name the app calls: a data map and an
// optional notification payload.
package com.google.firebase.messaging;

import java.util.Map;

public class am {
    private final Map<String, String> data;
    private final Notification notification;

    /** A title and body both null make a data-only message. */
    public am(Map<String, String> data, String title, String body) {
        this.data = data;
        this.notification = title == null && body == null ? null : new Notification(title, body);
    }

    /** getNotification */
    public Notification a() {
        return notification;
    }

    /** getData */
    public Map<String, String> b() {
        return data;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        /** getBody */
        public String a() {
            return body;
        }

        /** getTitle */
        public String b() {
            return title;
        }
    }
}
