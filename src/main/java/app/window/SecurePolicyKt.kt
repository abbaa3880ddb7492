package app.window

/**
 * Determines whether a window should be marked as secure based on this policy
 *
 * @param fallback Value to use when the policy is Inherit
 * @return Whether the window should be marked secure
 */
fun SecurePolicy.resolveSecure(fallback: Boolean): Boolean = when (this) {
    // SecureOn and SecureOff ignore the fallback entirely. Only Inherit lets the caller's value
    // through.
    SecurePolicy.SecureOn -> true
    SecurePolicy.SecureOff -> false
    SecurePolicy.Inherit -> fallback
}
