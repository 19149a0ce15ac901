// Stand-in for Firebase Cloud Messaging (a cloud service): a received message, read from the bundle it came in; "gcm.notification.body" or "gcm.notification.title" makes it a notification.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The message's own key/value pairs, without the "gcm." and "google." entries of the transport. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            String value = bundle.getString(key);
            // Keys such as "from" and "collapse_key" stay in the map here, whereas Firebase leaves
            // them out.
            if (value != null && !key.startsWith("gcm.") && !key.startsWith("google.")) data.put(key, value);
        }
        return data;
    }

    public Notification getNotification() {
        String body = bundle.getString("gcm.notification.body");
        return body == null && bundle.getString("gcm.notification.title") == null ? null : new Notification(body);
    }

    public static class Notification {
        private final String body;

        private Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
