/*
 * View callbacks for closing the recommendation dialog and showing an error.
 */
package app.recommend

import app.mvp.MvpView

interface RecommendView : MvpView {
    fun dismissDialog()
    fun showErrorMessage(error: String?)
}
