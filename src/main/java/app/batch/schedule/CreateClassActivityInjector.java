package app.batch.schedule;

import co.valmera.app.ui.tutor.createclass.CreateClassActivity;

import dagger.MembersInjector;

/**
 * Assigns the presenter contract to the create-class activity's presenter field.
 */
public final class CreateClassActivityInjector implements MembersInjector<CreateClassActivity>{

  public static void injectPresenter(CreateClassActivity  activity,
      BatchClassPresenterContract<BatchClassView> contract) {

    activity.presenter=contract;
  }
}
