/*
 * Treats the screen as a form whose state is the title field, the schedule switch, the picked
 * start and end times, and the assignee the presenter holds. createSession gathers all of it into
 * one presenter call, used both to create a class and, when liveSessionId is set, to update one.
 * The presenter answers through LiveSessionView callbacks. Success closes the screen with
 * RESULT_OK. A conflict offers to end the running classes, after which onSessionEnded repeats the
 * same createSession. The list callbacks fill the pickers. In edit mode the details load prefills
 * the title, and a cancel row is shown.
 */
package co.valmera.app.ui.common.liveClasses

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.constants.AppConstants
import app.constants.DateUtils3
import app.dialogs.DatePickerFragment
import app.dialogs.TimePickerDialog
import app.liveclass.session.LiveSessionView
import app.ui.binding.AgoraLiveClassesBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.antmedia.CreateSessionErrorModel
import co.valmera.app.data.model.common.deeplink.ParamList
import co.valmera.app.data.model.antmedia.createSessionRM.CreateData
import co.valmera.app.data.model.antmedia.getExistingSession.ExistingData
import co.valmera.app.data.model.liveClasses.AssigneeData
import co.valmera.app.data.model.liveClasses.CreateLiveSessionResponseModel
import co.valmera.app.data.model.liveClasses.CreditsExhaustedMessage
import co.valmera.app.data.model.liveClasses.GetLiveSessionDetailsResponse
import co.valmera.app.data.model.liveClasses.LiveDataResponseModel
import co.valmera.app.data.model.liveClasses.SessionDataModel
import co.valmera.app.data.model.liveClasses.SessionResponse
import co.valmera.app.data.model.liveClasses.SlotsLiveClassSuggestionDataModel
import co.valmera.app.ui.base.BaseActivity
import java.util.Calendar
import javax.inject.Inject

/**
 * Starts or schedules a live class for an entity (PARAM_ENTITY_TYPE, PARAM_ENTITY_ID, such as a
 * batch) through the live-session presenter; PARAM_IS_AGORA picks the provider's endpoints.
 * Opened for a class (PARAM_LIVE_SESSION_ID, or PARAM_SESSION_ID from a deeplink), it edits it:
 * its title and time are changed, or the class is cancelled.
 */
class AgoraLiveClassesActivity : BaseActivity(), LiveSessionView {

    @Inject
    lateinit var presenter: LiveClassContract<LiveSessionView>

    private lateinit var binding: AgoraLiveClassesBinding
    /**
     * Start time in millis. It stays null until a start is picked and is passed to
     * createLiveSession as it is.
     */
    private var scheduleTime: Long? = null
    /**
     * End time in millis; it stays -1 until the end picker is used.
     */
    private var endTime: Long = -1L

    /** The class being edited; null for a new one. */
    private val liveSessionId: Int? by lazy {
        // The string extra from liveClassIntent is tried first. A missing or non-numeric string
        // falls back to the Int extra written by sessionIntent. For example, "57" gives 57, while
        // "abc" with no session id gives null, which means a new class. Because the value is lazy,
        // the intent is read once, on first use.
        intent.getStringExtra("PARAM_LIVE_SESSION_ID")?.toIntOrNull() ?: intent.extras?.get("PARAM_SESSION_ID") as? Int
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AgoraLiveClassesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection has to come before attachView on the next line, since that call needs the
        // injected presenter.
        getActivityComponent().injectAgoraLiveClasses(this)
        presenter.attachView(this)
        binding.toolbar.title = intent.getStringExtra("PARAM_BATCH_NAME")
        // Without the extra, the Agora provider's type is used.
        presenter.setLiveClassType(intent.getIntExtra("PARAM_IS_AGORA", AppConstants.LiveClassProvider.AGORA.liveClassType))
        // Each picker writes only its own field, so the start and end times can be picked in
        // either order.
        binding.llTimeSelector.setOnClickListener { pickTime(binding.tvTimeDisplay) { scheduleTime = it } }
        binding.llEndTimeSelector.setOnClickListener { pickTime(binding.tvEndTimeDisplay) { endTime = it } }
        binding.goLive.setOnClickListener { createSession() }
        binding.tvSuggestedTime.setOnClickListener {
            // Suggestions are requested around the picked start time, or around the current time
            // when none has been picked yet.
            presenter.loadSlotSuggestions(scheduleTime ?: System.currentTimeMillis(), ArrayList(), false)
        }
        binding.llAssignee.setOnClickListener { presenter.loadAssignees(ArrayList(), true) }
        // Edit mode turns the schedule switch on, relabels the button as Update, shows the cancel
        // row and loads the details that prefill the title.
        liveSessionId?.let { id ->
            binding.switchToggleSchedule.isChecked = true
            binding.goLive.setText(R.string.update)
            binding.tvDeleteLiveCourse.setText(R.string.cancel_class)
            binding.llDeleteCourseLive.visibility = View.VISIBLE
            binding.llDeleteCourseLive.setOnClickListener { confirmCancel(id) }
            presenter.loadSessionDetails(id)
        }
    }

