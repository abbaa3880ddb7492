/*
 * Header row model holding the ordinal of a TestBaseModel.TestDateType section.
 */
package app.testlist

data class TestListHeaderModel(val headerEnumOrdinal: Int) : TestListUiModel(TestListViewType.Header)
