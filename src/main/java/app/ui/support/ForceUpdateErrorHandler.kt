package app.ui.support

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException

class ForceUpdateErrorHandler(
    private val orgCode: String,
    private val versionName: String,
    private val viewModel: HomeScreensViewModel
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        val params = Bundle()
        params.putString("PARAM_ORG_CODE", orgCode)
        params.putString("PARAM_VERSION_NAME", versionName)
        // Errors that are not RetrofitException reach reportErrorAlt as null, keeping only the org
        // code and version params.
        val retrofitException = t as? RetrofitException
        // Publishing a failed load first lets observers of the organization load
        // stop waiting before the error is reported.
        viewModel.organizationLoadedLiveData.setValue(false)
        viewModel.reportErrorAlt(retrofitException, params, "API_FORCE_UPDATE")
    }
}
