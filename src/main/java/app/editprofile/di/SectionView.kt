/*
 * Screen callbacks built on MvpView. SectionAdapter calls openDocument and onValueChanged for row
 * actions, and SectionPresenter calls onSectionsSaved and onEmailVerified after server responses.
 */
package app.editprofile.di

import app.mvp.MvpView
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.editProfile.VerifyEmailResponseModel
import co.valmera.app.data.model.studentprofile.info.InfoItemModel

interface SectionView : MvpView {
    override fun showMessage(message: String?)
    fun onItemReset(position: Int)
    /**
     * The adapter passes the holder's verifyEmail flag as the third argument.
     */
    fun onValueChanged(position: Int, item: InfoItemModel, isValueEditable: Boolean)
    fun openDocument(item: InfoItemModel)
    fun onUploadFailed(position: Int)
    fun onUploadStarted(selectedIndex: Int)
    fun onSectionsSaved(response: BaseResponseModel?)
    fun onEmailVerified(emailId: String?, response: VerifyEmailResponseModel)
}
