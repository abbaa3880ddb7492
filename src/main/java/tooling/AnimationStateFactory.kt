package tooling

import androidx.compose.animation.core.Transition

/**
 * Builds a [ComposeAnimationObject] from this [Transition].
 *
 * The states are all constants of the current state's enum class, or only the current state
 * otherwise. Returns null when there is no current state.
 */
fun <T> Transition<T>.toAnimationObjectState(): ComposeAnimationObject<T>? {
    val state = currentState ?: return null
    // For an enum state, such as one from a three-constant enum, states holds all three constants;
    // for any other type it holds only the current value.
    val states: Set<Any> = state.javaClass.enumConstants?.toSet() ?: setOf(state)

    // An explicit transition label wins; otherwise the state's simple class name is used, which
    // can itself be null.
    return ComposeAnimationObject(this, states, label ?: state::class.simpleName)
}
