/*
 * Presenter for the student-search screen, backed by DelegatingApiService over RxJava.
 * searchStudents and addStudent show loading and send a JSON body together with the stored user
 * name. Each request runs on the io scheduler, delivers on the ui scheduler and is held in the
 * shared CompositeDisposable. Callbacks return early when no view is attached. Error handlers pack
 * the request arguments into a Bundle with a tag, so onRetry can repeat the exact call.
 */
package app.di.parent;

import android.app.Application;
import android.os.Bundle;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.parent.searchstudent.SearchStudentModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import javax.inject.Inject;

import app.data.DelegatingApiService;

import app.constants.AppUtils2;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Pair;

public class SearchStudentPresenter<V extends SearchStudentMvpView> extends BasePresenter<V>
        implements SearchStudentMvpPresenter<V> {

    @Inject
    public SearchStudentPresenter(DelegatingApiService dataManager,
                           SchedulerProvider schedulerProvider,
                           CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Keys are written verbatim, e.g. (7, "1234", 1, 0) gives
     * {"studentId":7,"otp":"1234","viaSms":1,"viaEmail":0}.
     */
    public final JsonObject buildAddStudentRequest(int studentId, String otp, int sms,int email) {
        JsonObject queryParams = new JsonObject();
        queryParams.addProperty("studentId",studentId);
        queryParams.addProperty("otp",otp);
        queryParams.addProperty("viaSms",sms);
        queryParams.addProperty("viaEmail",email);
        return queryParams;
    }

    /**
     * The Bundle keys must match those onRetry reads. The tag API_ADD_STUDENT routes a retry back
     * to addStudent with the same four arguments.
     */
    private void onAddStudentError(int studentId, String otp, int sms, int email,Throwable e) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        ((SearchStudentMvpView)getView()).hideLoading();

        Bundle args = new Bundle();
        args.putInt("PARAM_STUDENT_ID",studentId);
        args.putString("PARAM_OTP_TOKEN",otp);
        args.putInt("PARAM_OTP_VIA_SMS",sms);
        args.putInt("PARAM_OTP_VIA_EMAIL",email);

        // Only a RetrofitException reaches onError; any other throwable just clears loading, with
        // no message or retry.
        if (e instanceof RetrofitException) {
            onError((RetrofitException) e, args, "API_ADD_STUDENT");
        }
    }

    private void onAddStudentResponse(BaseResponseModel response) throws Exception{
        if (!isViewAttached()) {
            return;
        }
        ((SearchStudentMvpView)getView()).hideLoading();
        ((SearchStudentMvpView)getView()).showAddStudentSuccess();
    }

    /**
     * showLoading is called before subscribing. Whichever callback runs clears it, provided the
     * view is still attached then.
     */
    @Override
    public void addStudent(int studentId, String otp, int viaSms, int viaEmail) {
        ((SearchStudentMvpView)getView()).showLoading();

        // Disposing the composite cancels the pending call, and then neither callback runs.
        getCompositeDisposable().add(getDataManager()
                .addParentsToStudent(getDataManager().getUserName(),buildAddStudentRequest(studentId,otp,viaSms,viaEmail))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onAddStudentResponse(response),
                        throwable -> onAddStudentError(studentId,otp,viaSms,viaEmail,throwable)));
    }

    /**
     * A null keyword is added as a JSON null.
     */
    public final JsonObject buildSearchRequest(String keyword) {
        JsonObject queryParams = new JsonObject();
        queryParams.addProperty("keyword",keyword);
        return queryParams;
    }

    /**
     * Stores the keyword under PARAM_KEYWORD with tag API_SEARCH_STUDENT so a retry reruns the
     * same search.
     */
    private void onSearchStudentError(String keyword,Throwable e) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        ((SearchStudentMvpView)getView()).hideLoading();

        Bundle args = new Bundle();
        args.putString("PARAM_KEYWORD",keyword);
        if (e instanceof RetrofitException) {
            onError((RetrofitException) e, args, "API_SEARCH_STUDENT");
        }
    }

    private void onSearchStudentResponse(SearchStudentModel response) throws Exception{
        if (!isViewAttached()) {
            return;
        }
        ((SearchStudentMvpView)getView()).hideLoading();
        ((SearchStudentMvpView)getView()).showStudents(response.getStudentsList());
    }

    /**
     * Dispatches on the tags set by the error handlers; other tags are ignored. For example, after
     * a failed search for "ann", args holds PARAM_KEYWORD="ann" and searchStudents("ann") runs
     * again.
     */
    @Override
    public void onRetry(Bundle args, String tag) {
        if(tag.equals("API_SEARCH_STUDENT")) {
            searchStudents(args.getString("PARAM_KEYWORD"));
        }else if(tag.equals("API_ADD_STUDENT")){
            addStudent(args.getInt("PARAM_STUDENT_ID"),
                    args.getString("PARAM_OTP_TOKEN"),
                    args.getInt("PARAM_OTP_VIA_SMS"),
                    args.getInt("PARAM_OTP_VIA_EMAIL"));
        }
    }

    @Override
    public String maskContact(String phoneNumber, String countryCode) {
        AppUtils2 appUtils=new AppUtils2((Application) (ValmeraApplication.getContext()));
        Pair<Boolean, String> result=appUtils.validateMobile(phoneNumber,null,countryCode);
        // When result.getFirst() is true the caller gets an empty string.
        if(result.getFirst()){
            return "";
        }else{
            // Drops the first countryCode.length() characters, e.g. "+91" and "+919876543210" give
            // "9876543210". countryCode must be non-null and no longer than the returned string,
            // or substring throws.
            return result.getSecond().substring(countryCode.length());
        }
    }

    @Override
    public ArrayList<StudentBaseModel> getCachedStudents() {
        TypeToken<ArrayList<StudentBaseModel>> typeToken = new TypeToken<ArrayList<StudentBaseModel>>(){};
        Gson gson=new Gson();
        // Parses the string from getDeviceId() as a JSON array. If that string is null, Gson
        // yields null and no empty list is substituted.
        ArrayList<StudentBaseModel> cachedList= gson.fromJson(getDataManager().getDeviceId(),typeToken.getType());

        return cachedList;
    }

    @Override
    public void cacheStudent(StudentBaseModel studentModel) {
        TypeToken<ArrayList<StudentBaseModel>> typeToken = new TypeToken<ArrayList<StudentBaseModel>>(){};
        Gson gson=new Gson();
        ArrayList<StudentBaseModel> cachedList= gson.fromJson(getDataManager().getDeviceId(),typeToken.getType());
        // With no stored list, the first call saves a one-element array.
        if(cachedList==null){
            cachedList=new ArrayList<>();
        }
        // No duplicate check is made, so caching the same student twice stores two entries.
        cachedList.add(studentModel);
        // Each call re-serializes the whole list and writes it back.
        getDataManager().setSelectedOrgName(gson.toJson(cachedList));
    }

    /**
     * Follows the same loading, scheduler and disposal pattern as addStudent.
     */
    @Override
    public void searchStudents(String keyword) {
        ((SearchStudentMvpView)getView()).showLoading();

        getCompositeDisposable().add(getDataManager().
                searchStudents(getDataManager().getUserName(),buildSearchRequest(keyword))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onSearchStudentResponse(response),
                        throwable -> onSearchStudentError(keyword,throwable)));
    }
}
