/*
 * Injects the credits presenter into QualaTroActivity: injectMembers obtains one
 * CreditsPresenter<CreditsView> from the provider on each call and assigns it to the activity's
 * presenter field through the static injectPresenter.
 */
package app.qualatro;

import co.valmera.app.ui.common.qualatro.QualaTroActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QualaTroActivity_MembersInjector
    implements MembersInjector<QualaTroActivity> {
  private final Provider<CreditsPresenter<CreditsView>> presenterProvider;

  public QualaTroActivity_MembersInjector(
      Provider<CreditsPresenter<CreditsView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(QualaTroActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(QualaTroActivity instance,
      CreditsPresenter<CreditsView> presenter) {
    instance.presenter = presenter;
  }
}
