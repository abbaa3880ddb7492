/*
 * Base for list rows, each fixing the view type its holder uses.
 */
package app.testlist

abstract class TestListUiModel(val viewType: TestListViewType)
