/*
 * Extends MvpView so a view can receive a single no-argument callback when a section action fires.
 */
package app.callbacks

import app.mvp.MvpView

interface SectionActionListener : MvpView{
    fun onActionTriggered()
}
