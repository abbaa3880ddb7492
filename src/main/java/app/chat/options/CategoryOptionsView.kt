/*
 * Declares the screen callbacks the category presenter drives: the loaded categories and the
 * submit result.
 */
package app.chat.options

import app.mvp.MvpView
import co.valmera.app.data.model.chatV2.CategoryResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel

interface CategoryOptionsView : MvpView {

    fun showCategories(categories: CategoryResponseModel.CategoryResponse)

    fun showPostSuccess(msg: String?, deeplink: DeeplinkModel?)

}
