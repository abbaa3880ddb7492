/*
 * Dagger members injector for the application class that fills six fields from six providers.
 * injectMembers calls get() once on each provider, in declaration order, and passes each value to
 * a static inject method that assigns one field. The static methods can also be called on their
 * own to set a single field.
 */
package app.injection;

import co.valmera.app.ValmeraApplication;

import javax.inject.Provider;
import dagger.MembersInjector;

import app.data.DelegatingApiService;

import analytics.FbEventLogHelper;

import app.config.EnvironmentManager;

import app.offlinedownload.OfflineDownloadReporter;

import app.socket.SocketManager;

import schedulers.SchedulerProvider;

public final class ValmeraApplicationMembersInjector implements MembersInjector<ValmeraApplication> {
    private final Provider<EnvironmentManager> appConfigProvider;

    private final Provider<FbEventLogHelper> sessionManagerProvider;

    private final Provider<DelegatingApiService> dataManagerProvider;

    private final Provider<OfflineDownloadReporter> crashReporterProvider;

    private final Provider<SchedulerProvider> schedulerProviderProvider;

    private final Provider<SocketManager> eventTrackerProvider;

    /**
     * Parameter and field names follow the target's fields, not the provided types: for example,
     * sessionManagerProvider supplies a FbEventLogHelper and eventTrackerProvider a SocketManager.
     */
    public ValmeraApplicationMembersInjector(Provider<EnvironmentManager> appConfigProvider, Provider<FbEventLogHelper> sessionManagerProvider, Provider<DelegatingApiService> dataManagerProvider, Provider<OfflineDownloadReporter> crashReporterProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<SocketManager> eventTrackerProvider) {
        this.appConfigProvider = appConfigProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.crashReporterProvider = crashReporterProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    @Override
    public void injectMembers(ValmeraApplication instance) {
        // Fields are set in this fixed order; if a provider's get() throws, the fields after it
        // are left unassigned.
        injectAppConfig(instance, appConfigProvider.get());
        injectSessionManager(instance, sessionManagerProvider.get());
        injectDataManager(instance, dataManagerProvider.get());
        injectCrashReporter(instance, crashReporterProvider.get());
        injectSchedulerProvider(instance, schedulerProviderProvider.get());
        injectEventTracker(instance, eventTrackerProvider.get());
    }

    /**
     * The target class is in another package, so each field these methods assign must be public.
     */
    public static void injectAppConfig(ValmeraApplication instance, EnvironmentManager appConfig) {
        instance.appConfig = appConfig;
    }

    public static void injectSessionManager(ValmeraApplication instance, FbEventLogHelper sessionManager) {
        instance.sessionManager = sessionManager;
    }

    /**
     * dataManager receives the DelegatingApiService, the same type the presenters here take as
     * their data manager.
     */
    public static void injectDataManager(ValmeraApplication instance, DelegatingApiService dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectCrashReporter(ValmeraApplication instance, OfflineDownloadReporter crashReporter) {
        instance.crashReporter = crashReporter;
    }

    public static void injectSchedulerProvider(ValmeraApplication instance, SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }

    public static void injectEventTracker(ValmeraApplication instance, SocketManager eventTracker) {
        instance.eventTracker = eventTracker;
    }
}
