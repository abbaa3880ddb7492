/*
 * Contract for a view notified once tutor dashboard data loads.
 */
package app.tutor.dashboard

import app.mvp.MvpView
import co.valmera.app.data.model.tutordashboard.TutorDashboardModel

interface TutorDashboardView : MvpView {
    fun onDashboardLoaded(model: TutorDashboardModel)
}
