/*
 * Keeps the state of a batch form and loads its option lists from the data manager. Each load runs
 * on the io scheduler and is delivered on the ui scheduler. A success stores the list in a field
 * and may ask the view to redraw it. A failure packs the request's arguments into a Bundle under
 * an API tag, and onRetry maps that tag back to the same call. Every callback returns early once
 * the view is detached, so nothing touches a view that is gone. A batch code check reports its
 * result through showBatchCodeStatus.
 */
package app.batch.info;

import io.reactivex.disposables.CompositeDisposable;

import android.os.Bundle;

import app.constants.AppConstants;
import app.data.DelegatingApiService;
import app.payment.di.ExtensionsKt;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.base.NameIdModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import javax.inject.Inject;

import com.google.gson.JsonObject;

import schedulers.SchedulerProvider;

public class BatchDetailsPresenter<V extends BatchDetailsMvpView> extends BasePresenter<V> implements BatchInfoPresenter<V> {

    public BatchBaseModel batch;
    /**
     * Null until onCategoriesLoaded stores the first successful response; getCategories returns it
     * as is.
     */
    public ArrayList<NameId> batchCategories;
    /**
     * Written by setCourseOptions or by a successful course load, and set to null when a course
     * load fails.
     */
    public ArrayList<NameId> courses;
    /**
     * Written by setSubjectOptions or by a successful subject load, and set to null when either a
     * course load or a subject load fails.
     */
    public ArrayList<NameId> subjects;
    public Calendar calendar;
    public NameId selectedCategory;
    public NameId selectedSubject;
    public ArrayList<NameId> selectedCourses;
    /**
     * Editing flag set by setUpdateMode and read back by isEditing.
     */
    public boolean enabled;

