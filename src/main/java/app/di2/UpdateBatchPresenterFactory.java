/*
 * get() takes an UpdateBatchPresenter for UpdateBatchMvpView from the wrapped provider and returns
 * the UpdateBatchMvpPresenter that ActivityModule builds from it, checked for null.
 */
package app.di2;

import batchupdate.UpdateBatchMvpPresenter;
import batchupdate.UpdateBatchMvpView;
import batchupdate.UpdateBatchPresenter;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class UpdateBatchPresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<UpdateBatchPresenter<UpdateBatchMvpView>> provider;

    public UpdateBatchPresenterFactory(ActivityModule module, Provider<UpdateBatchPresenter<UpdateBatchMvpView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static UpdateBatchPresenterFactory create(ActivityModule module, Provider<UpdateBatchPresenter<UpdateBatchMvpView>> provider) {
        return new UpdateBatchPresenterFactory(module, provider);
    }

    /**
     * The static form works with a presenter already in hand. A null module result throws
     * NullPointerException.
     */
    public static UpdateBatchMvpPresenter<UpdateBatchMvpView> provideUpdateBatchPresenter(ActivityModule module, UpdateBatchPresenter<UpdateBatchMvpView> presenter) {
        return Preconditions.checkNotNull(module.provideUpdateBatchMvpPresenter(presenter));
    }

    /**
     * Each call repeats the provider lookup and the module call; no result is kept.
     */
    @Override
    public UpdateBatchMvpPresenter<UpdateBatchMvpView> get() {
        return provideUpdateBatchPresenter(this.module, this.provider.get());
    }
}
