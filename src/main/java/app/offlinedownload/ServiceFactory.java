/*
 * Creates OfflineDownloadReporter objects. get resolves a Context and the API service from their
 * providers and passes them, in that order, to newInstance, which constructs a new reporter on
 * every call.
 */
package app.offlinedownload;

import android.content.Context;

import javax.inject.Provider;

import app.data.DelegatingApiService;

public final class ServiceFactory implements Provider<OfflineDownloadReporter> {
  public final Provider<Context> contextProvider;

  public final Provider<DelegatingApiService> dependencyProvider;

  public ServiceFactory(Provider<Context> contextProvider,
      Provider<DelegatingApiService> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public OfflineDownloadReporter get() {
    return newInstance(contextProvider.get(), dependencyProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the same two providers.
   */
  public static ServiceFactory create(Provider<Context> contextProvider,
      Provider<DelegatingApiService> dependencyProvider) {
    return new ServiceFactory(contextProvider, dependencyProvider);
  }

  /**
   * Builds the reporter from values already in hand, with no providers involved.
   */
  public static OfflineDownloadReporter newInstance(Context context,
      DelegatingApiService dependency) {
    return new OfflineDownloadReporter(context, dependency);
  }
}
