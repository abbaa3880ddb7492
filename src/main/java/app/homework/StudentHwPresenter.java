/*
 * Drives the student homework detail screen. fetchDetails, sendReminder and updateStatus each show
 * loading, start one network call on the io scheduler, deliver its result on the ui scheduler and
 * add the subscription to the shared CompositeDisposable. Handlers act only while a view is
 * attached. The error handlers put the homework and student ids into a Bundle under a call tag and
 * pass it to handleError; onRetry later reads that tag and Bundle to repeat the same call. The
 * remaining methods are URL string helpers and a holder for saved text.
 */
package app.homework;

import android.os.Bundle;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.homework.AssignmentStudentDetailModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.edvin.yaakj.R;

import javax.inject.Inject;

import app.constants.DateUtils2;
import app.data.DelegatingApiService;
import com.google.gson.JsonObject;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public class StudentHwPresenter<V extends StudentHwView> extends BasePresenter<V> implements StudentHwPresenterContract<V> {
   public String savedText;
   /**
    * Stores the last status sent by updateStatus, because the retry Bundle holds only the ids;
    * onRetry for API_STU_STATUS resends this object.
    */
   public JsonObject statusType;

   @Inject
   public StudentHwPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
      super(dataManager, schedulerProvider, compositeDisposable);
   }

   private void onDetailLoaded(AssignmentStudentDetailModel response) throws Exception {
      if (this.isViewAttached()) {
         // A response with no data still clears the loading state but shows nothing.
         if (response.getData() != null) {
            ((StudentHwView)this.getView()).hideLoading();
            ((StudentHwView)this.getView()).showAssignmentDetail(response.getData());
         } else {
            ((StudentHwView)this.getView()).hideLoading();
         }

      }
   }

   private void onDetailError(int hwId, int studentId, Throwable throwable) throws Exception {
      if (this.isViewAttached()) {
         ((StudentHwView)this.getView()).hideLoading();
         ((StudentHwView)this.getView()).showToast(R.string.error_loading);
         // The ids go into the Bundle under the same keys that onRetry reads back for the
         // API_STU_DETAIL tag.
         Bundle bundle = new Bundle();
         bundle.putInt("PARAM_HW_ID", hwId);
         bundle.putInt("PARAM_ST_ID", studentId);
         // Only a RetrofitException is passed to handleError with the retry Bundle. Any other
         // Throwable skips it, while the toast and onDetailsLoadFailed run either way.
         if (throwable instanceof RetrofitException) {
            this.handleError((RetrofitException)throwable, bundle, "API_STU_DETAIL");
         }

         ((StudentHwView)this.getView()).onDetailsLoadFailed();
      }
   }

   private void onReminderSent(BaseResponseModel response) throws Exception {
      if (this.isViewAttached()) {
         ((StudentHwView)this.getView()).hideLoading();
         // A message from the server takes priority; the fixed success string is used only when
         // the message is null.
         if (response.getMessage() != null) {
            ((StudentHwView)this.getView()).showMessage(response.getMessage());
         } else {
            ((StudentHwView)this.getView()).showToast(R.string.success_remonder_sent_successfully);
         }

      }
   }

   private void onReminderError(int hwId, int studentId, Throwable throwable) throws Exception {
      if (this.isViewAttached()) {
         ((StudentHwView)this.getView()).hideLoading();
         Bundle bundle = new Bundle();
         bundle.putInt("PARAM_HW_ID", hwId);
         bundle.putInt("PARAM_ST_ID", studentId);
         // Unlike the detail error handler, this one shows no toast and calls no failure callback;
         // an error that is not a RetrofitException only clears the loading state.
         if (throwable instanceof RetrofitException) {
            this.handleError((RetrofitException)throwable, bundle, "API_STU_REMIND");
         }

      }
   }

   private void onStatusUpdated(BaseResponseModel response) throws Exception {
      if (this.isViewAttached()) {
         ((StudentHwView)this.getView()).hideLoading();
         ((StudentHwView)this.getView()).onHomeworkStatusChanged();
      }
   }

   private void onStatusError(int hwId, int studentId, Throwable throwable) throws Exception {
      if (this.isViewAttached()) {
         ((StudentHwView)this.getView()).hideLoading();
         Bundle bundle = new Bundle();
         bundle.putInt("PARAM_HW_ID", hwId);
         bundle.putInt("PARAM_ST_ID", studentId);
         if (throwable instanceof RetrofitException) {
            this.handleError((RetrofitException)throwable, bundle, "API_STU_STATUS");
         }

      }
   }

   @Override
   public String getExtension(String url) {
      // The result runs from the last dot to the end, dot included: for example, "a/b/file.pdf"
      // gives ".pdf". With no dot, lastIndexOf returns -1 and substring throws
      // StringIndexOutOfBoundsException.
      return url.substring(url.lastIndexOf("."));
   }

   @Override
   public void fetchDetails(int hwId, int stuId) {
      ((StudentHwView)this.getView()).showLoading();
      this.getCompositeDisposable()
         .add(
            this.getDataManager()
               .getHomeworkStudentDetail(this.getDataManager().getUserName(), hwId, stuId)
               .subscribeOn(this.getSchedulerProvider().io())
               .observeOn(this.getSchedulerProvider().ui())
               .subscribe(response -> this.onDetailLoaded(response), throwable -> this.onDetailError(hwId, stuId, throwable))
         );
   }

   // Re-runs the request identified by the tag that was passed to handleError.
   @Override
   public void onRetry(Bundle arguments, String tag) {
      // A tag not listed here falls through and does nothing. A string switch throws
      // NullPointerException when the tag is null.
      switch(tag) {
         case "API_STU_DETAIL":
            this.fetchDetails(arguments.getInt("PARAM_HW_ID"), arguments.getInt("PARAM_ST_ID"));
            break;
         case "API_STU_REMIND":
            this.sendReminder(arguments.getInt("PARAM_HW_ID"), arguments.getInt("PARAM_ST_ID"));
            break;
         case "API_STU_STATUS":
            // This resends the saved statusType, not anything stored in the Bundle, so an
            // updateStatus call made before the retry changes what is resent.
            this.updateStatus(arguments.getInt("PARAM_HW_ID"), arguments.getInt("PARAM_ST_ID"), this.statusType);
      }

   }

   // Inserts a resize-and-blur transformation right after the "upload/" path segment.
   @Override
   public String getThumbnailUrl(String url) {
      String target = "w_300,h_300,e_blur:500/";
      // Adding 7, the length of "upload/", puts the insert point just after the slash:
      // ".../upload/v1/x.jpg" becomes ".../upload/w_300,h_300,e_blur:500/v1/x.jpg". If "upload/"
      // is absent, indexOf returns -1 and start becomes 6.
      int start = url.indexOf("upload/") + 7;
      return DateUtils2.insertAt(url, target, start);
   }

   @Override
   public void updateStatus(int hwId, int stuId, JsonObject param) {
      ((StudentHwView)this.getView()).showLoading();
      // The status is saved before the call so that onRetry can send the same object again.
      this.statusType = param;
      this.getCompositeDisposable()
         .add(
            this.getDataManager()
               .updateHomeworkStatus(this.getDataManager().getUserName(), hwId, stuId, param)
               .subscribeOn(this.getSchedulerProvider().io())
               .observeOn(this.getSchedulerProvider().ui())
               .subscribe(response -> this.onStatusUpdated(response), throwable -> this.onStatusError(hwId, stuId, throwable))
         );
   }

   @Override
   public String getSavedText() {
      return this.savedText;
   }

   @Override
   public int getCount() {
      return this.getDataManager().getOrgId2();
   }

   @Override
   public String getFileName(String url) {
      // This keeps everything after the last slash. With no slash, lastIndexOf returns -1, so the
      // whole string comes back: "x.pdf" stays "x.pdf".
      return url.substring(url.lastIndexOf("/") + 1);
   }

   @Override
   public void setSavedText(String text) {
      this.savedText = text;
   }

   @Override
   public void sendReminder(int hwId, int stuId) {
      ((StudentHwView)this.getView()).showLoading();
      this.getCompositeDisposable()
         .add(
            this.getDataManager()
               .notifyGenerateHomework(this.getDataManager().getUserName(), hwId, stuId)
               .subscribeOn(this.getSchedulerProvider().io())
               .observeOn(this.getSchedulerProvider().ui())
               .subscribe(response -> this.onReminderSent(response), throwable -> this.onReminderError(hwId, stuId, throwable))
         );
   }
}
