/*
 * Runnable that only calls the network manager's getInstance and discards the result.
 */
package ui;

import app.city.NetworkManager;

public final class SingletonWarmupTask implements Runnable {
    @Override
    public final void run() {
        NetworkManager.getInstance().getClass();
    }
}
