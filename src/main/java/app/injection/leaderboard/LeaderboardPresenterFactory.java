/*
 * Creates LeaderboardPresenterImpl instances for dependency injection. get takes one value from
 * each of the three stored providers, a DelegatingApiService, a SchedulerProvider and a
 * CompositeDisposable, and passes them to newInstance, so every call produces a separate
 * presenter. create wraps the providers in a new factory, and newInstance constructs a presenter
 * directly from ready values.
 */
package app.injection.leaderboard;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class LeaderboardPresenterFactory<V extends LeaderboardView> implements Provider<LeaderboardPresenterImpl<V>> {


  public LeaderboardPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> rxSchedulerProvider,
      Provider<CompositeDisposable> errorHandlerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.rxSchedulerProvider = rxSchedulerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public LeaderboardPresenterImpl<V> get() {
    return newInstance(
        dataManagerProvider.get(), rxSchedulerProvider.get(), errorHandlerProvider.get());
  }

  private final Provider<DelegatingApiService> dataManagerProvider;

  private final Provider<SchedulerProvider> rxSchedulerProvider;

  private final Provider<CompositeDisposable> errorHandlerProvider;

  public static <V extends LeaderboardView> LeaderboardPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> rxSchedulerProvider,
      Provider<CompositeDisposable> errorHandlerProvider) {
    return new LeaderboardPresenterFactory<V>(
        dataManagerProvider, rxSchedulerProvider, errorHandlerProvider);
  }

  public static <V extends LeaderboardView> LeaderboardPresenterImpl<V> newInstance(
      DelegatingApiService dataManager,
      SchedulerProvider rxScheduler,
      CompositeDisposable errorHandler) {
    return new LeaderboardPresenterImpl<V>(dataManager, rxScheduler, errorHandler);
  }
}
