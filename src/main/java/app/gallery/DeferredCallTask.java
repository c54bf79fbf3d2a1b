/*
 * Runnable that calls refresh on the pricing fragment, so a refresh can be posted to run later.
 */
package app.gallery;

public final class DeferredCallTask implements Runnable {
    public final PricingFragment owner;

    public DeferredCallTask(PricingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refresh();
    }
}
