/*
 * Drives linking through an injected presenter that is attached in onCreate and detached in
 * onDestroy. The list first holds the presenter's cached students and then each submitted query's
 * results through showStudents. Tapping a student reaches onStudentReceived, which caches the
 * student and opens an OTP dialog. Verifying calls addStudent, and the presenter answers with
 * showAddStudentSuccess.
 */
package co.valmera.app.ui.parent.linkstudent

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.parent.SearchStudentMvpPresenter
import app.di.parent.SearchStudentMvpView
import app.di.parent.StudentAdapter
import app.payment.di.visibilityOf
import app.prefs.SessionStore
import app.studentlist.StudentCallback
import app.ui.binding.SearchStudentBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * A parent links a student: searches the organisation's students by name or mobile number (the
 * students picked before are listed first), picks one and enters the OTP sent to the student.
 * Once linked, the home reloads the user's wards. Back is offered when param_can_go_back is set.
 */
class SearchStudentActivity : BaseActivity(), SearchStudentMvpView, StudentCallback {

    @Inject
    lateinit var presenter: SearchStudentMvpPresenter<SearchStudentMvpView>

    private lateinit var binding: SearchStudentBinding
    /**
     * The adapter starts empty and is created on first access in onCreate, with this activity as
     * both its context and its callback.
     */
    private val adapter by lazy { StudentAdapter(ArrayList(), this, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectSearchStudent(this)
        binding = SearchStudentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        if (intent.getBooleanExtra("param_can_go_back", false)) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            binding.toolbar.setNavigationOnClickListener { finish() }
        }
        presenter.attachView(this)
        binding.rvSearchResults.layoutManager = LinearLayoutManager(this)
        binding.rvSearchResults.adapter = adapter
        // The no-results message is hidden up front so it appears only after showStudents reports
        // an empty list.
        binding.llNoResults.visibility = View.GONE
        presenter.getCachedStudents()?.let { adapter.replaceStudents(it) }
        binding.svSearch.isIconified = false
        binding.svSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                presenter.searchStudents(query)
                return true
            }

            // Typing alone never searches; only a submitted query reaches the presenter.
            override fun onQueryTextChange(newText: String): Boolean = false
        })
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showStudents(studentModels: ArrayList<StudentBaseModel>?) {
        // A null result clears the list rather than keeping the previous rows.
        adapter.replaceStudents(studentModels ?: ArrayList())
        binding.llNoResults.visibility = visibilityOf(adapter.itemCount == 0)
    }

    /** The picked student's OTP, sent to their mobile number (or else their email), links them. */
    override fun onStudentReceived(student: StudentBaseModel) {
        presenter.cacheStudent(student)
        val bySms = student.mobile.isNotEmpty()
        val otp = EditText(this).apply { id = R.id.et_enter_otp; inputType = InputType.TYPE_CLASS_NUMBER }
        // The mobile number wins whenever it is non-empty, and the email is used only when the
        // mobile is empty. The message shows a fixed mask followed by the mobile's last four
        // digits. The last two addStudent arguments flag the channel: 1, 0 for SMS and 0, 1 for
        // email. The typed OTP is trimmed but not checked here, so an empty one is still sent.
        AlertDialog.Builder(this)
            .setTitle(student.name)
            .setMessage(getString(R.string.enter_a_otp_sent_to_mobile_number_for_verification,
                if (bySms) "XXXXXX" + student.mobile.takeLast(4) else student.email))
            .setView(otp)
            .setPositiveButton(R.string.verify_otp) { _, _ ->
                presenter.addStudent(student.studentId, otp.text.toString().trim(), if (bySms) 1 else 0, if (bySms) 0 else 1)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun showAddStudentSuccess() {
        // The flag is raised before finish, so it is already set by the time this screen closes.
        SessionStore.loadingFlow.value = true
        finish()
    }
}
