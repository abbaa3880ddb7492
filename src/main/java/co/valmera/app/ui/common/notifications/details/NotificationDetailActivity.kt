/*
 * Parses the notification from its JSON extra and fills the detail views. Whether PARAM_TYPE
 * equals SENT decides both the Delete menu item and whether the recipients show. Delete asks the
 * presenter; its callbacks end the screen on success, or show an error and stay on a forbidden
 * reply. The presenter is attached before any request and detached on destroy.
 */
package co.valmera.app.ui.common.notifications.details

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import app.constants.DateUtils3
import app.notification.inject.NotificationDeletePresenter
import app.notification.inject.NotificationDeleteView
import app.payment.di.visibilityOf
import app.ui.binding.NotificationDetailBinding
import app.ui.recipients.RecipientAdapter
import co.edvin.yaakj.R
import co.valmera.app.data.model.notifications.NotificationItem
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.Gson
import javax.inject.Inject

/**
 * One notification (PARAM_NOTIFICATION, as JSON) from the panel's tab PARAM_TYPE: its title,
 * message, sender and time, and for one the user sent, whom it went to and Delete, which closes
 * the screen with RESULT_OK.
 */
class NotificationDetailActivity : BaseActivity(), NotificationDeleteView, RecipientAdapter.DeleteItemListener {

    @Inject
    lateinit var presenter: NotificationDeletePresenter<NotificationDeleteView>

    private lateinit var binding: NotificationDetailBinding
    private lateinit var notification: NotificationItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectNotificationDetail(this)
        binding = NotificationDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)
        notification = Gson().fromJson(intent.getStringExtra("PARAM_NOTIFICATION"), NotificationItem::class.java)
        val sent = intent.getStringExtra("PARAM_TYPE") == "SENT"
        binding.toolbar.setNavigationOnClickListener { finish() }
        if (sent) {
            // The item is added in code only for sent notifications, and the listener does not
            // check which item was tapped, since Delete is the only one.
            binding.toolbar.menu.add(0, R.id.option_1, 0, R.string.delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            binding.toolbar.setOnMenuItemClickListener { presenter.deleteNotification(notification.id); true }
        }
        binding.itemNotification.tvNotificationTitle.text = notification.title
        binding.itemNotification.tvNotificationMessage.text = notification.message
        // The source pattern expects ISO text with milliseconds and a literal Z.
        binding.itemNotification.tvNotificationTime.text = DateUtils3.convertTimeZoneFormat(notification.createdAt,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils3.DATE_FORMAT)
        binding.tvCreatedBy.text = notification.createdBy
        binding.rvRecipients.layoutManager = LinearLayoutManager(this)
        // Built for every notification but shown only for sent ones; null recipients give an empty
        // list and null names give empty rows.
        binding.rvRecipients.adapter = RecipientAdapter(this, ArrayList(notification.recipients.orEmpty().map { it.name ?: "" }), false, this)
        binding.rvRecipients.visibility = visibilityOf(sent)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Deletions from the recipient rows are ignored on this screen.
     */
    override fun onDelete(position: Int) {}

    override fun onDeleteSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onDeleteForbidden() {
        // The screen stays open so the user can go back without losing the notification.
        showMessage(R.string.error_processing_request)
    }
}
