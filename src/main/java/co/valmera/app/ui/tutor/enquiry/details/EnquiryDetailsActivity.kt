/*
 * Holds one Enquiry and its follow-ups and sends every action to the presenter with the enquiry's
 * id and the presenter's tutor id. The presenter answers through the EnquiryView callbacks, which
 * update the enquiry and redraw it through showEnquiry. Two screens answer through
 * onActivityResult: the batch picker starts the conversion to a student, and the edit screen
 * replaces the enquiry. changed sets RESULT_OK without finishing, so the opener learns of a change
 * whenever the screen is left.
 */
package co.valmera.app.ui.tutor.enquiry.details

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.DateUtils3
import app.dialogs.DatePickerFragment
import app.dialogs.TimePickerDialog
import app.ui.binding.EnquiryActivityItemBinding
import app.ui.binding.EnquiryDetailsBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.enquiry.Enquiry
import co.valmera.app.data.model.enquiry.EnquiryActivity
import co.valmera.app.data.model.enquiry.EnquiryListActivityModel
import co.valmera.app.data.model.enquiry.EnquiryStatus
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemActivity
import co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryActivity
import co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryActivity
import enquiry.EnquiryPresenterContract
import enquiry.EnquiryView
import java.util.Calendar
import javax.inject.Inject

/**
 * Works one enquiry (param_enquiry): its status, follow-up activities (a call, counselling or a
 * demo at a time, each marked done once held), editing it, its history, deleting it, and turning
 * it into a student of the batches picked, which converts it. Any change closes with RESULT_OK.
 */
class EnquiryDetailsActivity : BaseActivity(), EnquiryView {

    @Inject
    lateinit var presenter: EnquiryPresenterContract<EnquiryView>

    lateinit var binding: EnquiryDetailsBinding

    /**
     * Taken from the intent in onCreate, or a blank Enquiry when it is absent; replaced after an
     * edit.
     */
    private lateinit var enquiry: Enquiry

    /**
     * Follow-ups as last sent by the presenter; each showActivities replaces the whole list.
     */
    private val activities = ArrayList<EnquiryListActivityModel.Activity>()

    /**
     * Built once at first use; the status dialog lists it in this order, so a tapped index maps to
     * the same entry.
     */
    private val statuses by lazy { EnquiryStatus.getEnquiryStatuses(this) }

    /**
     * An enquiry with no id is sent to the presenter as -1.
     */
    private val enquiryId: Int
        get() = enquiry.id ?: -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectEnquiryDetails(this)
        binding = EnquiryDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        presenter.attachView(this)
        enquiry = intent.getParcelableExtra("param_enquiry") ?: Enquiry()
        showEnquiry()

