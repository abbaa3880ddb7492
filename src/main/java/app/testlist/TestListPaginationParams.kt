package app.testlist

/**
 * @param offset - pagination offset
 * @param hasMore - if more items to load
 * @param [dataSet] - datasets received
 */
data class TestListPaginationParams(var offset: Int = 0, var hasMore: Boolean = false, val dataSet: MutableList<TestListUiModel> = mutableListOf())
