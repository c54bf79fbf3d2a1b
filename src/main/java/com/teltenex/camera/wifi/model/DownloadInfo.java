package com.teltenex.camera.wifi.model;

import android.net.Uri;

/**
 * One file to fetch from the camera to the phone (gallery and viewer downloads): the camera's
 * URL, the file name or path on the phone, its size in bytes, its media type (1 photo, else
 * video) and, from Android 11, the media store entry it is written to.
 */
public class DownloadInfo {
    public String url;
    public String dest;
    public int size;
    public int type;
    public Uri uri;

    public DownloadInfo(String url, String dest, int size, int type, Uri uri) {
        this.url = url;
        this.dest = dest;
        this.size = size;
        this.type = type;
        this.uri = uri;
    }
}
