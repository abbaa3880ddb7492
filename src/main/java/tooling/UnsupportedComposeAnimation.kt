/*
 * Reports an animation the Compose tooling cannot drive: it has a label but no object or states to
 * inspect. Instances come only from create, which checks the runtime enum first.
 */
package tooling

import androidx.compose.animation.tooling.ComposeAnimation
import androidx.compose.animation.tooling.ComposeAnimationType

/**
 * [ComposeAnimation] reported as [ComposeAnimationType.UNSUPPORTED].
 */
class UnsupportedComposeAnimation private constructor(override val label: String?) : ComposeAnimation {
    override val type: ComposeAnimationType
        get() = ComposeAnimationType.UNSUPPORTED

    /**
     * The object and the empty states carry nothing that tooling could drive for this type.
     */
    override val animationObject: Any = 0
    override val states: Set<Int> = emptySet()

    companion object Factory {
        // Whether the available ComposeAnimationType declares UNSUPPORTED.
        private val hasUnsupported = ComposeAnimationType.values().any { it.name == ("UNSUPPORTED") }
        val isSupported: Boolean get() = hasUnsupported

        // Returns null when the runtime's ComposeAnimationType has no UNSUPPORTED constant, so
        // callers must handle a missing wrapper.
        fun create(label: String?): UnsupportedComposeAnimation? =
            takeIf { isSupported }?.let { UnsupportedComposeAnimation(label) }
    }
}
