/*
 * Assigns an MvpPresenter<MvpView> to a CommonOnlinePayActivity's presenter field. injectMembers
 * takes one value from the provider per call and passes it to the static injectPresenter, which
 * writes the field directly, so that field's type must accept MvpPresenter<MvpView>.
 */
package app.payment.di;

import co.valmera.app.ui.common.utils.CommonOnlinePayActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

import app.mvp.MvpPresenter;
import app.mvp.MvpView;

public final class CommonOnlinePayActivity_MembersInjector implements MembersInjector<CommonOnlinePayActivity> {
    private final Provider<MvpPresenter<MvpView>> presenterProvider;

    public CommonOnlinePayActivity_MembersInjector(Provider<MvpPresenter<MvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CommonOnlinePayActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }


    public static void injectPresenter(CommonOnlinePayActivity instance,
                                       MvpPresenter<MvpView> presenter) {
        instance.presenter = presenter;
    }
}
