/*
 * Presenter contract adding two operations: saving one position's sub-sections and verifying an
 * email address.
 */
package app.editprofile.di

import app.mvp.MvpPresenter
import co.valmera.app.data.model.studentprofile.info.InfoItemModel

interface SectionContract<V : SectionView> : MvpPresenter<V> {
    fun saveSubSections(position :Int, subSections: ArrayList<InfoItemModel>)
    fun verifyEmail(emailId: String?)
}
