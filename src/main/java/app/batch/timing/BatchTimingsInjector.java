/*
 * Dagger members injector for BatchTimingsActivity. On each injectMembers call it takes a
 * ClassTimingPresenter from the held provider and assigns it to the activity's presenter field
 * through the static injectPresenter.
 */
package app.batch.timing;

import co.valmera.app.ui.tutor.batchTimings.BatchTimingsActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class BatchTimingsInjector implements MembersInjector<BatchTimingsActivity> {
  private final Provider<ClassTimingPresenter<ClassTimingView>> presentrProvider;

  public BatchTimingsInjector(Provider<ClassTimingPresenter<ClassTimingView>> presentrProvider) {
    this.presentrProvider = presentrProvider;
  }

  @Override
  public void injectMembers(BatchTimingsActivity instance) {
    injectPresenter(instance, presentrProvider.get());
  }


  public static void injectPresenter(BatchTimingsActivity  activity, ClassTimingPresenter<ClassTimingView>
      presentr){

    activity.presenter=presentr;
  }
}
