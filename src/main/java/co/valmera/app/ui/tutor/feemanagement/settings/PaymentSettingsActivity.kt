/*
 * A menu screen that starts one settings screen per row and expects no results back; the injected
 * presenter is attached when the screen is built and detached when it is destroyed, and nothing
 * else here calls it.
 */
package co.valmera.app.ui.tutor.feemanagement.settings

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.mvp.MvpView
import app.ui.binding.PaymentSettingsBinding
import app.ui.payment.PaymentSettingsView
import co.edvin.yaakj.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsActivity
import co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsActivity
import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity
import co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsActivity
import javax.inject.Inject

/** The fee settings: fee structures, reminders, tax details and caretakers, each on its screen. */
class PaymentSettingsActivity : BaseActivity() {

    /**
     * Attached before any row can be tapped, so it is ready during the screen's whole life.
     */
    @Inject
    lateinit var presenter: PaymentSettingsView<MvpView>

    lateinit var binding: PaymentSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectPaymentSettings(this)
        binding = PaymentSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.settings)
        presenter.attachView(this)
        // Each row starts a plain activity with no extras; the structures screen opened here,
        // unlike from the fee record form, gets no selection flag and is started without a request
        // code.
        binding.manageStructuresLayout.setOnClickListener { startActivity(Intent(this, StructuresSettingsActivity::class.java)) }
        binding.notificationSettingsLayout.setOnClickListener { startActivity(Intent(this, PaymentNotificationsActivity::class.java)) }
        binding.taxDetailsLayout.setOnClickListener { startActivity(Intent(this, TaxDetailsActivity::class.java)) }
        binding.caretakerLayout.setOnClickListener { startActivity(Intent(this, CaretakerSettingsActivity::class.java)) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up just finishes, going back to whichever screen started this one.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Detached before super.onDestroy, pairing the attachView call in onCreate.
        presenter.detachView()
        super.onDestroy()
    }
}
