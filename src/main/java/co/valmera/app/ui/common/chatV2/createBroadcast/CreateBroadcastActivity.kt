/*
 * Collects recipients by opening SelectRecipientActivity with the broadcast type and reading the
 * users it hands back, then passes them with the typed text to the presenter's sendBroadcast. The
 * presenter signals completion through closeBroadcastDialog, which returns RESULT_OK to the
 * caller. recipients is the only state, and it is replaced each time the picker returns OK.
 */
package co.valmera.app.ui.common.chatV2.createBroadcast

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.broadcast.di.BroadcastContract
import app.broadcast.di.BroadcastView
import app.constants.AppConstants
import app.ui.binding.BroadcastBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.chat.Message
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity
import javax.inject.Inject

/**
 * Sends one message to the recipients picked on the recipient picker ("param_selected", as the
 * presenter keeps them for a retry), each in their own chat; closes once it is sent.
 */
class CreateBroadcastActivity : BaseActivity(), BroadcastView {

    @Inject
    lateinit var presenter: BroadcastContract<BroadcastView>

    private lateinit var binding: BroadcastBinding
    private val recipients = ArrayList<ChatUser>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCreateBroadcast(this)
        binding = BroadcastBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.broadcast)
        presenter.attachView(this)
        binding.recipientsCard.setOnClickListener { pickRecipients() }
        binding.addRecipientImage.setOnClickListener { pickRecipients() }
        binding.messageEditor.ivSendMessage.setOnClickListener { send() }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun pickRecipients() {
        // The broadcast type makes the picker hand its picks back instead of creating a group.
        startActivityForResult(Intent(this, SelectRecipientActivity::class.java)
            .putExtra("PARAM_CONVERSATION_TYPE", AppConstants.ChatType.BROADCAST.value), REQUEST_RECIPIENTS)
    }

    private fun send() {
        val text = binding.messageEditor.editTextChatWindow.text.toString().trim()
        // Recipients are checked first, so with neither recipients nor text only the recipients
        // message shows; the text is trimmed, so text of only spaces counts as empty.
        when {
            recipients.isEmpty() -> showMessage(R.string.select_atleast_one_participant)
            text.isEmpty() -> showMessage(R.string.enter_message)
            else -> {
                showProgress()
                // Only the recipients list and the message are given; the other lists are empty,
                // the flag is false and the last string is empty. The message carries the
                // one-to-one chat type.
                presenter.sendBroadcast(ArrayList(), ArrayList(), ArrayList(), ArrayList(), recipients, ArrayList(), false,
                    Message(AppConstants.ChatType.ONE_2_ONE.value.toString(), text), "")
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves the earlier recipients as they were.
        if (requestCode != REQUEST_RECIPIENTS || resultCode != Activity.RESULT_OK) return
        recipients.clear()
        data?.getParcelableArrayListExtra<ChatUser>("param_selected")?.let { recipients.addAll(it) }
        // Two users named A and B show as "A, B"; a null name leaves an empty slot between the
        // commas.
        binding.recipientsText.text = recipients.joinToString(", ") { it.name ?: "" }
        binding.recipientsText.visibility = if (recipients.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun closeBroadcastDialog() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        private const val REQUEST_RECIPIENTS = 45
    }
}
