/*
 * Supplies a YoutubeSubscribeView from a YoutubeSubscriberPresenter through ServiceModule rather
 * than ActivityModule. get fetches the presenter from the stored provider and passes it to
 * provide. provide calls the module's provideYoutubeAnalyticsPresenter and rejects a null result.
 */
package di;

import app.di2.ServiceModule;
import javax.inject.Provider;

import app.youtube2.YoutubeSubscribeView;
import app.youtube2.YoutubeSubscriberPresenter;

import dagger.internal.Preconditions;

public final class ProvideYoutubeSubscribeViewFactory implements Provider<YoutubeSubscribeView> {
    public final ServiceModule module;

    public final Provider<YoutubeSubscriberPresenter> provider;

    public ProvideYoutubeSubscribeViewFactory(ServiceModule module,
                                   Provider<YoutubeSubscriberPresenter> provider) {
        this.module = module;
        this.provider = provider;

    }

    public static ProvideYoutubeSubscribeViewFactory create(ServiceModule
                                                            module,
                                                    Provider<YoutubeSubscriberPresenter> provider) {
        return new ProvideYoutubeSubscribeViewFactory(module, provider);
    }

    /**
     * The module method called here is provideYoutubeAnalyticsPresenter; search for that name when
     * tracing this binding.
     */
    public static YoutubeSubscribeView provide(ServiceModule module,
                                                                   YoutubeSubscriberPresenter
                                                                           presenter) {
        return Preconditions.checkNotNullFromProvides(module
                .provideYoutubeAnalyticsPresenter(presenter));
    }
    
    @Override
    public YoutubeSubscribeView get() {
        // Every call repeats both the lookup and the module call; nothing is cached.
        return provide(module, provider.get());
    }
}
