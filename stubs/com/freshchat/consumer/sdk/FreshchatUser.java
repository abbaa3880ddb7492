// Stand-in for the Freshchat support-chat SDK (com.freshchat.consumer.sdk), which no registry
// serves. A plain stand-in: there is no support-chat service here, so it only keeps what the app
// hands it (settings, user, properties, notification settings, push token) in memory.
package com.freshchat.consumer.sdk;

public class FreshchatUser {
    private String firstName;
    private String email;
    private String phoneCountryCode;
    private String phone;

    FreshchatUser() {
    }

    public FreshchatUser setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public FreshchatUser setEmail(String email) {
        this.email = email;
        return this;
    }

    public FreshchatUser setPhone(String countryCode, String phone) {
        this.phoneCountryCode = countryCode;
        this.phone = phone;
        return this;
    }
}
