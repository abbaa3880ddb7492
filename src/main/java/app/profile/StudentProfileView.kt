/*
 * Screen callbacks the presenter drives to show tabs, images, active status and deletion results.
 */
package app.profile

import app.mvp.MvpView
import co.valmera.app.data.model.studentprofile.TabsResponseModel

interface StudentProfileView : MvpView {

    fun showTabs(tabs: TabsResponseModel.TabsResponse)

    fun showProfileImage(imageUrl: String)

    fun showDefaultImage()

    fun setActiveStatus(newStateFlag: Int)

    fun onStudentDeleted()
}
