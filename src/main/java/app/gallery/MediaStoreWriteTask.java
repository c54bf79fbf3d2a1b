/*
 * On Android 11 and later, creates a media store entry under DCIM for each prepared DownloadInfo
 * and stores the returned URI back on that entry. It then asks the user for write access to all
 * created URIs through the fragment's saveLauncher. Images and videos go to separate collections
 * according to the entry's type, and afterwards false is posted under "GALLERY_CANCEL_SELECTABLE".
 * On earlier versions run() does nothing.
 */
package app.gallery;

import android.content.ContentValues;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.activity.result.IntentSenderRequest;

import com.teltenex.camera.cellular.model.DownloadInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import zuo.biao.library.util.Log;
import zuo.biao.library.util.ZLog;

public final class MediaStoreWriteTask implements Runnable {
    /**
     * This is the same list object as the fragment's pendingDownloads, and run() casts each
     * element to DownloadInfo.
     */
    public final List infos;
    public final GalleryFragment pickerFragment;
    /**
     * pickerFragment supplies saveLauncher and fragment supplies the activity's ContentResolver.
     */
    public final GalleryFragment fragment;

    public MediaStoreWriteTask(GalleryFragment pickerFragment, ArrayList infos, GalleryFragment fragment) {
        this.pickerFragment = pickerFragment;
        this.infos = infos;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Uri url;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The path ends in a separator; for example, with folder name F the entries land in
            // "DCIM/F/".
            String filepath = Environment.DIRECTORY_DCIM + File.separator + GalleryFragment.appConfig.GALLERY_FOLDER + File.separator;
            List<Uri> ls = new ArrayList<Uri>();
            for (DownloadInfo di : (List<DownloadInfo>) this.infos) {
                try {
                    ContentValues values = new ContentValues();
                    // Only type 1 is stored as an image, and any other type value is stored as a
                    // video.
                    if (di.getType() == 1) {
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, filepath);
                        values.put(MediaStore.Images.Media.DISPLAY_NAME, di.getDest());
                        // If getActivity() returns null here, the resulting exception is caught
                        // below and the item is skipped.
                        url = this.fragment.getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    } else {
                        values.put(MediaStore.Video.Media.RELATIVE_PATH, filepath);
                        values.put(MediaStore.Video.Media.DISPLAY_NAME, di.getDest());
                        url = this.fragment.getActivity().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                    }
                    Log.d("TSS", "di.getDest():" + di.getDest() + "  filepath:" + filepath);

                    if (url != null) {
                        ls.add(url);
                    }
                    // destUri is set even when insert returned null, but only non-null URIs go
                    // into the write request.
                    di.setDestUri(url);

                } catch (Exception e) {
                    ZLog.d("TSS", "ex:" + e.getMessage());

                }
            }

            IntentSender intentSender;

            // One request covers all created URIs, so the user sees a single prompt, and none is
            // launched when nothing was inserted.
            if (ls.size() > 0) {
                intentSender = MediaStore.createWriteRequest(this.fragment.getActivity().getContentResolver(), ls).getIntentSender();
                IntentSenderRequest isr = new IntentSenderRequest.Builder(intentSender).build();

                pickerFragment.saveLauncher.launch(isr);
            }

            // This is posted right after launch() returns, without waiting for the user's answer,
            // and also when nothing was inserted.
            EventBus.getDefault().post(false, "GALLERY_CANCEL_SELECTABLE");


        }
    }
}
