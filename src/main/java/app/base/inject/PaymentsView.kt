/*
 * View contract that shows payments response data, or an empty state.
 */
package app.base.inject

import app.mvp.MvpView
import co.valmera.app.data.model.studentprofile.payments.PaymentsResponseModel

interface PaymentsView : MvpView {
    fun showPaymentsData(responseData: PaymentsResponseModel.Data.ResponseData?)
    fun showPaymentsEmpty()
}
