package app.course

/**
 * Title row of a content list; the indicator beside the title shows when showIndicator is true.
 */
class HeaderItem(val title: String?, val showIndicator: Boolean) : ContentListItem
