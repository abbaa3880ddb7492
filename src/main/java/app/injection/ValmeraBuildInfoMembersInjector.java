package app.injection;

import co.valmera.app.ValmeraBuildInfo;

import dagger.MembersInjector;

import app.config.EnvironmentManager;

/**
 * Sets the build info's appConfig field from the injected EnvironmentManager.
 */
public final class ValmeraBuildInfoMembersInjector implements MembersInjector<ValmeraBuildInfo> {
    public static void injectAppConfig(ValmeraBuildInfo instance, EnvironmentManager appConfig) {
        instance.appConfig = appConfig;
    }
}
