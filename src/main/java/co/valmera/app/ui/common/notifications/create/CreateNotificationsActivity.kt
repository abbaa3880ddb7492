/*
 * Collects a notification's title, message, SMS flag and recipients, then starts
 * AttachmentUploadService with the whole request as a JSON string and closes with RESULT_OK. The
 * recipients list is the one source for the rows. The result launcher adds picks from
 * NotificationRecipientsActivity, onDelete removes by position, and both redraw the adapter from
 * the list, showing names only. Nothing is sent from this screen itself.
 */
package co.valmera.app.ui.common.notifications.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.CreateNotificationsBinding
import app.ui.recipients.RecipientAdapter
import co.edvin.yaakj.R
import co.valmera.app.data.model.notifications.NotificationRecipient
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.attachment.AttachmentUploadService
import co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Writes a push notification: title, message and recipients (chosen on the recipients screens),
 * optionally by SMS too. Done hands it to AttachmentUploadService, which sends it in the
 * background and broadcasts API_CREATE_NEW_NOTIFICATION once it is sent.
 */
class CreateNotificationsActivity : BaseActivity(), RecipientAdapter.DeleteItemListener {

    private lateinit var binding: CreateNotificationsBinding
    /**
     * Kept in the order chosen, so adapter positions match list indexes and onDelete can remove by
     * position.
     */
    private val recipients = ArrayList<NotificationRecipient>()
    private lateinit var recipientAdapter: RecipientAdapter

    private val recipientsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val chosen = result.data?.getParcelableArrayListExtra<NotificationRecipient>("PARAM_RECIPIENTS")
        if (result.resultCode == Activity.RESULT_OK && chosen != null) {
            // Picks already in the list are skipped by equality, so choosing the same recipient
            // twice keeps one entry; a cancelled or empty result adds nothing.
            recipients.addAll(chosen.filter { it !in recipients })
            showRecipients()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCreateNotifications(this)
        binding = CreateNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.create_notification)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The adapter starts empty and showRecipients fills it; this activity is passed as the
        // DeleteItemListener, so row deletions arrive in onDelete.
        recipientAdapter = RecipientAdapter(this, ArrayList(), true, this)
        binding.rvRecipients.layoutManager = LinearLayoutManager(this)
        binding.rvRecipients.adapter = recipientAdapter
        binding.llSelectRecipients.setOnClickListener { chooseRecipients() }
        binding.ivAddRecipient.setOnClickListener { chooseRecipients() }
        binding.doneButton.setOnClickListener { send() }
    }

    private fun chooseRecipients() {
        recipientsLauncher.launch(Intent(this, NotificationRecipientsActivity::class.java))
    }

    private fun showRecipients() {
        // A null name shows as an empty row rather than being dropped, so every row keeps its
        // index in recipients.
        recipientAdapter.updateRecipients(ArrayList(recipients.map { it.name ?: "" }))
    }

    override fun onDelete(position: Int) {
        // The list changes first and then all rows are rebuilt from it, so the adapter never shows
        // a name the list has lost.
        recipients.removeAt(position)
        showRecipients()
    }

    private fun send() {
        val title = binding.notificationTitle.text.toString().trim()
        val params = JsonObject()
        params.addProperty("title", title)
        params.addProperty("message", binding.notificationText.text.toString().trim())
        // The flag is sent as 1 or 0, not as a JSON boolean.
        params.addProperty("sendSms", if (binding.sendSmsCheckBox.isChecked) 1 else 0)
        val to = JsonArray()
        // Gson serialises each recipient whole, with all of its fields, not just its name.
        recipients.forEach { to.add(Gson().toJsonTree(it)) }
        params.add("recipients", to)
        // The request name and the API tag are the same string; the title also travels on its own
        // beside the JSON.
        startService(Intent(this, AttachmentUploadService::class.java)
            .putExtra("PARAM_REQUEST", "API_CREATE_NEW_NOTIFICATION")
            .putExtra("PARAM_API_TAG", "API_CREATE_NEW_NOTIFICATION")
            .putExtra("PARAM_NOTIF_TITLE", title)
            .putExtra("PARAM_JSON_OBJECT", params.toString()))
        // RESULT_OK here means the request was handed to the service, not that it was sent.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
