/*
 * Renders a category card: a heading, an optional call-to-action emblem with an icon, a background
 * color and a horizontal list of subcategory cards. Each bind builds one analytics parameter map
 * from the cache key, heading, adapter position and the CTA deeplink fields. That same map
 * instance goes both to the new SubcategoryAdapter and to the emblem click handler. A click adds
 * the CTA text to the map and then opens the deeplink through the WelleNiaView callback, so the
 * adapter's map also holds "category_text" from then on.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.constants.ViewUtils
import app.syribex.SyriBexViewHolder
import app.syribex.WelleNiaView
import app.wellenia.SubcategoryAdapter
import app.payment.di.isNotEmpty
import app.payment.di.visibilityOf
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.revampModels.SyriBexCommonDataModel
import co.edvin.yaakj.R

class CourseCategoriesCardViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val screenName: String?,
    private val adapterCallback: WelleNiaView
) : SyriBexViewHolder(itemView, viewType, mContext) {

    init {
        // Set once per holder because bind only swaps the adapter, so the layout manager is not
        // rebuilt for each item.
        recyclerView?.layoutManager = createHorizontalLinearLayoutManager(mContext)
    }

    override fun bind(option: WelleNiaModel) {
        val data = option.data?.data as? SyriBexCommonDataModel
        bindHeading(data?.heading, data?.headingColor)
        val parameters = HashMap<String, Any>()
        option.cacheKey?.let { parameters["cache_key"] = it }
        data?.heading?.let { parameters["heading_text"] = it }
        // The position is captured when the item is bound, not when it is clicked.
        parameters["vertical_position"] = absoluteAdapterPosition
        data?.cta?.deeplink?.let {
            it.paramOne?.let { paramOne ->
                parameters["category_deeplink_param_one"] = paramOne
            }
            it.paramTwo?.let { paramTwo ->
                parameters["category_deeplink_param_two"] = paramTwo
            }
            it.screen?.let { screen ->
                parameters["category_deeplink_screen"] = screen
            }
            it.paramThree?.let { paramThree ->
                parameters["category_deeplink_param_three"] = paramThree
            }
        }

        emblemLayout?.visibility = visibilityOf(data?.cta != null)
        emblemText?.text = data?.cta?.text
        // The text color changes only when the CTA color passes isNotEmpty, and colorPrimary is
        // passed as the fallback color.
        emblemText?.takeIf { isNotEmpty(data?.cta?.color) }?.let {
            ViewUtils.setTextColorSafe(it, data?.cta?.color, ViewUtils.colorToHex(context, R.color.colorPrimary))
        }

        image?.visibility = visibilityOf(data?.cta?.icon != null)
        // The visibility above checks only for null, while the load here also needs the icon to
        // pass isNotEmpty.
        data?.cta?.icon?.takeIf { isNotEmpty(it) }
            ?.let {
                image?.let { imageView ->
                    ViewUtils.loadImageWithFallback(imageView, data?.cta?.icon, R.drawable.ic_baseline_keyboard_arrow_down_24)
                }
            }

        emblemLayout?.setOnClickListener {
            onCtaClick(
                data = data, parameters = parameters, holder = this, view = it
            )
        }

        val margin = itemView.context.resources.getDimensionPixelSize(R.dimen._8sdp)
        val params = rootLinearLayout?.layoutParams as LinearLayout.LayoutParams
        // Only the store screen gets top and bottom margins of 8sdp in pixels; other screens
        // reassign the params unchanged.
        if (screenName == "SCREEN_STORE") {
            params.setMargins(0, if (screenName == "SCREEN_STORE") margin else 0, 0, margin)
        }

        rootLinearLayout?.layoutParams = params

        rootLinearLayout?.let {
            ViewUtils.setBackgroundColorSafe(it, data?.bgColor, ViewUtils.colorToHex(context, R.color.white))
        }

        val cardsList: ArrayList<CardResponseModel> = ArrayList()
        data?.cards?.let { cardsList.addAll(it) }

        // A viewAll entry becomes one extra card at the end, so three cards plus viewAll give the
        // adapter four items.
        data?.viewAll?.let { viewAll ->
            val cardResponseModel = CardResponseModel()
            cardResponseModel.viewAll = viewAll
            cardsList.add(cardResponseModel)
        }

        val subcategoryAdapter = SubcategoryAdapter(context, cardsList, adapterCallback, option.cacheKey, parameters as HashMap<String, Any?>)
        recyclerView?.adapter = subcategoryAdapter
    }

    companion object {
        fun onCtaClick(
            data: SyriBexCommonDataModel?,
            parameters: HashMap<String, Any>,
            holder: CourseCategoriesCardViewHolder,
            view: View
        ) {
            // This writes into the map shared with the adapter; nothing is opened when the CTA or
            // its deeplink is null.
            data?.cta?.text?.let { parameters["category_text"] = it }
            data?.cta?.let {
                it.deeplink?.let {
                    holder.adapterCallback.openDeeplinkWithParams(it, parameters)
                }
            }
        }
    }

}
