/*
 * Presenter contract that adds one call to push updated fee settings for a caretaker.
 */
package app.tax.details;

import app.mvp.MvpPresenter;

import co.valmera.app.data.model.payments.settings.FeeSettings;

public interface TaxDetailsView<V extends TaxDetailsMvpView> extends MvpPresenter<V> {

    void updateTaxDetails(FeeSettings feeSettings, int caretakerId);
}
