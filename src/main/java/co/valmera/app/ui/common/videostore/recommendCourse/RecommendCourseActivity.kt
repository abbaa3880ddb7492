/*
 * Collects a recommendation for one course and sends it through the presenter. The picked list is
 * the shared state. It goes out to RecommendReceiptActivity so earlier picks come back ticked, is
 * replaced by that screen's result and is shown in the recipients adapter. On Send it goes to
 * sendRecommendation together with the trimmed title and message and the SMS choice. The
 * presenter's dismissDialog then closes the screen.
 */
package co.valmera.app.ui.common.videostore.recommendCourse

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.recommend.RecommendPresenter
import app.recommend.RecommendView
import app.recommend2.RecommendUsersAdapter
import app.ui.binding.ActivityRecommendCourseBinding
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUser
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.videostore.recommendCourse.selectReceipt.RecommendReceiptActivity
import javax.inject.Inject

/**
 * Recommends a course (PARAM_COURSE_ID) to students: a title and a message, SMS or not, and the
 * recipients the tutor picks on the recipients screen; Send notifies them.
 */
class RecommendCourseActivity : BaseActivity(), RecommendView {

    @Inject
    lateinit var presenter: RecommendPresenter<RecommendView>

    private lateinit var binding: ActivityRecommendCourseBinding

    private val recipients by lazy { RecommendUsersAdapter(this, false) }

    /**
     * Replaced, not merged, each time the recipients screen returns RESULT_OK.
     */
    private var picked = ArrayList<RecommendUser>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecommendCourseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getActivityComponent().injectRecommendCourse(this)
        presenter.attachView(this)
        // -1 when the extra is missing; it is still passed to the recipients screen and to the
        // send request.
        val courseId = intent.getIntExtra("PARAM_COURSE_ID", -1)
        binding.rvRecipients.layoutManager = LinearLayoutManager(this)
        binding.rvRecipients.adapter = recipients
        binding.llSelectRecipients.setOnClickListener {
            startActivityForResult(
                Intent(this, RecommendReceiptActivity::class.java)
                    .putExtra("PARAM_COURSE_ID", courseId)
                    .putParcelableArrayListExtra(RecommendReceiptActivity.PARAM_SELECTED_USERS, picked),
                REQUEST_RECIPIENTS
            )
        }
        binding.bDone.setOnClickListener {
            showLoading()
            // Title and message are trimmed; picked is empty if the recipients screen was never
            // used or returned nothing.
            presenter.sendRecommendation(courseId, binding.etRecommendTitle.text.toString().trim(),
                binding.etRecommendText.text.toString().trim(), binding.cbSendSms.isChecked, picked)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_RECIPIENTS && resultCode == RESULT_OK) {
            // A result without the extra clears the picks to an empty list rather than keeping the
            // old ones.
            picked = data?.getParcelableArrayListExtra(RecommendReceiptActivity.PARAM_SELECTED_USERS) ?: ArrayList()
            recipients.addUsers(false, picked)
        }
    }

    override fun dismissDialog() {
        // Closing the screen is the only response to the presenter's dismissDialog.
        finish()
    }

    override fun showErrorMessage(error: String?) {
        showMessage(error)
    }

    override fun onDestroy() {
        if (::presenter.isInitialized) presenter.detachView()
        super.onDestroy()
    }

    companion object {
        private const val REQUEST_RECIPIENTS = 4102
    }
}
