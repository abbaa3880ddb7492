/*
 * Assigns a TutorsMvpPresenter straight into a PaymentsActivity's presenter field, with no checks.
 */
package app.tutor.feemanagement;

import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity;

public final class PaymentsActivityInjector {
    public static void injectPresenter(PaymentsActivity paymentsActivity, TutorsMvpPresenter<TutorView> tutorsMvpPresenter) {
        paymentsActivity.presenter = tutorsMvpPresenter;
    }
}
