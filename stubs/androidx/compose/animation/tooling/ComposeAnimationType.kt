// Stand-in for Compose's animation tooling (androidx.compose.animation.tooling), which no
// registry serves: the kinds of animation the app's tooling code reports.
package androidx.compose.animation.tooling

/**
 * Two kinds here, where the library's enum lists more.
 */
enum class ComposeAnimationType {
    TRANSITION_ANIMATION,
    UNSUPPORTED
}
