/*
 * Produces SubscriberUpdateUtility objects. get() takes the current DelegatingApiService from the
 * stored provider and passes it to newInstance, so every get() returns a new instance.
 */
package app.di.data;

import javax.inject.Provider;

import app.data.DelegatingApiService;

public final class ReportDataFactory implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public ReportDataFactory(Provider<DelegatingApiService> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SubscriberUpdateUtility get() {
    return newInstance(dataManagerProvider.get());
  }

  public static ReportDataFactory create(Provider<DelegatingApiService> dataManagerProvider) {
    return new ReportDataFactory(dataManagerProvider);
  }

  /**
   * Can be called directly when a DelegatingApiService is already available.
   */
  public static SubscriberUpdateUtility newInstance(DelegatingApiService dataManager) {
    return new SubscriberUpdateUtility(dataManager);
  }
}
