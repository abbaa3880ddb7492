/*
 * A menu screen that opens the manual or contacts screen for a result and passes on the batch code
 * and id. Each OK answer carries the names added there. They are appended to the list the adapter
 * shows and the count is updated. This screen's own result then becomes OK for whoever opened it.
 */
package co.valmera.app.ui.tutor.batchdetails.students.addstudent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ActivityAddStudentsBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.batchdetails.students.StudentListAdapter
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addmanually.AddContactManuallyActivity

/**
 * The ways to add students to a batch (PARAM_BATCH_CODE, PARAM_BATCH_ID): from the phone's
 * contacts or by hand. The students added here are listed below them, and once one is added this
 * screen's result is OK, so the batch's students load again.
 */
class AddStudentsActivity : BaseActivity() {

    private lateinit var binding: ActivityAddStudentsBinding
    /**
     * Shared with the adapter as its store, so appending here and notifying is enough to show new
     * rows.
     */
    private val added = ArrayList<StudentBaseModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectAddStudents(this)
        binding = ActivityAddStudentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.add_students)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.layoutAddManually.setOnClickListener { open(AddContactManuallyActivity::class.java) }
        binding.layoutAddFromContacts.setOnClickListener { open(AddStudentFromContactsActivity::class.java) }
        binding.rvStudents.layoutManager = LinearLayoutManager(this)
        binding.rvStudents.adapter = StudentListAdapter(this, added, 0)
        // With nothing added yet, both the count and the list are hidden.
        showAdded()
    }

    private fun open(screen: Class<out Activity>) {
        // A missing batch id is passed on as -1.
        startActivityForResult(Intent(this, screen)
            .putExtra("PARAM_BATCH_CODE", intent.getStringExtra("PARAM_BATCH_CODE"))
            .putExtra("PARAM_BATCH_ID", intent.getIntExtra("PARAM_BATCH_ID", -1)), REQUEST_ADD)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ADD && resultCode == Activity.RESULT_OK) {
            // Each returned name becomes a row holding only that name; an OK answer without the
            // extra adds no rows but still sets this screen's result below.
            data?.getStringArrayListExtra(PARAM_ADDED_NAMES)?.forEach { added.add(StudentBaseModel(name = it)) }
            binding.rvStudents.adapter?.notifyDataSetChanged()
            showAdded()
            setResult(Activity.RESULT_OK)
        }
    }

    private fun showAdded() {
        // The size is formatted as text into students_count, e.g. three names give "3".
        binding.tvStudentsCount.text = getString(R.string.students_count, added.size.toString())
        binding.tvStudentsCount.visibility = if (added.isEmpty()) View.GONE else View.VISIBLE
        binding.rvStudents.visibility = if (added.isEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * Only tells this screen's own requests apart in onActivityResult.
         */
        private const val REQUEST_ADD = 211

        /** The names of the students a screen added, in its OK result. */
        const val PARAM_ADDED_NAMES = "param_added_names"
    }
}
