/*
 * Produces the ChapterListPresenter binding for ChapterSelectionView screens. Each get() call
 * pulls a ChapterListPresenterImpl from the wrapped provider and passes it, with the stored
 * ActivityModule, to the static provision method, which asks the module for the bound value.
 */
package app.di2;

import app.chapters.ChapterListPresenter;
import app.chapters.ChapterListPresenterImpl;
import app.chapters.ChapterSelectionView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ChapterListPresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<ChapterListPresenterImpl<ChapterSelectionView>> provider;

    public ChapterListPresenterFactory(ActivityModule module, Provider<ChapterListPresenterImpl<ChapterSelectionView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ChapterListPresenterFactory create(ActivityModule module, Provider<ChapterListPresenterImpl<ChapterSelectionView>> provider) {
        return new ChapterListPresenterFactory(module, provider);
    }

    /**
     * Delegates to module.provideChapterListPresenter. checkNotNull throws NullPointerException if
     * the module returns null, so a null binding fails here rather than reaching the injection
     * target.
     */
    public static ChapterListPresenter<ChapterSelectionView> provideChapterListPresenter(ActivityModule module, ChapterListPresenterImpl<ChapterSelectionView> presenter) {
        return Preconditions.checkNotNull(module.provideChapterListPresenter(presenter));
    }

    @Override
    public ChapterListPresenter<ChapterSelectionView> get() {
        return provideChapterListPresenter(this.module, this.provider.get());
    }
}
