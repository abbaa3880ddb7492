/*
 * Lists what an attachment upload service can ask its presenter to do: register the service, then
 * start homework or notification requests, each tied to a notification id, title and action
 * string.
 */
package app.attachment.upload;

import co.valmera.app.ui.common.attachment.AttachmentUploadService;

import com.google.gson.JsonObject;

import app.mvp.MvpPresenter;

public interface UploadCallback extends MvpPresenter {

    void setUploadService(AttachmentUploadService uploadService);

    void addHomework(int notifId, JsonObject requestParams, String action, String notifTitle);

    void updateHomework(int notifId, JsonObject requestParams, String action, String notifTitle);

    void createNewNotification(int notifId, JsonObject requestParams, String action, String notifTitle);

    /**
     * Unlike the other request methods it also takes notificationId, which the implementation
     * passes on to the update request.
     */
    void createEditNewNotification(int notifId, JsonObject requestParams, String action, String notifTitle, String notificationId);

    void createTutorHomework(int notifId, JsonObject requestParams, String action, String notifTitle);

}
