package app.injection.generated;

import dagger.MembersInjector;

public abstract class TutorMembersInjector implements MembersInjector<LiveStreamFragment> {

    /**
     * Sets the fragment's presenter field directly, so that field must not be private.
     */
    public static void injectPresenter14(
            LiveStreamFragment instance, LiveClassPresenter<LiveClassListView> presenter14) {
        instance.presenter = presenter14;
    }

}
