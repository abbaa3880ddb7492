package app.payfee.di;

import app.mvp.MvpPresenter;

/**
 * Presenter contract of the pay fee screen.
 */
public interface PaymentContract<V extends PaymentView> extends MvpPresenter<V> {
}
