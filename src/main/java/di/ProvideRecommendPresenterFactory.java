/*
 * Supplies a RecommendPresenter for RecommendView by passing a RecommendCoursePresenter through
 * the module's provideRecommendPresenter. get obtains the course presenter from the stored
 * provider and delegates to provide, which rejects a null result.
 */
package di;

import app.di2.ActivityModule;
import javax.inject.Provider;

import app.recommend.RecommendCoursePresenter;
import app.recommend.RecommendPresenter;
import app.recommend.RecommendView;

import dagger.internal.Preconditions;

public final class ProvideRecommendPresenterFactory implements Provider<RecommendPresenter<RecommendView>> {
    public final ActivityModule module;

    /**
     * Its type is RecommendCoursePresenter, not RecommendPresenter. The module method takes the
     * first type and returns the second.
     */
    public final Provider<RecommendCoursePresenter<RecommendView>> provider;

    public ProvideRecommendPresenterFactory(ActivityModule module,
                                   Provider<RecommendCoursePresenter<RecommendView>> provider) {
        this.module = module;
        this.provider = provider;

    }

    public static ProvideRecommendPresenterFactory create(ActivityModule
                                                            module,
                                                    Provider<RecommendCoursePresenter<RecommendView>> provider) {
        // Does no lookups; it only builds the factory.
        return new ProvideRecommendPresenterFactory(module, provider);
    }

    public static RecommendPresenter<RecommendView> provide(ActivityModule module,
                                                                   RecommendCoursePresenter
                                                                           <RecommendView> presenter) {
        // Throws NullPointerException if the module returns null, so consumers never receive null.
        return Preconditions.checkNotNullFromProvides(module
                .provideRecommendPresenter(presenter));
    }
    
    @Override
    public RecommendPresenter<RecommendView> get() {
        return provide(module, provider.get());
    }
}
