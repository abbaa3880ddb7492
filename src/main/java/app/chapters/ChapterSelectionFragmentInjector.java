/*
 * Gives ChapterSelectionFragment its chapter list presenter, taking one from the provider on each
 * injectMembers call.
 */
package app.chapters;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ChapterSelectionFragmentInjector implements MembersInjector<ChapterSelectionFragment> {
    private final Provider<ChapterListPresenter<ChapterSelectionView>> presenterProvider;

    public ChapterSelectionFragmentInjector(Provider<ChapterListPresenter<ChapterSelectionView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ChapterSelectionFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the fragment's public presenter field directly, replacing any earlier value.
     */
    public static void injectPresenter(ChapterSelectionFragment instance, ChapterListPresenter<ChapterSelectionView> presenter) {
        instance.presenter = presenter;
    }
}
