/*
 * Receives a changed position as a single integer value.
 */
package app.dialog.callback;

public interface PositionCallback {
    void onPositionChanged(int position);
}
