/*
 * Runnable with an empty run body, started by AmazonDialogListener.
 */
package app.city;

public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
