package app.payfee.di;

import java.util.ArrayList;

import app.mvp.MvpPresenter;
import co.valmera.app.data.model.payments.transactions.FeeTransaction;

/**
 * Presenter contract of the pay fee screen: the total of the chosen instalments and paying them
 * online.
 */
public interface PaymentContract<V extends PaymentView> extends MvpPresenter<V> {

    /** The instalments' total, each with its own tax added. */
    double getTotalAmount(ArrayList<FeeTransaction> transactions);

    /** Pays the instalments through the payment gateway; the view hears onFeesPaid once paid. */
    void payFees(ArrayList<FeeTransaction> transactions);
}
