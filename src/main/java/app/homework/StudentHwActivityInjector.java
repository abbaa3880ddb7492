package app.homework;

import co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwActivity;

import dagger.MembersInjector;

import app.data.DelegatingApiService;

/**
 * Sets the activity's dataManager and presenter fields directly. The presenter is typed as the
 * contract, not the concrete class.
 */
public final class StudentHwActivityInjector implements MembersInjector<StudentHwActivity> {
   public static void injectDataManager(StudentHwActivity instance, DelegatingApiService dataManager) {
      instance.dataManager = dataManager;
   }

   public static void injectPresenter(StudentHwActivity instance, StudentHwPresenterContract<StudentHwView> presenter) {
      instance.presenter = presenter;
   }
}
