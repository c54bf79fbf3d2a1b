/*
 * Bundles a source string, a destination path, a length, a type and a destination Uri so they can
 * cross Android component boundaries as a Parcelable. writeToParcel and the Parcel constructor
 * must write and read the fields in the same order, and the platform rebuilds instances through
 * CREATOR.
 */
package com.teltenex.camera.cellular.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class DownloadInfo implements Parcelable{

    @Override
    public int describeContents() {
        return 0;
    }
    private String str;
    private String dest;
    private int len;
    private Uri destUri;
    private int type;

    /**
     * Arguments come in the order str, dest, len, type, destUri. In the parcel order destUri comes
     * before type, so the two orders differ.
     */
    public DownloadInfo(String str, String dest, int len, int type, Uri destUri) {
        this.str = str;
        this.dest = dest;
        this.len = len;
        this.type = type;
        this.destUri = destUri;
    }

    /**
     * Reads str, dest, len, destUri and type in exactly the order writeToParcel writes them.
     * Reordering either side without the other scrambles the fields.
     */
    public DownloadInfo(Parcel in) {
        str = in.readString();
        dest = in.readString();
        len = in.readInt();
        destUri = in.readParcelable(Uri.class.getClassLoader());
        type = in.readInt();
    }

    public String getDest() {
        return dest;
    }

    public Uri getDestUri() {
        return destUri;
    }

    public int getLen() {
        return len;
    }

    public String getStr() {
        return str;
    }

    public int getType() {
        return type;
    }

    public void setDest(String dest) {
        this.dest = dest;
    }

    public void setDestUri(Uri destUri) {
        this.destUri = destUri;
    }

    public void setLen(int len) {
        this.len = len;
    }

    /**
     * This setter writes str, the value that getStr returns.
     */
    public void setSrc(String str) {
        this.str = str;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(str);
        out.writeString(dest);
        out.writeInt(len);
        out.writeParcelable(destUri, flags);
        out.writeInt(type);
    }

    public static final Parcelable.Creator<DownloadInfo> CREATOR = new Parcelable.Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel in) {
            return new DownloadInfo(in);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };



}
