/*
 * Hosts one text field whose content leaves through send, in one of two ways chosen by
 * PARAM_MESSAGE_TYPE. The presenter is attached for the screen's life, but every view callback
 * here is empty, so nothing it reports changes this screen. The batch comes from the intent; it is
 * shown in the To field and handed to the service.
 */
package co.valmera.app.ui.tutor.composemessage

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import app.createmessage.CreateMessagePresenter
import app.createmessage.CreateMessageView
import app.ui.binding.ComposeMessageBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.list.GetBatchesModel
import co.valmera.app.data.model.sms.SmsCountDetailModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.SendNewNoticeService
import javax.inject.Inject

/**
 * Writes a message to a batch ("param_batch_details"). PARAM_MESSAGE_TYPE "type_announcement"
 * sends a new notice through SendNewNoticeService; "type_announcement_edit" hands the edited text
 * ("param_description", which also fills the field) back to the notice's preview.
 */
class CreateMessageActivity : BaseActivity(), CreateMessageView {

    @Inject
    lateinit var presenter: CreateMessagePresenter<CreateMessageView>

    private lateinit var binding: ComposeMessageBinding
    private var batch: BatchList? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCreateMessage(this)
        binding = ComposeMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)
        // May be null; the To field then shows nothing and the null is passed on to the service.
        batch = intent.getParcelableExtra("param_batch_details")
        binding.toolbar.setTitle(R.string.create_notice)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.inflateMenu(R.menu.menu_single_option)
        // The shared single-option menu is relabelled Send and always shown in the bar.
        binding.toolbar.menu.findItem(R.id.option_1).setTitle(R.string.send).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        binding.toolbar.setOnMenuItemClickListener { send(); true }
        binding.tvTo.text = batch?.name
        // Filled only on a fresh start, so after recreation the field keeps what the user typed
        // instead of the original text.
        if (savedInstanceState == null) binding.etMessage.setText(intent.getStringExtra("param_description"))
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun send() {
        // The trimmed text is used on both paths.
        val text = binding.etMessage.text.toString().trim()
        // Any other type, including none, takes the send path.
        if (intent.getStringExtra("PARAM_MESSAGE_TYPE") == "type_announcement_edit") {
            // Nothing is sent from here; the caller receives the text in its OK result.
            setResult(Activity.RESULT_OK, Intent().putExtra("param_description", text))
        } else {
            startService(Intent(this, SendNewNoticeService::class.java)
                .putExtra("param_batch_details", batch)
                .putExtra("param_description", text))
            // OK is set as soon as the service is started, before the notice is actually sent.
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    override fun showSmsCount(smsCountDetail: SmsCountDetailModel) {}

    override fun showAttachments(acceptedUris: ArrayList<Uri>, rejectedUris: ArrayList<Uri>, message: String?) {}

    override fun showBatches(batchList: GetBatchesModel) {}

    override fun showBatchList(batchDetailsList: ArrayList<BatchList>) {}

    override fun showBroadcastSent() {}

    override fun hideSendProgress() {}

    override fun showMessageSent() {}
}
