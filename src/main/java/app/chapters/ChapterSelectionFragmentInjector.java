package app.chapters;

import dagger.MembersInjector;

public final class ChapterSelectionFragmentInjector implements MembersInjector<ChapterSelectionFragment> {
    /**
     * Plain field assignment of the chapter presenter into the fragment.
     */
    public static void injectPresenter(ChapterSelectionFragment instance, ChapterListPresenter<ChapterSelectionView> presenter) {
        instance.presenter = presenter;
    }
}
