package app.payment.di;

import co.valmera.app.ui.common.utils.CommonOnlinePayActivity;

import dagger.MembersInjector;

import app.mvp.MvpPresenter;
import app.mvp.MvpView;

/**
 * Assigns the presenter on a CommonOnlinePayActivity instance.
 */
public final class CommonOnlinePayActivity_MembersInjector implements MembersInjector<CommonOnlinePayActivity> {

    /**
     * The presenter is typed only as MvpPresenter<MvpView>, and the field is written directly.
     */
    public static void injectPresenter(CommonOnlinePayActivity instance,
                                       MvpPresenter<MvpView> presenter) {
        instance.presenter = presenter;
    }
}
