/*
 * Re-enables the device and local source radio buttons on the scan callback's fragment. It is
 * posted one second after a refresh that found a current device.
 */
package app.gallery2;

// 有设备时延迟启用选择按钮
public final class EnableButtonsDelayRunnable implements Runnable {
    public final GalleryScanCallback owner;

    public EnableButtonsDelayRunnable(GalleryScanCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.rbInDevice.setEnabled(true);
        owner.fragment.rbInLocal.setEnabled(true);
    }
}
