// Stand-in for the Freshchat support-chat SDK (com.freshchat.consumer.sdk), which no registry
// serves. A plain stand-in: there is no support-chat service here, so it only keeps what the app
// hands it (settings, user, properties, notification settings, push token) in memory.
package com.freshchat.consumer.sdk;

import android.content.Context;
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;
import java.util.HashMap;
import java.util.Map;

public final class Freshchat {
    private static Freshchat instance;

    private FreshchatConfig config;
    private FreshchatUser user = new FreshchatUser();
    private final Map<String, String> userProperties = new HashMap<>();
    private FreshchatNotificationConfig notificationConfig;
    private String pushRegistrationToken;

    private Freshchat() {
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) instance = new Freshchat();
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public FreshchatUser getUser() {
        return user;
    }

    /** Allowed only after init. */
    public void setUser(FreshchatUser user) throws MethodNotAllowedException {
        requireInit("setUser");
        this.user = user;
    }

    /** Allowed only after init. */
    public void setUserProperties(Map<String, String> properties) throws MethodNotAllowedException {
        requireInit("setUserProperties");
        userProperties.putAll(properties);
    }

    public void setNotificationConfig(FreshchatNotificationConfig notificationConfig) {
        this.notificationConfig = notificationConfig;
    }

    public void setPushRegistrationToken(String token) {
        pushRegistrationToken = token;
    }

    private void requireInit(String method) throws MethodNotAllowedException {
        if (config == null) throw new MethodNotAllowedException(method + " called before init");
    }
}
