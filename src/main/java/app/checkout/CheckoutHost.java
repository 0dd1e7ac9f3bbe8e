package app.checkout;

/** A screen that shows the checkout page. */
public interface CheckoutHost {
}
