/*
 * Receives a message to show either as a toast or in a dialog.
 */
package app.dialog.callback;

public interface ToastCallback {
    void showToast(String message);

    void showDialog(String message);
}
