/*
 * Resets pagination params in place, replacing offset, flag and rows; a null params does nothing.
 */
package app.testlist

inline fun updateParams(params: TestListPaginationParams?, offset: Int = 0, hasMore: Boolean = false, defDataSet: MutableList<TestListUiModel> = mutableListOf()) {
    params ?: return

    params.offset = offset
    params.hasMore = hasMore
    params.dataSet.clear()
    params.dataSet.addAll(defDataSet)
}
