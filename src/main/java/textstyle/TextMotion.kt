package textstyle

/**
 * Used to configure text motion.
 *
 * @param linearity [LinearityMode] that describes the text's use of space and form
 * @param animated Whether text should be animated
 */
class TextMotion(
    val linearity: LinearityMode,
    val animated: Boolean
) {
    /**
     * Used to configure text linearity within [TextMotion].
     */
    @kotlin.jvm.JvmInline
    value class LinearityMode(@Suppress("unused") private val value: Int) {
        companion object {
            val Linear: LinearityMode = LinearityMode(0x1)

            val NonLinear: LinearityMode = LinearityMode(0x2)

            val UniformlyNonLinear: LinearityMode = LinearityMode(0x3)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMotion) return false
        if (linearity != other.linearity) return false
        return animated == other.animated
    }

    override fun hashCode(): Int {
        var result = linearity.hashCode()
        result = 31 * result + animated.hashCode()
        return result
    }

    override fun toString(): String {
        // Matches by equals, not identity. Any instance equal to Animated or Static prints that
        // constant's name, and every other combination prints "Invalid".
        return when (this) {
            Animated -> "TextMotion.Animated"
            Static -> "TextMotion.Static"
            else -> "Invalid"
        }
    }

    /**
     * Only Linear and NonLinear are used by these constants. UniformlyNonLinear has no named
     * motion here.
     */
    companion object {
        /**
         * A [TextMotion] that does not animate text.
         */
        val Static: TextMotion = TextMotion(
            linearity = LinearityMode.NonLinear,
            animated = false
        )

        /**
         * A [TextMotion] that animates text.
         */
        val Animated: TextMotion = TextMotion(
            linearity = LinearityMode.Linear,
            animated = true
        )
    }
}
