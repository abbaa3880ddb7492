/*
 * Read-only view of an incoming chat socket payload. Gson fills the private fields by reflection,
 * and there are no setters, so callers only read through the getters. The message itself is nested
 * under messageDetails.
 */
package co.valmera.app.data.model.antmedia;

import com.google.gson.annotations.SerializedName;

/**
 * A chat message received on the live class socket.
 */
public class LiveSessionSocketMessage {

    @SerializedName("messageDetails")
    private MessageDetails messageDetails;

    /**
     * Returns null when the payload has no messageDetails object.
     */
    public MessageDetails getMessageDetails() { return messageDetails; }

    /**
     * Who sent the message, when, in which conversation, and its text; userType 3 is the tutor.
     */
    public static class MessageDetails {

        /**
         * The getter get_conversationId keeps the field's leading underscore.
         */
        @SerializedName("_conversationId")
        private String _conversationId;

        /**
         * userId is a primitive int, so a missing key reads as 0 and a non-numeric value makes
         * Gson fail the parse.
         */
        @SerializedName("userId")
        private int userId;

        @SerializedName("userName")
        private String userName;

        @SerializedName("userImageUrl")
        private String userImageUrl;

        /**
         * Also a primitive int, so an absent userType reads as 0 rather than as either sender
         * kind.
         */
        @SerializedName("userType")
        private int userType;

        @SerializedName("messageText")
        private String messageText;

        /**
         * messageTime is kept as the raw string the server sends; it is not parsed here.
         */
        @SerializedName("messageTime")
        private String messageTime;

        public String get_conversationId() { return _conversationId; }

        public int getUserId() { return userId; }

        public String getUserName() { return userName; }

        public String getUserImageUrl() { return userImageUrl; }

        public int getUserType() { return userType; }

        public String getMessageText() { return messageText; }

        public String getMessageTime() { return messageTime; }
    }
}
