/*
 * View callbacks for showing grading settings and confirming a finished grade update.
 */
package grading.presenter

import app.mvp.MvpView
import co.valmera.app.data.model.gradingSetting.GradingSetting

interface GradingView : MvpView {
    fun showGradingSettings(gradingSetting: GradingSetting)
    fun onGradesUpdated()
}
