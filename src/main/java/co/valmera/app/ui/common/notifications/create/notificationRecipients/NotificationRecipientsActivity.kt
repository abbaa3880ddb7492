/*
 * Shows the recipient kinds that the presenter loads, with choosing off so that a tap acts at once
 * instead of ticking. Results come back in one of two ways. A kind chosen whole is wrapped in a
 * one-item list and returned directly. A kind with members goes through RecipientDetailsActivity,
 * whose RESULT_OK is passed on unchanged and closes this screen too. The presenter is attached in
 * onCreate before the load is requested and detached in onDestroy.
 */
package co.valmera.app.ui.common.notifications.create.notificationRecipients

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.notifications.di.NotificationRecipientsPresenter
import app.notifications.di.NotificationRecipientsView
import app.ui.binding.RecipientDetailsBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.notifications.NotificationRecipient
import co.valmera.app.data.model.notifications.NotificationRecipientsModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity
import javax.inject.Inject

/**
 * The kinds of recipients a notification can go to. A kind that lists its members (id -1 from the
 * server) opens them to choose from; another is chosen whole. The choice goes back to the create
 * screen under PARAM_RECIPIENTS.
 */
class NotificationRecipientsActivity : BaseActivity(), NotificationRecipientsView {

    @Inject
    lateinit var presenter: NotificationRecipientsPresenter<NotificationRecipientsView>

    private lateinit var binding: RecipientDetailsBinding

    /**
     * A cancelled detail screen leaves this list open for another choice; only RESULT_OK is
     * forwarded, with its data as it came.
     */
    private val detailsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, result.data)
            finish()
        }
    }

    private val adapter = RecipientListAdapter(false) { kind ->
        if (kind.id == -1) {
            detailsLauncher.launch(Intent(this, RecipientDetailsActivity::class.java).putExtra("PARAM_RECIPIENT", kind))
        } else {
            // Wrapped in a list so the create screen reads the same extra shape from either path.
            setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("PARAM_RECIPIENTS", arrayListOf(kind)))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectNotificationRecipients(this)
        binding = RecipientDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)
        binding.toolbar.setTitle(R.string.select_recipients)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The header and Done card belong to the ticking screen that shares this layout; here a
        // tap decides alone, so both are hidden.
        binding.llRecipientHeader.visibility = View.GONE
        binding.cvDone.visibility = View.GONE
        binding.rvAllRecipients.layoutManager = LinearLayoutManager(this)
        binding.rvAllRecipients.adapter = adapter
        presenter.getNotificationRecipients()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showRecipients(recipientsModel: NotificationRecipientsModel) {
        // A null list from the server shows as an empty list.
        adapter.setRecipients(recipientsModel.recipients ?: ArrayList<NotificationRecipient>())
    }
}
