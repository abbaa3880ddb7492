/*
 * Bottom sheet lists are built from these rows and hand back the id of the one tapped.
 */
package co.valmera.app.ui.common.bottomSheet

/**
 * One row of a bottom sheet list: its title, an optional drawable resource shown before it, and
 * the id the listener gets back. isSelected is kept by lists that allow picking several rows.
 */
data class MyBottomSheetDTO(
    val title: String?,
    val icon: Int?,
    val id: Int
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it; two rows that differ only in
     * selection compare equal.
     */
    var isSelected: Boolean = false
}
