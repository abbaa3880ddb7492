/*
 * Renders a list of course bundles through a view-binding item that shows name, type, a share
 * label and a rounded thumbnail. bundleList is a public var, but the adapter calls no notify
 * method itself, so a caller that replaces it must refresh the adapter.
 */
package app.course

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CourseBundleItemBinding
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.edvin.yaakj.R
import app.constants.ViewUtils

class CourseBundleAdapter (
    var bundleList:List<GetOverviewModel.Bundle>
):RecyclerView.Adapter<CourseBundleAdapter.CourseBundleViewHolder>() {
    override fun getItemCount(): Int {
        return bundleList.size
    }

    override fun onBindViewHolder(holder: CourseBundleViewHolder, position: Int) {
        holder.bind(bundleList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseBundleViewHolder {
        val binding = CourseBundleItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return CourseBundleViewHolder(binding)
    }

    class CourseBundleViewHolder(val overviewBundleBinding: CourseBundleItemBinding) : RecyclerView.ViewHolder(overviewBundleBinding.root){

        fun bind(bundle: GetOverviewModel.Bundle){
            overviewBundleBinding.title.text = bundle.courseName
            overviewBundleBinding.bundleType.text = bundle.courseType
            // Joins the localized share word and cpShare with a space; String.format writes "null"
            // if cpShare is null.
            overviewBundleBinding.shareButton.text = String.format("%s %s",itemView.context.getString(R.string.valmera_share),bundle.cpShare )

            // The placeholder drawable is passed for the thumbnail, with corner radius 4f.
            ViewUtils.loadRoundedImage(
                overviewBundleBinding.thumbnail,
                bundle.imageUrl,
                ContextCompat.getDrawable(itemView.context,R.drawable.course_placeholder),
                4f)
        }

    }
}
