/*
 * Runs attachment and notification API requests for an upload service and mirrors each one's
 * progress in that service's notification. Each upload method sets the notification to status 1,
 * executes a Retrofit call synchronously, then reports success with status 2 and a local
 * broadcast, or failure with status 3. On a 401 that needs a token refresh, the method packs its
 * arguments into a Bundle under a tag and hands both to refreshTokenAndRetry. onRetry reads the
 * same keys and switches on that tag to rerun the matching method. setUploadService must run
 * first, since every path reads the uploadService field.
 */
package app.attachment.upload;

import io.reactivex.disposables.CompositeDisposable;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.ui.common.attachment.AttachmentUploadService;
import co.edvin.yaakj.R;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import javax.inject.Inject;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The only state kept is uploadService; request data travels in method arguments and, across a
 * token refresh, in a Bundle.
 */
public class AttachmentUploadPresenter extends BasePresenter implements UploadCallback {

    /**
     * Used as the notification target and as the Context for string lookups and local broadcasts;
     * it is null until setUploadService runs, so an upload method called earlier throws
     * NullPointerException on its first line.
     */
    public AttachmentUploadService uploadService;

    /**
     * Dependencies go straight to BasePresenter, which supplies the getDataManager() used for
     * every request; UploadPresenterFactory.newInstance builds instances through this constructor.
     */
    @Inject
    public AttachmentUploadPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Status 3 is the value every failure path in this class uses, with message as the
     * notification text.
     */
    public final void showFailure(int notifId, String notifTitle, String message) {

        uploadService.updateNotification(3, notifId, notifTitle, message);
    }

    /**
     * Sets status 2, then broadcasts an Intent whose action is the caller's action string, so only
     * receivers registered in this process for that action are told of the success.
     */
    public final void showSuccess(int notifId, String notifTitle, String message, String action){

        uploadService.updateNotification(2, notifId, notifTitle, message);
        Intent intent = new Intent(action);
        LocalBroadcastManager.getInstance(uploadService).sendBroadcast(intent);

    }

    /**
     * Stores the service that all later notification updates, string lookups and broadcasts go
     * through; a later call replaces it for subsequent requests.
     */
    @Override
    public void setUploadService(AttachmentUploadService uploadService) {
        this.uploadService = uploadService;
    }

    @Override
    public void createNewNotification(int notifId, JsonObject requestParams, String action, String notifTitle) {
        // Status 1 marks the request as in progress before the blocking call, so the user sees
        // activity while execute() waits.
        uploadService.updateNotification(1, notifId, notifTitle, uploadService.getString(R.string.processing_upload));
        Call<BaseResponseModel> call = getDataManager().postNotificationCall(getDataManager().getUserName(), requestParams);
        try {
            // execute() blocks the calling thread until a response or an IOException arrives, and
            // Android rejects network work on the main thread.
            Response<BaseResponseModel> response = call.execute();
            // Only exactly 200 counts as success; a 201 or 204 falls through to the failure
            // branches below.
            if(response.code() == 200) {
                showSuccess(notifId, notifTitle, uploadService.getString(R.string.sent_successfully), action);
            } else {
                // A 401 is examined further because it may mean a token that refreshTokenAndRetry
                // can renew, not a final failure.
                if(response.code() == 401) {
                    RetrofitException error = RetrofitException.create(response.raw().request().url().toString(), response, null);
                    if(error.isRefreshTokenRequired()) {
                        // The Bundle holds everything needed to rerun this request, under the keys
                        // onRetry reads; requestParams is turned into a JSON string with Gson so
                        // it fits as a plain String, and onRetry parses it back.
                        Bundle dataBundle = new Bundle();
                        dataBundle.putInt("PARAM_NOTIF_ID", notifId);
                        dataBundle.putString("PARAM_NOTIF_TITLE", notifTitle);
                        dataBundle.putString("PARAM_API_TAG", action);
                        dataBundle.putString("PARAM_JSON_OBJECT", new Gson().toJson(requestParams, JsonObject.class));
                        // onRetry switches on this tag, so it must equal one of its case labels;
                        // an unknown tag reaches the empty default and nothing is resent.
                        refreshTokenAndRetry(error, dataBundle, "API_CREATE_NEW_NOTIFICATION");
                        // No failure is shown, so the notification stays at status 1 for the retry
                        // path to update.
                        return;
                    } else {
                        // A 401 without a refresh requirement is final, and the server's error
                        // message is shown.
                        showFailure(notifId, notifTitle, error.getErrorMessage());
                    }
                } else {
                    // Any other code, for example 404 or 500, builds a RetrofitException from the
                    // request URL and response and shows its message.
                    RetrofitException error = RetrofitException.create(response.raw().request().url().toString(), response, null);
                    showFailure(notifId, notifTitle, error.getErrorMessage());
                }
            }
        } catch (IOException ioe) {
            // IOException from execute() covers network errors and timeouts; a generic message is
            // shown and no retry is attempted.
            showFailure(notifId, notifTitle, uploadService.getString(R.string.error_processing_request));
        }
    }

