package tooling

import androidx.compose.animation.core.Transition
import androidx.compose.animation.tooling.ComposeAnimation
import androidx.compose.animation.tooling.ComposeAnimationType

/**
 * [ComposeAnimation] of type [ComposeAnimationType.TRANSITION_ANIMATION] wrapping a [Transition]
 * together with its possible states and label.
 */
class ComposeAnimationObject<T> constructor(
    override val animationObject: Transition<T>,
    override val states: Set<Any>,
    override val label: String?,
) : ComposeAnimation, AnimationObjectHolder<T> {
    /**
     * Fixed type: every instance reports itself as a transition animation, whatever states or
     * label it was given.
     */
    override val type: ComposeAnimationType
        get() = ComposeAnimationType.TRANSITION_ANIMATION
}
