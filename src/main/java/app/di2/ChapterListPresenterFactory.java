package app.di2;

import app.chapters.ChapterListPresenter;
import app.chapters.ChapterListPresenterImpl;
import chapters.ChapterListView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Exposes ChapterListPresenterImpl as ChapterListPresenter via providePresenter53.
 */
public final class ChapterListPresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<ChapterListPresenterImpl<ChapterListView>> provider;

    public ChapterListPresenterFactory(ActivityModule module, Provider<ChapterListPresenterImpl<ChapterListView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ChapterListPresenterFactory create(ActivityModule module, Provider<ChapterListPresenterImpl<ChapterListView>> provider) {
        return new ChapterListPresenterFactory(module, provider);
    }

    public static ChapterListPresenter<ChapterListView> provideChapterListPresenter(ActivityModule module, ChapterListPresenterImpl<ChapterListView> presenter) {
        // A null module result fails here, not later in the chapter list.
        return Preconditions.checkNotNull(module.provideChapterListPresenter(presenter));
    }

    @Override
    public ChapterListPresenter<ChapterListView> get() {
        // Each call delegates to the provider, so this class keeps no instance between calls.
        return provideChapterListPresenter(this.module, this.provider.get());
    }
}
