/*
 * Loads the fee settings once when the screen is created, then ties each reminder checkbox to a
 * getter and setter on the one shared notifications object inside those settings. Checkbox
 * listeners are attached only after the fetch succeeds, so no save can go out before the settings
 * have loaded. If the fetch fails, the boxes stay unbound and nothing is saved. Each change writes
 * YES or NO into the shared object and sends the whole settings object to the presenter.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.notifications

import android.os.Bundle
import android.view.MenuItem
import android.widget.CheckBox
import app.callbacks.PaymentNotificationsView
import app.callbacks.SectionActionListener
import app.constants.AppConstants
import app.ui.binding.PaymentNotificationsBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.payments.settings.FeeSettings
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * Which fee reminders go to students: one, three and seven days before an instalment falls due.
 * Each tick is saved as it changes.
 */
class PaymentNotificationsActivity : BaseActivity(), SectionActionListener {

    @Inject
    lateinit var presenter: PaymentNotificationsView<SectionActionListener>

    lateinit var binding: PaymentNotificationsBinding

    /**
     * Replaced by the fetched settings; the checkbox setters change this object in place, and it
     * is the object each save sends.
     */
    private var settings = FeeSettings()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectPaymentNotifications(this)
        binding = PaymentNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.fee_reminders)
        presenter.attachView(this)
        showLoading()
        dataManager.getFeeSettings(dataManager.getAccessToken(), null)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                hideLoading()
                // A response with no fee settings falls back to defaults, so every box shows
                // unticked.
                settings = it.feeSettings ?: FeeSettings()
                showSettings()
            }, { throwable ->
                hideLoading()
                // Errors that are not a RetrofitException pass a null message.
                onError((throwable as? RetrofitException)?.errorMessage)
            })
    }

    private fun showSettings() {
        // A missing notifications object is created and stored on the settings first, so the
        // setter lambdas write into the object that gets sent.
        val notifications = settings.notifications ?: FeeSettings.Notifications().also { settings.notifications = it }
        bind(binding.checkboxOneDay, notifications.get1()) { notifications.set1(it) }
        bind(binding.checkboxThreeDay, notifications.get3()) { notifications.set3(it) }
        bind(binding.checkboxSevenDay, notifications.get7()) { notifications.set7(it) }
    }

    private fun bind(box: CheckBox, value: Int?, set: (Int) -> Unit) {
        // The listener is cleared before isChecked is set so that loading does not count as a
        // change; without this, every ticked box would fire a save during showSettings.
        box.setOnCheckedChangeListener(null)
        // Only YES shows as ticked; NO, null or any other value shows unticked.
        box.isChecked = value == AppConstants.TriState.YES.value
        box.setOnCheckedChangeListener { _, checked ->
            set(if (checked) AppConstants.TriState.YES.value else AppConstants.TriState.NO.value)
            // The whole settings object goes out on every tick, so fields this screen does not
            // show are sent back as they were loaded.
            presenter.updateFeeSettings(settings, -1)
        }
    }

    /**
     * Runs once per trigger, so each saved tick can give its own toast.
     */
    override fun onActionTriggered() = showToast(R.string.record_updated_successfully)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
