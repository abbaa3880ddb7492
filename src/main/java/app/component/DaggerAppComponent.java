/*
 * Builds the app-wide object graph from one AppModule and serves it through Provider fields that
 * initialize() assigns once, inside the constructor. The getters and inject(...) only call get()
 * on those fields. Nearly every provider is wrapped in DoubleCheck, so its object is built on the
 * first get() and that same instance comes back for the life of the component. The few plain
 * providers call the module again on each get(). Providers feed one another, so the first request
 * for the data service builds the network, preferences and content chains beneath it.
 */
package app.component;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The implementation Dagger generates for {@link AppComponent}, written out by hand: bindings come
 * from the checked-in factories and members injectors.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // Set once by the constructor and read by every module-backed provider, including the anonymous
  // ones, whenever they are first asked for a value.
  private final app.di2.AppModule appModule;

  private Provider apiServiceProvider;

  private Provider appDataManagerProvider;

  private Provider appPreferencesImplProvider;

  private Provider applicationProvider;

  private Provider contentHelperProvider;

  private Provider contextProvider;

  private Provider courseItemQueriesProvider;

  private Provider delegatingApiServiceProvider;

  private Provider environmentManagerProvider;

  private Provider fbEventLogHelperProvider;

  private Provider messageAttachmentHelperProvider;

  private Provider networkApiImplProvider;

  private Provider networkSingletonProvider;

  private Provider offlineDownloadReporterProvider;

  private Provider preferencesHelperProvider;

  private Provider schedulerProviderProvider;

  private Provider socketManagerProvider;

  private Provider stringProvider;

  private Provider stringProvider2;

  private Provider stringProvider3;

  private DaggerAppComponent(app.di2.AppModule appModule) {
    this.appModule = appModule;
    // Runs inside the constructor, so every provider field is assigned before any getter or inject
    // call can read it.
    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters for the factory create(...) calls: they receive the provider fields' values at
  // the moment of the call, so each field they pass must already be assigned above them. The
  // anonymous providers read fields only when get() runs, so this order does not bind them.
  private void initialize() {
    this.contextProvider = app.di2.ContextFactory.create(appModule);
    this.applicationProvider = app.di2.ApplicationFactory.create(appModule);
    this.environmentManagerProvider = DoubleCheck.provider(app.config.ApplicationDatabase_Factory.create(applicationProvider));
    this.stringProvider = app.di2.StringValueFactory.create(appModule);
    // This provider has no DoubleCheck, so each get() calls providePrefsAppName() again;
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    this.stringProvider2 = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(appModule.providePrefsAppName());
      }
    };
    this.appPreferencesImplProvider = app.prefs.StoreFactory.create(contextProvider, stringProvider, stringProvider2);
    this.preferencesHelperProvider = DoubleCheck.provider(app.di2.ProvisionFactoryThirtyTwo.create(appModule, appPreferencesImplProvider));
    // There is one NetworkSingleton per component, and networkApiImplProvider below takes it, so
    // every API object shares it.
    this.networkSingletonProvider = DoubleCheck.provider(new Provider() {
      @Override
      public Object get() {
        return new co.valmera.app.data.network.NetworkSingleton();
      }
    });
    this.networkApiImplProvider = DoubleCheck.provider(new Provider() {
      @Override
      public Object get() {
        return new app.network.api.NetworkApiImpl(DaggerAppComponent.get(networkSingletonProvider));
      }
    });
    // The first get() builds the chain: NetworkSingleton, then NetworkApiImpl, then the module's
    // provideAppApi result. Later calls return the cached API without touching the module.
    this.apiServiceProvider = DoubleCheck.provider(new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(appModule.provideAppApi(DaggerAppComponent.get(networkApiImplProvider)));
      }
    });
    this.messageAttachmentHelperProvider = DoubleCheck.provider(new Provider() {
      @Override
      public Object get() {
        return new app.attachment.MessageAttachmentHelper();
      }
    });
    // This provider is unscoped, but its only reader is the DoubleCheck-wrapped
    // contentHelperProvider, so the code here calls provideDbName() at most once.
    this.stringProvider3 = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(appModule.provideDbName());
      }
    };
    this.contentHelperProvider = DoubleCheck.provider(new Provider() {
      @Override
      public Object get() {
        return new content.ContentHelper(DaggerAppComponent.get(contextProvider), DaggerAppComponent.get(stringProvider3));
      }
    });
    this.courseItemQueriesProvider = DoubleCheck.provider(app.di2.ProvisionFactoryNine.create(appModule, contentHelperProvider));
    // This provider gathers five dependencies, and asking for it builds any of them not yet built,
    // which makes its first get() the widest in the graph.
    this.appDataManagerProvider = DoubleCheck.provider(new Provider() {
      @Override
      public Object get() {
        return new app.data.AppDataManager(DaggerAppComponent.get(contextProvider), DaggerAppComponent.get(preferencesHelperProvider), DaggerAppComponent.get(apiServiceProvider), DaggerAppComponent.get(messageAttachmentHelperProvider), DaggerAppComponent.get(courseItemQueriesProvider));
      }
    });
    // This is the data service that getDataManager(), inject(...), the offline reporter and the
    // socket manager all share. ProvisionFactoryTwenty builds it from the module and the single
    // AppDataManager.
    this.delegatingApiServiceProvider = DoubleCheck.provider(app.di2.ProvisionFactoryTwenty.create(appModule, appDataManagerProvider));
    this.fbEventLogHelperProvider = DoubleCheck.provider(analytics.SingletonProvider.create());
    this.offlineDownloadReporterProvider = DoubleCheck.provider(app.offlinedownload.ServiceFactory.create(contextProvider, delegatingApiServiceProvider));
    this.schedulerProviderProvider = DoubleCheck.provider(app.di2.ProfileServiceFactory.create(appModule));
    this.socketManagerProvider = DoubleCheck.provider(new Provider() {
      @Override
      public Object get() {
        return new app.socket.SocketManager(DaggerAppComponent.get(contextProvider), DaggerAppComponent.get(delegatingApiServiceProvider));
      }
    });
  }

  // The unchecked cast gives whatever type the caller expects; a wrong binding surfaces as a
  // ClassCastException at the call site, not here.
  private static <T> T get(Provider provider) {
    return (T) provider.get();
  }

  @Override
  public android.content.Context getContext() {
    return get(contextProvider);
  }

  @Override
  public android.app.Application getApplication() {
    return get(applicationProvider);
  }

  @Override
  public app.config.EnvironmentManager getAppPreferences() {
    return get(environmentManagerProvider);
  }

  @Override
  public app.data.DelegatingApiService getDataManager() {
    return get(delegatingApiServiceProvider);
  }

  @Override
  public void inject(co.valmera.app.ValmeraApplication instance) {
    // Each call resolves the providers again, but all six are DoubleCheck-wrapped, so injecting
    // twice hands over the same instances.
    app.injection.ValmeraApplicationMembersInjector.injectAppConfig(instance, get(environmentManagerProvider));
    app.injection.ValmeraApplicationMembersInjector.injectSessionManager(instance, get(fbEventLogHelperProvider));
    app.injection.ValmeraApplicationMembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
    app.injection.ValmeraApplicationMembersInjector.injectCrashReporter(instance, get(offlineDownloadReporterProvider));
    app.injection.ValmeraApplicationMembersInjector.injectSchedulerProvider(instance, get(schedulerProviderProvider));
    app.injection.ValmeraApplicationMembersInjector.injectEventTracker(instance, get(socketManagerProvider));
  }

  public static final class Builder {
    private app.di2.AppModule appModule;

    private Builder() {
    }

    public Builder appModule(app.di2.AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException naming AppModule when appModule(...) was never called;
      // appModule(...) itself already rejects null.
      Preconditions.checkBuilderRequirement(appModule, app.di2.AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
