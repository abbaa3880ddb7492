/*
 * Provides the HomeworkDetailPresenterContract for HomeworkDetailView. The wrapped provider
 * supplies a HomeworkDetailPresenter, and ActivityModule.provideHomeworkDetailPresenterContract
 * maps it to the contract. get() performs both steps on every call.
 */
package app.di2;

import app.di.homework.HomeworkDetailPresenter;
import app.di.homework.HomeworkDetailPresenterContract;
import app.di.homework.HomeworkDetailView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class HomeworkDetailPresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<HomeworkDetailPresenter<HomeworkDetailView>> provider;

    public HomeworkDetailPresenterFactory(ActivityModule module, Provider<HomeworkDetailPresenter<HomeworkDetailView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static HomeworkDetailPresenterFactory create(ActivityModule module, Provider<HomeworkDetailPresenter<HomeworkDetailView>> provider) {
        return new HomeworkDetailPresenterFactory(module, provider);
    }

    /**
     * checkNotNull guards the module's result, so a null causes a NullPointerException instead of
     * an injected null.
     */
    public static HomeworkDetailPresenterContract<HomeworkDetailView>
    provideHomeworkDetailPresenter(ActivityModule module, HomeworkDetailPresenter<HomeworkDetailView> presenter)
    {
        return Preconditions.checkNotNull(module.provideHomeworkDetailPresenterContract(presenter));
    }

    /**
     * Provider is raw here, so this narrower return type is a legal override.
     */
    @Override
    public HomeworkDetailPresenterContract<HomeworkDetailView> get() {
        return provideHomeworkDetailPresenter(this.module, this.provider.get());
    }
}
