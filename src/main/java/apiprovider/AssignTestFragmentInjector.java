/*
 * Sets AssignTestFragment's public presenter field, asking the provider for one presenter on each
 * injectMembers call.
 */
package apiprovider;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class AssignTestFragmentInjector implements MembersInjector<AssignTestFragment> {
    private final Provider<AssignTestPresenter<AssignTestView>> presenterProvider;

    public AssignTestFragmentInjector(Provider<AssignTestPresenter<AssignTestView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AssignTestFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }


    /**
     * Does the same assignment for a presenter the caller already holds, without going through a
     * provider.
     */
    public static void injectPresenter(AssignTestFragment target, AssignTestPresenter<AssignTestView> presenter) {
        target.presenter = presenter;
    }
}
