/*
 * Creates SectionPresenter objects for any view type V extending SectionView, using providers of
 * the data service, the scheduler provider and a CompositeDisposable. create() only stores the
 * providers. get() asks each one for a value and hands the three to newInstance, which always
 * constructs a new SectionPresenter. Since newInstance is static and generic, callers can also
 * build a presenter from dependencies they already hold.
 */
package app.editprofile.di;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

public final class ProfilePresenterFactory<V extends SectionView> implements Provider<SectionPresenter<V>> {
    public final Provider<DelegatingApiService> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Supplies the CompositeDisposable given as the presenter's third constructor argument.
     */
    public final Provider<CompositeDisposable> analyticsProvider;

    public ProfilePresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
                                   Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> analyticsProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static <V extends SectionView> ProfilePresenterFactory<V> create(Provider<DelegatingApiService> dataManagerProvider,
                                                                    Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> analyticsProvider) {
        return new ProfilePresenterFactory<>(dataManagerProvider, schedulerProvider, analyticsProvider);
    }

    public static <V extends SectionView> SectionPresenter<V> newInstance(DelegatingApiService dataManager,
                                                           SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new SectionPresenter<>(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public SectionPresenter<V> get() {
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), analyticsProvider.get());
    }
}
