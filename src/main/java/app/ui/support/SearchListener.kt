/*
 * Declares a callback that takes a tab title and query text.
 */
package app.ui.support

/**
 * Takes the home screen's search text, with the title of the tab it was typed on.
 */
interface SearchListener {
    fun onSearchQuery(tabTitle: String, query: String)
}
