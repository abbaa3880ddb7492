/*
 * Carries one attachment between the server, the upload flow and screens. Gson fills the server
 * fields, the device-only fields track a local upload, and the Parcelable code moves the whole
 * object between Android components. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, device-only ones included, so a parceled attachment keeps its upload
 * state.
 */
package co.valmera.app.data.model.notices.history;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A file attached to a notice, homework, test or folder. localPath and pathUri are set only on
 * the device while a pick is uploaded; isUploaded is 0 while uploading, 1 when done, 2 on failure.
 */
public class Attachment implements Parcelable {

    /**
     * -1 stays when the JSON has no id key or when the object is built by either constructor.
     */
    @SerializedName("id")
    private int id = -1;

    @SerializedName("_id")
    private String _id = "";

    @SerializedName("format")
    private String format;

    @SerializedName("url")
    private String url = "";

    @SerializedName("public_id")
    private String public_id;

    @SerializedName("fileName")
    private String fileName = "";

    @SerializedName("modifiedFileName")
    private String modifiedFileName;

    @SerializedName("createdByName")
    private String createdByName;

    /**
     * Device-only state with no SerializedName; localPath starts empty, pathUri null and
     * isUploaded 0, which is the uploading value in the class comment.
     */
    private String localPath = "";
    private Uri pathUri;
    private int isUploaded;
    private String failureReason;

    public Attachment() {
    }

    /**
     * Sets the four given fields only; id stays -1, _id and localPath stay empty, pathUri stays
     * null and isUploaded stays 0.
     */
    public Attachment(String format, String url, String public_id, String fileName) {
        this.format = format;
        this.url = url;
        this.public_id = public_id;
        this.fileName = fileName;
    }

    /**
     * Reads in writeToParcel's order; readString and readParcelable return the nulls that were
     * written, so null fields survive the round trip.
     */
    protected Attachment(Parcel in) {
        id = in.readInt();
        _id = in.readString();
        format = in.readString();
        url = in.readString();
        public_id = in.readString();
        fileName = in.readString();
        modifiedFileName = in.readString();
        createdByName = in.readString();
        localPath = in.readString();
        // Uri's class loader lets the parcel rebuild whichever Uri subclass was written.
        pathUri = in.readParcelable(Uri.class.getClassLoader());
        isUploaded = in.readInt();
        failureReason = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id and isUploaded are primitives, so writeInt is enough; any new field must go at the
        // same position here and in the parcel constructor.
        dest.writeInt(id);
        dest.writeString(_id);
        dest.writeString(format);
        dest.writeString(url);
        dest.writeString(public_id);
        dest.writeString(fileName);
        dest.writeString(modifiedFileName);
        dest.writeString(createdByName);
        dest.writeString(localPath);
        dest.writeParcelable(pathUri, flags);
        dest.writeInt(isUploaded);
        dest.writeString(failureReason);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's parcel code uses this static field to rebuild attachments, and arrays of them,
     * from a parcel.
     */
    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
            return new Attachment(in);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String get_id() { return _id; }

    public String getFormat() { return format; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public String getPublic_id() { return public_id; }

    public String getFileName() { return fileName; }

    public void setFileName(String fileName) { this.fileName = fileName; }

    public String getModifiedFileName() { return modifiedFileName; }

    public String getCreatedByName() { return createdByName; }

    public String getLocalPath() { return localPath; }

    public void setLocalPath(String localPath) { this.localPath = localPath; }

    public Uri getPathUri() { return pathUri; }

    public void setPathUri(Uri pathUri) { this.pathUri = pathUri; }

    public int getIsUploaded() { return isUploaded; }

    public void setIsUploaded(int isUploaded) { this.isUploaded = isUploaded; }

    public String getFailureReason() { return failureReason; }

    public void setFailureReason(String failureReason) { this.failureReason = failureReason; }
}
