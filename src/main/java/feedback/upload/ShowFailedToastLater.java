/*
 * Runnable that shows the long generic failure toast; LogUploader posts it when sending the
 * feedback record throws.
 */
package feedback.upload;

import com.blankj.utilcode.util.ToastUtils;
import com.teltenex.trailcam.mobile.R;

public final class ShowFailedToastLater implements Runnable {
    @Override
    final public void run() {
        ToastUtils.showLong(R.string.failed);
    }
}
