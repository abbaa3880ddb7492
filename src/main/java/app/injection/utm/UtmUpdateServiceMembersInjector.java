/*
 * Gives a UtmUpdateService its UtmRepository. injectMembers takes one repository from the provider
 * on each call, and injectService writes it straight into the service's utmRepository field,
 * either on that path or on its own.
 */
package app.injection.utm;

import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UtmUpdateServiceMembersInjector implements MembersInjector<UtmUpdateService> {
  private final Provider<UtmRepository> utmRepositoryProvider;

  public UtmUpdateServiceMembersInjector(Provider<UtmRepository> utmRepositoryProvider) {
    this.utmRepositoryProvider = utmRepositoryProvider;
  }

  @Override
  public void injectMembers(UtmUpdateService instance) {
    injectService(instance, utmRepositoryProvider.get());
  }

  public static void injectService(UtmUpdateService instance, UtmRepository utmRepository) {
    instance.utmRepository = utmRepository;
  }
}
