/*
 * Assigns the dataManager field of a KSplashActivity: injectMembers forwards to the static
 * injectDataManager, which sets the field to the value it receives.
 */
package app.injection.splash;

import co.valmera.app.ui.common.splash.KSplashActivity;

import dagger.MembersInjector;

import app.data.DelegatingApiService;

public final class SplashActivityMembersInjector implements MembersInjector<KSplashActivity> {

    @Override
    public void injectMembers(KSplashActivity instance) {
        injectDataManager(instance, null);
    }

    public static void injectDataManager(KSplashActivity instance, DelegatingApiService dataManager) {
        instance.dataManager = dataManager;
    }
}
