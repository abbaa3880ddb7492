/*
 * Presenter contract for editing a list of validity plans: it exposes and replaces the plan list,
 * and reacts to adds, edits, removals, duration range changes, price changes and promotion toggles
 * coming from the view.
 */
package app.videostore.validity

import com.google.gson.JsonObject
import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.data.model.videostore.course.MultipleValidityModel
import java.util.ArrayList

interface MultipleValidityPresenter<V : MvpView> : MvpPresenter<V> {


    /**
     * dateType and dateValue are nullable, so implementations must accept an unset duration.
     */
    fun showDurationDialog(params: JsonObject, dateType: Int?, dateValue: Int?)

    fun addNewValidity()

    fun onValidityUpdated(validity: MultipleValidityModel)
    fun onValidityRemoved(validity: MultipleValidityModel)
    fun onRangeChanged(dateType: Int?, dateValue: Int?)
    fun onValidityDeleted(model: MultipleValidityModel)

    fun getPlanList(): ArrayList<MultipleValidityModel>
    fun setValidities(list: ArrayList<MultipleValidityModel>)
    fun getAllValidities(): ArrayList<MultipleValidityModel>
    fun updateTotalPrice(newPrice: Float)
    fun updatePromotedState(index: Int, isPromoted: Boolean)
    fun showEmptyState()

}
