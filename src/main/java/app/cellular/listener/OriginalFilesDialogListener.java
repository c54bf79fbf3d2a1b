/*
 * When the user confirms the dialog, it asks the server for the original file of the media open in
 * the gallery viewer, or cancels a pending request for it. The item is classed either as one photo
 * or as a video measured by its duration. It is wrapped in an OriginalVo that becomes the only
 * entry of the viewer's download list, and posted through DeviceApi to a device-specific URL. A
 * new request is first checked against the cached plan allowance, and a no-remaining dialog is
 * shown instead of sending when it would go over. After sending, the viewer's own requesting
 * counters are raised.
 */
package app.cellular.listener;

import app.city.DeviceApi;
import dialog.DialogCallbacks;
import callback.ApiCallback;
import cache.RemainingCache;

import com.teltenex.camera.cellular.R$string;
import com.teltenex.camera.cellular.activity.GalleryViewer4GActivity;
import com.teltenex.camera.cellular.model.OriginalVo;

import zuo.biao.library.model.PlanRemainingVo;
import zuo.biao.library.util.ZLog;
import zuo.biao.library.view.InfoWindow;

public final class OriginalFilesDialogListener implements DialogCallbacks.DialogButtonListener {
    public final GalleryViewer4GActivity activity;

    public OriginalFilesDialogListener(GalleryViewer4GActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDialogButtonClick(int buttonIndex, boolean confirmed) {
        // Declining the dialog does nothing.
        if (confirmed) {
            ZLog.d("GalleryViewerActivity", "requestOrignalFilesTips...");
            GalleryViewer4GActivity viewer = this.activity;
            String mediaVoList = GalleryViewer4GActivity.MEDIA_VO_LIST;
            viewer.getClass();
            OriginalVo originalVo = new OriginalVo();
            originalVo.setMediaId(String.valueOf(viewer.currentMedia.getMediaId()));
            originalVo.setUniqueId(String.valueOf(viewer.currentMedia.getUid()));
            int durationMs;
            int photoCount;
            // Type 1 or less with a media type that contains neither MOV nor MP4, in any letter
            // case, counts as one photo with no duration; anything else counts as zero photos plus
            // its duration.
            if (viewer.currentMedia.getType() <= 1 && !viewer.currentMedia.getGallery().getMediaType().toUpperCase().contains("MOV")
                    && !viewer.currentMedia.getGallery().getMediaType().toUpperCase().contains("MP4")) {
                durationMs = 0;
                photoCount = 1;
            } else {
                durationMs = viewer.currentMedia.getGallery().getDuration().intValue() + 0;
                photoCount = 0;
            }
            // The list is emptied first so the request body carries only this item.
            viewer.downloadList.clear();
            viewer.downloadList.add(originalVo);
            // A null status sends nothing at all.
            if (viewer.currentMedia.getStatus() != null) {
                int status = viewer.currentMedia.getStatus();
                // Status 1 or 2 cancels the original request instead of making one
                if (status != 1 && status != 2) {
                    // Status 99 also sends nothing.
                    if (status != 99 && viewer.downloadList.size() > 0) {
                        // Integer division truncates: a duration of 12500 gives 12, and anything
                        // under 1000 gives 0, which makes the video allowance check below pass.
                        int videoSeconds = durationMs / 1000;
                        PlanRemainingVo remainingVo = RemainingCache.getInstance().remainingVo;
                        int requestFlag;
                        // Without cached allowance data the user sees a waiting message and
                        // nothing is sent.
                        if (remainingVo == null) {
                            viewer.toActivity(viewer.intent = InfoWindow.buildIntent(viewer.context, viewer.getString(R$string.waiting_server_data)), false);
                            requestFlag = 0;
                        } else {
                            // The overage is the total that would be requested minus the
                            // allowance; with 10 allowed, 10 already requesting and 1 new photo,
                            // 10 + 1 - 10 = 1 is above zero, so the photo dialog is shown.
                            int photoOverage = remainingVo.getOrigphotorequesting().intValue() + photoCount
                                    - remainingVo.getOrigphoto().intValue();
                            int videoOverage = remainingVo.getOrigvideorequesting().intValue() + videoSeconds
                                    - remainingVo.getOrigvideo().intValue();
                            if (photoCount > 0 && photoOverage > 0 && videoSeconds > 0 && videoOverage > 0) {
                                viewer.showNoRemainingDialog(1, 1);
                                requestFlag = 0;
                            } else if (photoCount > 0 && photoOverage > 0) {
                                viewer.showNoRemainingDialog(1, 0);
                                requestFlag = 0;
                            } else if (videoSeconds <= 0 || videoOverage <= 0) {
                                requestFlag = 1;
                            } else {
                                viewer.showNoRemainingDialog(0, 1);
                                requestFlag = 0;
                            }
                        }
                        if (requestFlag != 0) {
                            viewer.showProgressDialog();
                            String baseUrl = DeviceApi.URL_BASE;
                            // The device id fills the %1$s placeholder in the path.
                            String url = String.format(DeviceApi.getBaseUrl() + "/device/gallery/original/%1$s", Long.valueOf(viewer.device.getId()));
                            // Tagged with request code 404 for ApiCallback; the cancel path below
                            // uses 405.
                            DeviceApi.postRequest(viewer.downloadList, url, 404, new ApiCallback(viewer));
                            PlanRemainingVo remainingPhoto = viewer.remainingVo;
                            // The counters are raised right after sending, before any reply
                            // arrives, by 1 for a photo or by the video's whole seconds.
                            remainingPhoto.setOrigphotorequesting(remainingPhoto.getOrigphotorequesting().intValue() + photoCount);
                            PlanRemainingVo remainingVideo = viewer.remainingVo;
                            remainingVideo.setOrigvideorequesting(remainingVideo.getOrigvideorequesting().intValue() + videoSeconds);
                        }
                    }
                } else {
                    // Status 1 or 2 posts the same one-item list to the cancel endpoint, with no
                    // allowance check.
                    viewer.showProgressDialog();
                    String baseUrl = DeviceApi.URL_BASE;
                    String url = String.format(DeviceApi.getBaseUrl() + "/device/gallery/canceloriginal/%1$s", Long.valueOf(viewer.device.getId()));
                    DeviceApi.postRequest(viewer.downloadList, url, 405, new ApiCallback(viewer));
                }
            }
        }
    }
}
