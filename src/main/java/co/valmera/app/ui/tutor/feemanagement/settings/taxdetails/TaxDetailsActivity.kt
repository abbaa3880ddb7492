/*
 * Fetches the fee settings, fills the four fields through showTaxDetails and keeps the fetched
 * object. Done copies the fields back into that same object and hands it to the presenter. Fields
 * that are not on this screen are therefore sent back as they were loaded. If Done is pressed
 * before the fetch returns, a default FeeSettings carrying only the typed values is sent.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.taxdetails

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.tax.details.TaxDetailsMvpView
import app.tax.details.TaxDetailsView
import app.ui.binding.TaxDetailsBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.payments.settings.FeeSettings
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/** The institute's tax on fees (percent), GSTIN, billing details and address; Done saves them. */
class TaxDetailsActivity : BaseActivity(), TaxDetailsMvpView {

    @Inject
    lateinit var presenter: TaxDetailsView<TaxDetailsMvpView>

    lateinit var binding: TaxDetailsBinding

    /**
     * Holds the loaded settings so that a save changes only the four fields shown here.
     */
    private var settings = FeeSettings()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectTaxDetails(this)
        binding = TaxDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.tax_details)
        presenter.attachView(this)
        showLoading()
        dataManager.getFeeSettings(dataManager.getAccessToken(), null)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                hideLoading()
                showTaxDetails(it.feeSettings ?: FeeSettings())
            }, { throwable ->
                hideLoading()
                onError((throwable as? RetrofitException)?.errorMessage)
            })
    }

    override fun showTaxDetails(feeSettings: FeeSettings) {
        settings = feeSettings
        // A null tax shows an empty field.
        binding.etTax.setText(feeSettings.tax?.toString() ?: "")
        binding.etGstin.setText(feeSettings.gstNumber ?: "")
        binding.etBillingDetails.setText(feeSettings.billingDetails ?: "")
        binding.etAddress.setText(feeSettings.address ?: "")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.option_1, 0, R.string.done)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.option_1 -> {
                // Tax must be a whole number: "18" saves 18, while "12.5", an empty field or other
                // text saves 0.
                settings.tax = binding.etTax.text.toString().toIntOrNull() ?: 0
                // Text is trimmed, and an empty field is saved as an empty string, not null.
                settings.gstNumber = binding.etGstin.text.toString().trim()
                settings.billingDetails = binding.etBillingDetails.text.toString().trim()
                settings.address = binding.etAddress.text.toString().trim()
                presenter.updateTaxDetails(settings, -1)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Both home and Done are consumed here; Done does not close the screen itself.
        return true
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
