/*
 * Clickable text span on the cellular diagnostic screen that opens the feedback screen through an
 * implicit intent action.
 */
package app.cellular.listener;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.teltenex.camera.cellular.activity.CellularDiagnositicActivity;

public final class FeedbackSpan extends ClickableSpan {
    public final CellularDiagnositicActivity activity;

    public FeedbackSpan(CellularDiagnositicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // The target is resolved by this action string, not by class, so the receiving activity
        // must declare the action in its intent filter.
        intent.setAction("com.zopudt.www.FeedbackActivity");//FeedbackActivity
        activity.toActivity(intent, true);
    }
}
