/*
 * Uploads one file off the main thread in two blocking network steps. First it asks the API for a
 * signed upload URL, then it sends the file bytes to that URL. The profileUpload flag picks the
 * endpoint. The profile endpoint returns one data object, while the general endpoint returns a
 * list of which only the first entry is used. doInBackground hands onPostExecute either a map
 * holding the stored key, the signed URL and the extension, or null, with any caught failure kept
 * in uploadError. onPostExecute reports the outcome to the listener supplied through setListener.
 */
package app.constants;

import android.os.AsyncTask;

import app.dialog.callback.AttachmentCallback;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.data.model.s3Upload.UploadResponseModel;
import co.valmera.app.data.model.s3Upload.UploadResponseModelProfile;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.edvin.yaakj.R;
import app.data.DelegatingApiService;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.google.gson.JsonObject;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The result type is a raw HashMap. The maps built here hold String keys and values, which
 * onPostExecute casts back.
 */
public class AttachmentUploadTask extends AsyncTask<Void, Void, HashMap> {
    public File file;
    public AttachmentCallback listener;
    public DelegatingApiService apiService;
    /**
     * The constructor sets this to false. It must be set before execute(), because doInBackground
     * reads it on the worker thread.
     */
    public boolean profileUpload;
    /**
     * Written by doInBackground on the worker thread and read by onPostExecute. It stays null when
     * no error was caught, and that includes every failure of the signed-URL step.
     */
    private Exception uploadError;

    public AttachmentUploadTask(File file, DelegatingApiService apiService) {
        this.file = file;
        this.apiService = apiService;
        profileUpload = false;
    }

