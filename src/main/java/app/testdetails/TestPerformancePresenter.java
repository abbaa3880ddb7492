/*
 * Drives the test performance screen. Each public request method shows the loading indicator,
 * builds a JSON body or argument list, runs the data manager call on the io scheduler, delivers
 * the result on the ui scheduler and adds the subscription to the shared CompositeDisposable.
 * Success handlers hide the loading indicator and tell the view what happened. Error handlers copy
 * the call's arguments into a Bundle and, for Retrofit failures, pass it to handleError with a tag
 * string. onRetry later maps that tag back to the same public method, so the Bundle keys a handler
 * writes and onRetry reads must agree, and several calls pick a DIY or regular endpoint from the
 * online test type.
 */
package app.testdetails;

import android.os.Bundle;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.studentlist.StudentsArrayModel;
import co.valmera.app.data.model.tests.TestSections;
import co.valmera.app.data.model.tests.stats.BatchStatsModel;
import co.valmera.app.data.model.tests.stats.StudentMarks;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.constants.AppConstants;

import app.data.DelegatingApiService;
import app.payment.di.ExtensionsKt;

import io.reactivex.disposables.CompositeDisposable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import schedulers.SchedulerProvider;

import java.util.ArrayList;
import java.util.HashSet;

import javax.inject.Inject;

/**
 * V is the concrete screen type; the handlers still cast getView() to TestPerformanceView to reach
 * its callbacks.
 */
public class TestPerformancePresenter<V extends TestPerformanceView> extends BasePresenter<V> implements TestMarksView<V> {

    /**
     * Hands the data manager, scheduler provider and disposable container to BasePresenter, which
     * every request below reads through its getters.
     */
    @Inject
    public TestPerformancePresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /** DIY-batch organizations use the newer tests API, which names sections by sectionId. */
    public boolean isNewApiEnabled() {
        return getOrganizationDetails() != null && ExtensionsKt.isYes(getOrganizationDetails().isDiyBatch());
    }

    /**
     * Runs only after editTestStats emits. The response body is ignored, and the view learns only
     * whether an SMS was requested. Every handler first checks isViewAttached because a response
     * can arrive after the view has detached.
     */
    private void onEditStatsSuccess(boolean sendSms, BaseResponseModel baseResponseModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        ((TestPerformanceView) getView()).hideLoading();
        ((TestPerformanceView) getView()).showEditSuccess(sendSms);
    }

