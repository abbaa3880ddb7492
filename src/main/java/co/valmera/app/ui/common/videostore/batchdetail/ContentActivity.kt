/*
 * Hosts CourseContentFragment for one course folder and acts as the fragment's ContentView. The
 * extras from newIntent set the toolbar title, the fragment's folder and course ids, and the free
 * flag that the fragment reads through isOfflineEnabled. Opening a folder comes back through
 * onSegmentDownloaded, which starts another ContentActivity on top. Most other callbacks do
 * nothing or return fixed answers: no last position, never playing, no downloads.
 */
package co.valmera.app.ui.common.videostore.batchdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.presenter.di.ContentView
import app.presenter.di.CourseContentFragment
import app.ui.binding.ActivityContentBinding
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.base.BaseActivity

/**
 * A course's content (PARAM_COURSE_ID, named PARAM_COURSE_NAME), one folder a screen
 * (PARAM_FOLDER_ID, -1 for the course's top level), in CourseContentFragment; a folder opened
 * there opens on a screen of its own.
 */
class ContentActivity : BaseActivity(), ContentView {

    private lateinit var binding: ActivityContentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection follows setContentView, which the binding set up above.
        getActivityComponent().injectContent(this)
        binding.toolbar.title = intent.getStringExtra(PARAM_COURSE_NAME)
        // Only on the first creation. After recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(binding.frameLayout.id, CourseContentFragment.newInstance(intent.getIntExtra(PARAM_FOLDER_ID, -1), intent.getIntExtra(PARAM_COURSE_ID, -1)))
                .commitNow()
        }
    }

    /** The fragment reads this as whether the course is free. */
    override fun isOfflineEnabled() = intent.getBooleanExtra(PARAM_IS_FREE_COURSE, false)

    override fun onFileStatusChanged(fileName: String, isComplete: Boolean) {}

    /**
     * No saved playback position is ever offered.
     */
    override fun getLastPosition(): Long? = null

    /** A folder opened in the list (its id, its course and name) opens on a screen of its own. */
    override fun onSegmentDownloaded(segmentIndex: Int, totalDownloaded: Long, totalSize: Int, fileName: String) {
        // The arguments map onto the new screen. For example, (12, _, 40, "Maths") opens course id
        // 40 named "Maths" at folder 12, with this screen's free flag; totalDownloaded is not
        // passed on.
        startActivity(newIntent(this, totalSize, fileName, isOfflineEnabled()).putExtra(PARAM_FOLDER_ID, segmentIndex))
    }

    override fun onPlayStateChanged(fileName: String, isPlaying: Boolean) {}

    /**
     * Always reports that nothing is playing.
     */
    override fun isPlaying() = false

    /**
     * Always refuses downloads.
     */
    override fun canDownload() = false

    override fun onContentItemUpdated(position: Int, content: ContentBaseModel, sizeInMB: Long, fileName: String) {}

    override fun showEmptyState() {}

    override fun hideLoader() {}

    override fun refreshList() {}

    companion object {
        const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        const val PARAM_COURSE_NAME = "PARAM_COURSE_NAME"
        const val PARAM_FOLDER_ID = "PARAM_FOLDER_ID"
        const val PARAM_IS_FREE_COURSE = "PARAM_IS_FREE_COURSE"

        /**
         * Sets no folder id, so the screen it starts opens at folder -1.
         */
        fun newIntent(context: Context, courseId: Int, courseName: String?, isFreeCourse: Boolean): Intent =
            Intent(context, ContentActivity::class.java)
                .putExtra(PARAM_COURSE_ID, courseId)
                .putExtra(PARAM_COURSE_NAME, courseName)
                .putExtra(PARAM_IS_FREE_COURSE, isFreeCourse)
    }
}
