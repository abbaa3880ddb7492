/*
 * Builds a RechargeViewModel from four providers: data service, composite disposable, scheduler
 * provider and a BaseActivity2. get() resolves each provider once per call and passes the values
 * to createInstance, which returns a new view model each time.
 */
package app.base.di;

import javax.inject.Provider;

import co.valmera.app.ui.base.BaseActivity2;
import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class BaseHelperFactory implements Provider {
    public final Provider<BaseActivity2> baseActivity;
    public final Provider<CompositeDisposable> compositeDisposable;
    public final Provider<DelegatingApiService> dataManager;
    public final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Parameters come as data service, disposable, schedulers, activity. The presenter factories
     * take schedulers before the disposable, so the order differs here; create and createInstance
     * follow this same order.
     */
    public BaseHelperFactory(Provider<DelegatingApiService> dataManager, Provider<CompositeDisposable> compositeDisposable, Provider<SchedulerProvider> schedulerProvider, Provider<BaseActivity2> baseActivity) {
        this.dataManager = dataManager;
        this.compositeDisposable = compositeDisposable;
        this.schedulerProvider = schedulerProvider;
        this.baseActivity = baseActivity;
    }

    /**
     * The activity provider is resolved last, after the data, disposable and scheduler providers.
     */
    @Override
    public RechargeViewModel get() {
        return createInstance(this.dataManager.get(), this.compositeDisposable.get(), this.schedulerProvider.get(), this.baseActivity.get());
    }

    public static BaseHelperFactory create(Provider<DelegatingApiService> dataManager, Provider<CompositeDisposable> compositeDisposable, Provider<SchedulerProvider> schedulerProvider, Provider<BaseActivity2> baseActivity) {
        return new BaseHelperFactory(dataManager, compositeDisposable, schedulerProvider, baseActivity);
    }

    public static RechargeViewModel createInstance(DelegatingApiService dataManager, CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider, BaseActivity2 baseActivity) {
        return new RechargeViewModel(dataManager, compositeDisposable, schedulerProvider, baseActivity);
    }
}
