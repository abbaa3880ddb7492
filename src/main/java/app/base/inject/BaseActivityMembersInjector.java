/*
 * Puts a PaymentsPresenter into a UserPaymentsFragment's presenter field. injectMembers takes a
 * new value from the provider for each injection and passes it to the static injectPresenter,
 * which can also be called with an existing presenter.
 */
package app.base.inject;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class BaseActivityMembersInjector implements MembersInjector<UserPaymentsFragment> {
    private final Provider<PaymentsPresenter<PaymentsView>> presenterProvider;

    public BaseActivityMembersInjector(Provider<PaymentsPresenter<PaymentsView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(UserPaymentsFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }


    public static void injectPresenter(UserPaymentsFragment instance, PaymentsPresenter<PaymentsView> presenter) {
        instance.presenter = presenter;
    }
}
