package app.checkout;

import android.widget.ProgressBar;

/** A checkout host with a progress bar for the page's loading progress. */
public class BaseCheckoutHost implements CheckoutHost {
    public final ProgressBar progressBar;

    public BaseCheckoutHost(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /** Shows the page's loading progress (type 1); the bar is hidden once the page has loaded. */
    public void updateProgress(int type, int progress) {
        progressBar.setProgress(progress);
        progressBar.setVisibility(progress < 100 ? ProgressBar.VISIBLE : ProgressBar.GONE);
    }
}