    /**
     * Rebuilds a request from a Bundle written by one of the upload methods and reruns it, with
     * apiType choosing the method; a null apiType throws NullPointerException from the string
     * switch.
     */
    @Override
    public void onRetry(Bundle bundle, String apiType) {
        switch (apiType) {
            case "API_UPDATE_HW": {
                JsonObject homework = new Gson().fromJson(bundle.getString("PARAM_JSON_OBJECT"), JsonObject.class);
                updateHomework(bundle.getInt("PARAM_NOTIF_ID"), homework, bundle.getString("PARAM_API_TAG"), bundle.getString("PARAM_NOTIF_TITLE"));
            }
            break;
            case "API_CREATE_TUTOR_HW": {
                JsonObject homework = new Gson().fromJson(bundle.getString("PARAM_JSON_OBJECT"), JsonObject.class);
                createTutorHomework(bundle.getInt("PARAM_NOTIF_ID"), homework, bundle.getString("PARAM_API_TAG"), bundle.getString("PARAM_NOTIF_TITLE"));
            }
            break;
            case "API_CREATE_NEW_NOTIFICATION": {
                JsonObject notification = new Gson().fromJson(bundle.getString("PARAM_JSON_OBJECT"), JsonObject.class);
                createNewNotification(bundle.getInt("PARAM_NOTIF_ID"), notification, bundle.getString("PARAM_API_TAG"), bundle.getString("PARAM_NOTIF_TITLE"));
            }
            break;
            case "API_CREATE_EDIT_NEW_NOTIFICATION": {
                JsonObject notification = new Gson().fromJson(bundle.getString("PARAM_JSON_OBJECT"), JsonObject.class);
                createEditNewNotification(bundle.getInt("PARAM_NOTIF_ID"), notification, bundle.getString("PARAM_API_TAG"), bundle.getString("PARAM_NOTIF_TITLE"), bundle.getString("PARAM_NOTIFICATION_ID"));
            }
            break;
            case "API_ADD_HW": {
                JsonObject homework = new Gson().fromJson(bundle.getString("PARAM_JSON_OBJECT"), JsonObject.class);
                addHomework(bundle.getInt("PARAM_NOTIF_ID"), homework, bundle.getString("PARAM_API_TAG"), bundle.getString("PARAM_NOTIF_TITLE"));
            }
            break;
            default:
        }
    }

    /**
     * Same flow as createNewNotification, but the request goes to editHomeworks, success shows
     * updated_successfully, and retries use the API_UPDATE_HW tag.
     */
    @Override
    public void updateHomework(int notifId, JsonObject requestParams, String action, String notifTitle) {
        uploadService.updateNotification(1, notifId, notifTitle, uploadService.getString(R.string.processing_upload));
        Call<BaseResponseModel> call = getDataManager().editHomeworks(getDataManager().getUserName(), requestParams);
        try {
            Response<BaseResponseModel> response = call.execute();
            if(response.code() == 200) {
               showSuccess(notifId, notifTitle, uploadService.getString(R.string.updated_successfully), action);
            } else {
                if(response.code() == 401) {
                    RetrofitException error = RetrofitException.create(response.raw().request().url().toString(), response, null);
                    if(error.isRefreshTokenRequired()) {
                        Bundle dataBundle = new Bundle();
                        dataBundle.putInt("PARAM_NOTIF_ID", notifId);
                        dataBundle.putString("PARAM_NOTIF_TITLE", notifTitle);
                        dataBundle.putString("PARAM_API_TAG", action);
                        dataBundle.putString("PARAM_JSON_OBJECT", new Gson().toJson(requestParams, JsonObject.class));
                        refreshTokenAndRetry(error, dataBundle, "API_UPDATE_HW");
                        return;
                    } else {
                        showFailure(notifId, notifTitle, error.getErrorMessage());
                    }
                } else {
                    RetrofitException error = RetrofitException.create(response.raw().request().url().toString(), response, null);
                    showFailure(notifId, notifTitle, error.getErrorMessage());
                }
            }
        } catch (IOException ioe) {
            showFailure(notifId, notifTitle, uploadService.getString(R.string.error_processing_request));
        }
    }

