/*
 * Supplies inline images for HTML text on the cellular diagnostic screen; only the one known
 * source key becomes a drawable resource.
 */
package app.cellular.listener;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.activity.CellularDiagnositicActivity;

import zuo.biao.library.util.ZLog;

public final class CellularImageGetter implements Html.ImageGetter {
    public final CellularDiagnositicActivity activity;

    public CellularImageGetter(CellularDiagnositicActivity activity) {
        this.activity = activity;
    }

    @Override
    public Drawable getDrawable(String source) {
        ZLog.d("source:",source);
        // Any other source key yields null, so Html decides what to show in its place.
        switch (source){
            case "c4g_indicates":
                Drawable drawable = activity.getResources().getDrawable(R.drawable.c4g_indicates);
                // A drawable's bounds start empty, so without this it would take up no space in
                // the text; intrinsic width and height draw it at its natural size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());//设置图片基本属性
                return drawable;
            default:
                return null;
        }
    }
}
