/*
 * Callback interface that receives the View that was clicked.
 */
package app.menu

import android.view.View

interface MenuItemClickListener {
    fun onItemClick(v:View)
}
