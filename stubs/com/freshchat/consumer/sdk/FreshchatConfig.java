// Stand-in for the Freshchat support-chat SDK (com.freshchat.consumer.sdk), which no registry
// serves. A plain stand-in: there is no support-chat service here, so it only keeps what the app
// hands it (settings, user, properties, notification settings, push token) in memory.
package com.freshchat.consumer.sdk;

public class FreshchatConfig {
    private final String appId;
    private final String appKey;
    private String domain;
    private boolean cameraCaptureEnabled;
    private boolean gallerySelectionEnabled;

    public FreshchatConfig(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public FreshchatConfig setDomain(String domain) {
        this.domain = domain;
        return this;
    }

    public FreshchatConfig setCameraCaptureEnabled(boolean enabled) {
        cameraCaptureEnabled = enabled;
        return this;
    }

    public FreshchatConfig setGallerySelectionEnabled(boolean enabled) {
        gallerySelectionEnabled = enabled;
        return this;
    }
}
