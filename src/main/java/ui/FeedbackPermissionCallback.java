/*
 * Reacts to the feedback screen's permission check. Once permission is granted, it configures the
 * Matisse picker for up to three counted images, with the Glide engine and the dark theme. It then
 * opens the picker under request code 1. Either kind of denial asks the system again for the
 * activity's permissions, also under code 1.
 */
package ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;
import com.teltenex.camera.activity.FeedbackActivity;
import com.teltenex.trailcam.mobile.R;

import java.lang.ref.Reference;
import java.util.Set;

import zuo.biao.library.util.PermissionUtils;
import zuo.biao.library.util.ZLog;

public final class FeedbackPermissionCallback implements PermissionUtils.PermissionCheckCallBack {
    public final FeedbackActivity feedbackActivity;

    public FeedbackPermissionCallback(FeedbackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }

    @Override
    public final void onHasPermission() {
        FeedbackActivity feedbackActivity = this.feedbackActivity;
        Matisse matisse = new Matisse(feedbackActivity);
        Set<MimeType> mimeTypes = MimeType.ofImage();
        SelectionCreator selectionCreator = new SelectionCreator(matisse, mimeTypes);
        SelectionSpec spec = selectionCreator.getSelectionSpec();
        spec.countable = true;
        // maxSelectable 3 below applies across images and videos together, so it is refused while
        // either per-type limit is already above zero.
        if (spec.maxImageSelectable > 0 || spec.maxVideoSelectable > 0) {
            throw new IllegalStateException("already set maxImageSelectable and maxVideoSelectable");
        }
        spec.maxSelectable = 3;
        spec.gridExpectedSize = feedbackActivity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size);
        spec.orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        spec.thumbnailScale = 0.85F;
        spec.imageEngine = new GlideEngine();
        spec.showSingleMediaType = true;
        spec.originalMaxSize = 5;
        spec.themeId = com.zhihu.matisse.R.style.Matisse_Dracula;
        // open the picker for result 1 from the fragment if there is one, else from the activity
        Activity activityRef = matisse.getActivity();
        // With no activity behind the Matisse handle, nothing opens, yet the method still logs and
        // returns normally.
        if (activityRef != null) {
            Intent intent = new Intent(activityRef, MatisseActivity.class);
            Fragment fragment = matisse.getFragment();
            // Starting from the fragment routes the picker result to the fragment's
            // onActivityResult instead of the activity's.
            if (fragment != null) {
                fragment.startActivityForResult(intent, 1);
            } else {
                activityRef.startActivityForResult(intent, 1);
            }
        }

        ZLog.d("onHasPermission");
    }

    @Override
    public final void onUserHasAlreadyTurnedDown(String... deniedPermissions) {
        ZLog.d("onUserHasAlreadyTurnedDown");
        FeedbackActivity feedbackActivity = this.feedbackActivity;
        // Both denial kinds repeat the same request with code 1 and show no explanation first.
        feedbackActivity.requestPermissions(feedbackActivity.permissions, 1);
    }

    @Override
    public final void onUserHasAlreadyTurnedDownAndDontAsk(String... deniedPermissions) {
        ZLog.d("onUserHasAlreadyTurnedDownAndDontAsk");
        FeedbackActivity feedbackActivity = this.feedbackActivity;
        feedbackActivity.requestPermissions(feedbackActivity.permissions, 1);
    }
}