        binding.rvActivities.layoutManager = LinearLayoutManager(this)
        binding.rvActivities.adapter = ActivityAdapter()
        binding.cvActivityCall.setOnClickListener { pickFollowUp(CALL) }
        binding.cvActivityCounselling.setOnClickListener { pickFollowUp(COUNSELLING) }
        binding.cvActivityDemo.setOnClickListener { pickFollowUp(DEMO) }
        binding.llStatusEdit.setOnClickListener { pickStatus() }
        binding.llEnquiryEditNotes.setOnClickListener { edit() }
        binding.layoutEnquiry.llEnquiryEdit.setOnClickListener { edit() }
        binding.layoutEnquiry.llHistory.setOnClickListener {
            startActivity(Intent(this, EnquiryHistoryActivity::class.java).putExtra("param_enquiry_id", enquiryId))
        }
        binding.layoutEnquiry.llContact.setOnClickListener {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + enquiry.mobile)))
        }
        binding.layoutEnquiry.llMessage.setOnClickListener {
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + enquiry.mobile)))
        }
        binding.layoutEnquiry.tvAddToBatch.setOnClickListener { presenter.loadBatchList() }
        // Loads after all views are wired; the follow-ups arrive in showActivities.
        presenter.loadEnquiryActivities(enquiryId, presenter.getTutorId())
    }

    private fun showEnquiry() {
        supportActionBar?.title = enquiry.name
        binding.layoutEnquiry.tvName.text = enquiry.name
        binding.layoutEnquiry.tvMobile.text = enquiry.mobile
        binding.layoutEnquiry.tvSubject.text = enquiry.subject ?: ""
        binding.layoutEnquiry.tvSource.text = enquiry.source ?: ""
        binding.layoutEnquiry.tvLead.text = enquiry.assignedLeadName ?: ""
        binding.tvNotes.text = enquiry.notes ?: ""
        // Shows the name of the entry whose value matches; with no match the raw value is shown
        // and the icon keeps its colour.
        val status = statuses.firstOrNull { it.value == enquiry.status }
        binding.tvEnquiryStatus.text = status?.name ?: enquiry.status ?: ""
        status?.let { binding.civEnquiryStatus.setColorFilter(Color.parseColor(it.colorCode)) }
    }

    /**
     * Only sets the result; closing is left to the user or to onEnquiryDeleted.
     */
    private fun changed() = setResult(Activity.RESULT_OK)

    private fun edit() {
        startActivityForResult(Intent(this, EditEnquiryActivity::class.java).putExtra("param_enquiry", enquiry), REQUEST_EDIT)
    }

    private fun pickStatus() {
        AlertDialog.Builder(this)
            .setItems(statuses.map { it.name }.toTypedArray()) { _, which ->
                presenter.updateEnquiryStatus(enquiryId, statuses[which], presenter.getTutorId())
            }
            .show()
    }

    /** A follow-up's day from today on, then its time, which may not be past. */
    private fun pickFollowUp(type: String) {
        // One Calendar serves both pickers: the date picker sets the day but keeps the current
        // clock time, which then opens the time picker.
        val day = Calendar.getInstance()
        val datePicker = DatePickerFragment()
        datePicker.setDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        // Days before today cannot be picked.
        datePicker.setMinDate(day.timeInMillis)
        datePicker.setListener { year, month, dayOfMonth ->
            day.set(year, month, dayOfMonth)
            val timePicker = TimePickerDialog()
            timePicker.setTime(day[Calendar.HOUR_OF_DAY], day[Calendar.MINUTE], false)
            timePicker.setListener { hour, minute ->
                if (presenter.isTimeInPast(day, hour, minute)) {
                    showMessage(R.string.enquiry_time_validation_msg)
                } else {
                    day.set(Calendar.HOUR_OF_DAY, hour)
                    day.set(Calendar.MINUTE, minute)
                    // Sent as text in DateUtils3's default pattern, with the type as CALL,
                    // COUNSELLING or DEMO.
                    val endTime = DateUtils3.formatMillis(day.timeInMillis, DateUtils3.getDefaultDateTimePattern())
                    presenter.addEnquiryActivity(enquiryId, EnquiryActivity(type, endTime), presenter.getTutorId())
                    // The result is set when the request is made, not when it succeeds.
                    changed()
                }
            }
            timePicker.show(supportFragmentManager, TimePickerDialog.TAG)
        }
        datePicker.show(supportFragmentManager, DatePickerFragment.TAG)
    }

    override fun showActivities(enquiryActivityListModel: EnquiryListActivityModel) {
        activities.clear()
        activities.addAll(enquiryActivityListModel.activities)
        binding.rvActivities.adapter?.notifyDataSetChanged()
    }

    override fun showBatches(arrayList: ArrayList<BatchBaseModel>?) {
        // A null batch list still opens the picker, with an empty list.
        startActivityForResult(Intent(this, SelectMultiItemActivity::class.java)
            .putParcelableArrayListExtra("param_selectable_list", arrayList ?: ArrayList()), REQUEST_BATCHES)
    }

    /** A student now: the enquiry is converted. */
    override fun onStudentAdded() {
        changed()
        // The status sent is the entry whose value is CONVERTED, or null if no entry has that
        // value.
        presenter.updateEnquiryStatus(enquiryId, statuses.firstOrNull { it.value == CONVERTED }, presenter.getTutorId())
    }

    override fun onEnquiryDeleted() {
        changed()
        finish()
    }

    override fun onStatusUpdated(status: EnquiryStatus?) {
        changed()
        // The local copy takes the new value before it is redrawn.
        enquiry.status = status?.value
        showEnquiry()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results with no data change nothing.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_BATCHES -> {
                val batches = data.getParcelableArrayListExtra<BatchBaseModel>("param_selected_items") ?: ArrayList()
                // An empty pick starts nothing; otherwise the enquiry's name and mobile are added
                // as a student of every picked batch.
                if (batches.isNotEmpty()) presenter.addStudent(enquiry.name, enquiry.mobile, batches, enquiryId)
            }
            REQUEST_EDIT -> {
                // The local enquiry is replaced only when the edit screen returned one.
                data.getParcelableExtra<Enquiry>("param_enquiry")?.let {
                    enquiry = it
                    showEnquiry()
                    changed()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_single_option, menu)
        menu.findItem(R.id.option_1)?.title = getString(R.string.delete)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            // The delete is sent straight from the menu; onEnquiryDeleted sets the result and
            // closes.
            R.id.option_1 -> presenter.deleteEnquiry(enquiryId, presenter.getTutorId())
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private inner class ActivityAdapter : RecyclerView.Adapter<ActivityAdapter.ActivityViewHolder>() {

        inner class ActivityViewHolder(val row: EnquiryActivityItemBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder =
            ActivityViewHolder(EnquiryActivityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
            val activity = activities[position]
            val row = holder.row
            /**
             * Any type other than COUNSELLING or DEMO is shown as a call.
             */
            row.activityTitle.text = getString(when (activity.type) {
                COUNSELLING -> R.string.counselling
                DEMO -> R.string.demo
                else -> R.string.call
            })
            /**
             * The date and time rows both come from the one activity.time, formatted by the
             * presenter.
             */
            row.activityDate.text = presenter.formatDateTime(activity.time, DateUtils3.getDefaultDateTimePattern())
            row.activityTime.text = presenter.formatTime(activity.time, DateUtils3.getDefaultDateTimePattern())
            /**
             * The status is matched exactly against "done"; on a done row the button does nothing.
             */
            val done = activity.status == DONE
            row.followUpStatus.text = getString(if (done) R.string.done else R.string.mark_as_done)
            row.followUpStatus.setOnClickListener {
                if (!done) {
                    presenter.updateActivityStatus(enquiryId, activity.id, DONE, presenter.getTutorId())
                    changed()
                }
            }
        }

        override fun getItemCount(): Int = activities.size
    }

    /**
     * The request codes tell the batch picker's result apart from the edit screen's. CALL,
     * COUNSELLING and DEMO are the follow-up types that are sent and matched in rows. DONE is the
     * follow-up status sent and matched, and CONVERTED is the enquiry status sent after
     * conversion.
     */
    companion object {
        private const val REQUEST_BATCHES = 21
        private const val REQUEST_EDIT = 22
        const val CALL = "CALL"
        const val COUNSELLING = "COUNSELLING"
        const val DEMO = "DEMO"
        private const val DONE = "done"
        private const val CONVERTED = "CONVERTED"
    }
}
