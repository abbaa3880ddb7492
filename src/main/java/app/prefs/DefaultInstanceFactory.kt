package app.prefs

import com.google.gson.Gson
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Returns a new Gson on every call; instance is one shared factory.
 */
class DefaultInstanceFactory : Lambda<Gson>(0), Function0<Gson> {
    override fun invoke(): Gson = Gson()

    companion object {
        val instance = DefaultInstanceFactory()
    }
}
