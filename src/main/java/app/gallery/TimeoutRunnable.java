package app.gallery;

/**
 * Posted 30 s after each plan-list request of PricingFragment: takes the loading spinner down in
 * case no answer came. hideLoading does nothing when the spinner is already gone.
 */
public final class TimeoutRunnable implements Runnable {
    public final PricingFragment fragment;

    public TimeoutRunnable(PricingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.hideLoading();
    }
}
