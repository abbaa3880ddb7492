/*
 * Loads up to 100 students when the screen opens and again on every change to the search text, and
 * shows them as checkable rows. The selection lives in a map keyed by studentId, apart from the
 * shown list, so choices survive a search that hides them. Done returns every chosen student,
 * including those no longer shown.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StudentListBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity

/**
 * Picks the students a new fee record is for, from the institute's students (searched by name);
 * Done hands them back in param_selected_students.
 */
class StudentListActivity : BaseActivity() {

    lateinit var binding: StudentListBinding

    /**
     * Replaced by each load, so it holds only the current search's results, at most 100.
     */
    private val students = ArrayList<StudentBaseModel>()

    /**
     * Keyed by studentId, so a student is chosen only once however often they reappear;
     * LinkedHashMap keeps the order of choosing for the returned list.
     */
    private val selected = LinkedHashMap<Int, StudentBaseModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectStudentList(this)
        binding = StudentListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.add_students)

        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = StudentAdapter()
        binding.layoutCommonSearch.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting does nothing extra because every change has already reloaded; returning
            // false leaves the default handling.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                loadStudents(newText)
                return true
            }
        })
        binding.tvSelectAllStudents.setOnClickListener {
            // Select all adds only the students now shown and merges them with earlier choices
            // instead of replacing them.
            students.forEach { selected[it.studentId] = it }
            binding.rvList.adapter?.notifyDataSetChanged()
        }
        binding.btnStudentsDone.setOnClickListener {
            if (selected.isEmpty()) {
                showMessage(R.string.please_select_students)
            } else {
                // The result is a new list of the map's values, in the order they were chosen.
                setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("param_selected_students", ArrayList(selected.values)))
                finish()
            }
        }
        loadStudents(null)
    }

    private fun loadStudents(search: String?) {
        showLoading()
        // Asks for at most 100 students from offset 0 matching the search text; the request runs
        // on the io scheduler and its result is handled on the ui one.
        dataManager.getAllStudents(dataManager.getAccessToken(), 100, 0, search, null)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                hideLoading()
                students.clear()
                // A null data field counts as no students and shows the empty message.
                students.addAll(it.data ?: ArrayList())
                binding.tvNoItems.visibility = if (students.isEmpty()) View.VISIBLE else View.GONE
                binding.rvList.adapter?.notifyDataSetChanged()
            }, { throwable ->
                hideLoading()
                // Errors that aren't a RetrofitException pass null to onError.
                onError((throwable as? RetrofitException)?.errorMessage)
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private inner class StudentAdapter : RecyclerView.Adapter<StudentAdapter.StudentViewHolder>() {

        inner class StudentViewHolder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentViewHolder =
            StudentViewHolder(LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false) as CheckedTextView)

        override fun onBindViewHolder(holder: StudentViewHolder, position: Int) {
            val student = students[position]
            holder.view.text = student.name
            /**
             * The tick comes from the map, not the view, so a recycled row never keeps another
             * student's tick.
             */
            holder.view.isChecked = selected.containsKey(student.studentId)
            holder.view.setOnClickListener {
                // remove returns null when the student wasn't chosen, so one call both tests and
                // unticks; an unchosen student is added instead.
                if (selected.remove(student.studentId) == null) selected[student.studentId] = student
                notifyItemChanged(position)
            }
        }

        override fun getItemCount(): Int = students.size
    }
}
