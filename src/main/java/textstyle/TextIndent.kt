package textstyle

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * A text's indentation, which is comprised of [firstLine] indent and [restLine] indent.
 *
 * @param firstLine The first line indentation
 * @param restLine The rest line indentation
 */
class TextIndent(val firstLine: TextUnit = 0.sp, val restLine: TextUnit = 0.sp) {

    /**
     * Two indents are equal when both TextUnit values are equal, so TextIndent(0.sp, 0.sp) equals
     * Default.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextIndent) return false
        if (this.firstLine != other.firstLine) return false
        if (this.restLine != other.restLine) return false
        return true
    }

    /**
     * Combined as 31 * hash(firstLine) + hash(restLine), matching the fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = this.firstLine.hashCode()
        result = 31 * result + this.restLine.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextIndent(firstLine=${this.firstLine}, " +
            "restLine=${this.restLine})"
    }

    companion object {

        /** Text Indentation with no indent */
        val Default: TextIndent = TextIndent()
    }
}
