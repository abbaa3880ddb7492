/*
 * Posts one notice from a started service that is never bound, so the send keeps going after the
 * compose screen closes. onCreate injects the api service before any start request runs.
 * onStartCommand builds the request body from the intent and enqueues the call. Both callbacks go
 * through toast, which shows the outcome on the main thread and stops the service for that start
 * id only.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.sendservice;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.component.DaggerServiceComponent;
import app.data.DelegatingApiService;
import app.di2.ServiceModule;
import co.edvin.yaakj.R;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.network.retrofit.RetrofitException;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The service that sends a new notice to a batch in the background: the batch comes as
 * "param_batch_details" (BatchList) and the text as "param_description"; the notice is posted
 * as a batch notice (type 1, as the notice history reads a batch's notices).
 * The compose screen starts it.
 */
public class SendNewNoticeService extends Service {

    /**
     * Filled by the Dagger component in onCreate. Android always calls onCreate before the first
     * onStartCommand, so the field is set by the time a send starts.
     */
    @Inject
    public DelegatingApiService dataManager;

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerServiceComponent.builder()
                .appComponent(((ValmeraApplication) getApplication()).getAppComponent())
                .serviceModule(new ServiceModule(this))
                .build()
                .injectSendNewNoticeService(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without a batch, does nothing and stops this start at once.
        // START_NOT_STICKY keeps the system from restarting the service with a null intent after
        // it is killed.
        BatchList batch = intent == null ? null : intent.getParcelableExtra("param_batch_details");
        if (batch == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        JsonObject params = new JsonObject();
        params.addProperty("entityId", batch.getBatchId());
        params.addProperty("type", 1);
        params.addProperty("description", intent.getStringExtra("param_description"));
        // The call runs asynchronously, so onStartCommand returns right away; the notice is posted
        // under dataManager's user name.
        dataManager.addAnnouncement(dataManager.getUserName(), params).enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponseModel> call, @NonNull Response<BaseResponseModel> response) {
                // Only status 200 counts as sent. Any other status is wrapped in a
                // RetrofitException, built from the request URL and the response, and its message
                // is shown instead.
                if (response.code() == 200) {
                    toast(getString(R.string.sent_successfully), startId);
                } else {
                    RetrofitException error = RetrofitException.create(response.raw().request().url().toString(), response, null);
                    toast(error.getErrorMessage(), startId);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponseModel> call, @NonNull Throwable t) {
                toast(getString(R.string.error_processing_request), startId);
            }
        });
        return START_NOT_STICKY;
    }

    /** Tells the user how the send went, on the main thread (the call may answer on another), and stops. */
    private void toast(String message, int startId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            stopSelf(startId);
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
