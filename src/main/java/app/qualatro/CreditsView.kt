/*
 * Receives the total credits with a history page, and the SMS coin ratio.
 */
package app.qualatro

import app.mvp.MvpView
import co.valmera.app.data.model.credit.CreditsHistory

interface CreditsView : MvpView {
    fun showCredits(totalCredits: String?, creditsHistory: ArrayList<CreditsHistory>?)
    fun showSmsRatio(coinsPerStep: Int, smsRatio: String?)
}
