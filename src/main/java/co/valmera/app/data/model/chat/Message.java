/*
 * Carries a message's type, text and attachment URL in JSON through Gson and across an Android
 * Parcel.
 */
package co.valmera.app.data.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A broadcast message: its type, its text and an optional attachment. It is kept in a Bundle to
 * retry a failed send.
 */
public class Message implements Parcelable {

    @SerializedName("messageType")
    private String messageType;

    @SerializedName("message")
    private String message;

    @SerializedName("attachmentUrl")
    private String attachmentUrl;

    /**
     * Empty constructor, so Gson can build an instance and then set its fields.
     */
    public Message() {
    }

    /**
     * Leaves attachmentUrl null.
     */
    public Message(String messageType, String message) {
        this.messageType = messageType;
        this.message = message;
    }

    /**
     * Must read in the same order writeToParcel writes: swapping two reads would put the text into
     * messageType.
     */
    protected Message(Parcel in) {
        messageType = in.readString();
        message = in.readString();
        attachmentUrl = in.readString();
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMessage() {
        return message;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageType);
        dest.writeString(message);
        dest.writeString(attachmentUrl);
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors are written.
        return 0;
    }

    /**
     * Android finds this field by name to rebuild a Message from a parcel; newArray gives a typed
     * array of the given size.
     */
    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
