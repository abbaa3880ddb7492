package app.payfee.di;

import app.mvp.MvpView;

/**
 * The pay fee screen, as PaymentPresenter is attached to it.
 */
public interface PaymentView extends MvpView {

    /** The gateway took the payment: the instalments are paid. */
    void onFeesPaid();
}