    @Inject
    public BatchDetailsPresenter(DelegatingApiService dataManager,
                                 SchedulerProvider schedulerProvider,
                                 CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setBatch(BatchBaseModel batch) {
        this.batch = batch;
    }

    @Override
    public BatchBaseModel getBatch() {
        return batch;
    }

    @Override
    public void setUpdateMode(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isEditing() {
        return enabled;
    }

    @Override
    public void setSubjectOptions(ArrayList<NameId> subjectOptions) {
        this.subjects = subjectOptions;
    }

    @Override
    public void setCourseOptions(ArrayList<NameId> courseOptions) {
        this.courses = courseOptions;
    }

    @Override
    public ArrayList<NameId> getSubjectOptions() {
        return subjects;
    }

    @Override
    public ArrayList<NameId> getCourseOptions() {
        return courses;
    }

    /**
     * Returns the selectedSubject field, which is the value setCategory stores, so the two calls
     * form a pair.
     */
    @Override
    public NameId getCategory() {
        return selectedSubject;
    }

    /**
     * Returns the selectedCourses field, the same list that setSubjects stores.
     */
    @Override
    public ArrayList<NameId> getSelectedSubjects() {
        return selectedCourses;
    }

    @Override
    public void setCategory(NameId category) {
        this.selectedSubject = category;
    }

    @Override
    public void setSubjects(ArrayList<NameId> subjects) {
        this.selectedCourses = subjects;
    }

    /**
     * Stores into selectedCategory, which getCourse reads back.
     */
    @Override
    public void setCourse(NameId course) {
        this.selectedCategory = course;
    }

    @Override
    public NameId getCourse() {
        return selectedCategory;
    }

    @Override
    public void setStartDate(Calendar calendar) {
        this.calendar = calendar;
    }

    /**
     * Creates a Calendar for the current time in the default zone on the first read and keeps it.
     * Later calls return that same instance until setStartDate replaces it.
     */
    @Override
    public Calendar getStartDate() {
        if (calendar == null)
            calendar = Calendar.getInstance(TimeZone.getDefault());
        return calendar;
    }

    @Override
    public boolean shouldHideCategoryAndCourse() {
        // A null organization details object gives false. Otherwise the result is whatever
        // ExtensionsKt.isYes says about the hide flag.
        return getOrganizationDetails() != null && ExtensionsKt.isYes(getOrganizationDetails().getHideCategoryAndCourse());
    }

    /**
     * Each case string and Bundle key must match what the error callbacks pass to handleError. A
     * null tag or an unknown tag does nothing.
     */
    @Override
    public void onRetry(Bundle data, String apiTag) {
        if (apiTag != null)
            switch (apiTag) {
                case "GET_BATCH_CATEGORIES_API":
                    loadCategories();
                    break;
                case "Get_Courses_API":
                    selectCategory(data.getParcelable("param_category"), data.getBoolean("param_callback"));
                    break;
                case "Get_Subjects_API":
                    fetchCourses(data.getParcelable("param_subject"), data.getBoolean("param_callback"));
                    break;
                case "Batch_Code_Check_API":
                    checkBatchCode(data.getString("param_batch_code"));
                    break;
            }
    }

    @Override
    public void loadCategories() {
        // Progress is shown before subscribing, and each result callback hides it again.
        getMvpView().showProgress();
        getCompositeDisposable().add(getDataManager()
                .getBatchCategories(getDataManager().getAccessToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onCategoriesLoaded, this::onCategoriesError));
    }

    private void onCategoriesLoaded(NameIdModel response) throws Exception {
        if (!isViewAttached())
            return;
        getMvpView().hideProgress();
        batchCategories = response.getData().getList();
        getMvpView().showCategories();
    }

    private void onCategoriesError(Throwable throwable) throws Exception {
        if (!isViewAttached())
            return;
        getMvpView().hideProgress();
        // Errors that are not a RetrofitException only hide progress, so no retry is offered for
        // them.
        if (throwable instanceof RetrofitException)
            handleError((RetrofitException) throwable, null, "GET_BATCH_CATEGORIES_API");
    }

    @Override
    public void selectCategory(NameId category, boolean callback) {
        getMvpView().showProgress();
        getCompositeDisposable().add(getDataManager()
                .getCourses(getDataManager().getAccessToken(), category.getId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onCoursesLoaded(callback, response), throwable -> onCoursesError(category, callback, throwable)));
    }

    @Override
    public ArrayList<NameId> getCategories() {
        return batchCategories;
    }

    @Override
    public void fetchCourses(NameId category, boolean callback) {
        getMvpView().showProgress();
        getCompositeDisposable().add(getDataManager()
                .getSubjects(getDataManager().getAccessToken(), category != null ? category.getId() : -1, 0)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onSubjectsLoaded(callback, response), throwable -> onSubjectsError(category, callback, throwable)));
    }

    private void onCoursesLoaded(boolean callback, NameIdModel response) throws Exception {
        if (!isViewAttached())
            return;
        getMvpView().hideProgress();
        // The list is stored even when callback is false, so later reads see it without a redraw.
        this.courses = response.getData().getList();
        if (callback)
            getMvpView().showCourses();
    }

    private void onCoursesError(NameId category, boolean callback, Throwable throwable) throws Exception {
        if (!isViewAttached())
            return;
        // The retry bundle keeps the category and the callback flag, so onRetry repeats exactly
        // the same request.
        Bundle args = new Bundle();
        args.putParcelable("param_category", category);
        args.putBoolean("param_callback", callback);
        if (throwable instanceof RetrofitException)
            handleError((RetrofitException) throwable, args, "Get_Courses_API");
        // Clears both lists so that nothing from an earlier category is left behind. Only the
        // course list is cleared in the view.
        courses = null;
        subjects = null;
        getMvpView().clearCourses();
        getMvpView().hideProgress();
    }

    private void onSubjectsLoaded(boolean callback, NameIdModel response) throws Exception {
        if (!isViewAttached())
            return;
        getMvpView().hideProgress();
        subjects = response.getData().getList();
        if (callback)
            getMvpView().showSubjects();
    }

    private void onSubjectsError(NameId subject, boolean callback, Throwable throwable) throws Exception {
        if (!isViewAttached())
            return;
        Bundle args = new Bundle();
        args.putParcelable("param_subject", subject);
        args.putBoolean("param_callback", callback);
        if (throwable instanceof RetrofitException)
            handleError((RetrofitException) throwable, args, "Get_Subjects_API");
        // Only subjects is cleared here; courses keeps its last value.
        subjects = null;
        getMvpView().clearSubjects();
        getMvpView().hideProgress();
    }

    @Override
    public void checkBatchCode(String batchCode) {
        getCompositeDisposable().add(getDataManager()
                .checkBatchCode(getDataManager().getAccessToken(), batchCode)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onBatchCodeChecked(response), throwable -> onBatchCodeCheckError(batchCode, throwable)));
    }

    private void onBatchCodeChecked(JsonObject response) throws Exception {
        if (!isViewAttached())
            return;
        boolean isBatchCodeAvailable = isBatchCodeAvailable(response);
        // The same flag is passed twice. An available code gives (false, false), which hides the
        // status, and a taken code gives (true, true).
        getMvpView().showBatchCodeStatus(!isBatchCodeAvailable, !isBatchCodeAvailable);
    }

    private void onBatchCodeCheckError(String batchCode, Throwable throwable) throws Exception {
        if (!isViewAttached())
            return;
        // The status is shown as not taken but visible before any error handling runs.
        getMvpView().showBatchCodeStatus(false, true);
        // A conflict response means the code is taken and needs no retry.
        if (throwable instanceof RetrofitException && ((RetrofitException) throwable).getCode() != HttpURLConnection.HTTP_CONFLICT) {
            Bundle args = new Bundle();
            args.putString("param_batch_code", batchCode);
            handleError((RetrofitException) throwable, args, "Batch_Code_Check_API");
        }
    }

    /**
     * Returns true only when a data object holds an isAvailable value equal to TriState.YES. A
     * missing data object or key gives false, and a JSON null is turned into -1 before the
     * comparison.
     */
    public final boolean isBatchCodeAvailable(JsonObject response) {
        if (response.has("data")) {
            JsonObject data = response.getAsJsonObject("data");
            if (data.has("isAvailable"))
                if ((data.get("isAvailable").isJsonNull() ? -1 : data.get("isAvailable").getAsInt()) == AppConstants.TriState.YES.getValue())
                    return true;
        }
        return false;
    }

}
