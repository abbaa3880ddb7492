package app.testlist

// true when the fragment's searching flag differs from the given state
class StateChangeCheck(private val fragment: BatchTestsFragment, private val state: Boolean) : () -> Boolean {
    /**
     * Evaluated on each call, so it sees the flag's current value rather than its value at
     * construction.
     */
    override fun invoke(): Boolean = fragment.hasSearchQuery() != state
}
