/*
 * Puts a PaymentSettingsView presenter into a PaymentSettingsActivity by assigning its presenter
 * field directly, so that field must stay accessible from this package.
 */
package app.ui.payment;

import co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsActivity;

import dagger.MembersInjector;

import app.mvp.MvpView;

public abstract class PaymentSettingsMembersInjector implements MembersInjector<PaymentSettingsActivity> {

    public static void injectPresenter(
            PaymentSettingsActivity instance, PaymentSettingsView<MvpView> presenter) {
        instance.presenter = presenter;
    }

}
