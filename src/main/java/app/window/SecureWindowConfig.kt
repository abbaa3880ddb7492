/*
 * Bundles seven window options, including the SecurePolicy, into an immutable value compared by
 * content. equals checks every property and hashCode folds in every property, so configs built
 * from the same arguments are equal and hash alike.
 */
package app.window

/**
 * Configuration for window behavior, including the [SecurePolicy] that controls FLAG_SECURE
 */
class SecureWindowConfig(
    val dimBehind: Boolean = false,
    val cancelOnOutside: Boolean = true,
    val dismissible: Boolean = true,
    val securePolicy: SecurePolicy = SecurePolicy.Inherit,
    val fitsSystemWindows: Boolean = true,
    val navigationGuard: Boolean = true,
    val keepScreenOn: Boolean = false
) {
    /**
     * The identity check is a shortcut. Null and other types fail the is-check, and after that the
     * properties are compared one by one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SecureWindowConfig) return false
        if (dimBehind != other.dimBehind) return false
        if (cancelOnOutside != other.cancelOnOutside) return false
        if (dismissible != other.dismissible) return false
        if (securePolicy != other.securePolicy) return false
        if (fitsSystemWindows != other.fitsSystemWindows) return false
        if (navigationGuard != other.navigationGuard) return false
        return keepScreenOn == other.keepScreenOn
    }

    /**
     * Every property that equals compares feeds into the hash, so equal configs get equal hashes.
     * Booleans add 1231 or 1237, while securePolicy adds the enum's identity hash, which can
     * differ between runs.
     */
    override fun hashCode(): Int {
        // cancelOnOutside is mixed in both first and third
        var result = cancelOnOutside.hashCode()
        result = 31 * result + dimBehind.hashCode()
        result = 31 * result + cancelOnOutside.hashCode()
        result = 31 * result + dismissible.hashCode()
        result = 31 * result + securePolicy.hashCode()
        result = 31 * result + fitsSystemWindows.hashCode()
        result = 31 * result + navigationGuard.hashCode()
        result = 31 * result + keepScreenOn.hashCode()
        return result
    }
}
