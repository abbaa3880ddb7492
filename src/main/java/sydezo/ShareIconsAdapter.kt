/*
 * Shows share targets as icon-and-name rows and reports the tapped link to the listener.
 * updateLinks replaces the list and, when it is non-empty, appends a trailing more-apps entry
 * whose share text is the given message or, if that is empty, the first link's text. Rows render
 * that trailing entry with the more-apps label and drawable, and others with the app name and an
 * avatar built from the type.
 */
package sydezo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.ViewUtils
import androidx.core.content.ContextCompat
import app.payment.di.isNotEmpty
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.edvin.yaakj.R

class ShareIconsAdapter(shareCourseAdapterListener: ShareIconsAdapter.ShareListener) :
    RecyclerView.Adapter<ShareIconsAdapter.ShareIconViewHolder>() {

    var listener: ShareListener = shareCourseAdapterListener

    var linkModelList: ArrayList<GetOverviewModel.Links> = arrayListOf()

    /**
     * Does not notify; a caller other than updateLinks must refresh the view itself.
     */
    fun addMoreAppsLink(messageModel: String?) {
        val linkModel = GetOverviewModel.Links()
        linkModel.type = AppConstants.ShareTarget.MOREAPPS.name
        linkModel.shareText = messageModel
        linkModelList.add(linkModel)
    }

    fun updateLinks(linkModelList: ArrayList<GetOverviewModel.Links>, shareMessage: String?) {
        this.linkModelList.clear()
        this.linkModelList.addAll(linkModelList)
        // Empty input gives zero rows, not a lone more-apps entry.
        if (linkModelList.isNotEmpty()) {
            addMoreAppsLink(if (shareMessage.isNotEmpty()) shareMessage else linkModelList[0].shareText)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ShareIconViewHolder, position: Int) {
        val linkModel = linkModelList[position]
        holder.bind(linkModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareIconViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_course_share_icons, parent, false)
        return ShareIconViewHolder(view)
    }

    override fun getItemCount(): Int {
        return linkModelList.size
    }

    inner class ShareIconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val icon: ImageView = itemView.findViewById(R.id.iv_share_icon)
        val name: TextView = itemView.findViewById(R.id.tv_share_name)
        val container: View = itemView.findViewById(R.id.ll_share_course)

        init {
            container.setOnClickListener {
                // The position is NO_POSITION while the row is detached from adapter data, and
                // such clicks are ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                val linkModel = linkModelList[adapterPosition]
                listener.onShareClicked(linkModel)
            }
        }

        fun bind(linkModel: GetOverviewModel.Links) {
            // Cleared first so a recycled row does not show the previous icon while the new one
            // loads.
            icon.setImageDrawable(null)
            // The position check means a MOREAPPS-typed link anywhere but last shows its app name
            // instead of the more-apps label.
            if (linkModel.type == AppConstants.ShareTarget.MOREAPPS.name && adapterPosition == itemCount - 1) {
                name.text = itemView.context.getString(R.string.more_apps)
                ViewUtils.loadImage(icon, linkModel.iconUrl, ContextCompat.getDrawable(itemView.context, R.drawable.ic_more_icon))
            } else {
                name.text = linkModel.appName
                ViewUtils.loadUserImage(icon, linkModel.iconUrl, ViewUtils.createAvatarFromName(linkModel.type))
            }
        }
    }

    interface ShareListener {
        fun onShareClicked(linkModel: GetOverviewModel.Links)
    }

}
