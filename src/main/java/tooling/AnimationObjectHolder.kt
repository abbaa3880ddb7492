package tooling

import androidx.compose.animation.core.Transition
import androidx.compose.animation.tooling.ComposeAnimation

/**
 * [ComposeAnimation] that exposes the [Transition] it was built from.
 */
interface AnimationObjectHolder<T> : ComposeAnimation {

    /** The underlying transition. */
    override val animationObject: Transition<T>
}