    /**
     * Nothing is sent until the user confirms; the request names this session with the entity name
     * "batch".
     */
    private fun confirmCancel(id: Int) {
        AlertDialog.Builder(this)
            .setMessage(R.string.cancel_this_live_session_msg)
            .setPositiveButton(R.string.yes_remove) { _, _ ->
                presenter.deleteLiveSession(ParamList().apply {
                    sessionId = id
                    entityName = "batch"
                })
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun createSession() {
        val isSchedule = binding.switchToggleSchedule.isChecked
        // The entity id and type come from the intent as numbers: a missing or non-numeric id
        // gives -1, and a missing type gives the batch scope. The title is passed as typed and the
        // start time as picked. A scheduled class passes 1, otherwise 0. Edit mode passes true
        // with the session id, otherwise false with -1. The SMS and web-view switches, the
        // presenter's assignee and the end time follow.
        presenter.createLiveSession(
            null, intent.getStringExtra("PARAM_ENTITY_ID")?.toIntOrNull() ?: -1,
            intent.getStringExtra("PARAM_ENTITY_TYPE")?.toIntOrNull() ?: AppConstants.ScopeLevel.BATCH.value,
            binding.etTitle.text.toString(), scheduleTime, if (isSchedule) 1 else 0, 0, liveSessionId != null, liveSessionId ?: -1,
            binding.cbSendSms.isChecked, binding.switchToggleViewWeb.isChecked, presenter.getSelectedAssignee(),
            -1, -1, endTime, ""
        )
    }

    /** Picks a date, then a time, shows it in the view and hands on its millis. */
    private fun pickTime(display: TextView, onPicked: (Long) -> Unit) {
        // One Calendar is shared by both pickers. The date picker sets the day; the time picker
        // then sets the hour and minute and zeroes the seconds and millis, so a pick of 9:30 gives
        // exactly 9:30:00.000. The date picker's minimum is the moment it opens.
        val picked = Calendar.getInstance()
        val datePicker = DatePickerFragment()
        datePicker.setMinDate(picked.timeInMillis)
        datePicker.setListener { year, month, day ->
            picked.set(year, month, day)
            val timePicker = TimePickerDialog()
            timePicker.setListener { hour, minute ->
                picked.set(Calendar.HOUR_OF_DAY, hour)
                picked.set(Calendar.MINUTE, minute)
                picked.set(Calendar.SECOND, 0)
                picked.set(Calendar.MILLISECOND, 0)
                display.text = DateUtils3.formatMillisAsDateTime(picked.timeInMillis)
                onPicked(picked.timeInMillis)
            }
            // The time picker opens only after a date is chosen, so dismissing the date picker
            // leaves the earlier value and its display unchanged.
            timePicker.show(supportFragmentManager, TimePickerDialog.TAG)
        }
        datePicker.show(supportFragmentManager, DatePickerFragment.TAG)
    }

    override fun onLiveSessionCreated(data: CreateLiveSessionResponseModel) {
        // Either creation reply closes the screen with RESULT_OK, so the caller can reload its
        // list.
        showToast(data.message)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onSessionCreated(response: CreateData) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /** Another class is live: the tutor may end it (presenter.clearLiveSessions) and go on. */
    override fun onCreateSessionError(errorData: CreateSessionErrorModel) {
        AlertDialog.Builder(this)
            .setMessage(R.string.end_running_classes)
            .setPositiveButton(R.string.yes) { _, _ -> presenter.clearLiveSessions() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Errors go to the base activity's onError, and the form stays open.
     */
    override fun showError(message: String?) = onError(message)

    /** The presenter's answer to a cancelled class: the screen closes with it. */
    override fun showLoader() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /** The running classes were ended; the class can be started now. */
    override fun onSessionEnded() = createSession()

    override fun onAssigneesLoaded(assignees: ArrayList<AssigneeData?>?) {
        // A null list shows nothing. Null entries are dropped before display, so dialog positions
        // match list indexes.
        val list = assignees?.filterNotNull() ?: return
        AlertDialog.Builder(this)
            .setTitle(R.string.select_assignee)
            .setItems(list.map { it.assigneeName ?: "" }.toTypedArray()) { _, which ->
                presenter.setSelectedAssignee(list[which])
                // The choice is stored in the presenter, which createSession reads back through
                // getSelectedAssignee.
                binding.tvAssigneeText.text = list[which].assigneeName
            }
            .show()
    }

    override fun onSlotSuggestions(data: SlotsLiveClassSuggestionDataModel) {
        val slots = data.suggestionsList
        // Null or empty suggestions show the server's empty-state text, or a built-in message when
        // that is also null.
        if (slots.isNullOrEmpty()) {
            showMessage(data.emptyStateText ?: getString(R.string.no_suggested_slots))
            return
        }
        AlertDialog.Builder(this)
            .setItems(slots.toTypedArray()) { _, which -> binding.tvSuggestedTime.text = slots[which] }
            .show()
    }

    /**
     * These LiveSessionView callbacks have nothing to show on this screen, so they are left empty.
     */
    override fun onSessionListLoaded(resp: SessionResponse) {
    }

    override fun onExistingSession(resp: ExistingData) {
    }

    override fun onSessionDetails(detailsData: SessionDataModel) {
    }

    override fun onLiveSessionDetailsLoaded(data: GetLiveSessionDetailsResponse.Data) {
        // Only the title is prefilled from the loaded details.
        binding.etTitle.setText(data.title)
    }

    override fun onLiveDataLoaded(body: LiveDataResponseModel) {
    }

    override fun onDestroy() {
        // If onCreate stopped before injection, reading the unset lateinit presenter would throw,
        // so detaching is skipped in that case.
        if (::presenter.isInitialized) presenter.detachView()
        super.onDestroy()
    }

    /**
     * The three entry points write different extras. sessionIntent writes an Int session id and
     * liveClassIntent a String one. newIntentForBatch writes none, which makes the screen create a
     * new class.
     */
    companion object {
        /** Opens the session that a live card's deeplink names. */
        @JvmStatic
        fun sessionIntent(context: Context, sessionId: Int?, paramList: String?, isNewStack: Boolean): Intent =
            Intent(context, AgoraLiveClassesActivity::class.java)
                .putExtra("PARAM_SESSION_ID", sessionId)
                .putExtra("PARAM_DEEPLINK_PARAMS", paramList)
                .putExtra("PARAM_IS_NEW_STACK", isNewStack)

        /** Opens one live class by its id. */
        @JvmStatic
        fun liveClassIntent(
            context: Context,
            liveSessionId: String?,
            isAgora: Int?,
            creditsExhaustedMessage: CreditsExhaustedMessage?,
            isNewStack: Boolean
        ): Intent = Intent(context, AgoraLiveClassesActivity::class.java)
            .putExtra("PARAM_LIVE_SESSION_ID", liveSessionId)
            .putExtra("PARAM_IS_AGORA", isAgora)
            .putExtra("PARAM_CREDITS_EXHAUSTED_MESSAGE", creditsExhaustedMessage)
            .putExtra("PARAM_IS_NEW_STACK", isNewStack)

        /** Opens the live classes of one entity, such as a batch. */
        @JvmStatic
        fun newIntentForBatch(
            context: Context,
            entityType: String?,
            entityId: String?,
            isAgora: Int?,
            isNewStack: Boolean = false
        ): Intent = Intent(context, AgoraLiveClassesActivity::class.java)
            .putExtra("PARAM_ENTITY_TYPE", entityType)
            .putExtra("PARAM_ENTITY_ID", entityId)
            .putExtra("PARAM_IS_AGORA", isAgora)
            .putExtra("PARAM_IS_NEW_STACK", isNewStack)
    }
}
