package app.live.settings

import co.valmera.app.data.model.antmedia.OptionData
import kotlin.comparisons.compareValues

class OptionIndexComparator : Comparator<OptionData> {

    override fun compare(a: OptionData, b: OptionData): Int {
        val aIndex = a.index?.toInt()
        val bIndex = b.index?.toInt()
        // Options with a null index sort before every indexed option; a non-numeric index throws.
        return compareValues(aIndex, bIndex)
    }
}
