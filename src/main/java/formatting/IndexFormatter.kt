/*
 * Chooses the suffix from the last two digits first, then from the last digit.
 */
package formatting

/**
 * Writes a rank as an ordinal: 1st, 2nd, 3rd, 4th ... 11th, 12th, 13th, 21st. Zero and negative
 * ranks are written as plain numbers.
 */
object IndexFormatter {
    fun getIndexString(index: Int): String {
        if (index <= 0) return index.toString()
        val suffix = when {
            // This check comes first, so 112 becomes 112th even though its last digit is 2.
            index % 100 in 11..13 -> "th"
            index % 10 == 1 -> "st"
            index % 10 == 2 -> "nd"
            index % 10 == 3 -> "rd"
            else -> "th"
        }
        return "$index$suffix"
    }
}
