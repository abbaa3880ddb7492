/*
 * Shows a list of permission lines in a RecyclerView, each with its text and a check or a red
 * cross icon. The adapter keeps the list and an inflater it was given. onCreateViewHolder inflates
 * one row layout, and the holder looks up its views once, so onBindViewHolder only sets the text
 * and icon for each position.
 */
package app.belvalor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.valmera.app.data.model.videostore.overview.faculty.BelvaLorTextModel
import co.edvin.yaakj.R

class BelvaLorAdapter (context: Context, permissionList: ArrayList<BelvaLorTextModel>) :
    RecyclerView.Adapter<BelvaLorAdapter.BelvaLorViewHolder>() {

    var appContext = context
    var context = context
    var permissions = permissionList
    var inflater: LayoutInflater? = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return permissions.size
    }

    override fun onBindViewHolder(holder: BelvaLorViewHolder, position: Int) {
        holder.permissionText2.text = permissions[position].permissionText
        // isAllowed picks the icon: true gives the check circle and false gives the red cross.
        if (permissions[position].isAllowed) {
            holder.checkImage.setImageResource(R.drawable.ic_check_circle)
        } else {
            holder.checkImage.setImageResource(R.drawable.ic_close_cross_red_circle_24)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BelvaLorViewHolder {

        // The inflater is set at construction and never cleared here, so the non-null assertion
        // holds; attachToRoot false leaves it to RecyclerView to add the row itself.
        val view = inflater!!.inflate(R.layout.item_store_faculty_permission, parent, false)
        return BelvaLorViewHolder(view)
    }

    inner class BelvaLorViewHolder : RecyclerView.ViewHolder {

        val container: View
        val checkImage: ImageView
        val permissionText2: TextView

        constructor(itemView: View) : super(itemView) {
            checkImage = itemView.findViewById(R.id.iv_permissions_check)
            permissionText2 = itemView.findViewById(R.id.tv_permission_text)
            container = itemView.findViewById(R.id.ll_store_faculty_permission)
        }

    }

}
