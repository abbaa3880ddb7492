/*
 * Receives a chosen time as separate hour, minute and second integers.
 */
package app.dialog.callback;

public interface TimeCallback {
    void onTimeSet(int hour, int minute, int second);
}
