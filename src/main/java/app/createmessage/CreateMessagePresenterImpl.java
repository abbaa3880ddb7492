/*
 * Presenter for composing messages. Each public request method builds a JSON body or reads stored
 * values, sends the request through the data manager on the io scheduler, and delivers the outcome
 * to a private success or error callback on the UI scheduler. Every subscription is added to the
 * composite disposable held by BasePresenter, and every callback first checks that the view is
 * still attached. Most error callbacks save their request arguments in a Bundle and pass it with a
 * tag to handleRetrofitError. onRetry switches on that same tag to call the matching request
 * method again with the saved values.
 */
package app.createmessage;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import app.constants.AttachmentUtils;
import app.constants.DateUtils2;
import app.constants.ErrorLogger;
import app.data.DelegatingApiService;
import app.payment.di.ExtensionsKt;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.batch.list.BatchListModel;
import co.valmera.app.data.model.batch.list.GetBatchesModel;
import co.valmera.app.data.model.chat.Message;
import co.valmera.app.data.model.sms.SmsCountModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.ui.base.Selectable;

import io.reactivex.Observable;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class CreateMessagePresenterImpl<V extends CreateMessageView> extends BasePresenter<V> implements
        CreateMessagePresenter<V> {

    @Inject
    public CreateMessagePresenterImpl(DelegatingApiService dataManager,
                                      SchedulerProvider schedulerProvider,
                                      CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * The detail is shown only when present, so a response without it just closes the dialog.
     */
    private void onSmsCountLoaded(SmsCountModel smsCountModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().dismissProgressDialog();
        if (smsCountModel.getSmsCountDetailModel() != null) {
            getMvpView().showSmsCount(smsCountModel.getSmsCountDetailModel());
        }
    }

    /**
     * The message, type and batch name are saved in the bundle so retryApi can resend the
     * "API_SMS_COUNT" request. Errors that are not RetrofitException only close the dialog.
     */
    private void onSmsCountError(String message, String type, String batchName, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().dismissProgressDialog();
        Bundle bundle = new Bundle();
        bundle.putString("param_message", message);
        bundle.putString("param_message_type", type);
        bundle.putString("param batch name", batchName);
        if (throwable instanceof RetrofitException) {
            handleRetrofitError((RetrofitException) throwable, bundle, "API_SMS_COUNT");
        }
    }

    /**
     * The pair comes from splitAttachments: first holds files that exist and pass the size check,
     * second holds existing files that fail it. The view receives both lists plus the message text
     * that was passed to prepareAttachments.
     */
    private void onAttachmentsPrepared(String message, Pair<ArrayList<Uri>, ArrayList<Uri>> attachments) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().showAttachments(attachments.first, attachments.second, message);
        getMvpView().dismissProgressDialog();
    }

    /**
     * Any failure while splitting attachments, Retrofit or not, closes the dialog and reports an
     * error with a null message.
     */
    private void onAttachmentsError(Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().dismissProgressDialog();
        getMvpView().onError(null);
    }

    private void onBatchesLoaded(GetBatchesModel model) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().dismissProgressDialog();
        getMvpView().showBatches(model);
    }

    /**
     * A retry of this call needs no saved arguments, so a null bundle goes to handleRetrofitError;
     * onRetry's loadBatches call re-reads everything from the data manager.
     */
    private void onBatchesError(Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().dismissProgressDialog();
        if (throwable instanceof RetrofitException) {
            handleRetrofitError((RetrofitException) throwable, null, "API_GET_BATCHES");
        }
    }

    private void onBatchListLoaded(BatchListModel batchListModel) throws Exception{
        if (!isViewAttached()) {
            return;
        }
        getMvpView().dismissProgressDialog();
        getMvpView().showBatchList(batchListModel.getData());
    }
    private void onBatchListError(Throwable throwable) throws Exception{
        if (!isViewAttached()){
            return;
        }
        getMvpView().dismissProgressDialog();
        if (throwable instanceof RetrofitException){
            handleRetrofitError((RetrofitException) throwable, null, "Batch_List_API");
        }
    }

    /**
     * Broadcasts end with hideSendProgress rather than dismissProgressDialog, and sendBroadcast
     * opens no progress dialog itself.
     */
    private void onBroadcastSent(BaseResponseModel model) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().hideSendProgress();
        getMvpView().showBroadcastSent();
    }

    /**
     * Recipients and the Message are stored as parcelables so onRetry can pass them back to
     * sendBroadcast as they were; the Bundle calls require both the list elements and Message to
     * be Parcelable.
     */
    private void onBroadcastError(ArrayList<Selectable> chosenRecipients,
                                  Message message, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().hideSendProgress();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("param_recipients", chosenRecipients);
        bundle.putParcelable("param_message", message);
        if (throwable instanceof RetrofitException) {
            handleRetrofitError((RetrofitException) throwable, bundle, "Send_Broadcast_API");
        }
    }

    private void onEnquirySmsSent(BaseResponseModel model) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().dismissProgressDialog();
        getMvpView().showMessageSent();
    }

    /**
     * The argument order differs from sendEnquirySms, but the bundle keys keep the values apart on
     * retry. The caretaker id is stored as received, so -1 survives the round trip and is turned
     * into null again by sendEnquirySms.
     */
    private void onEnquirySmsError(String message, int enquiryId, int caretakerId, String mobile, Throwable throwable)
            throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().dismissProgressDialog();
        Bundle bundle = new Bundle();
        bundle.putString("param_message", message);
        bundle.putInt("PARAM_ENQUIRY_ID", enquiryId);
        bundle.putInt("CARETAKER_TUTOR_ID", caretakerId);
        bundle.putString("PARAM_ENQUIRY_MOBILE", mobile);
        if (throwable instanceof RetrofitException) {
            handleRetrofitError((RetrofitException) throwable, bundle, "API_SEND_ENQUIRY_SMS");
        }
    }

    private void onMessageSent(BaseResponseModel model) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().dismissProgressDialog();
        getMvpView().showMessageSent();
    }

    /**
     * The request is saved as JSON text so retryApi can resend the same message.
     */
    private void onMessageError(JsonObject requestParams, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().dismissProgressDialog();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_JSON_OBJECT", requestParams.toString());
        if (throwable instanceof RetrofitException) {
            handleRetrofitError((RetrofitException) throwable, bundle, "API_SEND_ENQUIRY_MESSAGE");
        }
    }

    /**
     * Passes through the data manager's getOrgId2 value; no counting happens here.
     */
    @Override
    public int getCount() {
        return getDataManager().getOrgId2();
    }

    /**
     * Unlike the other senders, this method shows no progress dialog, yet both of its callbacks
     * dismiss one. The body comes from buildMessageRequest, so type must be non-null. The error
     * lambda captures the three arguments so that a failed call can be replayed.
     */
    @Override
    public void sendSmsCountRequest(String message, String type, String batchName) {
        getCompositeDisposable().add(getDataManager().getSmsLength(getDataManager().getUserName(), buildMessageRequest(message, type, batchName))
                .subscribeOn(getSchedulerProvider().ioThread())
                .observeOn(getSchedulerProvider().uiThread())
                .subscribe(smsCountModel -> onSmsCountLoaded(smsCountModel),
                        throwable -> onSmsCountError(message, type, batchName, throwable)));
    }

    /**
     * The error callback serialises this same JsonObject for retry when the failure arrives, so
     * changing the object after the call alters what a retry would send.
     */
    @Override
    public void sendMessage(JsonObject requestParams) {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().postEnquiryMessageV2(getDataManager().getUserName(), requestParams)
                .subscribeOn(getSchedulerProvider().ioThread())
                .observeOn(getSchedulerProvider().uiThread())
                .subscribe(baseResponseModel -> onMessageSent(baseResponseModel),
                        throwable -> onMessageError(requestParams, throwable)));
    }

    /**
     * The app version code is sent only when ExtensionsKt.isNotInvalid accepts it, and null goes
     * in its place otherwise. The user name and batch id also come from the data manager, so a
     * retry needs no saved state.
     */
    @Override
    public void loadBatches() {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().getChatBatchList(getDataManager().getUserName(), 1,
                ExtensionsKt.isNotInvalid(Integer.valueOf(getDataManager().getAppVersionCode())) ? Integer.valueOf(getDataManager().getAppVersionCode()) : null,  getDataManager().getBatchId())
                .subscribeOn(getSchedulerProvider().ioThread())
                .observeOn(getSchedulerProvider().uiThread())
                .subscribe(chatBatchListModel -> onBatchesLoaded(chatBatchListModel),
                        throwable -> onBatchesError(throwable)));
    }

    /**
     * Not part of the CreateMessagePresenter interface. It is reached directly or through
     * onRetry's Batch_List_API case, and its result goes to showBatchList.
     */
    public void loadBatchList() {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().getTutorBatchDetails(getDataManager().getUserName())
                .subscribeOn(getSchedulerProvider().ioThread())
                .observeOn(getSchedulerProvider().uiThread())
                .subscribe(batchListModel -> onBatchListLoaded(batchListModel),
                        throwable -> onBatchListError(throwable)));
    }

    /**
     * A caretakerId of -1 is sent as null. For example, sendEnquirySms(text, mobile, 12, -1) posts
     * for enquiry 12 with no caretaker id, while a caretakerId of 7 is sent as 7.
     */
    @Override
    public void sendEnquirySms(String message, String mobile, int enquiryId, int caretakerId) {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().postEnquiryMessage(getDataManager().getUserName(), enquiryId,
                caretakerId == -1 ? null : caretakerId, buildEnquirySmsRequest(message, mobile))
                .subscribeOn(getSchedulerProvider().ioThread())
                .observeOn(getSchedulerProvider().uiThread())
                .subscribe(baseResponseModel -> onEnquirySmsSent(baseResponseModel),
                        throwable -> onEnquirySmsError(message, enquiryId, caretakerId, mobile, throwable)));
    }

    /**
     * This is the only sender that checks isViewAttached before showing the dialog. The file
     * checks in splitAttachments run when it is called, on the caller's thread, because
     * Observable.just receives a pair that is already built; the io scheduler governs only the
     * emission.
     */
    @Override
    public void prepareAttachments(ArrayList<Uri> uris, String message) {
        if (isViewAttached()) {
            getMvpView().showProgressDialog();
        }
        getCompositeDisposable().add(splitAttachments(uris)
                .subscribeOn(getSchedulerProvider().ioThread())
                .observeOn(getSchedulerProvider().uiThread())
                .subscribe(attachments -> onAttachmentsPrepared(message, attachments),
                        throwable -> onAttachmentsError(throwable)));
    }

    /**
     * The body is built before subscribing, so buildBroadcastRequest runs on the caller's thread.
     * Progress UI is left to the view, and both callbacks call hideSendProgress.
     */
    @Override
    public void sendBroadcast(ArrayList<Selectable> chosenRecipients, Message message) {
        getCompositeDisposable().add(getDataManager().broadcastTutor(getDataManager().getUserName(),
                buildBroadcastRequest(chosenRecipients, message))
                .subscribeOn(getSchedulerProvider().ioThread())
                .observeOn(getSchedulerProvider().uiThread())
                .subscribe(baseResponseModel -> onBroadcastSent(baseResponseModel),
                        throwable -> onBroadcastError(chosenRecipients, message, throwable)));
    }

    /**
     * Takes the text after the last slash. With no slash, lastIndexOf gives -1 and the start
     * becomes 0, so the whole url is returned. For example, a/b/c.pdf gives c.pdf.
     */
    @Override
    public String getFileName(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * The result keeps the dot and takes only the last one: a/b/c.pdf gives .pdf, and a.tar.gz
     * gives .gz.
     */
    @Override
    public String getFileExtension(String url) {
        return url.substring(url.lastIndexOf("."));
    }

    /**
     * Passes the fixed transform segment to insertAt at the position just past the first upload/
     * segment. For example, if upload/ starts at index 20, the offset of 7 makes the insertion
     * point 27, the first character after that slash.
     */
    @Override
    public String getThumbnailUrl(String url) {
        int offset = "upload/".length();
        int index = url.indexOf("upload/");
        return DateUtils2.insertAt(url, "w_300,h_300,e_blur:500/", index + offset);
    }

    /**
     * The type is sent upper-cased, but the batch-name check compares the original text
     * case-sensitively. For example, type_announcement sends type TYPE_ANNOUNCEMENT plus
     * batchName, while an input of TYPE_ANNOUNCEMENT sends the same type but no batchName.
     */
    public final JsonObject buildMessageRequest(String message, String type, String batchName) {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("message", message);
        requestParams.addProperty("type", type.toUpperCase());
        if (type.equals("type_announcement") || type.equals("type_announcement_edit")) {
            //For both create and edit
            requestParams.addProperty("batchName", batchName);
        }
        return requestParams;
    }


    public final JsonObject buildEnquirySmsRequest(String message, String mobile) {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("messageText", message);
        requestParams.addProperty("mobile", mobile);
        return requestParams;
    }


    /**
     * Recipients are sent as a JSON array of item ids in list order, and an empty selection yields
     * an empty array. messageType is always present, while attachmentUrl and messageText are added
     * only when non-empty, so a text-only message carries no attachmentUrl key.
     */
    public final JsonObject buildBroadcastRequest(ArrayList<Selectable> chosenRecipients, Message message) {
        JsonObject params = new JsonObject();
        JsonArray recipients = new JsonArray();

        for (Selectable recipient : chosenRecipients) {
            recipients.add(recipient.getItemId());
        }

        params.add("recipients", recipients);
        params.addProperty("messageType", message.getMessageType());

        if (!TextUtils.isEmpty(message.getAttachmentUrl())) {
            params.addProperty("attachmentUrl", message.getAttachmentUrl());
        }

        if (!TextUtils.isEmpty(message.getMessage())) {
            params.addProperty("messageText", message.getMessage());
        }

        return params;
    }

    /**
     * Sorts each uri by resolving its real path. Unresolvable paths and files that do not exist
     * land in neither list, existing files passing ErrorLogger.isFileSizeValid are accepted, and
     * existing files failing it are rejected. For example, three uris where one has no path, one
     * passes and one fails the size check yield one accepted and one rejected.
     */
    public final Observable<Pair<ArrayList<Uri>, ArrayList<Uri>>> splitAttachments(ArrayList<Uri> uris) {
        final ArrayList<Uri> acceptedUris = new ArrayList<>();
        final ArrayList<Uri> rejectedUris = new ArrayList<>();

        for (Uri uri : uris) {
            String path = AttachmentUtils.getRealPath(ValmeraApplication.context, uri.toString());
            if (path == null) {
                continue;
            }
            File file = new File(path);
            if (file.exists() && ErrorLogger.isFileSizeValid(file)) {
                acceptedUris.add(uri);
            } else {
                if (file.exists()) {
                    rejectedUris.add(uri);
                }
            }
        }
        return Observable.just(new Pair<>(acceptedUris, rejectedUris));
    }

    /**
     * Each tag must exactly match the one passed to handleRetrofitError in its error callback, and
     * each case rebuilds its arguments from the keys that callback wrote. An unknown tag falls to
     * default and nothing is retried.
     */
    @Override
    public void onRetry(Bundle bundle, String tag) {

        switch (tag) {
            case "API_SMS_COUNT":
                // Reads the batch name under "param batch name", the key onSmsCountError
                // writes it under.
                sendSmsCountRequest(bundle.getString("param_message"),
                        bundle.getString("param_message_type"), bundle.getString("param batch name"));
                break;

            case "API_SEND_ENQUIRY_SMS":
                sendEnquirySms(bundle.getString("param_message"),
                        bundle.getString("PARAM_ENQUIRY_MOBILE"),
                        bundle.getInt("PARAM_ENQUIRY_ID"),
                        bundle.getInt("CARETAKER_TUTOR_ID"));
                break;

            case "Send_Broadcast_API":
                sendBroadcast(bundle.getParcelableArrayList("param_recipients"),
                        (Message) bundle.getParcelable("param_message"));
                break;

            // The saved JSON text is parsed into a new JsonObject, so sendMessage receives an
            // equal but distinct object.
            case "API_SEND_ENQUIRY_MESSAGE":
                sendMessage(JsonParser.parseString(bundle.getString("PARAM_JSON_OBJECT")).getAsJsonObject());
                break;

            case "API_GET_BATCHES":
                loadBatches();
                break;

            case "Batch_List_API":
                loadBatchList();
                break;

            default:
                break;
        }
    }
}
