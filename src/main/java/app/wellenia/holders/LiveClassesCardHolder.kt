/*
 * Binds a live-classes card: a heading and subheading, each hidden when empty, above a pager of
 * classes with page dots. The pager adapter receives the class list and a flag taken from the
 * holder's state via isGuestOrTutor. It also receives whether this card's cacheKey is the trial
 * key, plus the key and the adapter position.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import app.syribex.SyriBexViewHolder
import app.wellenia.CysaNixPagerAdapter
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesModelNew
import app.payment.di.isGuestOrTutor
import app.payment.di.isNotEmpty
import app.payment.di.visibilityOf

internal class LiveClassesCardHolder(itemView: View, viewType: Int, mContext: Context) :
    SyriBexViewHolder(itemView, viewType, mContext) {

    init {
        // The dots follow adjustableViewPager and are linked once here; bind only swaps the
        // adapter.
        dotsLayout?.setupWithViewPager(adjustableViewPager, true)
    }

    override fun bind(option: WelleNiaModel) {
        val lcmn = option.data?.data as? LiveClassesModelNew
        heading?.text = lcmn?.heading
        subheading?.text = lcmn?.subHeading
        heading?.visibility = lcmn?.heading.isNotEmpty().visibilityOf()
        subheading?.visibility = lcmn?.subHeading.isNotEmpty().visibilityOf()
        // True only when cacheKey equals this literal, with case ignored. Any other key, including
        // null, gives false.
        val isTrailLiveClasses = option.cacheKey.equals("trailLiveClassesCacheId1", ignoreCase = true)
        val adapter = CysaNixPagerAdapter(
            context,
            lcmn?.liveClasses,
            !state.isGuestOrTutor(),
            isTrailLiveClasses,
            option.cacheKey,
            absoluteAdapterPosition
        )
        // Dots are sized from the class count, or 0 when the list is null, before the adapter is
        // attached.
        setDotsVisibility(lcmn?.liveClasses?.size ?: 0)
        adjustableViewPager?.adapter = adapter
    }
}
