/*
 * Shows a video card made of three parts: an optional header with heading, image and a tappable
 * emblem; a nested video list laid out horizontally or vertically; and an optional call-to-action
 * row. The view-all tap reads the model from optionsList at the holder's current position. The
 * emblem and CTA click listeners are reassigned on each bind, so they use the model just bound.
 * Each tap routes a deeplink only when the model, its cta object and that object's deeplink are
 * all non-null.
 */
package app.wellenia.holders

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.DeeplinkRouter
import app.constants.ViewUtils
import app.syribex.SyriBexViewHolder
import app.wellenia.KycVideoAdapter
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.kycVideos.KycVideoModel
import co.edvin.yaakj.R

class KycVideoHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    optionsList: ArrayList<WelleNiaModel>
) : SyriBexViewHolder(itemView, viewType, mContext) {

    init {
        viewAll?.setOnClickListener {
            openGame(optionsList, this, mContext, it)
        }
    }

    /**
     * Cast is to KycVideoModel; if the item holds another type this cast yields null and nothing
     * opens.
     */
    private fun openGame(options: ArrayList<WelleNiaModel>, holder: KycVideoHolder, context: Context, view: View?){
        // Cast is to KycVideoModel; if the item holds another type this cast yields null and
        // nothing opens.
        val model = options[holder.absoluteAdapterPosition].data?.data as? KycVideoModel
        model?.let {
            it.viewAll?.let { cta ->
                cta.deeplink?.let { deeplink ->
                    DeeplinkRouter.routeDeeplink(context, deeplink)
                }
            }
        }
    }

    private fun openEmblemDeeplink(model: KycVideoModel?, holder: KycVideoHolder, view: View?){
        model?.let {
            it.emblem1?.let { cta ->
                cta.deeplink?.let { deeplink ->
                    DeeplinkRouter.routeDeeplink(holder.context, deeplink)
                }
            }
        }
    }

    private fun openCtaDeeplink(model: KycVideoModel?, holder: KycVideoHolder, view: View?){
        model?.let {
            it.cta?.let { cta ->
                cta.deeplink?.let { deeplink ->
                    DeeplinkRouter.routeDeeplink(holder.context, deeplink, null)
                }
            }
        }
    }

    override fun bind(option: WelleNiaModel) {
        // A null model is still bound: the header and CTA row are hidden and the video list is
        // empty.
        val model = option.data?.data as KycVideoModel?

        bindTitle(model?.title)
        bindViewAll(model?.viewAll)

        val changeLayout = itemView.findViewById<LinearLayout>(R.id.ll_change)
        val tvChange = itemView.findViewById<TextView>(R.id.tv_change)
        val ivHeading = itemView.findViewById<ImageView>(R.id.iv_heading)
        val tvEmblem = itemView.findViewById<TextView>(R.id.tv_emblem)
        val llEmblem = itemView.findViewById<LinearLayout>(R.id.ll_emblem)
        val rvKycVideos = itemView.findViewById<RecyclerView>(R.id.rv_videos)
        val llHeader = itemView.findViewById<LinearLayout>(R.id.ll_header)
        // showHeader is an integer flag; only 1 shows the header, and any other value or a null
        // model hides it.
        if(model?.showHeader == 1){
            heading?.text = model.heading
            subheading?.text = model.subHeading
            ViewUtils.loadImageWithFallback(ivHeading, model.imageUrl, null)

            // The emblem row inside the header appears only when the emblem text is non-empty.
            if(!TextUtils.isEmpty(model.emblem1?.text)){
                changeLayout.visibility = View.VISIBLE
                tvChange.text = model.emblem1?.text
                ViewUtils.setTextColorSafe(tvChange, model.emblem1?.color, "#009AE0")
            }else{
                changeLayout.visibility = View.GONE
            }

            llHeader.visibility = View.VISIBLE
        }
        else{
            llHeader.visibility = View.GONE
        }

       // The listener is set even when the row is hidden, and it is replaced on every bind so it
       // uses the current model.
       changeLayout.setOnClickListener {
           openEmblemDeeplink(model, this, it)
       }

        // type 1 gives a horizontal list with the horizontal item layout; any other value, or a
        // null model, gives a vertical list with the vertical layout.
        val layoutManager = LinearLayoutManager(context, if(model?.type == 1) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL, false)
        rvKycVideos.layoutManager = layoutManager

        // Missing contents become an empty list, so the adapter shows no rows instead of receiving
        // null.
        val contents = model?.contents ?: ArrayList<KycVideoModel.KycVideoData>()

        val updatedLayout = if(model?.type == 1) R.layout.item_kyc_video_horizontal else R.layout.item_kyc_video_vertical
        rvKycVideos.adapter = KycVideoAdapter(context, contents, updatedLayout)

        // The CTA row shows only when a cta exists and its text is non-empty; otherwise it is
        // hidden.
        if(model?.cta != null){
            if(!TextUtils.isEmpty(model.cta?.text)){
                llEmblem.visibility = View.VISIBLE
                tvEmblem.text = model.cta?.text
            }else{
                llEmblem.visibility = View.GONE
            }
            
        }
        else{
            llEmblem.visibility = View.GONE
        }

        llEmblem.setOnClickListener {
            openCtaDeeplink(model, this, it)
        }
    }
}
