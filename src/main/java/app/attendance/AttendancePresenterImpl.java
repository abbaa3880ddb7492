/*
 * Presenter for the attendance screen that turns attendance actions into requests on the data
 * service and reports the results to the attached view. Each public action shows progress and
 * builds a JsonObject body. It then subscribes on the io scheduler, observes on the ui scheduler
 * and adds the subscription to the shared disposables. Success handlers update the view. Error
 * handlers pack the call's arguments into a Bundle under a tag and pass RetrofitException failures
 * to handleError. onRetry later reads that Bundle back by the same tag to repeat the call. Every
 * handler returns early when no view is attached.
 */
package app.attendance;

import android.os.Bundle;

import co.valmera.app.data.model.attendance.GetAttendanceModel;
import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import javax.inject.Inject;

import app.data.DelegatingApiService;

import io.reactivex.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


public class AttendancePresenterImpl<V extends AttendanceView> extends BasePresenter<V> implements AttendancePresenter<V> {

    @Inject
    public AttendancePresenterImpl(DelegatingApiService delegatingApiService, SchedulerProvider schedulerProvider,
                                   CompositeDisposable compositeDisposable) {
        super(delegatingApiService, schedulerProvider, compositeDisposable);
    }

    /**
     * Builds the mark request body. classId -1 means no subject, so the key is left out. sendSms
     * is sent as an integer: true gives 1 and false gives 0. For example, classId 5 with sendSms
     * true yields attDate, classId 5, students, sendSms 1 and topicName.
     */
    public final JsonObject buildMarkAttendanceRequest(String date, JsonArray studentAttendanceModel,
                                                          boolean sendSms, int classId, String topic) {
        JsonObject params = new JsonObject();
        params.addProperty("attDate", date);
        if (classId != -1)
            params.addProperty("classId", classId);
        params.add("students", studentAttendanceModel);
        params.addProperty("sendSms", sendSms ? 1 : 0);
        params.addProperty("topicName", topic);
        return params;
    }

    /**
     * Same body as the mark request but without topicName; classId -1 again omits the classId key.
     */
    public final JsonObject buildUpdateAttendanceRequest(String date, JsonArray attendanceItemModels,
                                                            boolean sendSms, int classId) {
        JsonObject params = new JsonObject();
        params.addProperty("attDate", date);
        if (classId != -1)
            params.addProperty("classId", classId);
        params.add("students", attendanceItemModels);
        params.addProperty("sendSms", sendSms ? 1 : 0);
        return params;
    }

    /**
     * Body with only the date, the topic and an optional classId; markTopic and updateTopic both
     * use it, and it carries no students array or SMS flag.
     */
    public final JsonObject buildTopicRequest(String date, String topic, int classId) {
        JsonObject params = new JsonObject();
        params.addProperty("attDate", date);
        params.addProperty("topicName", topic);
        if (classId != -1)
            params.addProperty("classId", classId);
        return params;
    }

    /**
     * Shows the returned items and then hides progress; the attachment check keeps a late response
     * from reaching a view that is gone.
     */
    private void onAttendanceHistoryLoaded(GetAttendanceModel getAttendanceModel) throws Exception {
        if (!isViewAttached()) return;
        getView().showAttendanceItem(getAttendanceModel.getAttendanceItemModel());
        getView().hideProgress();
    }

    /**
     * consist is saved under the one-time-class key so that onRetry can pass it back as the fourth
     * argument of loadAttendanceHistory.
     */
    private void onAttendanceHistoryError(int batchId, int subjectId, String date, int consist, final Throwable throwable) throws Exception {
        if (!isViewAttached()) return;
        final Bundle extras = new Bundle();
        extras.putInt("PARAM_BATCH_ID", batchId);
        extras.putInt("PARAM_BATCH_SUBJECT_ID", subjectId);
        extras.putString("param_date_string", date);
        extras.putInt("PARAM_IS_ONE_TIME_CLASS", consist);
        // Only Retrofit failures reach handleError with the retry Bundle; any other error just
        // hides progress and shows the error state.
        if (throwable instanceof RetrofitException) handleError((RetrofitException) throwable, extras, "Attendance_History_API");
        getView().hideProgress();
        getView().showAttendanceError();
    }

    /**
     * submitEnabled receives the sendSms value that markAttendance was called with.
     */
    private void onMarkAttendanceSuccess(boolean submitEnabled, BaseResponseModel baseResponseModel) throws Exception {
        if (!isViewAttached()) return;
        getView().hideProgress();
        getView().showToast(co.edvin.yaakj.R.string.attendance_marked_successfully);
        getView().showLoading();
        getView().setSubmitEnabled(submitEnabled);

    }

