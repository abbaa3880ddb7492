// Stand-in for the Freshchat support-chat SDK (com.freshchat.consumer.sdk), which no registry
// serves. A plain stand-in: there is no support-chat service here, so it only keeps what the app
// hands it (settings, user, properties, notification settings, push token) in memory.
package com.freshchat.consumer.sdk;

public class FreshchatNotificationConfig {
    private boolean notificationSoundEnabled;
    private int smallIcon;
    private int largeIcon;
    private int priority;

    public FreshchatNotificationConfig setNotificationSoundEnabled(boolean enabled) {
        notificationSoundEnabled = enabled;
        return this;
    }

    public FreshchatNotificationConfig setSmallIcon(int drawableId) {
        smallIcon = drawableId;
        return this;
    }

    public FreshchatNotificationConfig setLargeIcon(int drawableId) {
        largeIcon = drawableId;
        return this;
    }

    public FreshchatNotificationConfig setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
