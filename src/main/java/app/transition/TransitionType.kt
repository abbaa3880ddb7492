/*
 * Inline wrapper over a label string; enter and exit are predefined, and toString returns the
 * label.
 */
package app.transition

@JvmInline
value class TransitionType(private val value: String) {
    override fun toString(): String = value

    companion object {
        @JvmStatic
        val enter = TransitionType("Enter")

        @JvmStatic
        val exit = TransitionType("Exit")
    }
}
