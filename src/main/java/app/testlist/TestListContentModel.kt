/*
 * Wraps one TestBaseModel as a list item of the Content view type.
 */
package app.testlist

import co.valmera.app.data.model.base.TestBaseModel

data class TestListContentModel(val data: TestBaseModel) : TestListUiModel(TestListViewType.Content)
