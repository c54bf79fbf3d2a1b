/*
 * Runnable whose run does nothing, for callers that need a no-op task.
 */
package app.gallery2;

public final class EmptyTask implements Runnable {

    public EmptyTask() {
    }

    @Override
    public final void run() {
    }
}
