/*
 * Handles the result of the gallery fragment's multi-permission request. Read and write storage
 * must both be present in the result and granted, or the storage permission dialog is shown. Once
 * both are granted, local mode hides the empty text, starts a refresh and leaves select mode,
 * while device mode starts a batch download on a new thread.
 */
package app.gallery;

import android.Manifest;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.teltenex.trailcam.mobile.R;

import java.util.Map;
import java.util.Objects;

import androidx.activity.result.ActivityResultCallback;
import org.simple.eventbus.EventBus;

import zuo.biao.library.util.ZLog;

public final class StoragePermissionCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final GalleryFragment fragment;

    public StoragePermissionCallback(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        // A missing entry for either permission counts the same as a refusal.
        if (result.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == null
                || result.get(Manifest.permission.READ_EXTERNAL_STORAGE) == null) {
            fragment.showStoragePermissionDialog();
            return;
        }
        Boolean writeGranted = Objects.requireNonNull(result.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)).equals(true);
        Boolean readGranted = Objects.requireNonNull(result.get(Manifest.permission.READ_EXTERNAL_STORAGE)).equals(true);
        if (!writeGranted || !readGranted) {
            fragment.showStoragePermissionDialog();
            return;
        }
        // Any exception while starting the refresh or the download thread is logged and reported
        // with the hasexisted toast.
        try {
            if (fragment.localRadio.isChecked()) {
                fragment.noPhotoText.setVisibility(View.GONE);
                fragment.syncRefreshLayout.autoRefresh();
                fragment.setSelectMode(false);
                EventBus.getDefault().post(false, "GALLERY_SELECTABLE_CHANGE");
            } else {
                new Thread(new DownloadBatchRunnable(fragment)).start();
            }
        } catch (Exception e) {
            ZLog.d(e.getMessage());
            ToastUtils.showLong(R.string.hasexisted);
        }
    }
}
