package app.base.inject;

import dagger.MembersInjector;

public final class BaseActivityMembersInjector implements MembersInjector<UserPaymentsFragment> {

    public static void injectPresenter(UserPaymentsFragment instance, PaymentsPresenter<PaymentsView> presenter) {
        // Plain field assignment; the fragment's presenter stays null until this is called.
        instance.presenter = presenter;
    }
}
