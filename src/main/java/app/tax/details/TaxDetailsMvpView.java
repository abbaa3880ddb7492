/*
 * A one-callback view contract: the presenter hands over fee settings for display.
 */
package app.tax.details;

import app.mvp.MvpView;

import co.valmera.app.data.model.payments.settings.FeeSettings;

/**
 * The tax details screen as TaxDetailsPresenter reports to it.
 */
public interface TaxDetailsMvpView extends MvpView {
    void showTaxDetails(FeeSettings feeSettings);
}
