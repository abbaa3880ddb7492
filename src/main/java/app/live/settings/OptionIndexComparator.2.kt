package app.live.settings

import co.valmera.app.data.model.antmedia.OptionData

class OptionIndexComparator<T> : Comparator<T> {
    override fun compare(t1: T? , t2: T?): Int {
        // Both arguments must be OptionData or the cast throws; a null or non-numeric index sorts
        // first.
        return compareValues((t1 as OptionData).index?.toInt() , (t2 as OptionData).index?.toInt())
    }
}
