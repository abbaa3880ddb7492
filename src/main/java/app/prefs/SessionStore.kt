/*
 * Keeps session state in memory for the whole process: bottom tabs in a plain field, and org
 * details, user data, loading and refresh in StateFlows that collectors observe.
 */
package app.prefs

import co.valmera.app.data.model.login_signup_otp.AllUserData
import co.valmera.app.data.model.login_signup_otp.OrgDetailsResponse
import co.valmera.app.data.model.tabs.BottomTabsResponse
import kotlinx.coroutines.flow.MutableStateFlow

object SessionStore {

    var bottomTabs: BottomTabsResponse? = null

    val orgDetailsFlow = MutableStateFlow<OrgDetailsResponse?>(null)

    val userDataFlow = MutableStateFlow<AllUserData?>(null)

    /**
     * Puts every field back to its initial null or false, so collectors of each flow see the
     * emptied value.
     */
    fun clearSession() {
        bottomTabs = null
        orgDetailsFlow.value = null
        userDataFlow.value = null
        loadingFlow.value = false
        refreshFlow.value = false
    }

    fun setOrgDetails(response: OrgDetailsResponse?) {
        orgDetailsFlow.value = response
    }

    val loadingFlow = MutableStateFlow(false)

    fun setUserData(data: AllUserData?) {
        userDataFlow.value = data
    }

    val refreshFlow = MutableStateFlow(false)

}
