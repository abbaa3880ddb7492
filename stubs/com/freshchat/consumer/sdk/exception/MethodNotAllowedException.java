// Stand-in for the Freshchat support-chat SDK (com.freshchat.consumer.sdk), which no registry
// serves. A plain stand-in: there is no support-chat service here, so it only keeps what the app
// hands it (settings, user, properties, notification settings, push token) in memory.
package com.freshchat.consumer.sdk.exception;

public class MethodNotAllowedException extends Exception {
    public MethodNotAllowedException(String message) {
        super(message);
    }
}
