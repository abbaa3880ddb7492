/*
 * Callbacks the presenter calls after loads, saves or load failures.
 */
package app.batch.schedule

import app.mvp.MvpView

interface BatchClassView : MvpView {
    fun onFacultiesLoaded()

    fun onSubjectsLoaded()

    fun onClassAdded()

    fun onClassUpdated()

    fun showDataLoadError()

}
