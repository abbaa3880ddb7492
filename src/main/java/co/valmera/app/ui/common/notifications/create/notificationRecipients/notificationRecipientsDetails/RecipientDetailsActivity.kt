/*
 * Loads the members of one recipient kind from the presenter by that kind's type. The user ticks
 * them in a choosing adapter whose own click callback does nothing. Select-all and Done work
 * directly on the adapter's public lists: select-all copies every row into ticked, and Done
 * returns a copy of ticked. Leaving through the navigation button sets no result, so the kinds
 * screen stays open.
 */
package co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.notifications.recipients.RecipientsPresenterContract
import app.notifications.recipients.RecipientsView
import app.ui.binding.RecipientDetailsBinding
import co.valmera.app.data.model.notifications.NotificationRecipient
import co.valmera.app.data.model.notifications.NotificationRecipientsModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.notifications.create.notificationRecipients.RecipientListAdapter
import javax.inject.Inject

/**
 * The members of one kind of recipients (PARAM_RECIPIENT), such as the tutor's batches, to tick;
 * Done hands the ticked ones back under PARAM_RECIPIENTS.
 */
class RecipientDetailsActivity : BaseActivity(), RecipientsView {

    @Inject
    lateinit var presenter: RecipientsPresenterContract<RecipientsView>

    private lateinit var binding: RecipientDetailsBinding
    private val adapter = RecipientListAdapter(true) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectRecipientDetails(this)
        binding = RecipientDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)
        val kind = intent.getParcelableExtra<NotificationRecipient>("PARAM_RECIPIENT")
        binding.toolbar.title = kind?.name
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.tvBatchesLabel.text = kind?.name
        binding.rvAllRecipients.layoutManager = LinearLayoutManager(this)
        binding.rvAllRecipients.adapter = adapter
        binding.tvRecipientSelectAll.setOnClickListener {
            // Clearing first keeps an already ticked row from being added twice.
            adapter.ticked.clear()
            adapter.ticked.addAll(adapter.recipients)
            adapter.notifyDataSetChanged()
        }
        binding.bDone.setOnClickListener {
            // An empty selection still returns RESULT_OK with an empty list, from which the create
            // screen adds nothing.
            setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("PARAM_RECIPIENTS", ArrayList(adapter.ticked)))
            finish()
        }
        // Without PARAM_RECIPIENT the titles are blank and an empty type is fetched.
        presenter.fetchRecipients(kind?.type ?: "")
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showRecipients(recipientsModel: NotificationRecipientsModel, type: String?) {
        // The type argument is not used; rows come only from the model, and a null list shows as
        // empty.
        adapter.setRecipients(recipientsModel.recipients ?: ArrayList())
    }
}
