/*
 * Dagger-style provider for StructuresSettingsPresenter. create stores three providers, and each
 * get() pulls a value from every provider and passes them to newInstance, so each call builds a
 * new presenter. newInstance can also be used on its own when the three dependencies are already
 * at hand.
 */
package app.fees.structure;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class StructuresSettingsPresenterFactory<V extends StructuresSettingsMvpView> implements Provider
{
  public final Provider<DelegatingApiService> dataManager;
  public final Provider<SchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> compositeDisposable;

  public StructuresSettingsPresenterFactory(Provider<DelegatingApiService> dataManager,
                                            Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposable)
  {
    this.dataManager = dataManager;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposable = compositeDisposable;
  }

  public static <V extends StructuresSettingsMvpView> StructuresSettingsPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManager,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposable)
  {
    return new StructuresSettingsPresenterFactory<>(dataManager, schedulerProvider, compositeDisposable);
  }

  public static <V extends StructuresSettingsMvpView> StructuresSettingsPresenter<V> newInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable)
  {
    return new StructuresSettingsPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }

  /**
   * Whether presenters share their dependencies depends on what the stored providers return on
   * each get().
   */
  @Override
  public StructuresSettingsPresenter<V> get() {
    return newInstance(this.dataManager.get(), this.schedulerProvider.get(), this.compositeDisposable.get());
  }
}
