/*
 * Hosts a single StudentFragment set to the requested filter and adds an Accept all action that
 * calls that fragment's own presenter. The fragment reloads its rows itself, while this activity
 * only sets its result.
 */
package co.valmera.app.ui.tutor.batchdetails.students

import android.app.Activity
import android.os.Bundle
import app.constants.AppConstants
import app.ui.binding.RequestedStudentBinding
import co.edvin.yaakj.R
import co.valmera.app.ui.base.BaseActivity

/**
 * The students asking to join a batch (PARAM_BATCH_CODE), in a StudentFragment of requests: each
 * is accepted or rejected from its row, or all at once with Accept all. A change marks this
 * screen's result OK.
 */
class RequestedStudentsActivity : BaseActivity() {

    private lateinit var binding: RequestedStudentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectRequestedStudents(this)
        binding = RequestedStudentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.join_requests)
        binding.toolbar.setNavigationOnClickListener { finish() }
        val batchCode = intent.getStringExtra("PARAM_BATCH_CODE")
        // Adds the fragment only when none exists, so after a recreation the restored fragment is
        // kept rather than stacked under a new one.
        if (supportFragmentManager.findFragmentById(R.id.frame_layout) == null) {
            // commitNow makes the fragment findable by id at once, which the Accept all listener
            // relies on.
            supportFragmentManager.beginTransaction().replace(R.id.frame_layout,
                StudentFragment.newInstance(batchCode, AppConstants.RequestFilter.REQUESTED.value)).commitNow()
        }
        // If no StudentFragment is in the frame the call is skipped, yet the result is still set
        // to OK.
        binding.tvAcceptAll.setOnClickListener {
            (supportFragmentManager.findFragmentById(R.id.frame_layout) as? StudentFragment)
                ?.let { it.presenter.acceptOrRejectStudent(batchCode, 0, true, true) }
            setResult(Activity.RESULT_OK)
        }
    }
}
