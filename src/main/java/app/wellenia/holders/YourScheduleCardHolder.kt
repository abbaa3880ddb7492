/*
 * Shows a "your schedule" section: a horizontal row of schedule categories, and for the selected
 * category a pager of time-stamp cards with dots. Category clicks come back through onCardClicked
 * and are passed on to adapterCallback.updateScheduleCard. bind makes the category adapter once
 * per holder and then only updates its list. When the index is -1 and there are cards, bind
 * selects the first card. renderScheduleState then picks a loading, no-data or content layout from
 * the selected card's responseStatus, and updateDotStates uses a stored map of card types to hash
 * keys to decide which categories show a "new" dot.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import app.syribex.SyriBexViewHolder
import app.syribex.WelleNiaView
import app.syribex.ScheduleItemListener
import app.wellenia.ScheduleTitleAdapter
import app.wellenia.TimeStampCardPagerAdapter
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicMyScheduleCardDataModel
import co.valmera.app.data.model.wellenia.revampModels.YourScheduleCardsDataModel
import co.edvin.yaakj.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.payment.di.isNotEmpty
import app.payment.di.isTrue
import app.payment.di.isYes
import app.payment.di.visibilityOf

class YourScheduleCardHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val adapterCallback: WelleNiaView
) : SyriBexViewHolder(itemView, viewType, mContext), ScheduleItemListener {

    lateinit var subcategoryAdapter: ScheduleTitleAdapter

    init {
        recyclerView?.setLayoutManager(createHorizontalLinearLayoutManager(mContext))
        dotsLayoutNew?.setupWithViewPager(adjustableViewPager, true)
    }

    override fun bind(option: WelleNiaModel) {

        // If the data is missing or of another type, bind returns and leaves the views as the last
        // bind left them.
        val model: DynamicMyScheduleCardDataModel =
            option.data?.data as? DynamicMyScheduleCardDataModel ?: return

        heading?.visibility = visibilityOf(model.heading.isNotEmpty())
        heading?.text = model.heading

        // After the first bind the same adapter is kept, and updateList below refreshes it.
        if (!::subcategoryAdapter.isInitialized) {
            val array: List<YourScheduleCardsDataModel> =
                model.yourScheduleCards ?: emptyList()

            subcategoryAdapter = ScheduleTitleAdapter(
                options = array,
                listener = this,
                index = model.index
            )

            recyclerView?.adapter = subcategoryAdapter
        }

        subcategoryAdapter.updateList(
            subCategory = model.yourScheduleCards ?: emptyList(),
            index = model.index
        )

        // Logic: If index is -1 but we have cards, set index to 0
        if (model.index == -1 && model.yourScheduleCards?.isEmpty()?.not().isTrue()) {
            // The index is written back into the model, so later binds of the same model see 0 and
            // skip this block.
            model.index = 0
            adapterCallback.updateScheduleCard(
                0,
                model.yourScheduleCards?.getOrNull(0)
            )
        }

        renderScheduleState(
            index = model.index,
            cardList = model.yourScheduleCards
        )
    }

    private fun renderScheduleState(index: Int?, cardList: ArrayList<YourScheduleCardsDataModel>?) {
        // With no selected category there is nothing to render, so the dots, pager and CTA are
        // left untouched.
        if (index == null || index == -1) return

        // The index has to lie inside cardList, because get throws for any index out of range.
        var dataModel = cardList?.get(index) ?: return
        if (dataModel.cardData == null) return

        // The dot states are updated before the branch below, so they are refreshed in every
        // state, loading included.
        updateDotStates(index, cardList)

        when {
            // responseStatus -1 is the loading state: the shimmer shows, the content and empty
            // views are hidden, and the code goes on to bindCta.
            dataModel.cardData?.responseStatus?.takeIf { it == -1 } != null -> {
                subShimmer?.setVisibility(View.VISIBLE)
                rootLinearLayout?.setVisibility(View.GONE)
                emptyCard?.setVisibility(View.GONE)
            }

            // responseStatus 1 shows the empty card with a no-data message and returns early, so
            // bindCta is not reached in this state.
            dataModel.cardData?.responseStatus?.takeIf { it == 1 } != null -> {
                subShimmer?.setVisibility(View.GONE)
                rootLinearLayout?.setVisibility(View.GONE)
                emptyCard?.setVisibility(View.VISIBLE)
                description?.text = context.getString(
                    R.string.your_schedule_no_data, dataModel.emblem?.text
                )
                return
            }

            else -> {
                subShimmer?.setVisibility(View.GONE)
                // Any other status, null included, shows either the content or the empty card,
                // depending on whether cardData.data is null.
                emptyCard?.setVisibility(visibilityOf(dataModel.cardData?.data == null))
                rootLinearLayout?.setVisibility(visibilityOf(dataModel.cardData?.data != null))

                // The progress display follows isTimer: a "yes" value hides it and anything else
                // shows it.
                if (dataModel.isTimer.isYes()) {
                    adapterCallback.hideProgress()
                } else {
                    adapterCallback.showProgress()
                }

                // A new pager adapter is built for each render, and the dots count comes from the
                // same list.
                dataModel.cardData?.data?.let { dataList ->
                    val adapter = TimeStampCardPagerAdapter(
                        context,
                        dataList,
                        adapterCallback
                    )
                    setNewDotsVisibility(dataList.size)
                    adjustableViewPager?.adapter = adapter
                } ?: run {
                    description?.text = context.getString(
                        R.string.no_available, dataModel.emblem?.text
                    )
                }
            }
        }

        bindCta(dataModel.cta)
    }

    /**
     * Example: the stored map is {A:h1} and the cards are A(h2) and B(h3), with index 0. A differs
     * from the stored key, but because it is the selected card its dot stays off and A becomes h2.
     * B is new, so it is recorded as h3 with no dot.
     */
    fun updateDotStates(index: Int, data: ArrayList<YourScheduleCardsDataModel>) {

        val dataManager = adapterCallback.getPresenter()
        // A TypeToken is needed because the map's generic types are erased at runtime and Gson
        // could not rebuild them otherwise.
        val type = object : TypeToken<HashMap<String?, String?>?>() {}.type

        val timeStampDataModel: HashMap<String?, String?> =
            if (dataManager?.getUserToken().isNullOrEmpty()) {
                HashMap()
            } else {
                // The map is read from getUserToken and written through setUserToken.
                Gson().fromJson(dataManager?.getUserToken(), type)
            }

        // Cards without a responseDifference are skipped, so their showDotLocal keeps whatever
        // value it had.
        data.forEachIndexed { parentIndex: Int, parentData: YourScheduleCardsDataModel ->

            parentData.responseDifference?.let { responseDifferenceModel ->

                val cardType: String = parentData.cardType.toString()
                // toString on a null key yields "null", so null types or hash keys are stored
                // under that text.
                val responseCacheKey: String = responseDifferenceModel.cardHashKey.toString()

                // The first time a card type is seen, its key is recorded and saved at once, and
                // no dot is shown.
                if (timeStampDataModel.containsKey(cardType).not()) {
                    timeStampDataModel[cardType] = responseCacheKey
                    dataManager?.setUserToken(Gson().toJson(timeStampDataModel))
                    parentData.showDotLocal = false
                } else {
                    parentData.showDotLocal =
                        !timeStampDataModel[cardType].equals(
                            responseCacheKey,
                            true
                        )

                    // The selected category counts as seen: its dot is cleared and its new key is
                    // saved.
                    if (index == parentIndex) {
                        parentData.showDotLocal = false
                        timeStampDataModel[cardType] = responseCacheKey
                        dataManager?.setUserToken(Gson().toJson(timeStampDataModel))
                    }
                }
            }
        }
    }

    /**
     * Tab clicks from ScheduleTitleAdapter are forwarded unchanged to the host callback.
     */
    override fun onCardClicked(index: Int, model: YourScheduleCardsDataModel?) {
        adapterCallback.updateScheduleCard(index, model)
    }
}
