/*
 * Exposes a list result to observers and fills it with a timed background loop, while passing
 * error, retry and loading calls straight to the injected activity. refresh first publishes a
 * loading state on the calling thread, then builds 99 timestamp strings on the IO dispatcher, and
 * finally publishes success back on the main thread.
 */
package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.DelegatingApiService
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RefreshViewModel @Inject constructor(
    private val base: BaseActivity2,
    private val dataManager: DelegatingApiService
) : ViewModel(), BaseContract {

    private val results = MutableLiveData<Resource<List<String>>>()
    val liveData: LiveData<Resource<List<String>>> get() = results

    init {
        base.attach(this)
    }

    fun refresh() {
        // LiveData setValue must run on the main thread, so refresh must be called from it.
        results.value = Resource.loading(emptyList())
        viewModelScope.launch(Dispatchers.IO) {
            // The loop runs 99 times with a 30 ms pause each, so success arrives after about 2.97
            // seconds, and each entry is the epoch milliseconds at that step.
            val output = mutableListOf<String>()
            (1..99).forEach {
                delay(30)
                output += System.currentTimeMillis().toString()
            }
            // Returns to the main thread for setValue, where immediate skips a re-dispatch when
            // already on it; if the scope is cancelled when the view model is cleared, no result
            // is posted.
            withContext(Dispatchers.Main.immediate) { results.value = Resource.success(output) }
        }
    }

    override fun handleError(error: RetrofitException?, bundle: Bundle?, tag: String?) = base.handleError(error, bundle, tag)
    override fun onRetry(data: Bundle?, tag: String?) = base.onRetry(data, tag)
    override fun setLoading(loading: Boolean) {
        base.setLoading(loading)
    }
}
