package textstyle

/**
 * Used to configure text distortion.
 *
 * @property scaleX The horizontal scale of the text. A text scale of 1.0 represents the normal
 * text scale.
 * @property skewX The horizontal skew to be applied to the text. A value of 0f (the default) will
 * apply no skew to the text.
 */
class TextGeometricTransform(val scaleX: Float = 1.0f, val skewX: Float = 0.0f) {

    /**
     * Floats are compared by IEEE value, so an instance holding NaN equals only itself, through
     * the identity check above.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextGeometricTransform) return false
        if (scaleX != other.scaleX) return false
        if (skewX != other.skewX) return false
        return true
    }

    /**
     * Combines the two field hashes as 31 * hash(scaleX) + hash(skewX), matching the fields that
     * equals compares.
     */
    override fun hashCode(): Int {
        var result = scaleX.hashCode()
        result = 31 * result + skewX.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextGeometricTransform(scaleX=$scaleX, skewX=$skewX)"
    }

    companion object {
        /**
         * A [TextGeometricTransform] containing values for no distortion to the text. A text
         * scale of 1.0 represents normal scale and a skew of 0f represents no skew.
         */
        val Default: TextGeometricTransform = TextGeometricTransform(
            scaleX = 1f,
            skewX = 0f
        )
    }
}
