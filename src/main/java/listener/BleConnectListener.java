package listener;

/**
 * A media controller: the bar over a playing video that shows and hides. The video screens'
 * AndroidMediaController gives these through android.widget.MediaController.
 */
public interface BleConnectListener {
    void show();

    void hide();

    boolean isShowing();
}
