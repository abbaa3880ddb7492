/*
 * Declares two display callbacks, one taking only a message and one also taking a Resource.
 */
package app.listener;

import co.valmera.app.ui.base.Resource;

public interface MessageListener {
    void showMessage(String message);
    void showResult(String message, Resource resource);
}
