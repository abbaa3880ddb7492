package app.ui

import androidx.lifecycle.Observer
import co.valmera.app.data.model.login_signup_otp.AllUserData
import co.valmera.app.data.model.login_signup_otp.OrgDetailsResponse
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

class DrawerBaseActivity {
    inner class UserDataCollector : FlowCollector<AllUserData?> {
        override suspend fun emit(response: AllUserData?) {
            // Null emissions are ignored so the view model only sees loaded data.
            response?.let {
                viewModel.handleUserData(it)
            }
        }
    }

    inner class OrgDetailsCollector : FlowCollector<OrgDetailsResponse?> {
        override suspend fun emit(response: OrgDetailsResponse?) {
            response?.let {
                viewModel.handleOrgDetails(it)
            }
        }
    }

    inner class ProfileFlagCollector : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            // Only true values trigger the handler; false emissions are dropped.
            if (value) {
                viewModel.handleProfileFlag()
            }
        }
    }

    inner class ClassFlagCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                viewModel.handleClassFlag()
            }
        }
    }

    /**
     * Wraps a lambda as an Observer; equality and hashing go by the wrapped function, so two
     * wrappers of the same lambda count as one observer.
     */
    class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
        FunctionAdapter {
        override fun onChanged(change: Any?) {
            function.invoke(change)
        }

        override val functionDelegate: Function<*>
            get() = function

        override fun equals(other: Any?): Boolean {
            return when {
                // Only another FunctionAdapter observer can compare equal; plain Observers never
                // match.
                other !is Observer<*> || other !is FunctionAdapter ->{
                    false
                }

                else ->{
                    functionDelegate == other.functionDelegate
                }

            }
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }
    }
}
