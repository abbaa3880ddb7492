/*
 * Each constant carries a distinct int, 0 to 2, for use as a view type.
 */
package app.course

/**
 * View types of ContentListAdapter's rows.
 */
enum class ContentItemType(val type: Int) {
    TITLE(0),
    CONTENT(1),
    DIVIDER(2)
}
