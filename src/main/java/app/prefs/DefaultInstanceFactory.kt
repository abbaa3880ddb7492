package app.prefs

import com.google.gson.Gson as e_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Returns a new e_2 on every call; instance is one shared factory.
 */
class DefaultInstanceFactory : Lambda<e_2>(0), Function0<e_2> {
    override fun invoke(): e_2 = e_2()

    companion object {
        val instance = DefaultInstanceFactory()
    }
}
