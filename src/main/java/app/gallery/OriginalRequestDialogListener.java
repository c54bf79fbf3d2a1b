/*
 * On a positive dialog answer in device mode, requests or cancels download of original files for
 * the selected gallery items. Selected thumbnails and items with broken originals are gathered
 * into one request list while photos are counted and video durations summed. The totals are
 * checked against the cached plan remaining quota before anything is posted. If none of those are
 * selected but some items are waiting for originals, it posts a cancel request for those instead.
 * Nothing happens in local mode or on a negative answer.
 */
package app.gallery;

import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.model.GallerySelectedVo;
import com.teltenex.camera.cellular.model.OriginalVo;

import java.util.ArrayList;
import java.util.List;

import app.city.DeviceApi;
import cache.RemainingCache;
import dialog.DialogCallbacks.DialogButtonListener;
import zuo.biao.library.model.Gallery;
import zuo.biao.library.model.PlanRemainingVo;
import zuo.biao.library.util.ZLog;
import zuo.biao.library.view.InfoWindow;

public final class OriginalRequestDialogListener implements DialogButtonListener {
    public final GalleryFragment fragment;

    public OriginalRequestDialogListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
        if (isPositive) {
            ZLog.d("GalleryFragment", "requestOrignalFilesTips...");
            if (!fragment.localRadio.isChecked()) {
                GallerySelectedVo selectedVo = fragment.getSelectedGalleries();
                // Requesting comes first: waiting items are only cancelled when no thumbnail or
                // broken original is selected.
                if (selectedVo.getThumbnails().size() > 0 || selectedVo.getBrokenOriginals().size() > 0) {
                    List<OriginalVo> listDownload = new ArrayList<>();
                    int videoTotalDuration = 0;
                    int photoTotalCount = 0;
                    for (Gallery e : selectedVo.getBrokenOriginals()) {
                        OriginalVo orignalVo = new OriginalVo();
                        orignalVo.setMediaId(String.valueOf(e.getMediaId()));
                        orignalVo.setUniqueId(String.valueOf(e.getUniqueId()));
                        // 1:图片 2:视频
                        if (e.getType() <= 1 && !e.getMediaType().toUpperCase().contains("MOV")
                                && !e.getMediaType().toUpperCase().contains("MP4")) {
                            // An item counts as a photo only when its type is at most 1 and its
                            // media type names neither MOV nor MP4 in any case; every other item
                            // adds its duration to the video total.
                            photoTotalCount += 1;
                        } else {
                            videoTotalDuration += e.getDuration();
                        }
                        listDownload.add(orignalVo);
                    }
                    // Thumbnails are classified the same way as broken originals and appended
                    // after them in the request list.
                    for (Gallery e : selectedVo.getThumbnails()) {
                        OriginalVo orignalVo = new OriginalVo();
                        orignalVo.setMediaId(String.valueOf(e.getMediaId()));
                        orignalVo.setUniqueId(String.valueOf(e.getUniqueId()));

                        // 1:图片 2:视频
                        if (e.getType() <= 1 && !e.getMediaType().toUpperCase().contains("MOV")
                                && !e.getMediaType().toUpperCase().contains("MP4")) {
                            photoTotalCount += 1;
                        } else {
                            videoTotalDuration += e.getDuration();
                        }
                        listDownload.add(orignalVo);
                    }
                    if (listDownload.size() > 0) {
                        boolean hasValideRemaining;
                        // Integer division truncates, e.g. a summed duration of 90500 becomes 90,
                        // and this value is what the plan's video figures are compared with.
                        videoTotalDuration = videoTotalDuration / 1000;
                        PlanRemainingVo planVo = RemainingCache.getInstance().remainingVo;
                        // Without cached quota data, an info window with the waiting message opens
                        // and nothing is posted.
                        if (planVo == null) {
                            fragment.intent = InfoWindow.buildIntent(fragment.activity, fragment.getString(R.string.waiting_server_data));
                            hasValideRemaining = false;
                            fragment.toActivity(fragment.intent, -1, false);
                        } else {
                            // Need is what is already requesting plus this request minus the
                            // allowance, and a positive value means over quota, e.g. 3 requesting,
                            // 5 selected and an allowance of 6 give 2.
                            int planNeedPhoto = planVo.getOrigphotorequesting() + photoTotalCount - planVo.getOrigphoto();
                            int planNeedVideo = planVo.getOrigvideorequesting() + videoTotalDuration - planVo.getOrigvideo();
                            // Both kinds over quota show one dialog flagged for both; otherwise
                            // only a kind that is both selected and over quota is flagged, e.g.
                            // (1, 0) for photos alone.
                            if (photoTotalCount > 0 && planNeedPhoto > 0 && videoTotalDuration > 0 && planNeedVideo > 0) {
                                fragment.showNoRemainingDialog(1, 1);
                                hasValideRemaining = false;
                            } else if (photoTotalCount > 0 && planNeedPhoto > 0) {
                                fragment.showNoRemainingDialog(1, 0);
                                hasValideRemaining = false;
                            } else if (videoTotalDuration > 0 && planNeedVideo > 0) {
                                fragment.showNoRemainingDialog(0, 1);
                                hasValideRemaining = false;
                            } else {
                                hasValideRemaining = true;
                            }
                        }
                        // Reached only when no quota check failed; the device id goes into the
                        // path, e.g. device 12 gives .../original/12.
                        if (hasValideRemaining) {
                            ZLog.d("hasValideRemaining");
                            fragment.showLoading();
                            String url = String.format(DeviceApi.URL_BASE + "/device/gallery/original/%1$s", fragment.device.getId());
                            DeviceApi.postRequest(listDownload, url, 404, fragment);
                        }
                    }
                } else if (selectedVo.getWaitOriginals().size() > 0) {
                    // Waiting items need only their ids, so no photo count, duration total or
                    // quota check applies to a cancel.
                    List<OriginalVo> listDownload = new ArrayList<>();
                    for (Gallery e : selectedVo.getWaitOriginals()) {
                        OriginalVo orignalVo = new OriginalVo();
                        orignalVo.setMediaId(String.valueOf(e.getMediaId()));
                        orignalVo.setUniqueId(String.valueOf(e.getUniqueId()));
                        listDownload.add(orignalVo);
                    }
                    fragment.showLoading();
                    String url = String.format(DeviceApi.URL_BASE + "/device/gallery/canceloriginal/%1$s", fragment.device.getId());
                    DeviceApi.postRequest(listDownload, url, 405, fragment);
                }
            }
        }
    }
}
