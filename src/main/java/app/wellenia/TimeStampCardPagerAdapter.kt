/*
 * Builds the pages of a schedule card pager and picks, for each item, one of three card variants
 * by comparing the current time with the item's two timestamps. instantiateItem chooses the
 * variant, reports the first timestamp to the WelleNiaView callback via updateCountdown, and fills
 * the page through bindTimeStampCard. It then sets share and assignee details that depend on what
 * that binding already set. Each page's root view is both added to the container and returned as
 * the page key, which isViewFromObject and destroyItem rely on. CTA and card taps route deeplinks,
 * and the share icon shares the item's link as text.
 */
package app.wellenia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.constants.AppUtils
import app.constants.DateUtils3
import app.constants.DeeplinkRouter
import app.constants.ViewUtils
import androidx.core.content.ContextCompat
import app.syribex.WelleNiaView
import app.payment.di.dpToPx
import app.payment.di.isNotEmpty
import app.payment.di.isYes
import app.payment.di.visibilityOf
import app.ui.binding.ItemSyriBexScheduleBinding
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.data.model.wellenia.revampModels.ItemYourScheduleCardsDataModel
import com.otpless.R
import java.util.Calendar
import app.pager.BaseCardPagerAdapter

class TimeStampCardPagerAdapter(
    private val context: Context,
    private val items: ArrayList<ItemYourScheduleCardsDataModel>?,
    private val adapterCallback: WelleNiaView
): BaseCardPagerAdapter() {

    override fun getCount(): Int = items?.size ?: 0

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val itemYourScheduleBinding = ItemSyriBexScheduleBinding.inflate(LayoutInflater.from(context), collection, false)
        val item = items?.get(position)
        // This records whether the time check handled the page; while it stays false, the
        // before-first-timestamp card is used as a fallback.
        var boundCard = false

        item?.let { data ->
            val timeStamp1 = data.timeStamp1?.toLong() ?: return@let
            val currentMillis = Calendar.getInstance().timeInMillis
            val initialDiff = timeStamp1 - currentMillis
            val nextDiff = data.timeStamp2?.toLong()?.minus(currentMillis)

            // Example with now = 1000: timeStamp1 1500 shows beforeTimeStamp1. timeStamp1 800 with
            // timeStamp2 1200 or absent shows afterTimeStamp1. timeStamp1 800 with timeStamp2 900
            // shows afterTimeStamp2. If the chosen variant is null, boundCard stays false and the
            // fallback tries beforeTimeStamp1.
            when {
                initialDiff > 0 -> data.beforeTimeStamp1?.let {
                    adapterCallback.updateCountdown(timeStamp1, true)
                    bindTimeStampCard(itemYourScheduleBinding, it, true)
                    boundCard = true
                }
                initialDiff < 0 && (nextDiff == null || nextDiff > 0) -> data.afterTimeStamp1?.let {
                    adapterCallback.updateCountdown(timeStamp1, false)
                    bindTimeStampCard(itemYourScheduleBinding, it, false)
                    boundCard = true
                }
                initialDiff < 0 && nextDiff != null && nextDiff < 0 -> data.afterTimeStamp2?.let {
                    adapterCallback.updateCountdown(timeStamp1, false)
                    bindTimeStampCard(itemYourScheduleBinding, it, false)
                    boundCard = true
                }
                // Exactly at a time stamp: leave the card unbound
                else -> {
                    // Marking the page as bound also suppresses the fallback. A zero difference
                    // (initialDiff 0, or nextDiff 0 after timeStamp1 has passed) therefore keeps
                    // the inflated layout's defaults.
                    boundCard = true
                }
            }
        }

        if (!boundCard) {
            item?.beforeTimeStamp1?.let { bindTimeStampCard(itemYourScheduleBinding, it, true) }
        }

        // This is set first from whether emblem4 is present and may be overridden below. It runs
        // after bindTimeStampCard, so the CTA visibility read later is already final.
        itemYourScheduleBinding.tvAssignee.visibility = (item?.emblem4 != null).visibilityOf()
        itemYourScheduleBinding.ivShareLiveClass.visibility = item?.shareLink.isNotEmpty().visibilityOf()
        itemYourScheduleBinding.ivShareLiveClass.setOnClickListener { shareCard(itemYourScheduleBinding, item, it) }

        item?.emblem4?.let { emblem ->
            if (adapterCallback.getPresenter()?.cartCount.isYes()) {
                val cta = itemYourScheduleBinding.tvCta
                itemYourScheduleBinding.tvAssignee.visibility = (cta.visibility != View.VISIBLE).visibilityOf()
                itemYourScheduleBinding.tvAssignee.text = emblem.text
                ViewUtils.setTextColorSafe(
                    itemYourScheduleBinding.tvAssignee,
                    emblem.color,
                    ViewUtils.colorToHex(context, R.color.black)
                )
                ViewUtils.loadCompoundDrawable(
                    itemYourScheduleBinding.tvAssignee,
                    emblem.icon,
                    ContextCompat.getDrawable(context, co.edvin.yaakj.R.drawable.ic_user_vector),
                    14.dpToPx(context)
                )
            }
        }

        collection.addView(itemYourScheduleBinding.root)
        return itemYourScheduleBinding.root
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        // The page object is the root View returned by instantiateItem, so the cast matches what
        // was added.
        collection.removeView(view as View)
    }

    fun bindTimeStampCard(
        itemYourScheduleBinding: ItemSyriBexScheduleBinding,
        timeStampDataResponse: CardResponseModel,
        isFirstTimeStamp: Boolean,
    ) {
        // Each of the three emblem images is shown only when its model is present. Its icon is
        // loaded with a rounded white drawable as the fallback.
        itemYourScheduleBinding.emblem1.visibility = (timeStampDataResponse.emblem1 != null).visibilityOf()
        if (timeStampDataResponse.emblem1 != null) {
            ViewUtils.loadImageWithFallback(itemYourScheduleBinding.emblem1, timeStampDataResponse.emblem1?.icon, co.edvin.yaakj.R.drawable.bg_rounded_white)
        }
        itemYourScheduleBinding.emblem2.visibility = (timeStampDataResponse.emblem2 != null).visibilityOf()
        if (timeStampDataResponse.emblem2 != null) {
            ViewUtils.loadImageWithFallback(itemYourScheduleBinding.emblem2, timeStampDataResponse.emblem2?.icon, co.edvin.yaakj.R.drawable.bg_rounded_white)

        }
        itemYourScheduleBinding.emblem3.visibility = (timeStampDataResponse.emblem3 != null).visibilityOf()
        if (timeStampDataResponse.emblem3 != null) {
            ViewUtils.loadImageWithFallback(itemYourScheduleBinding.emblem3, timeStampDataResponse.emblem3?.icon, co.edvin.yaakj.R.drawable.bg_rounded_white)
        }
        itemYourScheduleBinding.tvTitle.visibility = timeStampDataResponse.heading.isNotEmpty().visibilityOf()
        itemYourScheduleBinding.tvTitle.text = timeStampDataResponse.heading
        itemYourScheduleBinding.tvSubtitle.visibility = timeStampDataResponse.subHeading.isNotEmpty().visibilityOf()
        itemYourScheduleBinding.tvSubtitle.text = timeStampDataResponse.subHeading
        val footer = timeStampDataResponse.footer
        ViewUtils.loadCompoundDrawable(
            itemYourScheduleBinding.tvDate,
            footer?.icon,
            ContextCompat.getDrawable(context, co.edvin.yaakj.R.drawable.ic_clock_time),
            14.dpToPx(context)
        )
        // Visibility follows footer.heading even when the text below is built from the epochs
        // instead.
        itemYourScheduleBinding.tvDate.visibility = footer?.heading.isNotEmpty().visibilityOf()
        // An epoch of -1 is treated the same as an absent one.
        val epoch1 = footer?.epoch1?.takeIf { it != -1L }
        val datePart1 = epoch1?.let { DateUtils3.formatMillis(it, DateUtils3.dateFormat) + ", " } ?: ""
        val date1 = datePart1 + (epoch1?.let { "${DateUtils3.formatMillis(it, DateUtils3.timeFormat)}" } ?: "")
        val epoch2 = footer?.epoch2?.takeIf { it != -1L }
        // The second date is left out when it equals the first one
        val date2 = epoch2?.let {
            val datePart2 = DateUtils3.formatMillis(it, DateUtils3.dateFormat) + ", "
            val separator = if (date1.trim().isNotEmpty()) " - " else ""
            // For epochs on the same formatted date, the text reads text1 + "D, T1 - T2"; for
            // different dates it reads "D1, T1 - D2, T2". The date comparison ignores case, and
            // the dash is added only when the first part is not blank.
            separator + (if (!datePart1.equals(datePart2, true)) datePart2 else "") + DateUtils3.formatMillis(it, DateUtils3.timeFormat)
        } ?: ""
        // Without a first epoch, the footer heading is shown as it is and any second epoch is
        // ignored.
        itemYourScheduleBinding.tvDate.text = if (epoch1 != null) "${footer?.text1}$date1$date2".trim() else footer?.heading

        itemYourScheduleBinding.tvCta.visibility = (timeStampDataResponse.cta != null).visibilityOf()
        itemYourScheduleBinding.tvCta.text = timeStampDataResponse.cta?.text
        // The CTA and the whole card route separate deeplinks, and a null deeplink makes that tap
        // do nothing.
        itemYourScheduleBinding.tvCta.setOnClickListener { openCtaDeeplink(timeStampDataResponse, this, it) }
        itemYourScheduleBinding.cardView.setOnClickListener { openCardDeeplink(timeStampDataResponse, this, it) }

        // This runs last, so it overrides the CTA visibility set above and lets instantiateItem
        // show the assignee label in the CTA's place.
        if (isFirstTimeStamp && adapterCallback.getPresenter()?.cartCount.isYes()) {
            itemYourScheduleBinding.tvCta.visibility = View.GONE
        }
    }

    private fun openCtaDeeplink(
        timeStampDataResponse: CardResponseModel,
        adapter: TimeStampCardPagerAdapter,
        view: View,
    ) {
        timeStampDataResponse.cta?.deeplink?.let { DeeplinkRouter.routeDeeplink(adapter.context, it, null) }
    }

    private fun openCardDeeplink(
        timeStampDataResponse: CardResponseModel,
        adapter: TimeStampCardPagerAdapter,
        view: View,
    ) {
        timeStampDataResponse.deeplink?.let { DeeplinkRouter.routeDeeplink(adapter.context, it, null) }
    }

    private fun shareCard(
        binding: ItemSyriBexScheduleBinding,
        model: ItemYourScheduleCardsDataModel?,
        view: View,
    ) {
        // The icon calling this is visible only when isNotEmpty() holds for shareLink; the link is
        // passed to shareText as it is.
        AppUtils.getInstance().shareText(binding.root.context, model?.shareLink)
    }
}
