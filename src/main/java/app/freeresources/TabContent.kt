/*
 * Lets a host screen forward its filter and refresh actions.
 */
package app.freeresources

/**
 * A list shown as a tab of a host screen: the host forwards its filter button and its refresh.
 */
interface TabContent {
    fun onFilterClicked()

    fun refreshContent()
}
