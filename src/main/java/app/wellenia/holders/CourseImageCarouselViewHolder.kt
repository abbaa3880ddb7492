/*
 * Binds one course carousel card from a CardResponseModel onto a PopularCourseCardBinding: the
 * title and image, an optional preview emblem, a CTA button, price lines from emblem2 to emblem4,
 * a coupon row from emblem1 and a horizontal tag list. bind installs the root click listener,
 * which hands the card and the holder to the companion's onCardClicked. That handler sends a
 * click-tracking event, routes the CTA deeplink when one exists and then asks the adapter callback
 * to show a dialog. The dialog is labelled with the holder's screen name, which is read at click
 * time, so a setScreenName call made after bind still takes effect.
 */
package app.wellenia.holders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics2.WebEngageEvents
import app.syribex.WelleNiaView
import app.wellenia.EmblemListAdapter
import app.ui.binding.PopularCourseCardBinding
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.edvin.yaakj.R
import app.constants.AppConstants
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.ViewUtils
import app.constants.ViewUtilsKt
import app.payment.di.invisibleUnlessTrue
import app.payment.di.isNotEmpty
import app.payment.di.isYes
import app.payment.di.visibilityOf

/**
 * cacheKey is never shown on screen; it is only passed along with the click-tracking event, and
 * adapterCallback is only used to open the dialog after a click.
 */
