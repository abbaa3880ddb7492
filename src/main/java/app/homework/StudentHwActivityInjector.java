/*
 * Fills two fields of a StudentHwActivity. injectMembers sets dataManager first and then
 * presenter, each from its own provider, through static helpers that can also be called on their
 * own. Both helpers assign the fields directly, so each call replaces whatever the activity held.
 */
package app.homework;

import co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

import app.data.DelegatingApiService;

public final class StudentHwActivityInjector implements MembersInjector<StudentHwActivity> {
    private final Provider<DelegatingApiService> dataManagerProvider;

    private final Provider<StudentHwPresenterContract<StudentHwView>> presenterProvider;

    public StudentHwActivityInjector(Provider<DelegatingApiService> dataManagerProvider, Provider<StudentHwPresenterContract<StudentHwView>> presenterProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(StudentHwActivity instance) {
        injectDataManager(instance, dataManagerProvider.get());
        // The presenter comes from its own provider, not from the dataManager value just set on
        // the activity.
        injectPresenter(instance, presenterProvider.get());
    }

   public static void injectDataManager(StudentHwActivity instance, DelegatingApiService dataManager) {
      instance.dataManager = dataManager;
   }

   public static void injectPresenter(StudentHwActivity instance, StudentHwPresenterContract<StudentHwView> presenter) {
      instance.presenter = presenter;
   }
}
