/*
 * Row callbacks: the add row triggers onAddValidity, and validity rows pass their model to edit or
 * delete.
 */
package app.videostore.validity

import co.valmera.app.data.model.videostore.course.MultipleValidityModel

interface MultipleValidityListener {

    fun onAddValidity()
    fun onEditValidity(model: MultipleValidityModel)
    fun onDeleteValidity(model: MultipleValidityModel)
}
