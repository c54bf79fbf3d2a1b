/*
 * Handles a pull-to-refresh on the gallery. It disables the source radios, resets paging and
 * selection state, and reloads the current device. In device mode it makes sure a federation token
 * is current, then asks for plan remaining and gallery status. In local mode it rebuilds rows from
 * local media and refreshes the adapter.
 */
package app.gallery;

import android.os.Build;

import com.blankj.utilcode.util.StringUtils;

import app.city.AppDataManager;
import app.media.MediaLibraryQuery;
import zuo.biao.library.model.FederationTokenVo;
import zuo.biao.library.util.ToolUtil;
import zuo.biao.library.util.ZLog;

public final class RefreshListener implements refresh.OnRefreshListener {
    public final GalleryFragment fragment;

    public RefreshListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        ZLog.v("RefreshLayout onRefresh - ");
        fragment.deviceRadio.setEnabled(false);
        fragment.localRadio.setEnabled(false);
        // Date key and counters go back to empty and zero so the reload starts from the first page
        // and the first date group.
        fragment.lastDateKey = "";
        fragment.groupCount = 0;
        fragment.itemCount = 0;
        fragment.pageIndex = 0;
        fragment.clearSelection();
        fragment.device = AppDataManager.getInstance().getCurrentDevice();
        // finishLoading is told whether the device is missing, and a true result ends the refresh
        // here.
        if (fragment.finishLoading(fragment.device == null)) {
            return;
        }
        if (fragment.deviceRadio.isChecked()) {
            // Without a signed-in user id no server request is made, and the radios stay disabled.
            if (AppDataManager.getInstance().currentUserId == null) {
                return;
            }
            // A stored token is reused only while currentTime is below its expiration; an expired
            // or missing one is requested again, e.g. expiration 1000 at time 1000 counts as
            // expired.
            FederationTokenVo tokenVO = AppDataManager.getInstance().getFederationToken(fragment.device.getProductCode());
            if (tokenVO != null) {
                // 已失效，重新请求
                if (tokenVO.getExpiration() != null && AppDataManager.getInstance().currentTime >= Long.valueOf(tokenVO.getExpiration())) {
                    // 重新请求令牌
                    fragment.requestFederationToken();
                } else { // 有效
                    GalleryFragment.federationToken = tokenVO;
                }
            } else {
                fragment.requestFederationToken();
            }
            fragment.requestPlanRemaining();
            fragment.requestGalleryStatus();
        } else {
            // 加载本地相册
            if (Build.VERSION.SDK_INT >= 30) {
                // On API 30 and above the media library is queried by file prefix, and only when
                // the device has a non-blank product code; otherwise the local galleries keep
                // their old contents.
                if (fragment.device != null && !StringUtils.isTrimEmpty(fragment.device.getProductCode())) {
                    fragment.localGalleries = MediaLibraryQuery.queryMediaByName(fragment.activity, fragment.filePrefix);
                    fragment.buildLocalRows();
                }
            } else {
                // 查询本地的文件
                fragment.localFileNames = ToolUtil.getFileList(fragment.remoteFolder, fragment.filePrefix);
                // Below API 30 the file names are listed straight from the folder by prefix.
                fragment.buildLocalRows();
            }
            // The adapter refresh runs in both local branches, even when the media query was
            // skipped.
            fragment.refreshAdapter();
        }
    }
}
