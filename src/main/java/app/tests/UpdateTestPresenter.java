/*
 * Sends edits of a test to the server and reports the results to the update-test view. Each public
 * update method shows loading, builds a JSON body with createPracticeTestParams or
 * createTestParams, runs the data manager call on the io scheduler and handles the result on the
 * ui scheduler. The subscription is added to the shared CompositeDisposable. Handlers act only
 * while the view is attached and hide loading. Practice-test success may open a web view, while
 * section and timing success show a test time. createTestParams serves both section and timing
 * updates, and null or -1 arguments leave fields out.
 */
package app.tests;

import android.os.Bundle;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.data.model.tests.TestSections;
import co.valmera.app.data.model.tests.practiceTest.CreatedPracticeTestResponse;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

import app.constants.AppConstants;
import app.constants.AppConstants.TestMode;
import app.constants.AppConstants.TestProvider;
import app.constants.AppConstants.TriState;
import app.constants.DateUtils3;
import app.data.DelegatingApiService;
import app.payment.di.ExtensionsKt;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class UpdateTestPresenter<V extends UpdateTestMvpView> extends BasePresenter<V> implements UpdateTestMvpPresenter<V> {
   @Inject
   public UpdateTestPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
      super(dataManager, schedulerProvider, compositeDisposable);
   }

   /** The organization's batches are DIY batches, whose tests are sent with their batch ids. */
   public boolean isBatchEnabled() {
      // Returns false when there are no organization details; otherwise the result follows isYes
      // on the DIY batch flag.
      return this.getOrganizationDetails() != null && ExtensionsKt.isYes(this.getOrganizationDetails().isDiyBatch());
   }

   private void handlePracticeTestCreated(CreatedPracticeTestResponse response) throws Exception {
      if (this.isViewAttached()) {
         ((UpdateTestMvpView)this.getMvpView()).hideLoading();
         // The web view opens only when both the data and its URL are present; otherwise the
         // screen just stops loading.
         if (response.getData() != null && response.getData().getWebViewUrl() != null) {
            ((UpdateTestMvpView)this.getMvpView()).openWebView(response.getData().getWebViewUrl());
         }

      }
   }

   /**
    * Retrofit errors go to handleApiError with an empty bundle before loading is hidden; onRetry
    * takes no action for this API name.
    */
   private void handlePracticeTestError(Throwable error) throws Exception {
      if (this.isViewAttached()) {
         Bundle bundle = new Bundle();
         if (error instanceof RetrofitException) {
            this.handleApiError((RetrofitException)error, bundle, "Update_Practice_Test_API");
         }

         ((UpdateTestMvpView)this.getMvpView()).hideLoading();
      }
   }

   private void handleSectionsError(Throwable error) throws Exception {
      if (this.isViewAttached()) {
         ((UpdateTestMvpView)this.getMvpView()).hideLoading();
      }
   }

   private void handleSectionsUpdated(TestBaseModel test, BaseResponseModel response) throws Exception {
      if (this.isViewAttached()) {
         ((UpdateTestMvpView)this.getMvpView()).hideLoading();
         // Offline tests show their start time; any other test type shows its end time.
         if (test.getTestType() == TestMode.Offline.getValue()) {
            ((UpdateTestMvpView)this.getMvpView()).showTestTime(test.getStartTime());
         } else {
            ((UpdateTestMvpView)this.getMvpView()).showTestTime(test.getEndTime());
         }

      }
   }

   private void handleTimingsError(Throwable error) throws Exception {
      if (this.isViewAttached()) {
         ((UpdateTestMvpView)this.getMvpView()).hideLoading();
      }
   }

   /**
    * Shows the time the caller sent, not a value taken from the response.
    */
   private void handleTimingsUpdated(String testTime, BaseResponseModel response) throws Exception {
      if (this.isViewAttached()) {
         ((UpdateTestMvpView)this.getMvpView()).hideLoading();
         ((UpdateTestMvpView)this.getMvpView()).showTestTime(testTime);
      }
   }

   public final JsonObject createPracticeTestParams(ArrayList<Attachment> attachments, TestBaseModel test, double correctMarks, double incorrectMarks, double maxMarks, int totalQuestions, int batchTestId, int testId, int batchId) {
      JsonObject params = new JsonObject();
      // The two ids are sent only when both are non-zero; batchTestId 5 with testId 0 sends
      // neither, while batchId is sent in every case.
      if (batchTestId != 0 && testId != 0) {
         params.addProperty("batchTestId", batchTestId);
         params.addProperty("testId", testId);
      }

      params.addProperty("batchId", batchId);

      // If building either id array fails, for example when the id list is null, the error is
      // printed and that key is left out, so the rest of the body is still built.
      try {
         params.add("selectedIdArray", this.toIdArray(test.getSelectedIds()));
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         params.add("unselectedIdArray", this.toIdArray(test.getUnselectedIds()));
      } catch (Exception e) {
         e.printStackTrace();
      }

      params.addProperty("isAllSelected", test.getIsAllSelected());
      params.addProperty("totalQuestions", totalQuestions);
      params.addProperty("correctMarks", correctMarks);
      params.addProperty("incorrectMarks", incorrectMarks);
      params.addProperty("maxMarks", maxMarks);
      // Null attachments leave the key out; an empty list sends an empty array.
      if (attachments != null) {
         JsonArray attachmentArray = new JsonArray();
         Iterator<Attachment> iterator = attachments.iterator();

         while(iterator.hasNext()) {
            Attachment attachment = iterator.next();
            JsonObject attachmentParams = new JsonObject();
            attachmentParams.addProperty("attachment", attachment.getUrl());
            attachmentParams.addProperty("fileName", attachment.getFileName());
            String url = attachment.getUrl();
            url = attachment.getUrl();
            // With "files/notes.pdf" the type is "pdf"; a URL with no dot gives an index of -1, so
            // the whole URL is sent as the type.
            int dotIndex = url.lastIndexOf(".");
            // file extension after the last dot
            attachmentParams.addProperty("type", url.substring(dotIndex + 1));
            attachmentArray.add(attachmentParams);
         }

         params.add("attachments", attachmentArray);
      }

      return params;
   }

   public final JsonObject createTestParams(TestBaseModel test, String testTime, String startTestTime, ArrayList<TestSections> sections, int totalMarks) {
      JsonObject params = new JsonObject();
      params.addProperty("batchCode", test.getBatchCode());
      // Each time is converted from the default date-time pattern to GMT in yyyy-MM-dd HH:mm:ss,
      // and is left out when null, which is what updateTestSections passes.
      if (testTime != null) {
         DateUtils3 dateUtils = DateUtils3.INSTANCE;
         params.addProperty("testTime", dateUtils.convertFormatToGmt(testTime, dateUtils.getDefaultDateTimePattern(), "yyyy-MM-dd HH:mm:ss"));
      }

      if (startTestTime != null) {
         DateUtils3 dateUtils = DateUtils3.INSTANCE;
         params.addProperty("startTestTime", dateUtils.convertFormatToGmt(startTestTime, dateUtils.getDefaultDateTimePattern(), "yyyy-MM-dd HH:mm:ss"));
      }

      // Only online tests from the CLP_CMS or TB_CMS providers carry attempts and a result
      // visibility time; an attempts count of 0 is left out.
      if ((test.getOnlineTestType() == TestProvider.CLP_CMS.getValue() || test.getOnlineTestType() == TestProvider.TB_CMS.getValue()) && test.getTestType() == TestMode.Online.getValue()) {
         if (test.getNumberOfAttempts() != 0L) {
            params.addProperty("numberOfAttempts", test.getNumberOfAttempts());
         }

         DateUtils3 dateUtils = DateUtils3.INSTANCE;
         params.addProperty("resultVisibilityTime", dateUtils.convertFormatToGmt(test.getResultTime(), dateUtils.getDefaultDateTimePattern(), "yyyy-MM-dd HH:mm:ss"));
      }

      params.addProperty("isResultVisible", test.getResultCheck());
      params.addProperty("isAllSelected", test.getIsAllSelected());

      try {
         params.add("selectedIdArray", this.toIdArray(test.getSelectedIds()));
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         params.add("unselectedIdArray", this.toIdArray(test.getUnselectedIds()));
      } catch (Exception e) {
         e.printStackTrace();
      }

      params.addProperty("resultCheck", test.getResultCheck());
      params.addProperty("isResultViaSms", test.getResultSMS());
      // sendSMS is sent as 1 or 0 rather than as a boolean.
      params.addProperty("sendSMS", test.getSendSMS() ? 1 : 0);
      // A null or empty section list leaves the sections array out.
      if (sections != null && !sections.isEmpty()) {
         JsonArray sectionArray = new JsonArray();
         Iterator<TestSections> iterator = sections.iterator();

         while(iterator.hasNext()) {
            TestSections section = iterator.next();
            JsonObject sectionParams = new JsonObject();
            sectionParams.addProperty("marks", section.getMaxMarks());
            sectionParams.addProperty("name", section.getSectionName());
            sectionArray.add(sectionParams);
         }

         params.add("sections", sectionArray);
      }

      AppConstants.TriState sectionsEnabled;
      // YES only when a section list was given, even an empty one, and the test is offline;
      // updateTestTimings passes null, so it always sends NO.
      if (sections != null && test.getTestType() == TestMode.Offline.getValue()) {
         sectionsEnabled = TriState.YES;
      } else {
         sectionsEnabled = TriState.NO;
      }

      params.addProperty("isSectionEnabled", sectionsEnabled.getValue());
      // -1 means no total marks, which is what updateTestTimings passes; any other value is sent.
      if (totalMarks != -1) {
         params.addProperty("totalMarks", totalMarks);
      }

      // For DIY-batch organizations, offline tests also carry their batch test id, batch id and
      // the "offline" type.
      if (this.isBatchEnabled() && test.getTestType() == TestMode.Offline.getValue()) {
         params.addProperty("batchTestId", test.getBatchTestId());
         params.addProperty("batchId", test.getBatchId());
         params.addProperty("testType", "offline");
      }

      return params;
   }

   /**
    * Each id is added in its string form, so [3, 12] becomes ["3","12"]; a null list throws, and
    * both callers catch it.
    */
   public final JsonArray toIdArray(ArrayList<Integer> ids) {
      JsonArray idArray = new JsonArray();
      Iterator<Integer> iterator = ids.iterator();

      while(iterator.hasNext()) {
         idArray.add(String.valueOf(iterator.next()));
      }

      return idArray;
   }

   @Override
   public void onRetry(Bundle bundle, String apiName) {
      // No API name leads to a replay here.
      if (apiName.equals("Update_Timings_Test_API")) {
         ;
      }

   }

   @Override
   public void updatePracticeTest(ArrayList<Attachment> attachments, TestBaseModel test, double correctMarks, double incorrectMarks, double maxMarks, int totalQuestions, int batchTestId, int testId, int batchId) {
      ((UpdateTestMvpView)this.getMvpView()).showLoading();
      UpdateTestPresenter presenter = this;
      // batchTestId goes in as a call argument and also inside the body when both it and testId
      // are non-zero.
      this.getCompositeDisposable().add(this.getDataManager().updatePracticeTest(this.getDataManager().getUserName(), batchTestId, this.createPracticeTestParams(attachments, test, correctMarks, incorrectMarks, maxMarks, totalQuestions, batchTestId, testId, batchId)).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui()).subscribe(response -> presenter.handlePracticeTestCreated(response), error -> presenter.handlePracticeTestError(error)));
   }

   @Override
   public void updateTestSections(TestBaseModel test, ArrayList<TestSections> sections, int totalMarks) {
      ((UpdateTestMvpView)this.getMvpView()).showLoading();
      UpdateTestPresenter presenter = this;
      // Sections go to updateBatchTests with no times and with the caller's totalMarks; on success
      // the view shows the start or end time from the model.
      this.getCompositeDisposable().add(this.getDataManager().updateBatchTests(this.getDataManager().getUserName(), this.createTestParams(test, null, null, sections, totalMarks)).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui()).subscribe(response -> presenter.handleSectionsUpdated(test, response), error -> presenter.handleSectionsError(error)));
   }

   @Override
   public void updateTestTimings(TestBaseModel test, String testTime, String startTestTime) {
      ((UpdateTestMvpView)this.getMvpView()).showLoading();
      UpdateTestPresenter presenter = this;
      // Timings go to updateBatchTest for this test's batch test id, with null sections and -1 for
      // total marks, so neither field is sent.
      this.getCompositeDisposable().add(this.getDataManager().updateBatchTest(this.getDataManager().getUserName(), test.getBatchTestId(), this.createTestParams(test, testTime, startTestTime, null, -1)).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui()).subscribe(response -> presenter.handleTimingsUpdated(testTime, response), error -> presenter.handleTimingsError(error)));
   }
}
