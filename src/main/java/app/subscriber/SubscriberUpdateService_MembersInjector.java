/*
 * Injects the presenter into SubscriberUpdateService: injectMembers pulls one
 * SubscriberUpdateContract from the provider and stores it in the service's presenter field
 * through the static injectPresenter, which can also be called directly.
 */
package app.subscriber;

import co.valmera.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriberUpdateService_MembersInjector
    implements MembersInjector<SubscriberUpdateService> {
  private final Provider<SubscriberUpdateContract> presenterProvider;

  public SubscriberUpdateService_MembersInjector(
      Provider<SubscriberUpdateContract> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SubscriberUpdateService instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SubscriberUpdateService instance,
      SubscriberUpdateContract presenter) {
    instance.presenter = presenter;
  }
}
