/*
 * Runnable that shows the long attachment-upload-failed toast; LogUploader posts it when uploading
 * the zip throws.
 */
package feedback.upload;

import com.blankj.utilcode.util.ToastUtils;
import com.teltenex.trailcam.mobile.R;

public final class ShowUploadAttachFailedToast implements Runnable {
    @Override
    public final void run() {
        ToastUtils.showLong(R.string.uploadattachfailed);
    }
}