    private void onMarkAttendanceError(int batchId, int subjectId, String date, JsonArray studentAttendanceData,
                                       boolean sendSms, String topic, Throwable throwable) throws Exception {
        if (!isViewAttached()) return;
        final Bundle extras = new Bundle();
        extras.putInt("PARAM_BATCH_ID", batchId);
        extras.putInt("PARAM_BATCH_SUBJECT_ID", subjectId);
        extras.putString("param_date_string", date);
        // The students array is stored as a JSON string so it fits in the Bundle; onRetry parses
        // it back with Gson.
        extras.putString("param_json_array", new Gson().toJson(studentAttendanceData));
        extras.putBoolean("PARAM_SEND_SMS", sendSms);
        extras.putString("PARAM_TOPIC", topic);
        // The tag must match the case label in onRetry, or a retry falls to the default branch and
        // does nothing.
        if (throwable instanceof RetrofitException) handleError((RetrofitException) throwable, extras, "Mark_Attendance_API");
        getView().hideProgress();
    }

    private void onMarkTopicSuccess(BaseResponseModel baseResponseModel) throws Exception {
        if (!isViewAttached()) return;
        getView().hideProgress();
        getView().showToast(co.edvin.yaakj.R.string.topic_added_successfully);
        getView().showAttendanceList();
    }

    /**
     * The Bundle holds no students or SMS flag because the topic request carries neither.
     */
    private void onMarkTopicError(int batchId, String date, String topicName, int subjectId, Throwable throwable) throws Exception {
        if (!isViewAttached()) return;
        final Bundle extras = new Bundle();
        extras.putInt("PARAM_BATCH_ID", batchId);
        extras.putString("param_date_string", date);
        extras.putString("PARAM_TOPIC", topicName);
        extras.putInt("PARAM_BATCH_SUBJECT_ID", subjectId);
        if (throwable instanceof RetrofitException) {
            final RetrofitException retrofitException = (RetrofitException) throwable;
            handleError(retrofitException, extras, "MARK_TOPIC_API");
        }
        getView().hideProgress();
    }

    /**
     * Unlike marking, a successful update also tells the view the attendance was saved and does
     * not change the submit state.
     */
    private void onUpdateAttendanceSuccess(BaseResponseModel baseResponseModel) throws Exception {
        if (!isViewAttached()) return;
        getView().hideProgress();
        getView().showAttendanceSaved();
        getView().showToast(co.edvin.yaakj.R.string.attendance_updated_successfully);
    }

    private void onUpdateAttendanceError(int batchId, int subjectId, String date, JsonArray studentAttendanceData,
                                         boolean sendSms, Throwable throwable) throws Exception {
        if (!isViewAttached()) return;
        final Bundle extras = new Bundle();
        extras.putInt("PARAM_BATCH_ID", batchId);
        extras.putInt("PARAM_BATCH_SUBJECT_ID", subjectId);
        extras.putString("param_date_string", date);
        extras.putString("param_json_array", new Gson().toJson(studentAttendanceData));
        extras.putBoolean("PARAM_SEND_SMS", sendSms);
        if (throwable instanceof RetrofitException) handleError((RetrofitException) throwable, extras, "Update_Attendance_API");
        getView().hideProgress();
    }

    private void onUpdateTopicSuccess(BaseResponseModel baseResponseModel) throws Exception {
        if (!isViewAttached()) return;
        getView().hideProgress();
        getView().showToast(co.edvin.yaakj.R.string.topic_updated_successfully);
        getView().showAttendanceList();
    }

    /**
     * UPDATE_TOPIC_API here and MARK_TOPIC_API above are distinct tags, so a retry goes back to
     * the same action that failed.
     */
    private void onUpdateTopicError(int batchId, String date, String topicName, int subjectId, Throwable throwable) throws Exception {
        if (!isViewAttached()) return;
        final Bundle extras = new Bundle();
        extras.putInt("PARAM_BATCH_ID", batchId);
        extras.putString("param_date_string", date);
        extras.putString("PARAM_TOPIC", topicName);
        extras.putInt("PARAM_BATCH_SUBJECT_ID", subjectId);

        if (throwable instanceof RetrofitException) {
            final RetrofitException retrofitException = (RetrofitException) throwable;
            handleError(retrofitException, extras, "UPDATE_TOPIC_API");
        }
        getView().hideProgress();
    }