    /**
     * Sends requestParams together with notificationId to updateNotificationCall; otherwise the
     * status handling matches createNewNotification.
     */
    @Override
    public void createEditNewNotification(int notifId, JsonObject requestParams, String action, String notifTitle, String notificationId) {
        uploadService.updateNotification(1, notifId, notifTitle, uploadService.getString(R.string.processing_upload));
        Call<BaseResponseModel> call = getDataManager().updateNotificationCall(getDataManager().getUserName(), notificationId, requestParams);
        try {
            Response<BaseResponseModel> response = call.execute();
            if(response.code() == 200) {
                showSuccess(notifId, notifTitle, uploadService.getString(R.string.sent_successfully), action);
            } else {
                if(response.code() == 401) {
                    RetrofitException error = RetrofitException.create(response.raw().request().url().toString(), response, null);
                    if(error.isRefreshTokenRequired()) {
                        Bundle dataBundle = new Bundle();
                        dataBundle.putInt("PARAM_NOTIF_ID", notifId);
                        dataBundle.putString("PARAM_NOTIF_TITLE", notifTitle);
                        dataBundle.putString("PARAM_API_TAG", action);
                        dataBundle.putString("PARAM_JSON_OBJECT", new Gson().toJson(requestParams, JsonObject.class));
                        // Only this method writes this key and only the
                        // API_CREATE_EDIT_NEW_NOTIFICATION case reads it; without it the retried
                        // request would go out with a null id.
                        dataBundle.putString("PARAM_NOTIFICATION_ID", notificationId);
                        refreshTokenAndRetry(error, dataBundle, "API_CREATE_EDIT_NEW_NOTIFICATION");
                        return;
                    } else {
                        showFailure(notifId, notifTitle, error.getErrorMessage());
                    }
                } else {
                    RetrofitException error = RetrofitException.create(response.raw().request().url().toString(), response, null);
                    showFailure(notifId, notifTitle, error.getErrorMessage());
                }
            }
        } catch (IOException ioe) {
            showFailure(notifId, notifTitle, uploadService.getString(R.string.error_processing_request));
        }
    }

    /**
     * The request goes through createFolder, success shows added_successfully, and retries use the
     * API_ADD_HW tag; the status handling matches createNewNotification.
     */
    @Override
    public void addHomework(int notifId, JsonObject requestParams, String action, String notifTitle) {
        uploadService.updateNotification(1, notifId, notifTitle, uploadService.getString(R.string.processing_upload));
        Call<BaseResponseModel> call = getDataManager().createFolder(getDataManager().getUserName(), requestParams);
        try {
            Response<BaseResponseModel> response = call.execute();
            if(response.code() == 200) {
                showSuccess(notifId, notifTitle, uploadService.getString(R.string.added_successfully), action);
            } else {
                if(response.code() == 401) {
                    RetrofitException error = RetrofitException.create(response.raw().request().url().toString(), response, null);
                    if(error.isRefreshTokenRequired()) {
                        Bundle dataBundle = new Bundle();
                        dataBundle.putInt("PARAM_NOTIF_ID", notifId);
                        dataBundle.putString("PARAM_NOTIF_TITLE", notifTitle);
                        dataBundle.putString("PARAM_API_TAG", action);
                        dataBundle.putString("PARAM_JSON_OBJECT", new Gson().toJson(requestParams, JsonObject.class));
                        refreshTokenAndRetry(error, dataBundle, "API_ADD_HW");
                        return;
                    } else {
                        showFailure(notifId, notifTitle, error.getErrorMessage());
                    }
                } else {
                    RetrofitException error = RetrofitException.create(response.raw().request().url().toString(), response, null);
                    showFailure(notifId, notifTitle, error.getErrorMessage());
                }
            }
        } catch (IOException ioe) {
            showFailure(notifId, notifTitle, uploadService.getString(R.string.error_processing_request));
        }
    }

    @Override
    public void createTutorHomework(int notifId, JsonObject requestParams, String action, String notifTitle) {

    }
}
