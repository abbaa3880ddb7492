package app.wellenia

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.ErrorLogger
import app.constants.DeeplinkRouter
import app.constants.ViewUtils
import app.constants.ViewUtilsKt
import androidx.core.content.ContextCompat
import app.syribex.WelleNiaView
import app.payment.di.invisibleUnlessTrue
import app.payment.di.isNotEmpty
import app.payment.di.isYes
import app.payment.di.visibilityOf
import app.ui.binding.RecentCourseBinding
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.edvin.yaakj.R

/**
 * Adapter class for handling a list of course card responses.
 *
 * @property cards List of card response models used to populate the RecyclerView.
 * @property adapterCallback Callback to the parent WelleNiaView.
 */
class CourseCardAdapter(
    private val context: Context,
    private val cards: ArrayList<CardResponseModel>?,
    private val adapterCallback: WelleNiaView
) : RecyclerView.Adapter<CourseCardAdapter.CardViewHolder>() {

    /**
     * Null or empty here makes getSourceType fall back to the card type name, so the dialog always
     * receives a non-empty source.
     */
    private var sourceType: String? = null

    /**
     * ViewHolder class for binding course card data to the UI.
     *
     * @property binding [RecentCourseBinding] instance used for view binding.
     */
    inner class CardViewHolder(private val binding: RecentCourseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The dialog is shown before any deeplink is routed, and it is shown even when the
                // card has no deeplink.
                adapterCallback.showDialog(getSourceType(), AppConstants.CardType2.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW.name)
                // absoluteAdapterPosition can be NO_POSITION (-1) while an item is being removed,
                // so a click at that moment makes get throw.
                cards?.get(absoluteAdapterPosition)?.deeplink?.let {
                    DeeplinkRouter.routeDeeplink(context, it, null)
                }
            }
        }

        /**
         * Binds meta data to the corresponding views.
         * @param cardData [CardResponseModel] containing data to bind.
         */
        fun bind(cardData: CardResponseModel?) = with(binding) {
            // A null card leaves every emblem section hidden and sets the title to null, so a
            // recycled row never shows stale emblem data.
            courseTitle.text = cardData?.heading

            ViewUtils.loadRoundedImage(
                courseImage,
                cardData?.imageUrl,
                ContextCompat.getDrawable(itemView.context, R.drawable.course_placeholder),
                4f
            )

            // Discount number and image
            couponDiscountLayout.visibility = visibilityOf(cardData?.emblem1 != null)
            cardData?.emblem1?.apply {
                couponDiscount.text = text
                // The icon stays hidden when it is null or empty, but loadImageWithFallback still
                // runs, so an old image is not kept.
                iconCoupon.visibility = visibilityOf(icon?.isNotEmpty())
                ViewUtils.loadImageWithFallback(iconCoupon, icon, R.drawable.ic_list)
                ViewUtils.setTextColorSafe(
                    couponDiscount,
                    color,
                    ViewUtils.colorToHex(context, com.otpless.R.color.white)
                )
                ViewUtils.setBackgroundWithColor(
                    ErrorLogger.getResourceDrawable(R.drawable.shape_rectangle_filled_orange_r2, context),
                    couponDiscountLayout,
                    bgColor,
                    ViewUtils.colorToHex(context, R.color.color_FC7C49)
                )
            }

            // Discount price
            discountedPrice.visibility = visibilityOf(cardData?.emblem3 != null)
            cardData?.emblem3?.apply {
                discountedPrice.text = text
                ViewUtils.setTextColorSafe(
                    discountedPrice,
                    color,
                    ViewUtils.colorToHex(context, R.color.colorPrimaryText)
                )
            }

            // Actual price
            price.visibility = visibilityOf(cardData?.emblem4 != null)
            cardData?.emblem4?.apply {
                price.text = text
                ViewUtilsKt.setStrikeThrough(isTextStrike.isYes(), price)
                ViewUtils.setTextColorSafe(
                    price,
                    color,
                    ViewUtils.colorToHex(context, R.color.colorSecondaryText)
                )
            }

            // Discount percentage
            discount.visibility = visibilityOf(cardData?.emblem5 != null)
            cardData?.emblem5?.apply {
                discount.text = text
                ViewUtils.setTextColorSafe(
                    discount,
                    color,
                    ViewUtils.colorToHex(context, R.color.colorSecondaryText)
                )
                // The background is only replaced when bgColor is non-empty, so the layout's
                // default drawable is kept otherwise.
                if (bgColor.isNotEmpty()) {
                    ViewUtils.setBackgroundWithColor(
                        ErrorLogger.getResourceDrawable(R.drawable.shape_rectangle_filled_mild_green_r2, context),
                        discount,
                        bgColor,
                        ViewUtils.colorToHex(context, R.color.color_6FBA00)
                    )
                }
            }

            // A null or empty tag list leaves tagsList without an adapter, so a recycled row
            // shows no tags from an earlier card.
            tagsList.adapter = null
            cardData?.tagsArray?.let { tagsArray ->
                if (tagsArray.size > 0) {
                    tagsList.layoutManager =
                        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    tagsList.adapter = EmblemListAdapter(
                        cardData.tagsArray,
                        AppConstants.CardType2.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW.value
                    )
                }
            }

            // Bottom divider is hidden on the last item
            bottomDivider.visibility =
                cards?.size.let { size -> absoluteAdapterPosition != size?.minus(1) }.invisibleUnlessTrue
        }
    }

    /**
     * Returns the number of items in the cards list.
     * @return The number of cards in the list.
     */
    override fun getItemCount(): Int {
        // A null list is treated as empty, so onBindViewHolder is never called with a position
        // into a null list.
        return cards?.size ?: 0
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bind(cards?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding = RecentCourseBinding.inflate(LayoutInflater.from(context), parent, false)
        return CardViewHolder(binding)
    }

    /**
     * Sets the source type for the adapter.
     * @param sourceType The source type to be set.
     */
    fun setSourceType(sourceType: String?) {
        this.sourceType = sourceType
    }

    /**
     * Returns the source type of this adapter.
     * If the source type is null or empty, returns a default value.
     */
    fun getSourceType() = if (sourceType.isNullOrEmpty()) {
        // Falls back to the enum name, the same string passed as the card type in the click
        // handler.
        AppConstants.CardType2.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW.name
    } else {
        sourceType
    }
}