    /**
     * The marks and max-marks keys are lower-case here. They are the same spellings
     * onUploadStatsError uses and the EDIT_STATS_API branch of onRetry reads. Only
     * RetrofitException failures reach handleError; any other error just hides the loading
     * indicator.
     */
    private void onEditStatsError(int batchTestId, int maxMarks, boolean sendSms, ArrayList<StudentMarks> studentMarks, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_BATCH_TEST_ID", batchTestId);
        bundle.putInt("param_max_marks", maxMarks);
        bundle.putBoolean("PARAM_SEND_SMS", sendSms);
        bundle.putParcelableArrayList("param_student_marks", studentMarks);
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "EDIT_STATS_API");
        }
        ((TestPerformanceView) getView()).hideLoading();
    }

    /**
     * Saves the batch code and test id under the keys the STUDENT_LIST_API branch of onRetry reads
     * back to call fetchStudentList again.
     */
    private void onStudentListError(String batchCode, Integer batchTestId, Throwable throwable)throws Exception  {
        if (!isViewAttached()) {
            return;
        }
        ((TestPerformanceView) getView()).hideLoading();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_BATCH_CODE", batchCode);
        bundle.putInt("PARAM_BATCH_TEST_ID", batchTestId.intValue());
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "STUDENT_LIST_API");
        }
    }

    /**
     * Unlike the other error handlers, this one also calls showStatsLoadError for every error
     * type, not only Retrofit failures.
     */
    private void onTestStatsError(int batchTestId, String sortBy, boolean sortType, int onlineTestType, Throwable throwable)throws Exception  {
        if (!isViewAttached()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_BATCH_TEST_ID", batchTestId);
        bundle.putString("PARAM_SORT_BY", sortBy);
        bundle.putBoolean("PARAM_SORT_TYPE", sortType);
        bundle.putInt("PARAM_ONLINE_TEST_TYPE", onlineTestType);
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "GET_TEST_STATS_API");
        }
        ((TestPerformanceView) getView()).hideLoading();
        ((TestPerformanceView) getView()).showStatsLoadError();
    }

    /**
     * The student list in the response is not used here; a successful load only hides the loading
     * indicator.
     */
    private void onStudentListSuccess(StudentsArrayModel studentsResponse)throws Exception  {
        if (!isViewAttached()) {
            return;
        }
        ((TestPerformanceView) getView()).hideLoading();
    }

    /**
     * Reports a finished marks update from showStudentMarks through showSubmitSuccess.
     */
    private void onUpdateStatsSuccess(BaseResponseModel baseResponseModel)throws Exception  {
        if (!isViewAttached()) {
            return;
        }
        ((TestPerformanceView) getView()).hideLoading();
        ((TestPerformanceView) getView()).showSubmitSuccess();
    }

    /**
     * Stores all six arguments, with the ids set written as a Serializable, so a retry can rebuild
     * the identical request.
     */
    private void onUpdateStatsError(int batchTestId, int maxMarks, ArrayList<StudentMarks> studentMarks, boolean sendSms, HashSet<Integer> ids, int onlineTestType, Throwable throwable)throws Exception  {
        if (!isViewAttached()) {
            return;
        }
        ((TestPerformanceView) getView()).hideLoading();
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_BATCH_TEST_ID", batchTestId);
        bundle.putInt("PARAM_MAX_MARKS", maxMarks);
        // These keys and the "UPDATE_STUDENT_MARKS_API" tag match the branch of onRetry that
        // resends the student marks through showStudentMarks.
        bundle.putParcelableArrayList("PARAM_STUDENTS", studentMarks);
        bundle.putBoolean("PARAM_SEND_SMS", sendSms);
        bundle.putSerializable("PARAM_IDS", ids);
        bundle.putInt("PARAM_ONLINE_TEST_TYPE", onlineTestType);
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "UPDATE_STUDENT_MARKS_API");
        }
    }

    /**
     * A successful upload ends in the same showEditSuccess call as an edit does.
     */
    private void onUploadStatsSuccess(boolean sendSms, BaseResponseModel baseResponseModel)throws Exception  {
        if (!isViewAttached()) {
            return;
        }
        ((TestPerformanceView) getView()).hideLoading();
        ((TestPerformanceView) getView()).showEditSuccess(sendSms);
    }

    /**
     * Saves the upload arguments under the keys the UPLOAD_STATS_API branch of onRetry reads.
     * Failures that are not Retrofit errors only hide the loading indicator.
     */
    private void onUploadStatsError(int batchTestId, int maxMarks, ArrayList<StudentMarks> studentMarks, boolean sendSms, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_BATCH_TEST_ID", batchTestId);
        bundle.putInt("param_max_marks", maxMarks);
        bundle.putParcelableArrayList("param_student_marks", studentMarks);
        bundle.putBoolean("PARAM_SEND_SMS", sendSms);
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "UPLOAD_STATS_API");
        }
        ((TestPerformanceView) getView()).hideLoading();
    }

    /**
     * After a sections update, the view is told to leave editing through finishEditing.
     */
    private void onSectionsUpdateSuccess(BaseResponseModel baseResponseModel) throws Exception{
        if (!isViewAttached()) {
            return;
        }
        ((TestPerformanceView) getView()).hideLoading();
        ((TestPerformanceView) getView()).finishEditing();
    }

    /**
     * Keeps the sections list and the test model as parcelables so the API_UPDATE_SECTIONS retry
     * can call showSections with the same inputs.
     */
    private void onSectionsUpdateError(int batchTestId, ArrayList<TestSections> sections, int maxMarks, TestBaseModel testBaseModel, Throwable throwable)throws Exception  {
        if (!isViewAttached()) {
            return;
        }
        ((TestPerformanceView) getView()).hideLoading();
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_BATCH_TEST_ID", batchTestId);
        bundle.putParcelableArrayList("PARAM_TEST_SECTIONS", sections);
        bundle.putInt("PARAM_MAX_MARKS", maxMarks);
        bundle.putParcelable("PARAM_TEST", testBaseModel);
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "API_UPDATE_SECTIONS");
        }
    }

    /**
     * Answers the delete request that showTestStats sends.
     */
    private void onTestDeleteSuccess(BaseResponseModel baseResponseModel)throws Exception  {
        if (!isViewAttached()) {
            return;
        }
        ((TestPerformanceView) getView()).hideLoading();
        ((TestPerformanceView) getView()).showTestDeleted();
    }

    /**
     * Tagged DELETE_TEST_API; onRetry routes that tag to showTestStats, which is the method that
     * issues the delete.
     */
    private void onTestDeleteError(int batchTestId, String batchCode, int onlineTestType, Throwable throwable)throws Exception  {
        if (!isViewAttached()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_BATCH_TEST_ID", batchTestId);
        bundle.putString("PARAM_BATCH_CODE", batchCode);
        bundle.putInt("PARAM_ONLINE_TEST_TYPE", onlineTestType);
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "DELETE_TEST_API");
        }
        ((TestPerformanceView) getView()).hideLoading();
    }

    /**
     * Unwraps getBatchStats from the response and passes only that to the view.
     */
    private void onTestStatsSuccess(BatchStatsModel batchStatsModel) throws Exception{
        if (!isViewAttached()) {
            return;
        }
        ((TestPerformanceView) getView()).hideLoading();
        ((TestPerformanceView) getView()).showBatchStats(batchStatsModel.getBatchStats());
    }


    /**
     * Sends the body built by buildMarksRequest, the same one uploadStats sends, but to the
     * editTestStats endpoint. The lambdas capture all four arguments so that a failure can store
     * them for a retry.
     */
    public void editStats(final int batchTestId, final ArrayList<StudentMarks> studentMarks, final int maxMarks, final boolean sendSms) {
        ((TestPerformanceView) getView()).showLoading();
        getCompositeDisposable().add(getDataManager().editTestStats(getDataManager().getToken(), buildMarksRequest(batchTestId, studentMarks, maxMarks, sendSms))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponseModel -> onEditStatsSuccess(sendSms, baseResponseModel), 
                        throwable -> onEditStatsError(batchTestId, maxMarks, sendSms, studentMarks, throwable)));
    }

    // Repeats the request identified by the given tag with the parameters saved when it failed.
    @Override
    public void onRetry(Bundle bundle, String apiType) {
        // Each case reads back the bundle keys written by the matching error handler, so key
        // spellings must stay identical on both sides. Section retries pass the failed call's test
        // model, so a DIY test goes to the DIY endpoint again. An unknown tag is ignored.
        switch (apiType) {
            case "DELETE_TEST_API":
                // Reissues the delete through showTestStats with the saved id, batch code and test
                // type.
                showTestStats(bundle.getInt("PARAM_BATCH_TEST_ID"), bundle.getString("PARAM_BATCH_CODE"), bundle.getInt("PARAM_ONLINE_TEST_TYPE"));
                return;
            case "API_UPDATE_SECTIONS":
                showSections(bundle.getInt("PARAM_BATCH_TEST_ID"), bundle.getParcelableArrayList("PARAM_TEST_SECTIONS"), bundle.getInt("PARAM_MAX_MARKS"), bundle.getParcelable("PARAM_TEST"));
                return;
            case "UPDATE_STUDENT_MARKS_API":
                // The ids set was saved with putSerializable, so it comes back through an
                // unchecked cast to HashSet.
                showStudentMarks(bundle.getInt("PARAM_BATCH_TEST_ID"), bundle.getInt("PARAM_MAX_MARKS"), bundle.getParcelableArrayList("PARAM_STUDENTS"), bundle.getBoolean("PARAM_SEND_SMS"), (HashSet<Integer>) bundle.getSerializable("PARAM_IDS"), bundle.getInt("PARAM_ONLINE_TEST_TYPE"));
                return;
            case "STUDENT_LIST_API":
                fetchStudentList(bundle.getString("PARAM_BATCH_CODE"), bundle.getInt("PARAM_BATCH_TEST_ID"));
                return;
            case "GET_TEST_STATS_API":
                // This tag reloads the stats through showMessage, the method that issued the stats
                // request.
                showMessage(bundle.getInt("PARAM_BATCH_TEST_ID"), bundle.getString("PARAM_SORT_BY"), bundle.getBoolean("PARAM_SORT_TYPE"), bundle.getInt("PARAM_ONLINE_TEST_TYPE"));
                return;
            case "EDIT_STATS_API":
                editStats(bundle.getInt("PARAM_BATCH_TEST_ID"), bundle.getParcelableArrayList("param_student_marks"), bundle.getInt("param_max_marks"), bundle.getBoolean("PARAM_SEND_SMS"));
                return;
            case "UPLOAD_STATS_API":
                uploadStats(bundle.getInt("PARAM_BATCH_TEST_ID"), bundle.getParcelableArrayList("param_student_marks"), bundle.getInt("param_max_marks"), bundle.getBoolean("PARAM_SEND_SMS"));
                return;
            default:
                return;
        }
    }

    /**
     * Loads the students for the batch code and test id. Success passes nothing to the view and
     * only ends the loading state.
     */
    public void fetchStudentList(final String batchCode, final Integer batchTestId) {
        ((TestPerformanceView) getView()).showLoading();
        getCompositeDisposable().add(getDataManager().fetchStudents(getDataManager().getToken(), batchCode, batchTestId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(studentsResponse -> onStudentListSuccess(studentsResponse), 
                        throwable -> onStudentListError(batchCode, batchTestId, throwable)));
    }

    /**
     * The delete body carries only the batch code; the test id travels as a separate call
     * argument.
     */
    public final JsonObject buildDeleteRequest(String batchCode) {
        JsonObject params = new JsonObject();
        params.addProperty("batchCode", batchCode);
        return params;
    }

    @Override
    public void showSections(final int batchTestId, final ArrayList<TestSections> sections, final int maxMarks, final TestBaseModel testBaseModel) {
        ((TestPerformanceView) getView()).showLoading();
        // A test counts as DIY only when its model is non-null and its online test type equals
        // DIY_CLASS_TEST's value; only such tests go to updateDiyTestSections.
        // buildSectionsRequest applies the same test, so the body shape always follows the
        // endpoint chosen here.
        Observable<BaseResponseModel> request = (testBaseModel == null || testBaseModel.getOnlineTestType() != AppConstants.TestProvider.DIY_CLASS_TEST.getValue()) ?
                getDataManager().updateTestSections(getDataManager().getToken(), buildSectionsRequest(batchTestId, sections, maxMarks, testBaseModel)) :
                getDataManager().updateDiyTestSections(getDataManager().getToken(), buildSectionsRequest(batchTestId, sections, maxMarks, testBaseModel));

        getCompositeDisposable().add(request.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponseModel -> onSectionsUpdateSuccess(baseResponseModel), 
                        throwable -> onSectionsUpdateError(batchTestId, sections, maxMarks, testBaseModel, throwable)));
    }

    /**
     * A maxMarks of -1 leaves the maxMarks key out. For example, test 7 with maxMarks -1, sendSms
     * true and one student with id 3 and 12 marks gives
     * {"batchTestId":7,"sendSMS":1,"studentMarks":[{"studentId":3,"scoredMarks":12}]}. An empty
     * list sends an empty studentMarks array, while a null list throws NullPointerException in the
     * loop.
     */
    public final JsonObject buildMarksRequest(int batchTestId, ArrayList<StudentMarks> studentMarks, int maxMarks, boolean sendSms) {
        JsonObject params = new JsonObject();
        params.addProperty("batchTestId", batchTestId);
        if (maxMarks != -1) {
            params.addProperty("maxMarks", maxMarks);
        }
        params.addProperty("sendSMS", sendSms ? 1 : 0);
        JsonArray marksArray = new JsonArray();
        for (StudentMarks marks : studentMarks) {
            JsonObject studentJson = new JsonObject();
            studentJson.addProperty("studentId", marks.getStudentId());
            studentJson.addProperty("scoredMarks", marks.getMarks());
            marksArray.add(studentJson);
        }
        params.add("studentMarks", marksArray);
        return params;
    }

    public final JsonObject buildSectionsRequest(int batchTestId, ArrayList<TestSections> sections, int maxMarks, TestBaseModel testBaseModel) {
        JsonObject params = new JsonObject();
        params.addProperty("batchTestId", batchTestId);
        // A DIY test sends batchCode and batchId from the test model, testType set to the Offline
        // mode's name, and maxMarks under the key totalMarks. Other tests, including those with a
        // null model, send only maxMarks.
        if (!(testBaseModel == null || testBaseModel.getOnlineTestType() != AppConstants.TestProvider.DIY_CLASS_TEST.getValue())) {
            params.addProperty("batchCode", testBaseModel.getBatchCode());
            params.addProperty("batchId", testBaseModel.getBatchId());
            params.addProperty("testType", AppConstants.TestMode.Offline.name());
            params.addProperty("totalMarks", maxMarks);
        } else {
            params.addProperty("maxMarks", maxMarks);
        }
        // A null sections list leaves out the sections key entirely, while an empty list sends an
        // empty array.
        if (sections != null) {
            JsonArray sectionsArray = new JsonArray();
            // Both branches read getMaxMarks and getSectionName; DIY entries name them marks and
            // name, while the others use maxMarks and sectionName.
            if (!(testBaseModel == null || testBaseModel.getOnlineTestType() != AppConstants.TestProvider.DIY_CLASS_TEST.getValue())) {
                for (TestSections section : sections) {
                    JsonObject sectionJson = new JsonObject();
                    sectionJson.addProperty("marks", section.getMaxMarks());
                    sectionJson.addProperty("name", section.getSectionName());
                    sectionsArray.add(sectionJson);
                }
            } else {
                for (TestSections section : sections) {
                    JsonObject sectionJson = new JsonObject();
                    sectionJson.addProperty("maxMarks", section.getMaxMarks());
                    sectionJson.addProperty("sectionName", section.getSectionName());
                    sectionsArray.add(sectionJson);
                }
            }
            params.add("sections", sectionsArray);
        }
        return params;
    }

    /**
     * Builds the body for showStudentMarks. For example, under the old API a present student with
     * id 3 and 15 marks, holding one section with id 2 and 15 marks, becomes
     * {"studentId":3,"isPresent":P,"isAttempted":P,"scoredMarks":15,"sections":[{"sectionId":2,"scoredMarks":15}]},
     * where P is TriState.YES's value. An absent student carries only the first three keys.
     */
    public final JsonObject buildStatsRequest(int batchTestId, int maxMarks, ArrayList<StudentMarks> studentMarks, boolean sendSms, HashSet<Integer> ids) {
        JsonObject params = new JsonObject();
        params.addProperty("batchTestId", batchTestId);
        params.addProperty("maxMarks", maxMarks);
        // With a null list the body holds only batchTestId and maxMarks, with no marks array and
        // no SMS flag.
        if (studentMarks != null) {
                JsonArray marksArray = new JsonArray();
                for (StudentMarks marks : studentMarks) {
                    JsonObject studentJson = new JsonObject();
                    studentJson.addProperty("studentId", marks.getStudentId());
                    studentJson.addProperty("isPresent", marks.getIsPresent());
                    // isAttempted is filled from the same presence value as isPresent.
                    studentJson.addProperty("isAttempted", marks.getIsPresent());
                    // Only students marked YES get scores. A null or empty section list omits the
                    // sections key rather than sending an empty array.
                    if (marks.getIsPresent() == AppConstants.TriState.YES.getValue()) {
                        studentJson.addProperty("scoredMarks", marks.getMarks());
                        if (marks.getSectionsList() != null && marks.getSectionsList().size() > 0) {
                            JsonArray sectionsArray = new JsonArray();
                            for (TestSections section : marks.getSectionsList()) {
                                JsonObject sectionJson = new JsonObject();
                                // The newer API identifies sections by their string id
                                if (isNewApiEnabled()) {
                                    sectionJson.addProperty("sectionId", section.getSectionId());
                                } else {
                                    sectionJson.addProperty("sectionId", section.getId());
                                }
                                sectionJson.addProperty("scoredMarks", section.getScoredMarks());
                                sectionsArray.add(sectionJson);
                            }
                            studentJson.add("sections", sectionsArray);
                        }
                    }
                    marksArray.add(studentJson);
                }
                params.add("studentMarks", marksArray);
                // The SMS flag key is spelled sendSms under the newer API and sendSMS otherwise;
                // both carry 1 or 0.
                if (isNewApiEnabled()) {
                    params.addProperty("sendSms", sendSms ? 1 : 0);
                } else {
                    params.addProperty("sendSMS", sendSms ? 1 : 0);
                }
            }
        return params;
    }

    @Override
    public boolean isSelected(int userId) {
        // True only when userId equals the id returned by the data manager's getUserId.
        return userId == getDataManager().getUserId();
    }

    @Override
    public void showMessage(final int batchTestId, final String sortBy, final boolean sortType, int onlineTestType) {
        ((TestPerformanceView) getView()).showLoading();
        // Loads the test stats and calls getDiyTestStats only when onlineTestType equals
        // DIY_CLASS_TEST's value. Both calls pass the fixed arguments 10 and 0 along with sortBy
        // and sortType, and the result reaches the view through showBatchStats.
        Observable<BatchStatsModel> request = (onlineTestType != AppConstants.TestProvider.DIY_CLASS_TEST.getValue()) ?
                getDataManager().getTestStats(getDataManager().getToken(), Integer.valueOf(batchTestId), 10, 0, sortBy, Boolean.valueOf(sortType)) :
                getDataManager().getDiyTestStats(getDataManager().getToken(), Integer.valueOf(batchTestId), 10, 0, sortBy, Boolean.valueOf(sortType));

        getCompositeDisposable().add(request.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(batchStatsModel -> onTestStatsSuccess(batchStatsModel), 
                        throwable -> onTestStatsError(batchTestId, sortBy, sortType, onlineTestType, throwable)));
    }

    @Override
    public void showStudentMarks(final int batchTestId, final int maxMarks, final ArrayList<StudentMarks> studentMarks, final boolean sendSms, final HashSet<Integer> ids, int onlineTestType) {
        ((TestPerformanceView) getView()).showLoading();
        // Regular and DIY tests share the body from buildStatsRequest and differ only in the
        // endpoint. All six arguments are captured so the error handler can save them.
        Observable<BaseResponseModel> request = (onlineTestType != AppConstants.TestProvider.DIY_CLASS_TEST.getValue()) ?
                getDataManager().updateStudentMarks(getDataManager().getToken(), buildStatsRequest(batchTestId, maxMarks, studentMarks, sendSms, ids)) :
                getDataManager().updateDiyStudentMarks(getDataManager().getToken(), buildStatsRequest(batchTestId, maxMarks, studentMarks, sendSms, ids));

        getCompositeDisposable().add(request.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponseModel -> onUpdateStatsSuccess(baseResponseModel), 
                        throwable -> onUpdateStatsError(batchTestId, maxMarks, studentMarks, sendSms, ids, onlineTestType, throwable)));
    }

    /**
     * Follows the same pattern as editStats with the same body, but posts to uploadTestStats.
     */
    public void uploadStats(final int batchTestId, final ArrayList<StudentMarks> studentMarks, final int maxMarks, final boolean sendSms) {
        ((TestPerformanceView) getView()).showLoading();
        getCompositeDisposable().add(getDataManager().uploadTestStats(getDataManager().getToken(), buildMarksRequest(batchTestId, studentMarks, maxMarks, sendSms))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponseModel -> onUploadStatsSuccess(sendSms, baseResponseModel), 
                        throwable -> onUploadStatsError(batchTestId, maxMarks, studentMarks, sendSms, throwable)));
    }

    @Override
    public void showTestStats(final int batchTestId, final String batchCode, int onlineTestType) {
        ((TestPerformanceView) getView()).showLoading();
        // Deletes the test: the DIY endpoint receives the id boxed as an Integer, and both
        // endpoints get the batch-code body. Success ends in showTestDeleted.
        Observable<BaseResponseModel> request = (onlineTestType != AppConstants.TestProvider.DIY_CLASS_TEST.getValue()) ?
                getDataManager().deleteTest(getDataManager().getToken(), batchTestId, buildDeleteRequest(batchCode)) :
                getDataManager().deleteDiyTest(getDataManager().getToken(), Integer.valueOf(batchTestId), buildDeleteRequest(batchCode));

        getCompositeDisposable().add(request.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponseModel -> onTestDeleteSuccess(baseResponseModel), 
                        throwable -> onTestDeleteError(batchTestId, batchCode, onlineTestType, throwable)));
    }
}
