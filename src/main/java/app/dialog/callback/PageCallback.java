/*
 * Receives a selected page as both its position and an id.
 */
package app.dialog.callback;

public interface PageCallback {
    void onPageSelected(int position, int id);
}
