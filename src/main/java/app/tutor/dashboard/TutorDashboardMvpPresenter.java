package app.tutor.dashboard;

import app.mvp.MvpPresenter;

/**
 * Presenter contract for the tutor dashboard: the header data and the dashboard load.
 */
public interface TutorDashboardMvpPresenter<V extends TutorDashboardView> extends MvpPresenter<V> {
    String getProfileImageUrl();

    void loadDashboard();

    String getTutorName();

    /** The organization is on the paid (premium) plan. */
    boolean isPro();

    boolean isProLabelHidden();

    /** Credits may be recharged from the dashboard's counters. */
    boolean isRechargeEnabled();
}
