/*
 * Supplies a BatchPresenterContract for BatchView by routing a BatchPresenterImpl from the stored
 * provider through the module's provideBatchPresenterContract. get performs both steps on each
 * call. provide does only the second step and can be called directly with a presenter already in
 * hand.
 */
package di;

import app.di2.ActivityModule;
import javax.inject.Provider;

import app.batch2.BatchPresenterContract;
import app.batch2.BatchPresenterImpl;
import app.batch2.BatchView;

import dagger.internal.Preconditions;

public final class ProvideBatchPresenterContractFactory implements Provider<BatchPresenterContract<BatchView>> {
    public final ActivityModule module;

    public final Provider<BatchPresenterImpl<BatchView>> provider;

    public ProvideBatchPresenterContractFactory(ActivityModule module,
                                   Provider<BatchPresenterImpl<BatchView>> provider) {
        this.module = module;
        this.provider = provider;

    }

    public static ProvideBatchPresenterContractFactory create(ActivityModule
                                                            module,
                                                    Provider<BatchPresenterImpl<BatchView>> provider) {
        return new ProvideBatchPresenterContractFactory(module, provider);
    }

    /**
     * A null module throws NullPointerException at the call, and a null result from
     * provideBatchPresenterContract is rejected by the precondition check.
     */
    public static BatchPresenterContract<BatchView> provide(ActivityModule module,
                                                                   BatchPresenterImpl
                                                                           <BatchView> presenter) {
        return Preconditions.checkNotNullFromProvides(module
                .provideBatchPresenterContract(presenter));
    }
    
    @Override
    public BatchPresenterContract<BatchView> get() {
        // The upstream presenter is always obtained before the module is called.
        return provide(module, provider.get());
    }
}
