/*
 * Receives start and stop notifications through two no-argument methods.
 */
package app.dialog.callback;

public interface LifecycleCallback {
    void onStart();

    void onStop();
}
