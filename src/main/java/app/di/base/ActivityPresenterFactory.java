/*
 * Builds an ActivityPresenter from two injected providers: get() pulls the current BaseActivity2
 * and DelegatingApiService and passes them to newInstance, which runs the presenter constructor.
 * The static create() and newInstance() let callers build the factory or a presenter without an
 * instance.
 */
package app.di.base;

import co.valmera.app.ui.base.BaseActivity2;

import javax.inject.Provider;

import app.data.DelegatingApiService;

public final class ActivityPresenterFactory implements Provider<ActivityPresenter> {
  public final Provider<BaseActivity2> contextProvider;

  public final Provider<DelegatingApiService> dataManagerProvider;

  public ActivityPresenterFactory(Provider<BaseActivity2> contextProvider,
      Provider<DelegatingApiService> dataManagerProvider) {
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static ActivityPresenterFactory create(Provider<BaseActivity2> contextProvider,
      Provider<DelegatingApiService> dataManagerProvider) {
    return new ActivityPresenterFactory(contextProvider, dataManagerProvider);
  }

  public static ActivityPresenter newInstance(BaseActivity2 context, DelegatingApiService dataManager) {
    return new ActivityPresenter(context, dataManager);
  }

  @Override
  public ActivityPresenter get() {
    // Calls each provider once per get(), so whether the activity or data service is shared
    // depends on those providers' own scoping.
    return newInstance(contextProvider.get(), dataManagerProvider.get());
  }
}
