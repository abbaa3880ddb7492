package app.batch.schedule;

import co.valmera.app.ui.tutor.createclass.UpdateClassActivity;

import dagger.MembersInjector;

/**
 * Assigns the presenter contract to the update-class activity's presenter field.
 */
public final class UpdateClassActivityInjector implements MembersInjector<UpdateClassActivity> {

  public static void injectPresenter(UpdateClassActivity  activity,
      BatchClassPresenterContract<BatchClassView>presenter) {

      activity.presenter=presenter;
  }
}
