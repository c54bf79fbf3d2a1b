package zuo.biao.library.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UrlUtil {

    /**use browser to view
     * @param context
     * @param url
     */
    public static void browseOnSystemBrowser(Context context, String url) {
        // A null context or an empty URL returns silently and starts no activity.
        if (context == null || url == null || url.length() <= 0) {
            return;
        }

        Uri uri = Uri.parse(url);
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**for aws upload, get cached imgUri
     * @param remoteKeyValue :imgUri?contentMd5
     */
    public static String getLocalKeyValueForAwsUri(String remoteKeyValue) {
        if (StringUtil.isEmpty(remoteKeyValue)) {
            return null;
        }
        // Only the first "?" splits the key: "a/b.jpg?abc" gives "a/b.jpg", and a key without "?"
        // comes back unchanged.
        int index = remoteKeyValue.indexOf("?");
        if (index == -1) {
            return remoteKeyValue;
        }
        return remoteKeyValue.substring(0, index);
    }

    /**for aws upload, get remote imgUri
     * @param localKeyValueHead :localKeyValue without contentMd5
     * @param contentMd5 :contentMd5 of imgFile for remote
     */
    public static String getLocalKeyValueForWifi(String localKeyValueHead, String contentMd5) {
        if (StringUtil.isEmpty(localKeyValueHead) || StringUtil.isEmpty(contentMd5)) {
            return null;
        }
        // Builds the "head?contentMd5" form that getLocalKeyValueForAwsUri cuts back to its head.
        // Either part empty gives null.
        return localKeyValueHead + "?" + contentMd5;
    }

}
