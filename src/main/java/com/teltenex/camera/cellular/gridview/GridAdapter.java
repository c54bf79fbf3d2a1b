/*
 * Declares a generic base whose nested holder groups the photo, play, checkbox and loading views
 * of one grid cell.
 */
package com.teltenex.camera.cellular.gridview;

import android.widget.ImageView;

import com.github.ybq.android.spinkit.SpinKitView;

public abstract class GridAdapter<T> {
    public final class ItemHolder {
        public ImageView ivPhoto = null;
        public ImageView ivPlay = null;
        public ImageView ivCBox = null;
        public SpinKitView loadingView = null;
    }
}
