/*
 * Exposes a Compose mutable state, seeded with the constructor value, through the read-only State
 * interface.
 */
package tooling

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

class MutableStateHolder<T>(
    value: T,
) : State<T> {
    private val state: MutableState<T> = mutableStateOf(value)

    override val value: T
        get() = state.value
}
