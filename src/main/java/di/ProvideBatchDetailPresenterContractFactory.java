/*
 * Builds the presenter on demand. get asks the stored provider for a BatchDetailPresenterImpl,
 * then the static provide hands it to the module's provideBatchDetailPresenter and returns that
 * method's result after a null check. The module and provider are fixed at construction and shared
 * by every get call.
 */
package di;

import app.di2.ActivityModule;
import javax.inject.Provider;

import app.batchdetails.BatchDetailPresenter;
import app.batchdetails.BatchDetailPresenterImpl;

import app.batchdetails.BatchDetailView;

import dagger.internal.Preconditions;

/**
 * Dagger provider that exposes BatchDetailPresenterImpl as BatchDetailPresenter for
 * BatchDetailView through the activity module.
 */
public final class ProvideBatchDetailPresenterContractFactory implements Provider<BatchDetailPresenter<BatchDetailView>> {
    public final ActivityModule module;

    public final Provider<BatchDetailPresenterImpl<BatchDetailView>> provider;

    public ProvideBatchDetailPresenterContractFactory(ActivityModule module,
                                   Provider<BatchDetailPresenterImpl<BatchDetailView>> provider) {
        this.module = module;
        this.provider = provider;

    }

    /**
     * Static factory used in place of the constructor. It only wraps the two arguments and does no
     * work until get is called.
     */
    public static ProvideBatchDetailPresenterContractFactory create(ActivityModule
                                                            module,
                                                    Provider<BatchDetailPresenterImpl<BatchDetailView>> provider) {
        return new ProvideBatchDetailPresenterContractFactory(module, provider);
    }

    public static BatchDetailPresenter<BatchDetailView> provide(ActivityModule module,
                                                                   BatchDetailPresenterImpl
                                                                           <BatchDetailView> presenter) {
        // If the module method returns null, this throws NullPointerException instead of returning
        // null.
        return Preconditions.checkNotNullFromProvides(module
                .provideBatchDetailPresenter(presenter));
    }
    
    @Override
    public BatchDetailPresenter<BatchDetailView> get() {
        return provide(module, provider.get());
    }
}
