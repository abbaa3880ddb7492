package app.batch.timing;

import co.valmera.app.ui.tutor.batchTimings.BatchTimingsActivity;

import dagger.MembersInjector;

/**
 * Sets the presenter field on a BatchTimingsActivity.
 */
public final class BatchTimingsInjector implements MembersInjector<BatchTimingsActivity> {

  public static void injectPresenter(BatchTimingsActivity  activity, ClassTimingPresenter<ClassTimingView>
      presentr){

    activity.presenter=presentr;
  }
}
