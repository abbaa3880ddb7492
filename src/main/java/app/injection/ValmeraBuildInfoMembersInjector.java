/*
 * Dagger members injector that, on each injectMembers call, takes one EnvironmentManager from the
 * provider and assigns it to the appConfig field of the build info class.
 */
package app.injection;

import co.valmera.app.ValmeraBuildInfo;

import javax.inject.Provider;
import dagger.MembersInjector;

import app.config.EnvironmentManager;

public final class ValmeraBuildInfoMembersInjector implements MembersInjector<ValmeraBuildInfo> {
    private final Provider<EnvironmentManager> appConfigProvider;

    public ValmeraBuildInfoMembersInjector(Provider<EnvironmentManager> appConfigProvider) {
        this.appConfigProvider = appConfigProvider;
    }

    @Override
    public void injectMembers(ValmeraBuildInfo instance) {
        injectAppConfig(instance, appConfigProvider.get());
    }

    /**
     * The field is assigned directly from another package, so appConfig must be public on the
     * target.
     */
    public static void injectAppConfig(ValmeraBuildInfo instance, EnvironmentManager appConfig) {
        instance.appConfig = appConfig;
    }
}
