/*
 * Builds the graph that background services are injected with, from a ServiceModule and a parent
 * AppComponent. Each service presenter comes from a factory fed the same three providers: data
 * service, scheduler and composite disposable. The module then turns that presenter into the type
 * the service's field takes. No provider here is wrapped in DoubleCheck, so every get(), and so
 * every inject call, goes back to its factory or module method. The data service is the one object
 * shared across injections, because the parent's provider caches it.
 */
package app.component;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The implementation Dagger generates for {@link ServiceComponent}, written out by hand: bindings come
 * from the checked-in factories and members injectors.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerServiceComponent implements ServiceComponent {
  private final app.di2.ServiceModule serviceModule;

  // This is the parent component; only getDataManager() is read from it, and lazily, through
  // delegatingApiServiceProvider.
  private final AppComponent appComponent;

  private Provider attachmentUploadPresenterProvider;

  private Provider compositeDisposableProvider;

  private Provider contextProvider;

  private Provider delegatingApiServiceProvider;

  private Provider fcmContractProvider;

  private Provider fcmPresenterProvider;

  private Provider schedulerProviderProvider;

  private Provider subscriberUpdateContractProvider;

  private Provider subscriberUpdatePresenterProvider;

  private Provider uploadCallbackProvider;

  private Provider utmPresenterProvider;

  private Provider utmRepositoryProvider;

  private Provider youtubeSubscribeViewProvider;

  private Provider youtubeSubscriberPresenterProvider;

  private DaggerServiceComponent(app.di2.ServiceModule serviceModule, AppComponent appComponent) {
    this.serviceModule = serviceModule;
    this.appComponent = appComponent;
    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  // The three shared providers are assigned first because the factory create(...) calls below
  // capture their current values; moving one lower would hand a factory an unassigned field.
  private void initialize() {
    this.delegatingApiServiceProvider = new Provider() {
      @Override
      public Object get() {
        // The parent is asked on every get(), and checkNotNullFromComponent throws if it returns
        // null. The parent's DoubleCheck makes this the same instance the application holds.
        return Preconditions.checkNotNullFromComponent(appComponent.getDataManager());
      }
    };
    this.schedulerProviderProvider = app.di2.ServiceSchedulerProviderFactory.create(serviceModule);
    this.compositeDisposableProvider = app.di2.ServiceDelegateFactory.create(serviceModule);
    this.utmPresenterProvider = app.injection.utm.UtmPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    // The module passes on the UTM presenter from the factory above, and this is what
    // UtmUpdateService receives.
    this.utmRepositoryProvider = di.ProvideUtmPresenterFactory.create(serviceModule, utmPresenterProvider);
    this.attachmentUploadPresenterProvider = app.attachment.upload.UploadPresenterFactory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.uploadCallbackProvider = new Provider() {
      @Override
      public Object get() {
        // Each get() asks the upload factory for a presenter and has the module adapt it to what
        // AttachmentUploadService takes.
        return Preconditions.checkNotNullFromProvides(serviceModule.provideAttachmentUploadPresenter(DaggerServiceComponent.get(attachmentUploadPresenterProvider)));
      }
    };
    this.fcmPresenterProvider = app.event.FcmPresenter_Factory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.fcmContractProvider = new Provider() {
      @Override
      public Object get() {
        // FcmMessagingService follows the same pattern: the module adapts whatever presenter the
        // factory returns.
        return Preconditions.checkNotNullFromProvides(serviceModule.provideFcmPresenter(DaggerServiceComponent.get(fcmPresenterProvider)));
      }
    };
    this.youtubeSubscriberPresenterProvider = app.youtube2.YoutubeSubscriberPresenterProvider.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider);
    this.youtubeSubscribeViewProvider = di.ProvideYoutubeSubscribeViewFactory.create(serviceModule, youtubeSubscriberPresenterProvider);
    // The service context comes from ServiceModule, not the parent, and only the subscriber update
    // presenter uses it.
    this.contextProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(serviceModule.provideContext());
      }
    };
    // This is the one presenter factory that takes a fourth provider, the context, after the usual
    // three.
    this.subscriberUpdatePresenterProvider = app.subscriber.SubscriberUpdatePresenter_Factory.create(delegatingApiServiceProvider, schedulerProviderProvider, compositeDisposableProvider, contextProvider);
    this.subscriberUpdateContractProvider = new Provider() {
      @Override
      public Object get() {
        return Preconditions.checkNotNullFromProvides(serviceModule.provideSubscriberUpdatePresenter(DaggerServiceComponent.get(subscriberUpdatePresenterProvider)));
      }
    };
  }

  private static <T> T get(Provider provider) {
    return (T) provider.get();
  }

  @Override
  public void injectUtmUpdateService(co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService instance) {
    app.injection.utm.UtmUpdateServiceMembersInjector.injectService(instance, get(utmRepositoryProvider));
  }

  @Override
  public void injectSendChatMessageService(co.valmera.app.ui.common.chat.SendChatMessageService instance) {
  }

  @Override
  public void injectSendNewNoticeService(co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.SendNewNoticeService instance) {
    // This service takes the data service itself rather than a presenter.
    co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.SendNewNoticeService_MembersInjector.injectDataManager(instance, get(delegatingApiServiceProvider));
  }

  @Override
  public void injectAttachmentUploadService(co.valmera.app.ui.common.attachment.AttachmentUploadService instance) {
    app.attachment.upload.AttachmentUploadService_MembersInjector.injectPresenter(instance, get(uploadCallbackProvider));
  }

  @Override
  public void injectFcmMessagingService(co.valmera.app.cloudmessaging.handle.FcmMessagingService instance) {
    app.event.FcmMessagingService_MembersInjector.injectPresenter(instance, get(fcmContractProvider));
  }

  @Override
  public void injectYoutubeAnalyticsService(co.valmera.app.ui.tutor.batchdetails.resources.playvideo.youtubeanalytics.YoutubeAnalyticsService instance) {
    app.youtube2.YoutubeAnalyticsServiceInjector.injectView(instance, get(youtubeSubscribeViewProvider));
  }

  @Override
  public void injectSubscriberUpdateService(co.valmera.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdateService instance) {
    app.subscriber.SubscriberUpdateService_MembersInjector.injectPresenter(instance, get(subscriberUpdateContractProvider));
  }

  public static final class Builder {
    private app.di2.ServiceModule serviceModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder serviceModule(app.di2.ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once with a NullPointerException, before build() runs.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both inputs are required; checkBuilderRequirement throws IllegalStateException naming
     * whichever class was not supplied.
     */
    public ServiceComponent build() {
      Preconditions.checkBuilderRequirement(serviceModule, app.di2.ServiceModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerServiceComponent(serviceModule, appComponent);
    }
  }
}
