package app.testlist

/**
 * @param offset - pagination offset
 * @param hasMore - if more items to load
 * @param [dataSet] - datasets received
 */
data class TestListPaginationParams(var offset: Int = 0, var hasMore: Boolean = false, val dataSet: MutableList<TestListUiModel> = mutableListOf())

/**
 * Starts paging over: the offset goes back to [offset] and the rows loaded so far are dropped.
 */
fun TestListPaginationParams.updateParams(offset: Int = 0, hasMore: Boolean = false) {
    this.offset = offset
    this.hasMore = hasMore
    dataSet.clear()
}
