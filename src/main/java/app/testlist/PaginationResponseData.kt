/*
 * Carries a list of test items together with its search query and an updated flag.
 */
package app.testlist

data class PaginationResponseData(
    var searchQuery: String?,
    var updated: Boolean,
    val testList: List<TestListUiModel>
)
