/*
 * A menu entry: its text, an optional icon value, and a click handler.
 */
package app.menu

import android.view.View

data class MenuItem(val text: String,
                    val icon: Int?,
                    val onClickListener: View.OnClickListener)
