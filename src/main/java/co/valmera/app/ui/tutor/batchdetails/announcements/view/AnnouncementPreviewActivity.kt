/*
 * Shows one notice and lets its writer change it. onCreate injects and attaches the presenter,
 * parses the notice, then adds Edit and Delete only for the writer. Editing goes out to the
 * compose screen and comes back through editLauncher to the presenter, whose callbacks update this
 * screen. The notice field is the only copy the screen draws from, so an edit changes it in place
 * before redrawing.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.announcement.preview.AnnouncementPreviewPresenter
import app.announcement.preview.AnnouncementPreviewView
import app.attachment.AttachmentAdapter
import app.payment.di.visibilityOf
import app.ui.binding.AnnouncementHistoryPreviewBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.notices.history.NoticeHistoryItem
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity
import com.google.gson.Gson
import javax.inject.Inject

/**
 * One notice of a batch ("param_notice", as JSON; the batch in "param_batch_details"): its text,
 * writer, time and attachments. Its writer edits it on the compose screen or deletes it; either
 * closes the screen's result with RESULT_OK so the notices list reloads.
 */
class AnnouncementPreviewActivity : BaseActivity(), AnnouncementPreviewView {

    @Inject
    lateinit var presenter: AnnouncementPreviewPresenter<AnnouncementPreviewView>

    private lateinit var binding: AnnouncementHistoryPreviewBinding
    private lateinit var notice: NoticeHistoryItem

    /**
     * Registered as a field initializer so it exists before the activity starts. Only a RESULT_OK
     * return sends the compose screen's "param_description" text to the presenter as the new text
     * for this notice's id.
     */
    private val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val text = result.data?.getStringExtra("param_description")
        if (result.resultCode == Activity.RESULT_OK) presenter.editOnlineCourseAnnouncement(null, notice.id, text, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectAnnouncementPreview(this)
        binding = AnnouncementHistoryPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)
        // notice must be set here, before showNotice and before any menu or launcher callback,
        // since all of them read it.
        notice = Gson().fromJson(intent.getStringExtra("param_notice"), NoticeHistoryItem::class.java)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Readers other than the writer get no menu at all, so the screen is read-only for them.
        if (presenter.isCurrentUser(notice.tutorId)) {
            binding.toolbar.menu.add(0, R.id.option_1, 0, R.string.edit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            binding.toolbar.menu.add(0, R.id.option_2, 1, R.string.delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            binding.toolbar.setOnMenuItemClickListener { onOption(it.itemId); true }
        }
        // A missing batch gives an empty batch code to the attachment adapter.
        val batchCode = intent.getParcelableExtra<BatchList>("param_batch_details")?.batchCode ?: ""
        binding.rvAttachments.layoutManager = LinearLayoutManager(this)
        binding.rvAttachments.adapter = AttachmentAdapter(this, notice.attachments, batchCode).apply { selectionMode = true }
        binding.tvNoAttachments.visibility = visibilityOf(notice.attachments.isEmpty())
        showNotice()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun showNotice() {
        binding.itemNoticeHistoryDetails.tvAnnouncementText.text = notice.description
        // A notice with no time is labelled with an empty time string.
        binding.itemNoticeHistoryDetails.tvAnnouncementDetails.text = presenter.buildAuthorLabel(notice.time ?: "", notice.tutorName)
    }

    private fun onOption(itemId: Int) {
        // Any item other than option_2 opens the compose screen in edit mode with the current
        // text, and the batch is passed through unchanged.
        if (itemId == R.id.option_2) {
            presenter.deleteAnnouncement(notice.id)
        } else {
            editLauncher.launch(Intent(this, CreateMessageActivity::class.java)
                .putExtra("param_batch_details", intent.getParcelableExtra<BatchList>("param_batch_details"))
                .putExtra("PARAM_MESSAGE_TYPE", "type_announcement_edit")
                .putExtra("param_description", notice.description))
        }
    }

    override fun getAnnouncementTitle(): String = title.toString()

    override fun onDeleteSucceeded() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Unlike delete, a successful edit keeps the screen open showing the new text, while still
     * marking the result OK for the list.
     */
    override fun onEditSucceeded(announcementText: String?) {
        notice.description = announcementText
        showNotice()
        setResult(Activity.RESULT_OK)
    }
}
