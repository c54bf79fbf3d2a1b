/*
 * On API 30 and later, creates MediaStore entries for a list of downloads and asks the user for
 * write access to them; on older versions it does nothing. Each DownloadInfo gets a row under DCIM
 * in the configured gallery folder: in the images collection for type 1, in the video collection
 * otherwise. The resulting Uri is stored back on each info. All created Uris are then bundled into
 * one write request, launched through the viewer's result launcher, which receives the user's
 * answer.
 */
package app.cellular.listener;

import android.content.ContentValues;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.activity.result.IntentSenderRequest;
import app.gallery.GalleryFragment;
import com.teltenex.camera.cellular.activity.GalleryViewer4GActivity;
import com.teltenex.camera.cellular.model.DownloadInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.util.AppConfig;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.ZLog;

public final class MediaStoreWriteRequestTask implements Runnable {
    public final GalleryViewer4GActivity activity;
    public final List downloadList;
    public final GalleryFragment host;

    public MediaStoreWriteRequestTask(GalleryViewer4GActivity activity, List list, GalleryFragment host) {
        this.activity = activity;
        downloadList = list;
        this.host = host;
    }

    @Override
    public final void run() {
        // MediaStore.createWriteRequest needs API 30, which this guard ensures.
        if (Build.VERSION.SDK_INT >= 30) {
            StringBuilder builder = new StringBuilder().append(Environment.DIRECTORY_DCIM);
            String separator = File.separator;
            // Example: with a gallery folder named Foo this builds "DCIM/Foo/", and that string is
            // the relative path written into every row.
            String relativePath = builder.append(separator).append(AppConfig.getInstance().GALLERY_FOLDER)
                    .append(separator).toString();
            ArrayList<Uri> list = new ArrayList<>();
            for (DownloadInfo info : (List<DownloadInfo>) downloadList) {
                try {
                    ContentValues values = new ContentValues();
                    Uri uri;
                    if (info.getType() == 1) {
                        // These keys are the MediaStore relative path and display name columns;
                        // the display name is the download's destination name.
                        values.put("relative_path", relativePath);
                        values.put("_display_name", info.getDest());
                        uri = host.getActivity().getContentResolver()
                                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    } else {
                        values.put("relative_path", relativePath);
                        values.put("_display_name", info.getDest());
                        uri = host.getActivity().getContentResolver()
                                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                    }
                    Log.d("TSS", "di.getDest():" + info.getDest() + "  filepath:" + relativePath);
                    // A null Uri is left out of the write request but is still stored on the info
                    // below, so readers of destUri must allow for null.
                    if (uri != null) {
                        list.add(uri);
                    }
                    info.setDestUri(uri);
                } catch (Exception e) {
                    // A failing item is only logged and the loop continues; that item's destUri is
                    // not set in this pass.
                    ZLog.d("TSS", "ex:" + e);
                }
            }
            // If no Uri was created, no permission prompt is shown.
            if (list.size() > 0) {
                IntentSender intentSender = MediaStore.createWriteRequest(host.getActivity().getContentResolver(), list)
                        .getIntentSender();
                // No fill-in intent and zero flags, so the sender is launched exactly as
                // MediaStore returned it.
                IntentSenderRequest request = new IntentSenderRequest(intentSender, null, 0, 0);
                activity.deleteResultLauncher.launch(request, null);
            }
        }
    }
}
