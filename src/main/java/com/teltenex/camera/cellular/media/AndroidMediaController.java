/*
 * Extends the platform MediaController so the controller's show and hide also drive an optional
 * ActionBar, and hide removes a caller-filled list of views. Callers attach the bar through
 * setSupportActionBar, which matches it at once to the controller's current visibility.
 */
package com.teltenex.camera.cellular.media;

import android.app.ActionBar;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.MediaController;

import java.util.ArrayList;

import listener.BleConnectListener;

public class AndroidMediaController extends MediaController implements BleConnectListener {

    public ActionBar actionBar;
    public final ArrayList<View> viewsToHide = new ArrayList<>();


    public AndroidMediaController(Context context) {
        super(context);
    }

    public AndroidMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**show操作
     */
    @Override
    public final void show() {
        super.show();

        if (actionBar != null) {
            actionBar.show();
        }

    }

    /**hide操作
     */
    @Override
    public final void hide() {
        super.hide();

        if (actionBar != null) {
            actionBar.hide();
        }
        // Each listed view is set to GONE once, and then the list is emptied, so callers must add
        // views again before every hide they should follow.
        for (View view : viewsToHide) {
            view.setVisibility(GONE);
        }
        viewsToHide.clear();
    }

    /**与显示/隐藏联动
     */
    public void setSupportActionBar(ActionBar actionBar) {
        this.actionBar = actionBar;

        // Syncs the new bar with the controller's current state, because later show or hide calls
        // only update it when they run.
        if (isShowing()) {
            actionBar.show();
        } else {
            actionBar.hide();
        }

    }

}
