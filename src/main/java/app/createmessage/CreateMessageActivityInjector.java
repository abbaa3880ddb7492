/*
 * Assigns the injected presenter to CreateMessageActivity's presenter field. injectMembers itself
 * does nothing; the field is set only when the static injectPresenter is called with the activity
 * and a presenter.
 */
package app.createmessage;

import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity;

import dagger.MembersInjector;

public final class CreateMessageActivityInjector implements MembersInjector<CreateMessageActivity> {
  @Override
  public void injectMembers(CreateMessageActivity instance) {
    // Injection is done through the static injectPresenter method.
  }

  public static void injectPresenter(CreateMessageActivity instance,
      CreateMessagePresenter<CreateMessageView> presenter) {
    instance.presenter = presenter;
  }
}
