/*
 * Shows a list of MenuItem entries as rows in a RecyclerView. onCreateViewHolder inflates each row
 * and looks up its text view once, and onBindViewHolder then fills the row by position with the
 * item's click listener, text and optional icon.
 */
package app.menu2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.menu.MenuItem
import co.edvin.yaakj.R
import app.constants.ErrorLogger

class MenuAdapter(private val context: Context, private val menuItems: MutableList<MenuItem>) :
    RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    override fun getItemCount(): Int {
        return menuItems.size
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        // The listener is set on the whole row, so a tap anywhere on the row triggers the item's
        // action.
        holder.rootView.setOnClickListener(menuItems[position].onClickListener)
        holder.textView.text = menuItems[position].text
        if (menuItems[position].icon != null) {
            // The non-null icon is turned into an Int with toInt() and passed, along with the
            // context, to ErrorLogger.getDrawable. The result goes in the left slot of
            // setCompoundDrawablesWithIntrinsicBounds, so the icon sits before the text.
            val drawableInt = menuItems[position].icon!!.toInt()
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(ErrorLogger.getDrawable(drawableInt, context), null, null, null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself, and passing parent still
        // gives the row its layout params.
        return MenuViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.ayp_menu_item, parent, false)
        )
    }

    inner class MenuViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val rootView: View
        val textView: TextView

        init {
            rootView = root
            // The id comes from the Material library's R class. If the layout has no such view, or
            // it is not a TextView, the cast throws when the holder is created.
            textView = root.findViewById<View>(com.google.android.material.R.id.text) as TextView
        }
    }
}
