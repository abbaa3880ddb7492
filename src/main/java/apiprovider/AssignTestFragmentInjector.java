package apiprovider;

import dagger.MembersInjector;

public final class AssignTestFragmentInjector implements MembersInjector<AssignTestFragment> {

    /**
     * Sets the fragment's presenter field, replacing whatever was there.
     */
    public static void injectPresenter(AssignTestFragment target, AssignTestPresenter<AssignTestView> presenter) {
        target.presenter = presenter;
    }
}
