/*
 * Builds a ViewModel that forwards every BaseContract call to the injected BaseActivity2 and
 * registers itself with it when constructed.
 */
package app.attachment

import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import javax.inject.Inject

class BaseViewModel @Inject constructor(
    val dataManager: DelegatingApiService, private val base: BaseActivity2
) : ViewModel(), BaseContract by base{
    init {
        base.attach(this)
    }

}
