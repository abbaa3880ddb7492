package app.injection.utm;

import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService;

import dagger.MembersInjector;

import javax.inject.Provider;
import utm.UtmContract;

/**
 * Fills the service's repository field; the service must be injected before it uses that field.
 */
public final class UtmUpdateServiceMembersInjector implements MembersInjector<UtmUpdateService> {
  private final Provider<UtmContract> utmRepositoryProvider;

  public UtmUpdateServiceMembersInjector(Provider<UtmContract> utmRepositoryProvider) {
    this.utmRepositoryProvider = utmRepositoryProvider;
  }

  @Override
  public void injectMembers(UtmUpdateService instance) {
    // The provider is read once per injection, so repeated injections can each receive a different
    // repository.
    injectService(instance, utmRepositoryProvider.get());
  }

  public static void injectService(UtmUpdateService instance, UtmContract utmRepository) {
    instance.utmRepository = utmRepository;
  }
}
