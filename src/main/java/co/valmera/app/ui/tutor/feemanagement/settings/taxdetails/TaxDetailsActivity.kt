package co.valmera.app.ui.tutor.feemanagement.settings.taxdetails

import android.os.Bundle
import app.tax.details.TaxDetailsMvpView
import app.tax.details.TaxDetailsView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class TaxDetailsActivity : BaseActivity() {

    @Inject
    lateinit var presenter: TaxDetailsView<TaxDetailsMvpView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectTaxDetails(this)
    }
}