    /**
     * Replays a failed call from the Bundle its error handler filled. Each tag maps to one action
     * and reads the same keys that handler wrote. An unknown tag is ignored, and a missing int or
     * boolean key reads as 0 or false by the Bundle defaults.
     */
    @Override
    public void onRetry(Bundle extras, String tag) {
        switch (tag) {
            case "Attendance_History_API":
                loadAttendanceHistory(extras.getInt("PARAM_BATCH_ID"),
                        extras.getString("param_date_string"), extras.getInt("PARAM_BATCH_SUBJECT_ID"), extras.getInt("PARAM_IS_ONE_TIME_CLASS"));
                break;
            case "Mark_Attendance_API":
                String jsonString1 = extras.getString("param_json_array");
                // Turns the saved string back into a JsonArray; Gson returns null when the string
                // is null.
                JsonArray studentAttendanceData1 = new Gson().fromJson(jsonString1, JsonArray.class);
                markAttendance(extras.getInt("PARAM_BATCH_ID"), extras.getString("param_date_string"),
                        studentAttendanceData1, extras.getBoolean("PARAM_SEND_SMS"), extras.getInt("PARAM_BATCH_SUBJECT_ID"), extras.getString("PARAM_TOPIC"));
                break;
            case "Update_Attendance_API":
                String jsonString = extras.getString("param_json_array");
                JsonArray studentAttendanceData = new Gson().fromJson(jsonString, JsonArray.class);
                updateAttendance(extras.getInt("PARAM_BATCH_ID"), extras.getString("param_date_string")
                        , studentAttendanceData, extras.getBoolean("PARAM_SEND_SMS"), extras.getInt("PARAM_BATCH_SUBJECT_ID"));

                break;
            case "MARK_TOPIC_API":
                markTopic(extras.getInt("PARAM_BATCH_ID"), extras.getString("param_date_string"),
                        extras.getString("PARAM_TOPIC"), extras.getInt("PARAM_BATCH_SUBJECT_ID"));
                break;
            case "UPDATE_TOPIC_API":
                updateTopic(extras.getInt("PARAM_BATCH_ID"), extras.getString("param_date_string"),
                        extras.getString("PARAM_TOPIC"), extras.getInt("PARAM_BATCH_SUBJECT_ID"));

                break;
            default:
                break;
        }
    }

    @Override
    public void markAttendance(int batchId, String date, JsonArray students, boolean sendSms, int subectId, String topic) {
        // Progress is shown before the request starts. Each handler hides it again, but only while
        // a view is attached.
        getView().showProgress();
        // The request carries the cached user name and the batch id. Adding the subscription to
        // the shared disposables lets it be disposed together with the presenter's other calls.
        getDisposables().add(getDataManager()
                .postBatchAttendance(getDataManager().getUserName(),batchId, buildMarkAttendanceRequest(date, students, sendSms, subectId, topic))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponseModel -> onMarkAttendanceSuccess(sendSms, baseResponseModel),
                        throwable -> onMarkAttendanceError(batchId,subectId, date, students, sendSms, topic, throwable)));
    }

    @Override
    public void updateAttendance(int batchId, String date, JsonArray studentAttendanceData,
                                 boolean sendSms, int subjectId) {
        getView().showProgress();
        getDisposables().add(getDataManager()
                .updateBatchAttendance(getDataManager().getUserName(),batchId, buildUpdateAttendanceRequest(date, studentAttendanceData, sendSms, subjectId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponseModel -> onUpdateAttendanceSuccess(baseResponseModel),
                        throwable -> onUpdateAttendanceError(batchId, subjectId, date, studentAttendanceData, sendSms, throwable)));
    }

    @Override
    public void loadAttendanceHistory(int batchId, String date, int batchSubjectId, int consist) {
        getView().showProgress();

        // A batchSubjectId of -1 is sent as null, so the history is fetched without a subject. For
        // example, -1 passes null and 7 passes 7. The error Bundle keeps the original -1, so a
        // retry maps it the same way.
        getDisposables().add(getDataManager()
                .getAttendanceHistory(getDataManager().getUserName(),batchId, date, batchSubjectId == -1 ? null : batchSubjectId,consist)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(AttendanceItemModels -> onAttendanceHistoryLoaded(AttendanceItemModels),
                        throwable -> onAttendanceHistoryError(batchId, batchSubjectId, date, consist, throwable)));
    }

    /**
     * Not declared in AttendancePresenter; onRetry calls it for the MARK_TOPIC_API tag. It sends
     * the topic body through updateBatchAttendance, the same method updateTopic uses, and differs
     * only in its success toast and retry tag.
     */
    public void markTopic(int batchId, String date, String topicName, int subjectId) {
        getView().showProgress();
        getDisposables().add(getDataManager()
                .updateBatchAttendance(getDataManager().getUserName(),batchId, buildTopicRequest(date, topicName, subjectId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponseModel -> onMarkTopicSuccess(baseResponseModel),
                        throwable -> onMarkTopicError(batchId, date, topicName, subjectId, throwable)));
    }

    @Override
    public void updateTopic(int batchId, String date, String topicName, int subjectId) {
        getView().showProgress();
        getDisposables().add(getDataManager()
                .updateBatchAttendance(getDataManager().getUserName(),batchId, buildTopicRequest(date, topicName, subjectId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponseModel -> onUpdateTopicSuccess(baseResponseModel),
                        throwable -> onUpdateTopicError(batchId, date, topicName, subjectId, throwable)));
    }

    /**
     * Compares the given id with the value getCachedCount2 returns from the data service.
     */
    @Override
    public boolean isCurrentUserId(int id) {
        return id == getDataManager().getCachedCount2();
    }
}
