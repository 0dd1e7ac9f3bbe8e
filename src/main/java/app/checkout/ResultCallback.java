/*
 * Callback receiving a string result together with its RechargeDetailsFragment.
 */
package app.checkout;

public interface ResultCallback {
    public void onResult(String result, RechargeDetailsFragment fragment);
}
