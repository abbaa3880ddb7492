package di;

import app.di2.ActivityModule;
import javax.inject.Provider;

import co.valmera.app.ui.common.videostore.batchdetail.BatchDetailPresenterContract;
import co.valmera.app.ui.common.videostore.batchdetail.BatchDetailPresenterImpl;

import batchdetails.BatchDetailView;

import dagger.internal.Preconditions;

/**
 * Dagger provider that exposes BatchDetailPresenterImpl as BatchDetailPresenterContract for
 * BatchDetailView through the activity module.
 */
public final class ProvideBatchDetailPresenterContractFactory implements Provider<BatchDetailPresenterContract<BatchDetailView>> {
    public final ActivityModule module;

    public final Provider<BatchDetailPresenterImpl<BatchDetailView>> provider;

    public ProvideBatchDetailPresenterContractFactory(ActivityModule module,
                                   Provider<BatchDetailPresenterImpl<BatchDetailView>> provider) {
        this.module = module;
        this.provider = provider;

    }

    public static ProvideBatchDetailPresenterContractFactory create(ActivityModule
                                                            module,
                                                    Provider<BatchDetailPresenterImpl<BatchDetailView>> provider) {
        return new ProvideBatchDetailPresenterContractFactory(module, provider);
    }

    /**
     * Static entry point for generated components that already hold the implementation instance.
     */
    public static BatchDetailPresenterContract<BatchDetailView> provide(ActivityModule module,
                                                                   BatchDetailPresenterImpl
                                                                           <BatchDetailView> presenter) {
        // A null from provideBatchDetailPresenterContract fails fast here.
        return Preconditions.checkNotNullFromProvides(module
                .provideBatchDetailPresenterContract(presenter));
    }
    
    @Override
    public BatchDetailPresenterContract<BatchDetailView> get() {
        // Each call fetches from the upstream provider, so this factory caches nothing.
        return provide(module, provider.get());
    }
}
