package app.listener;

import model.Resource;

public interface MessageListener {
    void showMessage(String message);
    void showResult(String message, Resource resource);
}
