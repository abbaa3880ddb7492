/*
 * Declares the single callback through which a view receives loaded counselling data.
 */
package app.counselling

import app.mvp.MvpView
import co.valmera.app.data.model.counselling.CounsellingModel

interface CounsellingListener : MvpView {
    fun onCounsellingLoaded(counsellingModel: CounsellingModel)
}
