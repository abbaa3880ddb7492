package app.injection;

import co.valmera.app.ValmeraApplication;

import dagger.MembersInjector;

import app.data.DelegatingApiService;

import analytics.FbEventLogHelper;

import app.config.EnvironmentManager;

import app.offlinedownload.OfflineDownloadReporter;

import app.socket.SocketManager;

import schedulers.SchedulerProvider;

/**
 * Assigns each dependency straight into the application's field; these setters do no null checks
 * and no ordering between them.
 */
public final class ValmeraApplicationMembersInjector implements MembersInjector<ValmeraApplication> {
    public static void injectAppConfig(ValmeraApplication instance, EnvironmentManager appConfig) {
        instance.appConfig = appConfig;
    }

    /**
     * The field named sessionManager takes an FbEventLogHelper; the name and type differ and the
     * type is what decides.
     */
    public static void injectSessionManager(ValmeraApplication instance, FbEventLogHelper sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectDataManager(ValmeraApplication instance, DelegatingApiService dataManager) {
        instance.dataManager = dataManager;
    }

    /**
     * The crashReporter field takes an OfflineDownloadReporter.
     */
    public static void injectCrashReporter(ValmeraApplication instance, OfflineDownloadReporter crashReporter) {
        instance.crashReporter = crashReporter;
    }

    public static void injectSchedulerProvider(ValmeraApplication instance, SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }

    /**
     * The eventTracker field takes a SocketManager.
     */
    public static void injectEventTracker(ValmeraApplication instance, SocketManager eventTracker) {
        instance.eventTracker = eventTracker;
    }
}
