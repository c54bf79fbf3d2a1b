package gallery;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.teltenex.trailcam.mobile.R;

import org.simple.eventbus.EventBus;

import zuo.biao.library.util.EventTag;

/**
 * The action bar at the bottom of the cloud gallery while items are selected: download, delete
 * and request originals. It does not block the gallery above it, so the selection can go on while
 * it shows. Each action is posted on the EventBus (GALLERY_TO_DOWNLOAD, GALLERY_TO_DELETE,
 * GALLERY_TO_ORIGINAL); the screen that opened it decides what to do.
 */
public class GallerySelectDialog extends Dialog implements View.OnClickListener {

    /** Download row, offered for items on the camera's cloud only. */
    public View deviceActionLayout;
    public View deviceActionDivider;
    /** Request-originals row, and the greyed row shown instead when nothing needs an original. */
    public View originalRequestLayout;
    public View originalRequestDisabledLayout;
    public View downloadButton;
    public View deleteButton;

    public GallerySelectDialog(Context context) {
        super(context);
        // The views exist from the start, because the caller sets them before and after show().
        create();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_gallery_select);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        setCanceledOnTouchOutside(false);

        deviceActionLayout = findViewById(R.id.ll_gallery_device_action);
        deviceActionDivider = findViewById(R.id.v_gallery_device_action_divider);
        originalRequestLayout = findViewById(R.id.ll_gallery_original_request);
        originalRequestDisabledLayout = findViewById(R.id.ll_gallery_original_request_disabled);
        downloadButton = findViewById(R.id.btn_gallery_download);
        deleteButton = findViewById(R.id.btn_gallery_delete);

        downloadButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        originalRequestLayout.setOnClickListener(this);
    }

    public void setDownloadEnabled(boolean enabled) {
        downloadButton.setEnabled(enabled);
    }

    public void setDeleteEnabled(boolean enabled) {
        deleteButton.setEnabled(enabled);
    }

    @Override
    public void onClick(View v) {
        if (v == downloadButton) {
            EventBus.getDefault().post(0, EventTag.GALLERY_TO_DOWNLOAD);
        } else if (v == deleteButton) {
            EventBus.getDefault().post(0, EventTag.GALLERY_TO_DELETE);
        } else if (v == originalRequestLayout) {
            EventBus.getDefault().post(0, EventTag.GALLERY_TO_ORIGINAL);
        }
    }
}
