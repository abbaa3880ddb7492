package co.valmera.app.ui.tutor.batchdetails.announcements.view

import android.os.Bundle
import app.announcement.preview.AnnouncementPreviewPresenter
import app.announcement.preview.AnnouncementPreviewView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class AnnouncementPreviewActivity : BaseActivity() {

    @Inject
    lateinit var presenter: AnnouncementPreviewPresenter<AnnouncementPreviewView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectAnnouncementPreview(this)
    }
}
