/*
 * Feeds a list of permission entries to a RecyclerView, one row per entry with an icon, a title
 * and a description. onCreateViewHolder inflates the row and caches its views, and
 * onBindViewHolder fills them from the entry at the given position.
 */
package app.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.ErrorLogger
import co.valmera.app.data.model.base.Permissions
import co.edvin.yaakj.R

class PermissionsAdapter(
    private val permissions: ArrayList<Permissions>? = arrayListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class PermissionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(R.id.iv_permissions)
        val titleView: TextView = itemView.findViewById(R.id.tv_permissions_title)
        val descriptionView: TextView = itemView.findViewById(R.id.tv_permissions_desc)

    }

    override fun getItemCount(): Int {
        // A null list yields zero rows.
        return permissions?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only PermissionViewHolder instances.
        val viewHolder = holder as PermissionViewHolder
        val permission = permissions?.get(position)
        // A null entry sets a null drawable, which clears any icon left over from a recycled row.
        viewHolder.iconView.setImageDrawable(
            if (permission != null) ErrorLogger.getResourceDrawable(permission.permissionImage, holder.itemView.context) else null
        )
        // A null title or text shows as empty.
        viewHolder.titleView.text = permission?.permissionTitle
        viewHolder.descriptionView.text = permission?.permissionText
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_permmision, parent, false)
        return PermissionViewHolder(view)
    }
}
