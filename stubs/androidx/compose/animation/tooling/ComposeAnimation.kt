// Stand-in for Compose's animation tooling (androidx.compose.animation.tooling), which no
// registry serves: how an animation describes itself to inspection tools.
package androidx.compose.animation.tooling

interface ComposeAnimation {
    val type: ComposeAnimationType
    val animationObject: Any
    val states: Set<Any>
    val label: String?
}
