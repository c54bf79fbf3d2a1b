/*
 * Hides the given layout on any click; the adapter attaches one to each row's overlay menu.
 */
package app.devicelist;

import android.view.View;
import android.widget.LinearLayout;

public final class ExmenuHideListener implements View.OnClickListener {
    public final LinearLayout layout;

    public ExmenuHideListener(LinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.setVisibility(View.GONE);
    }
}
