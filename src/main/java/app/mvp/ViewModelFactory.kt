/*
 * Creates view models from an injected map of classes to providers. An exact class key wins;
 * otherwise the first key that is a subtype of the requested class is used, in the map's iteration
 * order. An unknown class fails requireNotNull with IllegalArgumentException, and a provider
 * failure other than ClassCastException comes back wrapped in RuntimeException.
 */
package app.mvp

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(
    private val creators: MutableMap<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel?>>
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            Log.v(ViewModelFactory::class.java.simpleName, "Received Map: \n ${creators.entries}")
            var creator: Provider<out ViewModel?>? = creators[modelClass]
            if (creator == null) {
                for ((key, value) in creators) {
                    if (modelClass.isAssignableFrom(key)) {
                        creator = value
                        break
                    }
                }
            }
            requireNotNull(creator) { "unknown model class $modelClass" }
            return try {
                creator.get() as T
            }catch (e: ClassCastException){
                throw e
            }catch (e: Exception){
                throw RuntimeException(e)
            }
        }
}
