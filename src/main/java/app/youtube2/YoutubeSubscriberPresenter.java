/*
 * Sends a subscriber JSON record to the backend with a blocking Retrofit call. When the server
 * answers 401 and the error says a retry is due, it hands the record to the base presenter's
 * auth-retry step. The record travels in a Bundle as its JSON string under PARAM_DATA with tag
 * API_UPDATE_SUBSCRIBER, and onApiRetry rebuilds it from there and sends it again.
 */
package app.youtube2;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class YoutubeSubscriberPresenter extends BasePresenter implements YoutubeSubscribeView {

    @Inject
    public YoutubeSubscriberPresenter(DelegatingApiService mDataManager, SchedulerProvider mSchedulerProvider, CompositeDisposable compositeDisposable) {
        super(mDataManager, mSchedulerProvider, compositeDisposable);
    }

    @Override
    public void onApiRetry(Bundle retryApiBundle, String TAG) {
        // Bundles with other tags are ignored, and an empty or missing PARAM_DATA string skips the
        // resend.
        if (TAG.equals("API_UPDATE_SUBSCRIBER")) {
            if (!TextUtils.isEmpty(retryApiBundle.getString("PARAM_DATA"))) {
                String newMessage = retryApiBundle.getString("PARAM_DATA");
                // A string that is not valid JSON is only printed as a stack trace, and nothing is
                // sent.
                try {
                    updateSubscriber(new JSONObject(newMessage));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void updateSubscriber(JSONObject subscriber) {
        // call.execute runs the request on the calling thread and blocks until a response or an
        // I/O failure, so this must not run on the Android main thread.
        Call<BaseResponseModel> call = getDataManager().postYoutubeSubscriber(getDataManager().getUserName(), subscriber);

        try {
            Response<BaseResponseModel> res = call.execute();
            Log.d("YoutubeSubscriber", res.message());
            // Only 200 and 401 get handling, and any other status is just logged by the line
            // above.
            if (res.code() == 200) {
                Log.d("YoutubeSubscriber", res.message());
            } else if (res.code() == 401) {
                String url = res.raw().request().url().toString();
                if (RetrofitException.httpError(url, res, null).shouldRetry()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("PARAM_DATA", subscriber.toString());
                    retryAfterAuthError(bundle, "API_UPDATE_SUBSCRIBER");
                }
            }

        } catch (IOException e) {
            Log.d("YoutubeSubscriber", String.valueOf(e.getMessage()), e);
        }
    }
}