class CourseImageCarouselViewHolder(
    private val binding: PopularCourseCardBinding,
    private val adapterCallback: WelleNiaView,
    private val cacheKey: String?
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Stays null until setScreenName is called; getScreenName supplies a fallback for null or
     * empty values.
     */
    private var screenName: String? = null

    private companion object {
        /**
         * The holder is passed in explicitly, so its adapter position, cacheKey and callback are
         * read when the click happens rather than when the card was bound.
         */
        private fun onCardClicked(
            cardResponseModel: CardResponseModel,
            holder: CourseImageCarouselViewHolder
        ) {
            // Any exception from building or sending the tracking event is logged and swallowed,
            // so routing and the dialog below still run.
            try {
                // Only the fields that are non-null are added; if both are null, an empty map is
                // still sent.
                val map =HashMap<String,Any>()
                cardResponseModel.heading?.let { map.put("heading", it) }
                cardResponseModel.subHeading?.let { map.put("sub_heading", it) }

                WebEngageEvents.trackCardClick(
                    holder.binding.root.context,
                    -1,
                    holder.absoluteAdapterPosition,
                    "course_image_carousel_v2_card",
                    cardResponseModel.cta,
                    cardResponseModel.emblem?.deeplink,
                    null,
                    cardResponseModel.title,
                    holder.cacheKey,
                    map
                )
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            // With no cta or no deeplink this step is skipped, but the dialog is still requested.
            cardResponseModel.cta?.deeplink?.let { deeplink ->
                DeeplinkRouter.routeDeeplink(holder.binding.root.context, deeplink, null)
            }

            // The first argument is the screen name or its fallback (COURSE_IMAGE_CAROUSEL_V2),
            // while the dialog type passed is always CAROUSEL_PURCHASE_CARD_V2.
            holder.adapterCallback.showDialog(
                holder.getScreenName(),
                AppConstants.CardType2.CAROUSEL_PURCHASE_CARD_V2.name
            )
        }
    }

    /**
     * Each optional part sets its container's visibility from whether its emblem or cta is null,
     * and only fills the text and colors when it is present; a part that is hidden keeps the text
     * from the earlier bind.
     */
    fun bind(cardResponseModel: CardResponseModel) {
        binding.apply {
            tvCourseTitle.text = cardResponseModel.heading
            ViewUtils.loadImageWithFallback(
                ivCourseImage,
                cardResponseModel.imageUrl,
                R.drawable.course_placeholder
            )
            // Inside the preview, the icon and the value are shown or hidden separately, each
            // according to whether its own string is empty.
            llPreview.visibility = invisibleUnlessTrue(cardResponseModel.emblem != null)
            cardResponseModel.emblem?.let { emblem ->
                tvPreview.text = emblem.text
                // If emblem.color cannot be applied, white is passed as the fallback hex color.
                ViewUtils.setTextColorSafe(
                    tvPreview,
                    emblem.color,
                    ViewUtils.colorToHex(root.context, com.otpless.R.color.white)
                )
                ivPreview.visibility = visibilityOf(emblem.icon.isNotEmpty())
                // The image is only requested when there is an icon to load.
                if (emblem.icon.isNotEmpty()) {
                    ViewUtils.loadImageWithFallback(
                        ivPreview,
                        emblem.icon,
                        R.drawable.shape_rectangle_gray_outline_white_filled_r4
                    )
                }
                tvPreviewValue.visibility = visibilityOf(emblem.value.isNotEmpty())
                tvPreviewValue.text = emblem.value

                // Set bg color
                ViewUtils.setBackgroundWithColor(
                    ErrorLogger.getDrawable(
                        R.drawable.shape_rectangle_gray_outline_white_filled_r4,
                        root.context
                    ),
                    llPreview,
                    emblem.bgColor,
                    ViewUtils.colorToHex(root.context, com.otpless.R.color.white)
                )
            }

            /* Setup cta */
            tvPurchaseCourse.visibility =
                invisibleUnlessTrue(cardResponseModel.cta != null)
            // The CTA text color falls back to white and its background falls back to the primary
            // color on a filled r8 shape.
            cardResponseModel.cta?.let { cta ->
                tvPurchaseCourse.text = cta.text

                ViewUtils.setTextColorSafe(
                    tvPurchaseCourse,
                    cta.color,
                    ViewUtils.colorToHex(root.context, com.otpless.R.color.white)
                )

                ViewUtils.setBackgroundWithColor(
                    ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_primary_r8, root.context),
                    tvPurchaseCourse,
                    cta.bgColor,
                    ViewUtils.colorToHex(root.context, R.color.colorPrimary)
                )
            }

            /* Set price Details */
            tvDiscPrice.visibility =
                invisibleUnlessTrue(cardResponseModel.emblem2 != null)
            cardResponseModel.emblem2?.let { emblem ->
                tvDiscPrice.text = emblem.text
                ViewUtils.setTextColorSafe(
                    tvDiscPrice,
                    emblem.color,
                    ViewUtils.colorToHex(root.context, R.color.colorPrimaryText)
                )
            }

            tvPrice.visibility =
                invisibleUnlessTrue(cardResponseModel.emblem3 != null)
            // The strike-through flag is applied on every bind, so a recycled view also gets its
            // strike cleared when isTextStrike is not a yes value.
            cardResponseModel.emblem3?.let { emblem ->
                ViewUtilsKt.setStrikeThrough(emblem.isTextStrike.isYes(), tvPrice)
                tvPrice.text = emblem.text
                ViewUtils.setTextColorSafe(
                    tvPrice,
                    emblem.color,
                    ViewUtils.colorToHex(root.context, R.color.colorSecondaryText)
                )
            }


            tvDiscount.visibility =
                invisibleUnlessTrue(cardResponseModel.emblem4 != null)
            cardResponseModel.emblem4?.let { emblem ->
                tvDiscount.text = emblem.text
                ViewUtils.setTextColorSafe(
                    tvDiscount,
                    emblem.color,
                    ViewUtils.colorToHex(root.context, R.color.colorSecondaryText)
                )

                // Set bg color
                if (emblem.bgColor.isNotEmpty()) {
                    // The background is replaced only when bgColor is non-empty; otherwise
                    // tvDiscount keeps the background it already has.
                    ViewUtils.setBackgroundWithColor(
                        ErrorLogger.getDrawable(
                            R.drawable.shape_rectangle_filled_mild_green_r2,
                            root.context
                        ),
                        tvDiscount,
                        emblem.bgColor,
                        ViewUtils.colorToHex(root.context, R.color.color_6FBA00)
                    )
                }
            }

            llExtraCoupon.visibility =
                invisibleUnlessTrue(cardResponseModel.emblem1 != null)
            cardResponseModel.emblem1?.let { emblem ->
                tvExtraCoupon.text = emblem.text
                ViewUtils.setTextColorSafe(
                    tvExtraCoupon,
                    emblem.color,
                    ViewUtils.colorToHex(root.context, R.color.color_FC7C49)
                )
            }
            // The coupon icon has no fallback drawable, and it is only loaded when emblem1 has an
            // icon.
            cardResponseModel.emblem1?.let { emblem ->
                emblem.icon?.let { icon ->
                    ViewUtils.loadImageWithFallback(
                        ivExtraCoupon,
                        icon,
                        null
                    )
                }
            }

            // A new horizontal layout manager and a new EmblemListAdapter are set only when the
            // list has items; a null or empty list leaves rvTags unchanged.
            cardResponseModel.tagsArray?.let {
                if (it.size > 0) {
                    rvTags.layoutManager = LinearLayoutManager(
                        root.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    rvTags.adapter = EmblemListAdapter(
                        cardResponseModel.tagsArray,
                        AppConstants.CardType2.COURSE_IMAGE_CAROUSEL_V2.value
                    )
                }
            }

                // The listener captures this bind's model, and each bind replaces it.
                root.setOnClickListener { onCardClicked(cardResponseModel, this@CourseImageCarouselViewHolder) }
        }
    }

    /**
     * For example, null or "" returns COURSE_IMAGE_CAROUSEL_V2.name, while "home" is returned
     * unchanged.
     */
    fun getScreenName(): String {
        return screenName.takeIf { !it.isNullOrEmpty() } ?: AppConstants.CardType2.COURSE_IMAGE_CAROUSEL_V2.name
    }

    fun setScreenName(screenName: String?) {
        this.screenName = screenName
    }
}
