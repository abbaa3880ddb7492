/*
 * Screen callbacks the enquiry presenter drives: closing the dialog and listing selectable tutors.
 */
package app.di.enquiry

import app.mvp.MvpView
import co.valmera.app.ui.base.Selectable

interface EnquiryView : MvpView {
    fun closeDialog()
    fun showTutors(list: ArrayList<out Selectable>?)
}
