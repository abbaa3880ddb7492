/*
 * Receives each loaded page of filter items with its request's clear flag.
 */
package app.filters2

import app.mvp.MvpView
import co.valmera.app.data.model.base.NameId
import java.util.ArrayList

interface FilterView:MvpView {
    fun onItemsLoaded(
        clear: Boolean,
        list: ArrayList<NameId>
    )
}
