/*
 * Contract for loading grades and submitting grade updates to a view.
 */
package grading.presenter

import app.mvp.MvpPresenter
import app.mvp.MvpView
import com.google.gson.JsonObject

interface GradingMvpPresenter<V : MvpView> : MvpPresenter<V> {
    fun loadGrades()
    fun updateGrades(requestParams: JsonObject)
}
