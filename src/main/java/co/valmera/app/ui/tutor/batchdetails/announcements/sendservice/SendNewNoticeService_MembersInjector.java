/*
 * Dagger member injector for the service. injectMembers takes one DelegatingApiService from the
 * provider on each call and writes it into the service's public dataManager field through the
 * static injectDataManager, which a component can also call directly with an instance it already
 * has.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.sendservice;

import app.data.DelegatingApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the data manager field on a SendNewNoticeService instance.
 */
public final class SendNewNoticeService_MembersInjector implements MembersInjector<SendNewNoticeService> {
    private final Provider<DelegatingApiService> dataManagerProvider;

    public SendNewNoticeService_MembersInjector(Provider<DelegatingApiService> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(SendNewNoticeService instance) {
        injectDataManager(instance, dataManagerProvider.get());
    }

    public static void injectDataManager(SendNewNoticeService service, DelegatingApiService dataManager) {
        service.dataManager = dataManager;
    }
}
