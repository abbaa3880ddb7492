/*
 * Presenter contract for payment settings: update the EMI status and look up the tutor id.
 */
package app.ui.payment;

import app.mvp.MvpPresenter;
import app.mvp.MvpView;

public interface PaymentSettingsView<V extends MvpView> extends MvpPresenter<V> {
    void updateEzCredStatus(int settingsId, int status, int tutorId);

    int getTutorId();
}
