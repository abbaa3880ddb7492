/*
 * Provider that builds a PaymentSettingsPresenter from three injected providers. get pulls a
 * DelegatingApiService, a SchedulerProvider and a CompositeDisposable from the stored providers
 * and passes them to newInstance, so each get call constructs a new presenter. create is a static
 * shortcut for the constructor, and newInstance builds a presenter directly from plain values.
 */
package app.ui.payment;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import app.mvp.MvpView;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class PaymentSettingsPresenterFactory<V extends MvpView> implements Provider {

    public final Provider<DelegatingApiService> firstProvider;

    public final Provider<SchedulerProvider> secondProvider;

    public final Provider<CompositeDisposable> thirdProvider;

    public PaymentSettingsPresenterFactory(
            Provider<DelegatingApiService> firstProvider,
            Provider<SchedulerProvider> secondProvider,
            Provider<CompositeDisposable> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static <V extends MvpView> PaymentSettingsPresenterFactory<V> create(
            Provider<DelegatingApiService> firstProvider,
            Provider<SchedulerProvider> secondProvider,
            Provider<CompositeDisposable> thirdProvider) {
        return new PaymentSettingsPresenterFactory<V>(firstProvider, secondProvider, thirdProvider);
    }

    public static <V extends MvpView> PaymentSettingsPresenter<V> newInstance(
            DelegatingApiService delegatingApiService,
            SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        return new PaymentSettingsPresenter<V>(
                delegatingApiService, schedulerProvider, compositeDisposable);
    }

    @Override
    public PaymentSettingsPresenter<V> get() {
        // Argument order must match the presenter constructor: api service, scheduler provider,
        // then composite disposable.
        return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
