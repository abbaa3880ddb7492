/*
 * Handles a trial-class deeplink response by copying the course id from the trial data onto the
 * response data, then posting that data as a success Resource to the view model.
 */
package app.ui.support

import co.valmera.app.data.model.antmedia.TrialClassDeeplinkResponseModel
import co.valmera.app.data.model.antmedia.TrialLiveClassData
import co.valmera.app.ui.base.Resource

class TrialClassSuccessHandler(
    private val data: TrialLiveClassData,
    private val viewModel: HomeScreensViewModel
) : (TrialClassDeeplinkResponseModel) -> Unit {

    override fun invoke(model: TrialClassDeeplinkResponseModel) {
        handleResponse(model)
    }

    private fun handleResponse(model: TrialClassDeeplinkResponseModel) {
        // Overwrites any courseId the response carried, changing model.data in place.
        model.data.courseId = data.courseId
        viewModel.trialDeeplinkLiveData.postValue(Resource.success(model.data))
    }
}
