/*
 * Single no-argument hook through which implementers react to a retry.
 */
package app.dialog.callback;

public interface RetryCallback {
    void onRetry();
}
