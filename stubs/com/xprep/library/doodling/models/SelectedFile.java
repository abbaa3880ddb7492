// Stand-in for the doodling library's picked file (com.xprep.library.doodling.models.SelectedFile),
// which no registry serves: an image to edit, by path and uri, whether it is the one selected, and
// the bitmap last drawn for it (kept in memory only, not parcelled).
package com.xprep.library.doodling.models;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class SelectedFile implements Parcelable {
    private String filePath;
    private Uri uri;
    private boolean selected;
    private Bitmap bitmap;

    public SelectedFile(String filePath, Uri uri) {
        this.filePath = filePath;
        this.uri = uri;
    }

    protected SelectedFile(Parcel in) {
        filePath = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        selected = in.readByte() != 0;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /** The same as getFilePath. */
    public String getPath() {
        return filePath;
    }

    public void setPath(String path) {
        filePath = path;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeParcelable(uri, flags);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SelectedFile> CREATOR = new Creator<SelectedFile>() {
        @Override
        public SelectedFile createFromParcel(Parcel in) {
            return new SelectedFile(in);
        }

        @Override
        public SelectedFile[] newArray(int size) {
            return new SelectedFile[size];
        }
    };
}
