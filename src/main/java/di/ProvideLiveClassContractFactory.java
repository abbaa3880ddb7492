/*
 * Produces a LiveClassContract for LiveSessionView from a LiveClassPresenter. get fetches the
 * presenter from the stored provider and passes it, with the stored module, to provide. provide
 * calls provideLiveClassContract and throws if the result is null.
 */
package di;

import app.di2.ActivityModule;
import javax.inject.Provider;

import app.liveclass.session.LiveClassPresenter;
import app.liveclass.session.LiveSessionView;

import co.valmera.app.ui.common.liveClasses.LiveClassContract;

import dagger.internal.Preconditions;

public final class ProvideLiveClassContractFactory implements Provider<LiveClassContract<LiveSessionView>> {
    public final ActivityModule module;

    public final Provider<LiveClassPresenter<LiveSessionView>> provider;

    /**
     * Declared before the constructor but independent of it. It is static, reads no fields and
     * works only from its two arguments.
     */
    public static LiveClassContract<LiveSessionView> provide(ActivityModule module,
                                                                   LiveClassPresenter
                                                                           <LiveSessionView> presenter) {
        return Preconditions.checkNotNullFromProvides(module
                .provideLiveClassContract(presenter));
    }

    public ProvideLiveClassContractFactory(ActivityModule module,
                                   Provider<LiveClassPresenter<LiveSessionView>> provider) {
        this.module = module;
        this.provider = provider;

    }

    public static ProvideLiveClassContractFactory create(ActivityModule
                                                            module,
                                                    Provider<LiveClassPresenter<LiveSessionView>> provider) {
        return new ProvideLiveClassContractFactory(module, provider);
    }

    
    @Override
    public LiveClassContract<LiveSessionView> get() {
        // Each call repeats the provider lookup and the module call; nothing is cached here.
        return provide(module, provider.get());
    }
}
