package app.window

/**
 * Policy for how FLAG_SECURE should be applied to a window
 */
enum class SecurePolicy {
    /**
     * Use the given fallback secure setting
     */
    Inherit,

    /**
     * Force FLAG_SECURE to be enabled
     */
    SecureOn,

    /**
     * Force FLAG_SECURE to be disabled
     */
    SecureOff
}
