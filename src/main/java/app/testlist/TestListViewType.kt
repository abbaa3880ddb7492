/*
 * Row kinds, with order serving as the RecyclerView view type number.
 */
package app.testlist

enum class TestListViewType(val order: Int) {
    Header(1),
    Content(2)
}
