/*
 * Callbacks the presenter uses to deliver a page of recommended users, an error message or the
 * filter options to the screen.
 */
package app.recommend2

import app.filters.GenericFiltersModel
import app.mvp.MvpView
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUserResponseModel

interface RecommendUsersViewContract : MvpView {
    fun showRecommendUsers(isLiveClass: Boolean, it: RecommendUserResponseModel.RecommendUserResponse?)
    fun showError(message: String?)
    fun showFilters(genericFiltersModel: GenericFiltersModel)
}
