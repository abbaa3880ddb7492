/*
 * Each start command becomes its own worker thread, which calls the matching UploadCallback
 * method. The presenter is handed this service at creation and reports through updateNotification.
 * A counter under a lock tracks running requests, so the service stops itself only when the last
 * one ends.
 */
package co.valmera.app.ui.common.attachment;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.attachment.upload.UploadCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import app.component.DaggerServiceComponent;
import app.di2.ServiceModule;
import co.valmera.app.ValmeraApplication;

import javax.inject.Inject;

/**
 * Sends homework and notices with their attachments in the background, showing the progress of
 * each request in a notification.
 */
public class AttachmentUploadService extends Service {

    /**
     * All upload notifications share this channel.
     */
    private static final String CHANNEL_ID = "uploads";

    private final Object lock = new Object();
    /**
     * running counts requests whose threads have not finished, and lastStartId keeps the newest
     * start id; both are read and written only under lock.
     */
    private int running;
    private int lastStartId;

    @Inject
    public UploadCallback presenter;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection comes from the application's component, so the presenter exists before the
        // first onStartCommand uses it.
        DaggerServiceComponent.builder()
                .appComponent(((ValmeraApplication) getApplication()).getAppComponent())
                .serviceModule(new ServiceModule(this))
                .build()
                .injectAttachmentUploadService(this);
        // The presenter gets this service so it can update notifications from its own calls.
        presenter.setUploadService(this);
    }

    /**
     * Runs the request the intent names (PARAM_REQUEST: API_CREATE_NEW_NOTIFICATION,
     * API_CREATE_EDIT_NEW_NOTIFICATION with PARAM_NOTIFICATION_ID, API_UPDATE_HW or
     * API_CREATE_FREE_RES_FOLDER) on a thread of its own, with the body (PARAM_JSON_OBJECT), the
     * progress notification's id and title (PARAM_NOTIF_ID, PARAM_NOTIF_TITLE) and the action
     * broadcast on success (PARAM_API_TAG), the keys the presenter's retry reads.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With no intent there is nothing to run, so only this start is stopped.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Without PARAM_NOTIF_ID the start id is used, so two such requests still get separate
        // notifications.
        int notifId = intent.getIntExtra("PARAM_NOTIF_ID", startId);
        String title = intent.getStringExtra("PARAM_NOTIF_TITLE");
        String action = intent.getStringExtra("PARAM_API_TAG");
        // Gson returns null for a null string, so a missing PARAM_JSON_OBJECT reaches the
        // presenter as null params.
        JsonObject params = new Gson().fromJson(intent.getStringExtra("PARAM_JSON_OBJECT"), JsonObject.class);
        // String.valueOf turns a missing extra into the text "null", which, like
        // API_CREATE_NEW_NOTIFICATION, falls into the default branch.
        String request = String.valueOf(intent.getStringExtra("PARAM_REQUEST"));
        synchronized (lock) {
            // The count goes up before the thread starts, so a request that finishes early cannot
            // see zero while this one is still pending.
            running++;
            lastStartId = startId;
        }
        // Requests run in parallel, one thread each, and each thread blocks until its presenter
        // call returns.
        new Thread(() -> {
            switch (request) {
                case "API_CREATE_EDIT_NEW_NOTIFICATION":
                    presenter.createEditNewNotification(notifId, params, action, title, intent.getStringExtra("PARAM_NOTIFICATION_ID"));
                    break;
                case "API_UPDATE_HW":
                    presenter.updateHomework(notifId, params, action, title);
                    break;
                case "API_CREATE_FREE_RES_FOLDER":
                    presenter.addHomework(notifId, params, action, title);
                    break;
                default:
                    presenter.createNewNotification(notifId, params, action, title);
            }
            synchronized (lock) {
                // For example, with starts 1 and 2 both running: when 1 finishes, running drops to
                // 1 and nothing stops. When 2 finishes, it drops to 0 and stopSelf(2) runs. A
                // start arriving after lastStartId would keep the service alive.
                if (--running == 0) {
                    stopSelf(lastStartId);
                }
            }
        }).start();
        // If the process is killed, pending requests are not delivered again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service cannot be bound, only started.
        return null;
    }

    /**
     * Shows the state of one request in its notification: 1 while it is processed, 2 when it
     * succeeded, 3 when it failed. Only the processing state stays ongoing.
     */
    public void updateNotification(int state, int notifId, String title, String message) {
        // Creating a channel that already exists changes nothing, so this is harmless on every
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Uploads", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(message)
                .setOngoing(state == 1)
                .setAutoCancel(state != 1)
                .setSmallIcon(state == 1 ? android.R.drawable.stat_sys_upload
                        : state == 2 ? android.R.drawable.stat_sys_upload_done
                        : android.R.drawable.stat_notify_error);
        if (state == 1) {
            // While processing, the bar is indeterminate; no progress amount is shown.
            builder.setProgress(0, 0, true);
        }
        try {
            NotificationManagerCompat.from(this).notify(notifId, builder.build());
        } catch (SecurityException e) {
            // Without the notification permission the request still runs, just unseen.
        }
    }
}
