/*
 * Converts a BroadcastPresenter into the BroadcastContract type for BroadcastView on request. The
 * factory keeps one module and one upstream provider. get fetches a presenter and sends it through
 * provideBroadcastContract, rejecting null.
 */
package di;

import app.di2.ActivityModule;
import javax.inject.Provider;

import app.broadcast.di.BroadcastContract;
import app.broadcast.di.BroadcastPresenter;
import app.broadcast.di.BroadcastView;

import dagger.internal.Preconditions;

public final class ProvideBroadcastContractFactory implements Provider<BroadcastContract<BroadcastView>> {
    public final ActivityModule module;

    /**
     * Read on every get call; the factory adds no caching of its own.
     */
    public final Provider<BroadcastPresenter<BroadcastView>> provider;

    public ProvideBroadcastContractFactory(ActivityModule module,
                                   Provider<BroadcastPresenter<BroadcastView>> provider) {
        this.module = module;
        this.provider = provider;

    }

    public static ProvideBroadcastContractFactory create(ActivityModule
                                                            module,
                                                    Provider<BroadcastPresenter<BroadcastView>> provider) {
        return new ProvideBroadcastContractFactory(module, provider);
    }

    public static BroadcastContract<BroadcastView> provide(ActivityModule module,
                                                                   BroadcastPresenter
                                                                           <BroadcastView> presenter) {
        // The module decides which object comes back. This wrapper only adds the null check, which
        // throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module
                .provideBroadcastContract(presenter));
    }
    
    @Override
    public BroadcastContract<BroadcastView> get() {
        return provide(module, provider.get());
    }
}
