/*
 * Keeps an attached ActionBar shown and hidden together with the platform MediaController. Each
 * time the controller hides, it also sets every view queued in hiddenViews to GONE and empties the
 * list. setSupportActionBar matches the bar to the controller's current state as soon as the bar
 * is attached.
 */
package com.teltenex.camera.wifi.media;

import android.app.ActionBar;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.MediaController;

import listener.BleConnectListener;

import java.util.ArrayList;

/**带ActionBar联动显示/隐藏的MediaController
 */

public class AndroidMediaController extends MediaController implements BleConnectListener {

    public AndroidMediaController(Context context) {
        super(context);
    }

    public AndroidMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionBar actionBar;

    public void setSupportActionBar(ActionBar actionBar) {
        this.actionBar = actionBar;
        if (isShowing()) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }

    @Override
    public final void show() {
        super.show();
        if (actionBar != null) {
            actionBar.show();
        }
    }

    @Override
    public final void hide() {
        super.hide();
        if (actionBar != null) {
            actionBar.hide();
        }
        for (View view : hiddenViews) {
            view.setVisibility(View.GONE);
        }
        // Emptying the list means each queued view is hidden only once, so a view must be added
        // again to be hidden on a later hide().
        hiddenViews.clear();
    }

    // Views hidden together with the controller, released on each hide()
    public ArrayList<View> hiddenViews = new ArrayList<>();


}
