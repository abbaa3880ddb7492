package app.course

/**
 * One row of a content list: its text and its number in the list, or -1 for a row marked with a
 * check instead of a number.
 */
class RecipientItem(val description: String?, val position: Int) : ContentListItem
