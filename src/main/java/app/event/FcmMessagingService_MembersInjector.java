/*
 * Injects a presenter into an FcmMessagingService: injectMembers takes one FcmContract from the
 * provider and writes it into the service's presenter field through the static injectPresenter,
 * which other code can also call directly.
 */
package app.event;

import co.valmera.app.cloudmessaging.handle.FcmMessagingService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FcmMessagingService_MembersInjector
    implements MembersInjector<FcmMessagingService> {
  private final Provider<FcmContract> presenterProvider;

  public FcmMessagingService_MembersInjector(Provider<FcmContract> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FcmMessagingService instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FcmMessagingService instance, FcmContract presenter) {
    instance.presenter = presenter;
  }
}
