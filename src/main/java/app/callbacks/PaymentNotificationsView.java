/*
 * Presenter contract that adds one call sending updated fee settings for a caretaker id.
 */
package app.callbacks;

import co.valmera.app.data.model.payments.settings.FeeSettings;

import app.mvp.MvpPresenter;

public interface PaymentNotificationsView<V extends SectionActionListener> extends MvpPresenter<V> {
    void updateFeeSettings(FeeSettings feeSettings, int caretakerId);
}
