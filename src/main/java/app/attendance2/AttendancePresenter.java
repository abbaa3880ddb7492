/*
 * Sends a single remark to the server and builds the JSON arrays that the attendance screen
 * submits. saveRemark runs the request on the io scheduler and delivers the result on the ui
 * scheduler. On success it calls hideProgress and then dismissProgressDialog on the view. On
 * failure it stores the call's arguments in a Bundle under REMARK_API, so onRetry can replay the
 * same saveRemark. Both callbacks return early once the view has detached.
 */
package app.attendance2;

import android.os.Bundle;

import co.valmera.app.data.model.attendance.AttendanceItem;
import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import java.util.ArrayList;

import javax.inject.Inject;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import schedulers.SchedulerProvider;

public class AttendancePresenter<V extends MessageView> extends BasePresenter<V> implements AttendancePresenterContract<V> {
    @Inject
    public AttendancePresenter(DelegatingApiService dataManager,
            SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Example: studentId 7, attendanceId 12, remark late, batchId 3 and classId -1 give only
     * studentId, attendanceId, remarks and batchId. classId is sent only when it is not -1.
     */
    public final JsonObject buildRemarkRequest(int studentId, int attendanceId, String remark, int batchId, int classId) {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("studentId", studentId);
        requestParams.addProperty("attendanceId", attendanceId);
        requestParams.addProperty("remarks", remark);
        requestParams.addProperty("batchId", batchId);
        if (classId != -1)
            requestParams.addProperty("classId", classId);
        return requestParams;
    }

    private void onRemarkSuccess(BaseResponseModel baseResponseModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        ((MessageView) getMvpView()).hideProgress();
        ((MessageView) getMvpView()).dismissProgressDialog();
    }

    private void onRemarkError(int attendanceId, int studentId, int batchId, String remark, int classId, Throwable e) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        ((MessageView) getMvpView()).dismissProgressDialog();
        if (e instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) e;
            ((MessageView) getMvpView()).showMessage(retrofitException.getErrorMessage());
        }
        // These keys must match the ones onRetry reads. This method takes attendanceId before
        // studentId while saveRemark takes them the other way round, so the keys are what keep the
        // two apart.
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_ATTENDANCE", attendanceId);
        bundle.putInt("PARAM_STUDENT_ID", studentId);
        bundle.putInt("PARAM_BATCH_ID", batchId);
        bundle.putString("PARAM_REMARK", remark);
        bundle.putInt("PARAM_CLASS_ID", classId);

        if (e instanceof RetrofitException) {
            handleError((RetrofitException)e, bundle, "REMARK_API");
        }
    }

    @Override
    public void saveRemark(int studentId, int attendanceId, String remark, int batchId, int classId) {
        ((MessageView) getMvpView()).showProgressDialog();
        // The subscription joins the base presenter's CompositeDisposable. The data manager's user
        // name is sent alongside the request body.
        getCompositeDisposable().add(getDataManager().updateAttendanceRemarks(getDataManager().getUserName(), buildRemarkRequest(studentId, attendanceId, remark, batchId, classId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponseModel -> onRemarkSuccess(baseResponseModel), e -> onRemarkError(attendanceId, studentId, batchId, remark, classId, e)));
    }

    @Override
    public void onRetry(Bundle bundle, String key) {
        // Any other key is ignored.
        if (key.equals("REMARK_API"))
            saveRemark(bundle.getInt("PARAM_STUDENT_ID"), bundle.getInt("PARAM_ATTENDANCE"), bundle.getString("PARAM_REMARK"),
                    bundle.getInt("PARAM_BATCH_ID"), bundle.getInt("PARAM_CLASS_ID"));
    }

    @Override
    public JsonArray getChangedPayload(ArrayList<AttendanceItem> currentItems, ArrayList<AttendanceItem> originalItems) {
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < currentItems.size(); i++) {
            // Items are compared by index, so originalItems must be at least as long and in the
            // same order. Example: current values YES, NO against original YES, YES give one
            // object, for the second student.
            if (currentItems.get(i).getIsPresent() != originalItems.get(i).getIsPresent()) {
                JsonObject requestParams = new JsonObject();
                AttendanceItem attendanceItem = currentItems.get(i);
                requestParams.addProperty("studentId", attendanceItem.getStudentId());
                requestParams.addProperty("isPresent", attendanceItem.getIsPresent());

                jsonArray.add(requestParams);
            }
        }
        return jsonArray;
    }

    @Override
    public JsonArray getRemarkPayload(ArrayList<AttendanceItem> attendanceItems) {
        JsonArray jsonArray = new JsonArray();
        for (AttendanceItem attendanceItem : attendanceItems) {
            JsonObject requestParams = new JsonObject();
            // Gson records a null remark as JSON null rather than leaving the key out.
            requestParams.addProperty("remarks", attendanceItem.getRemark());
            requestParams.addProperty("studentId", attendanceItem.getStudentId());
            requestParams.addProperty("isPresent", attendanceItem.getIsPresent());

            jsonArray.add(requestParams);
        }
        return jsonArray;
    }
}
