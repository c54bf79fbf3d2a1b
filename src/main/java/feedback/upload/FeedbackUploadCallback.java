/*
 * Turns the result of a feedback submission into toasts. onFailure shows the success toast when
 * the error is null, and otherwise a short failure toast with the error message. onResponse always
 * shows success, then closes the screen by casting the stored context to Activity.
 */
package feedback.upload;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.teltenex.trailcam.mobile.R;

import callback.FeedbackCallback;
import zuo.biao.library.base.BaseActivity;

public final class FeedbackUploadCallback implements FeedbackCallback {
    public final Context context;

    public FeedbackUploadCallback(BaseActivity context) {
        this.context = context;
    }

    @Override
    public final void onFailure(int requestCode, Exception error) {
        if (error == null) {
            ToastUtils.showLong(R.string.successfully);
        }
        else { //失败
            ToastUtils.showShort(StringUtils.getString(R.string.failed) + " " + error.getMessage());
        }
    }

    @Override
    public final void onResponse(int i, int code, String msg) {
        ToastUtils.showLong(R.string.successfully);
        // 关闭页面
        try {
            ((Activity) this.context).finish();
        } catch (Exception e) {
        }
    }
}
