/*
 * Receives text to display, split into plain messages and errors.
 */
package app.dialog.callback;

public interface TextCallback {
    void showMessage(String message);

    void showError(String error);
}