    /**
     * Runs on the calling thread before doInBackground, so a missing file or service fails at once
     * instead of as a null dereference on the worker thread.
     */
    @Override
    public void onPreExecute() {
        if (file == null || apiService == null) {
            throw new RuntimeException("Set file and cloudinaryFolder before calling execute()");
        }

    }
    @Override
    public HashMap doInBackground(Void... params) {

        UploadResponseModelProfile uploadResponseModelProfile = null;
        UploadResponseModel uploadResponseModel;
        if (profileUpload) {

            // The parameters are built from the file's extension without its dot, the value 1 and
            // the profile flag. requestProfileSignedUrl returns null on any non-200 status or on
            // an IOException.
            JsonObject requestParams = DateUtils2.createUploadParams(AttachmentUtils.getFileExtension(file), 1, profileUpload);
            uploadResponseModelProfile = requestProfileSignedUrl(requestParams);
            HashMap<String, String> s3Response = new HashMap<>();
            if (uploadResponseModelProfile != null) {
                if (uploadResponseModelProfile.getData() != null) {
                    String mimeType = AttachmentUtils.getFileExtension(file);
                    // The body streams the file itself. getMimeType maps the same extension to the
                    // content type sent with the upload, so "png" gives "image/png".
                    RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);

                    Call<ResponseBody> uploadCall = apiService.uploadToUrl(uploadResponseModelProfile.getData().getUploadSignedUrl(), requestBody, AttachmentUtils.getMimeType(mimeType));
                    try {
                        // execute() blocks this worker thread until the upload to the signed URL
                        // finishes.
                        Response<ResponseBody> response = uploadCall.execute();
                        // Only status 200 counts as success. Any other code, including another
                        // 2xx, records an error instead of filling the map.
                        if (response.code() == 200) {
                            System.out.println(response.code());
                            // The key and URL are taken from the signed-URL response. The upload
                            // response body is not read on success.
                            s3Response.put("s3_key", uploadResponseModelProfile.getData().getKey());
                            s3Response.put("s3_url", uploadResponseModelProfile.getData().getUploadSignedUrl());
                            s3Response.put("format", AttachmentUtils.getFileExtension(file));
                        } else {
                            System.out.println(ValmeraApplication.context.getString(R.string.failed_to_upload));
                            System.out.println(response.errorBody());
                            // The failure is kept and reported once by onPostExecute on the UI thread.
                            uploadError = new Exception("Error Code : " + response.code() + "\n" + " Error : " + response.errorBody());
                        }
                    } catch (Exception e) {
                        // I/O and runtime failures of the upload are both kept as uploadError, so
                        // onPostExecute can pass the real cause to the listener.
                        System.out.println(ValmeraApplication.context.getString(R.string.failed_to_upload));
                        uploadError = e;
                        ErrorLogger.logException(e);
                    }
                    // A non-null uploadError turns the result into null, which onPostExecute
                    // treats as failure.
                    return uploadError == null ? s3Response : null;
                }
            }
        } else {
            JsonObject requestParams = DateUtils2.createUploadParams(AttachmentUtils.getFileExtension(file), 1, profileUpload);
            uploadResponseModel = requestSignedUrl(requestParams);
            HashMap<String, String> s3Response = new HashMap<>();
            if (uploadResponseModel != null) {
                // An empty list is handled like a missing response and falls through to the final
                // null.
                if (uploadResponseModel.getData() != null && uploadResponseModel.getData().size() > 0) {
                    String mimeType = AttachmentUtils.getFileExtension(file);
                    RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);
                    // Only the first entry's signed URL and key are used; any further entries are
                    // ignored.
                    Call<ResponseBody> uploadCall = apiService.uploadToUrl(uploadResponseModel.getData().get(0).getUploadSignedUrl(), requestBody, AttachmentUtils.getMimeType(mimeType));
                    try {
                        Response<ResponseBody> response = uploadCall.execute();
                        if (response.code() == 200) {
                            System.out.println(response.code());
                            s3Response.put("s3_key", uploadResponseModel.getData().get(0).getKey());
                            s3Response.put("s3_url", uploadResponseModel.getData().get(0).getUploadSignedUrl());
                            s3Response.put("format", AttachmentUtils.getFileExtension(file));
                        } else {
                            System.out.println(ValmeraApplication.context.getString(R.string.failed_to_upload));
                            System.out.println(response.errorBody());
                            uploadError = new Exception("Error Code : " + response.code() + "\n" + " Error : " + response.errorBody());
                        }
                    } catch (Exception e) {
                        System.out.println(ValmeraApplication.context.getString(R.string.failed_to_upload));
                        uploadError = e;
                        ErrorLogger.logException(e);
                    }
                    return uploadError == null ? s3Response : null;
                }
            }
        }
        // Null means the signed URL could not be obtained, had no data, or the upload failed. onPostExecute reports
        // this case as a failure.
        return null;
    }

    /**
     * Blocking request for the profile signed URL. A 200 returns the parsed body, and a 401 is
     * handed to RetrofitException's error handler before null is returned. Any other status, or an
     * IOException, also gives null without setting uploadError.
     */
    public UploadResponseModelProfile requestProfileSignedUrl(JsonObject contentType) {
        Call<UploadResponseModelProfile> call = apiService.getSignedProfileUrl(contentType);
        try {
            Response<UploadResponseModelProfile> response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }else if(response.code()==401)
                RetrofitException.httpError(response.raw().request().url().toString(), response, null).handleError();
        } catch(IOException e){
        }
        return null;
    }

    /**
     * Same contract as requestProfileSignedUrl, but for the general endpoint, which also receives
     * the user name held by the API service.
     */
    public UploadResponseModel requestSignedUrl(JsonObject contentType) {
        Call<UploadResponseModel> call = apiService.getSignedUploadUrl(apiService.getUserName(), contentType);
        try {
            Response<UploadResponseModel> response = call.execute();
            if (response.code() == 200) {
                return response.body();
            }else if(response.code()==401)
                RetrofitException.httpError(response.raw().request().url().toString(), response, null).handleError();
        } catch (IOException e) {
        }
        return null;
    }

    /**
     * Runs on the UI thread after doInBackground. listener must already be set, since it is called
     * here without a null check.
     */
    @Override
    public void onPostExecute(HashMap s3Response) {
        if (s3Response == null) {
            System.out.println(ValmeraApplication.context.getString(R.string.failed_to_upload));
            // The caught upload error is passed on when there is one. The generic exception covers
            // signed-URL failures, which leave uploadError null.
            listener.onFailure(uploadError != null ? uploadError : new Exception("Failed to upload map is null"));
            return;
        }
        try {
            String uploadSignedUrl = (String) s3Response.get("s3_url");
            String s3Key = (String) s3Response.get("s3_key");
            // doInBackground always puts "format", because getFileExtension returns an empty
            // string rather than null. The fallback, which takes the text after the URL's last
            // dot, only applies to a map without that key.
            String mimeType = s3Response.get("format") == null ? uploadSignedUrl.substring(uploadSignedUrl.lastIndexOf('.') + 1) : (String) s3Response.get("format");
            // The stored key fills both the second and third constructor arguments, and the fourth
            // is the local file's name.
            listener.onAttachmentSelected(new Attachment(mimeType,s3Key,s3Key,file.getName()));
        } catch (Exception e) {
            // An exception while building the attachment goes to onFailure. If
            // onAttachmentSelected itself throws, onFailure is called after it as well.
            e.printStackTrace();
            listener.onFailure(e);
        }
    }
    /**
     * Must be called before the task completes, because onPostExecute uses the listener directly.
     */
    public void setListener(AttachmentCallback listener) {
        this.listener = listener;
    }
}
