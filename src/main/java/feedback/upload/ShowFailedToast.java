/*
 * Runnable that shows the long generic failure toast; LogUploader posts it when the zip upload
 * does not succeed.
 */
package feedback.upload;

import com.blankj.utilcode.util.ToastUtils;
import com.teltenex.trailcam.mobile.R;

public final class ShowFailedToast implements Runnable {
    @Override
    public final void run() {
        ToastUtils.showLong(R.string.failed);
    }
}
