/*
 * Renders a batch's details screen for either a tutor or a student, choosing the role from the
 * fragment arguments set by one of the two factory methods. onCreateView inflates the binding,
 * runs injection and builds the ViewModel. setupViews reads the arguments, binds the batch passed
 * in, wires the click handlers, subscribes to the app event bus and starts observing the
 * ViewModel's LiveData. Fetch results go to bindBatch on the tutor path or to bindBatchDetails on
 * the student path, and these fill the live cards, timings, people and announcements. User actions
 * reach the hosting activity through BatchDetailsListener, and pendingRefresh makes onResume
 * reload the data after the user returns from another screen.
 */
package app.batch4

import app.attachment.ui.FunctionObserver
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import events.RefreshEvent
import events.SettingsChangedEvent
import analytics2.WebEngageEvents
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.DateUtils3
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.ViewUtils
import androidx.core.content.ContextCompat
import app.dialogs.MessageImageDialog
import app.injection.presenter.showLiveCardSheet
import profile.tabs.BaseFragment
import app.mvp.Status
import app.payment.di.isNotEmpty
import app.payment.di.isYes
import app.payment.di.visibilityOf
import app.ui.binding.FragmentBatchDetailsBinding
import app.ui.decor.SpacingDecoration
import app.liveclass.bindCreditsExhaustedMessage
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.batch.settings.BatchOwner
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.common.deeplink.ParamList
import co.valmera.app.data.model.days.Day
import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.liveClasses.CreditsExhaustedMessage
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.model.notices.history.NoticeHistory
import co.valmera.app.data.model.notices.history.NoticeHistoryItem
import co.valmera.app.data.model.peerchallenge.ScoreBoardSummary
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.common.liveClasses.AgoraLiveClassesActivity
import co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity
import co.edvin.yaakj.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import com.google.gson.Gson
import io.reactivex.disposables.Disposable

/**
 * The hosting context must implement BatchDetailsListener, because onAttach throws otherwise. Most
 * screen changes are delegated to that host, and this fragment only decides whether each action is
 * allowed.
 */
class BatchDetailsFragment : BaseFragment() {

    companion object {

        private val TAG = BatchDetailsFragment::class.java.simpleName

        /**
         * Returns the shared TAG from the companion object, so callers can look up or add this
         * fragment by tag without holding an instance.
         */
        fun getTag(): String {
            return TAG
        }

        /**
         * Builds a tutor-role fragment. The three argument keys are read back in setupViews under
         * exactly these strings, so a renamed key would leave batch, coownerSettings or userType
         * null there. A null batchDetails is accepted; later fetches then pass a null batchCode.
         */
        fun newTutorInstance(
            batchDetails: BatchList?,
            settings: BatchCoownerSettings?
        ): BatchDetailsFragment {

            val args = Bundle()
            args.putParcelable("param_batch_details", batchDetails)
            args.putParcelable("param_coowner_settings", settings)
            args.putSerializable("param_user_type", AppConstants.UserRole.TUTOR)
            val fragment = BatchDetailsFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Builds a student-role fragment. It carries timings instead of co-owner settings, so
         * coownerSettings stays null for students. Every permission check that reads it then
         * depends only on the isSameLiveClassType result for the batch's ownerId.
         */
        fun newStudentInstance(
            batchDetails: BatchList?,
            timings: ArrayList<Timing?>?
        ): BatchDetailsFragment {
            val args = Bundle()
            args.putParcelable("param_batch_details", batchDetails)
            // Stored as a list of nullable Timing and read back in setupViews as
            // ArrayList<Timing>; bindBatchInfo passes that list to bindTimings only for the
            // student role.
            args.putParcelableArrayList("param_timings", timings)
            args.putSerializable("param_user_type", AppConstants.UserRole.STUDENT)
            val fragment =
                BatchDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreateView, so any method below that touches the views throws
     * UninitializedPropertyAccessException if it runs before the view has been created.
     */
    private lateinit var binding: FragmentBatchDetailsBinding
    /**
     * Created in onCreateView from vmFactory with this fragment as the ViewModelStoreOwner, so it
     * lives as long as the fragment rather than its view.
     */
    lateinit var viewModel: BatchDetailsViewModel

    /**
     * Set first from the arguments in setupViews, then replaced by each bindBatch call through
     * setBatch. Its batchCode is the key for every fetch, and its ownerId feeds every permission
     * check.
     */
    private var batch: BatchList? = null

    /**
     * Updated only in bindBatch, and only when currentStudentsCount is non-null. Tutor go-live
     * clicks and markAttendance compare it with zero to choose between the live, attendance and
     * add-students flows.
     */
    private var studentCount = 0

    /**
     * Non-null only for tutor instances or after updateCoownerSettings. Its
     * studentManagementPermission, attendancePermission and batchEditPermission flags let a
     * non-owner pass canManageStudents, canManageAttendance and editBatch.
     */
    private var coownerSettings: BatchCoownerSettings? = null

    private var timings: ArrayList<Timing>? = null
    /**
     * The host activity, set in onAttach and cleared in onDestroy. Calls go through ?., so after
     * onDestroy they do nothing instead of failing.
     */
    private var listener: BatchDetailsListener? = null

    /**
     * Built from the first announcement by bindAnnouncements. shareNotice opens it only when it is
     * non-null, so the share button does nothing until announcements have been bound.
     */
    private var noticeHistoryItem: NoticeHistoryItem? = null

    /**
     * Read from the arguments in setupViews. It decides whether loadData, refreshData and
     * refreshBatch call the tutor fetch or the student fetch.
     */
    private var userType: AppConstants.UserRole? = null

    private var subscription: Disposable? = null

    /**
     * Set to true just before the user is sent to another screen, such as a live class, a deeplink
     * or a live-card option. onResume consumes it with a single refreshData call, so the card
     * state is reloaded once on return.
     */
    private var pendingRefresh = false

    interface BatchDetailsListener {

        fun openOwnersList()

        fun updateTimings(daysList: ArrayList<Day>?, isShow: Boolean)

        fun openAttendance()

        fun setJoinRequestsVisible(visible: Boolean)

        /**
         * Gates openAddStudents, markAttendance, shareNotice, openAddFaculty and, for tutors,
         * openTimings. When it returns false those actions return without showing any message.
         */
        fun canEditBatch(): Boolean

        fun openAddStudents()

        fun openCourseEditor()

        fun setArchived(isArchived: Boolean)

        fun openBatchEditor()

        fun onBatchLoaded()

        fun openNotice(notice: NoticeHistoryItem?)

        fun openBatchForm(requestCode: Int, isEdit: Boolean)

        /**
         * Callers compare the result with false, so a missing listener makes editBatch,
         * showEditBatchDetails and markAttendance behave as if the batch were archived.
         * openAddFaculty returns early in the same case.
         */
        fun isArchived(): Boolean
    }

    /**
     * A credits-exhausted prompt takes precedence over navigation: the deeplink is opened right
     * away only when no prompt is set. With neither a prompt nor a deeplink, the click has no
     * effect.
     */
    fun handleCta(model: CTAModel, message: CreditsExhaustedMessage?) {
        if (model.creditsExhaustedPrompt != null) {
            showCreditsExhaustedPrompt(model, message)
        } else {
            model.deeplink?.let { openDeeplink(it) }
        }
    }

    /**
     * Fills the llLiveStream card from the server's LiveCard. It is called on every tutor bind and
     * every student bind, so each branch sets visibility in both directions and stale state from
     * an earlier card does not remain.
     */
    @SuppressLint("Range")
    fun bindLiveCard(card: BatchList.LiveCard?) {
        // The dialog is built on every bind, even for a null card. It is shown only from the
        // go-live click when a tutor has no students and passes canManageStudents; confirming
        // hands off to the host's add-students screen.
        val dialog: MessageImageDialog =
            MessageImageDialog(requireContext(),
                4,
                R.drawable.ic_delete_dialog,
                getString(R.string.no_students_added),
                getString(R.string.there_are_no_students_in_batch),
                getString(R.string.add_students),
                object : MessageImageDialog.ImageDialogListener {
                    override fun onConfirm(arg: Int) {
                        listener?.openAddStudents()
                    }

                    override fun onCancel(arg: Int) {
                    }
                },
                true,
                getString(R.string.cancel_caps), true
            )
        // A null card hides the whole card, and none of the child views below are touched.
        if (card != null) {
            binding!!.llLiveStream.layoutLiveCard.visibility = View.VISIBLE
            if (isNotEmpty(card.imageUrl)) {
                binding!!.llLiveStream.imgIcon.visibility = View.VISIBLE
                ViewUtils.loadImage(
                    binding!!.llLiveStream.imgIcon,
                    card.imageUrl,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_go_live)
                )
            } else {
                binding!!.llLiveStream.imgIcon.visibility = View.GONE
            }
            // Title priority: if any of text1, text2 or scheduledTime is set, students get all
            // three merged by formatted() and others get text1 alone, or blank when text1 is null.
            // Otherwise the plain text is used, and with no text at all the title is hidden.
            if (card.text1 != null || card.text2 != null || card.scheduledTime != null) {
                binding!!.llLiveStream.tvTitle.visibility = View.VISIBLE
                if (viewModel.isStudent()) {
                    binding!!.llLiveStream.tvTitle.text =
                        formatted(card.text1, card.scheduledTime, card.text2)
                } else {
                    binding!!.llLiveStream.tvTitle.text = card.text1 ?: ""
                }
            } else if (card.text != null) {
                binding!!.llLiveStream.tvTitle.visibility = View.VISIBLE
                binding!!.llLiveStream.tvTitle.text = card.text
            } else {
                binding!!.llLiveStream.tvTitle.visibility = View.GONE
            }

            showCreditsWarning(card.creditsExhaustedMessage)

            // This canEdit-only visibility is overridden further down, where canEdit, canDelete or
            // canStartnew together decide the final state of btnEdit.
            if (isYes(card.canEdit)) {
                binding!!.llLiveStream.btnEdit.visibility = View.VISIBLE
            } else {
                binding!!.llLiveStream.btnEdit.visibility = View.GONE
            }

            // text2 is shown on its own line only to tutors. Students already see text2 appended
            // to the title by formatted().
            if (isNotEmpty(card.text2) && viewModel.isTutor()) {
                binding!!.llLiveStream.tvLiveInfo.visibility = View.VISIBLE
                binding!!.llLiveStream.tvLiveInfo.text = card.text2
            } else {
                binding!!.llLiveStream.tvLiveInfo.visibility = View.GONE
            }

            if (card.cta != null) {
                if (isNotEmpty(card.cta.text)) {
                    binding!!.llLiveStream.tvGoLive.visibility = View.VISIBLE
                    binding!!.llLiveStream.tvGoLive.text = card.cta.text

                    // For a scheduled-session deeplink, paramOne is read as the session start in
                    // epoch milliseconds. A delayed task then switches the button and title to the
                    // join or go-live wording once that moment arrives, with no refetch.
                    if (card.cta.deeplink != null && card.cta.deeplink?.screen == "AGORA_SCHEDULED") {
                        try {
                            val gson = Gson()
                            val paramList: ParamList? = gson.fromJson(card.cta.deeplink?.paramList, ParamList::class.java)
                            val currentTimeMillis = Calendar.getInstance().timeInMillis
                            // A paramOne that is missing or not a whole number gives null, so no
                            // task is posted and the card keeps the server's CTA text.
                            val sessionTimeMillis = card.cta.deeplink?.paramOne?.let { param ->
                                param.toLongOrNull()
                            }
                            // A worked case: if paramOne is 5000 greater than the current time in
                            // milliseconds, the delay is 5000 ms. If it is 2000 smaller, the delay
                            // is -2000 and is replaced by 1 below.
                            val delayMillis = sessionTimeMillis?.minus(currentTimeMillis)
                            if (delayMillis != null) {
                                // a session time already in the past still refreshes the card right away
                                val postDelay = if (delayMillis < 0) 1L else delayMillis
                                // Handler() binds to the calling thread's looper, which is the
                                // main thread here because binding runs from LiveData observers
                                // and setupViews. Each bind posts its own task.
                                val handler = Handler()
                                // The task runs later and reads binding and viewModel at that
                                // moment, not the values captured at bind time.
                                handler.postDelayed({
                                    binding!!.llLiveStream.tvGoLive.visibility = View.VISIBLE
                                    binding!!.llLiveStream.tvTitle.visibility = View.VISIBLE
                                    if (viewModel.isStudent()) {
                                        binding!!.llLiveStream.tvGoLive.setText(R.string.join_now_caps)
                                        binding!!.llLiveStream.tvTitle.setText(R.string.click_on_join_now)
                                    } else if (viewModel.isTutor()) {
                                        binding!!.llLiveStream.tvGoLive.setText(R.string.go_live_caps)
                                        binding!!.llLiveStream.tvTitle.setText(R.string.click_on_go_live)
                                    }
                                }, postDelay)
                            }
                        } catch (e: Exception) {
                            ErrorLogger.logException(e)
                        }
                    }
                }

                // The click listener is attached whenever the cta exists, even when its text was
                // empty and the button's visibility was left unchanged above.
                binding!!.llLiveStream.tvGoLive.setOnClickListener(View.OnClickListener {
                    // The click analytics event is recorded for tutors only; students go straight
                    // to the gating below.
                    if (viewModel.isTutor()) {
                        WebEngageEvents.trackEvent(
                            "batch_details_go_live_click",
                            buildAnalyticsParams(),
                            requireContext()
                        )
                    }
                    // Students always pass. Tutors pass only when the last bound student count is
                    // above zero; otherwise they get the add-students dialog or a message.
                    if (viewModel.isStudent() || studentCount > 0) {
                        // When liveStackFlag is 1, the CTA goes straight to handleCta. Otherwise
                        // the card must also be marked live-class eligible.
                        if (viewModel.getDataManager().liveStackFlag == 1) {
                            handleCta(card.cta, card.creditsExhaustedMessage)
                        } else {
                            if (card.isLiveClassEligible == 1) {
                                if (card.cta != null && card.cta.deeplink != null) {
                                    // For an existing session, the flag is copied into the
                                    // deeplink's paramThree before routing. This changes the
                                    // card's deeplink model in place, so later clicks on the same
                                    // card see the changed value.
                                    if (isYes(card.cta.isExistingSession())) {
                                        card.cta.deeplink?.paramThree = card.cta.isExistingSession().toString()
                                    }
                                    handleCta(card.cta, card.creditsExhaustedMessage)
                                }
                            } else {
                                // A card that is not eligible opens the explanatory sheet from
                                // showLiveCardSheet instead of navigating.
                                showLiveCardSheet(card, requireContext(), layoutInflater)
                            }
                        }
                    } else {
                        // No students yet: users who can manage students get the add-students
                        // dialog, guarded so it is not shown twice. Others get a text message
                        // only.
                        if (canManageStudents()) {
                            if (!dialog.isShowing()) {
                                dialog.show()
                            }
                        } else {
                            showMessage(getString(R.string.please_add_student_to_batch_frist))
                        }
                    }
                })
            } else {
                binding!!.llLiveStream.tvGoLive.visibility = View.GONE
            }

            // Date text by case: both epochs give a time-only range through formatTime. Neither
            // epoch gives the emblem text, or hides the date when that text is null. Exactly one
            // epoch goes to formatWithComma with full date and time.
            if (card.emblem != null) {
                binding!!.llLiveStream.tvDate.visibility = View.VISIBLE
                if (card.emblem.startDateEpoch != null && card.emblem.endDateEpoch != null) {
                    binding!!.llLiveStream.tvDate.text = formatTime(
                        card.emblem.startDateEpoch, card.emblem.endDateEpoch, DateUtils3.timeFormat)
                } else if (card.emblem.startDateEpoch == null && card.emblem.endDateEpoch == null) {
                    if (card.emblem.text != null) {
                        binding!!.llLiveStream.tvDate.text = card.emblem.text
                    } else {
                        binding!!.llLiveStream.tvDate.visibility = View.GONE
                    }
                } else {
                    binding!!.llLiveStream.tvDate.text =
                        formatWithComma(card.emblem.startDateEpoch, card.emblem.endDateEpoch)
                }
                if (isNotEmpty(card.emblem.iconUrl)) {
                    binding!!.llLiveStream.imgClock.visibility = View.VISIBLE
                    ViewUtils.loadImageWithFallback(
                        binding!!.llLiveStream.imgClock,
                        card.emblem.iconUrl,
                        R.drawable.ic_clock_time_colorsecondarytext)
                } else {
                    binding!!.llLiveStream.imgClock.visibility = View.GONE
                }
            } else {
                binding!!.llLiveStream.tvDate.visibility = View.GONE
                binding!!.llLiveStream.imgClock.visibility = View.GONE
            }


            // The second emblem is shown only when its text is non-empty. The text color falls
            // back to white when card.emblem2.color cannot be applied by setTextColorSafe.
            if (card.emblem2 != null && isNotEmpty(card.emblem2.text)) {
                binding!!.llLiveStream.layoutCurrentRunning.visibility = View.VISIBLE
                binding!!.llLiveStream.tvCurrentRunning.text = card.emblem2.text
                ViewUtils.setTextColorSafe(binding!!.llLiveStream.tvCurrentRunning, card.emblem2.color, "#FFFFFF")
                // Color.parseColor throws when bgColor is null or not a valid color string. The
                // exception is logged, and the background keeps its previous tint.
                try {
                    ViewUtils.setDrawableColorFilter(
                        binding!!.llLiveStream.layoutCurrentRunning.background,
                        Color.parseColor(card.emblem2.bgColor)
                    )
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
            } else {
                binding!!.llLiveStream.layoutCurrentRunning.visibility = View.GONE
            }

            // The left block appears whenever emblem2 exists, even when emblem2's text is empty
            // and its badge was hidden above.
            if (isYes(card.canEdit) || card.emblem2 != null) {
                binding!!.llLiveStream.layoutLeft.visibility = View.VISIBLE
            } else {
                binding!!.llLiveStream.layoutLeft.visibility = View.GONE
            }

            if (isYes(card.canEdit) || isYes(card.canDelete) || isYes(card.canStartnew)) {
                binding!!.llLiveStream.btnEdit.visibility = View.VISIBLE
            } else {
                binding!!.llLiveStream.btnEdit.visibility = View.GONE
            }
            // The options handler is attached even when btnEdit is hidden; showLiveCardOptions
            // shows only the entries whose flags allow them.
            binding!!.llLiveStream.btnEdit.setOnClickListener(View.OnClickListener {
                showLiveCardOptions(card)
            })
        } else {
            binding!!.llLiveStream.layoutLiveCard.visibility = View.GONE
        }
    }

    /**
     * Each present epoch is rendered through the comma_separated_full_date_time resource as date
     * then time. Both present give "A - B", start only gives "A", end only gives " - B" with a
     * leading separator, and neither gives "".
     */
    fun formatWithComma(startEpoch: Long?, endEpoch: Long?): String {
        var result = ""
        if (startEpoch != null) {
            val formattedStart = String.format(
                getString(R.string.comma_separated_full_date_time),
                DateUtils3.formatEpoch(startEpoch, DateUtils3.dateFormat),
                DateUtils3.formatEpoch(startEpoch, DateUtils3.timeFormat)
            )
            result = "" + formattedStart
        }
        if (endEpoch != null) {
            val formattedEnd = String.format(
                getString(R.string.comma_separated_full_date_time),
                DateUtils3.formatEpoch(endEpoch, DateUtils3.dateFormat),
                DateUtils3.formatEpoch(endEpoch, DateUtils3.timeFormat)
            )
            result = "$result - $formattedEnd"
        }
        return result
    }

    /**
     * Concatenates text1, the formatted date and time, then a space and text2. No separator is
     * added between text1 and the time, so any spacing must come from text1 itself. Null parts are
     * skipped, and all three null gives "".
     */
    fun formatted(text1: String?, scheduledTime: Long?, text2: String?): String {
        var result = ""
        if (text1 != null) {
            result = "" + text1
        }
        if (scheduledTime != null) {
            val formattedTime = String.format(
                getString(R.string.comma_separated_full_date_time),
                DateUtils3.formatEpoch(scheduledTime, DateUtils3.dateFormat),
                DateUtils3.formatEpoch(scheduledTime, DateUtils3.timeFormat)
            )
            result += formattedTime
        }
        return if (text2 != null) "$result $text2" else result
    }

    /**
     * Progress is shown as the swipe-refresh spinner while touch is disabled.
     * dismissProgressDialog undoes both, and each LiveData observer below calls the pair around a
     * request.
     */
    override fun showProgressDialog() {
        disableTouch()
        binding!!.srlRefresh.isRefreshing = true
    }

    /**
     * Same joining rule as formatWithComma, but each epoch is formatted once with the given
     * pattern. For example, bindLiveCard passes timeFormat to show a range such as "start - end"
     * as times only.
     */
    fun formatTime(startEpoch: Long?, endEpoch: Long?, format: String?): String {
        var result = ""
        if (startEpoch != null) {
            result = "" + DateUtils3.formatEpoch(startEpoch, format)
        }
        if (endEpoch != null) {
            result = result + " - " + DateUtils3.formatEpoch(endEpoch, format)
        }
        return result
    }

    /**
     * The tutor fetch is called even with a null batchCode, while the student fetch is skipped
     * when the code is null. The data-loaded flag is set in every case.
     */
    override fun loadData() {
        if (userType == AppConstants.UserRole.TUTOR) {
            viewModel.fetchBatchDetails(batch?.batchCode)
        } else {
            batch?.batchCode?.let { viewModel.fetchStudentBatchDetails(it) }
        }
        setDataLoaded(true)
    }

    /**
     * Fills zoomLiveBatchLayout in parallel with bindLiveCard, with these differences: there is no
     * credits warning and no scheduled timer, the CTA always routes its deeplink directly, and the
     * whole card is clickable with the same gating.
     */
    @SuppressLint("Range")
    fun bindZoomLiveCard(card: BatchList.LiveCard?) {
        // Same add-students dialog as in bindLiveCard, rebuilt on every bind and shown only when a
        // tutor with no students can manage students.
        val dialog: MessageImageDialog = MessageImageDialog(requireContext(),
            4,
            R.drawable.ic_delete_dialog,
            getString(R.string.no_students_added),
            getString(R.string.there_are_no_students_in_batch),
            getString(R.string.add_students),
            object : MessageImageDialog.ImageDialogListener {
                override fun onConfirm(arg: Int) {
                    listener?.openAddStudents()
                }

                override fun onCancel(arg: Int) {
                }
            },
            true,
            getString(R.string.cancel_caps), true
        )

        if (card != null) {
            binding!!.zoomLiveBatchLayout.layoutLiveCard.visibility = View.VISIBLE
            if (isNotEmpty(card.imageUrl)) {
                binding!!.zoomLiveBatchLayout.imgIcon.visibility = View.VISIBLE
                ViewUtils.loadImage(
                    binding!!.zoomLiveBatchLayout.imgIcon,
                    card.imageUrl,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_go_live)
                )
            } else {
                binding!!.zoomLiveBatchLayout.imgIcon.visibility = View.GONE
            }
            if (card.text1 != null || card.text2 != null || card.scheduledTime != null) {
                binding!!.zoomLiveBatchLayout.tvTitle.visibility = View.VISIBLE
                if (viewModel.isStudent()) {
                    binding!!.zoomLiveBatchLayout.tvTitle.text = formatted(
                        card.text1,
                        card.scheduledTime, card.text2
                    )
                } else {
                    binding!!.zoomLiveBatchLayout.tvTitle.text = card.text1 ?: ""
                }
            } else if (card.text != null) {
                binding!!.zoomLiveBatchLayout.tvTitle.visibility = View.VISIBLE
                binding!!.zoomLiveBatchLayout.tvTitle.text = card.text
            } else {
                binding!!.zoomLiveBatchLayout.tvTitle.visibility = View.GONE
            }

            if (isYes(card.canEdit)) {
                binding!!.zoomLiveBatchLayout.btnEdit.visibility = View.VISIBLE
            } else {
                binding!!.zoomLiveBatchLayout.btnEdit.visibility = View.GONE
            }

            if (isNotEmpty(card.text2) && viewModel.isTutor()) {
                binding!!.zoomLiveBatchLayout.tvLiveInfo.visibility = View.VISIBLE
                binding!!.zoomLiveBatchLayout.tvLiveInfo.text = card.text2
            } else {
                binding!!.zoomLiveBatchLayout.tvLiveInfo.visibility = View.GONE
            }

            if (card.cta != null) {
                if (isNotEmpty(card.cta.text)) {
                    binding!!.zoomLiveBatchLayout.tvGoLive.visibility = View.VISIBLE
                    binding!!.zoomLiveBatchLayout.tvGoLive.text = card.cta.text
                }

                binding!!.zoomLiveBatchLayout.tvGoLive.setOnClickListener(View.OnClickListener {
                    if (viewModel.isTutor()) {
                        WebEngageEvents.trackEvent(
                            "batch_details_zoom_go_live_click",
                            buildAnalyticsParams(),
                            requireContext()
                        )
                    }
                    // A non-null deeplink is routed with no eligibility or credits check.
                    // pendingRefresh is set first so the card reloads when the user comes back.
                    if (viewModel.isStudent() || studentCount > 0) {
                        if (card.cta.deeplink != null) {
                            pendingRefresh = true
                            DeeplinkRouter.routeDeeplink(
                                requireContext(),
                                card.cta.deeplink!!,
                                null
                            )
                        }
                    }
                    else{
                        if(canManageStudents()){
                            if(!dialog.isShowing()) {
                                dialog.show();
                            }
                        }
                        else{
                            showMessage(getString(R.string.please_add_student_to_batch_frist))
                        }
                    }
                })

            } else {
                binding!!.zoomLiveBatchLayout.tvGoLive.visibility = View.GONE
            }

            // A tap on the card itself repeats the button's routing. The only difference is that a
            // tutor without student rights sees the faculty-access error instead of the
            // add-students message.
            binding!!.zoomLiveBatchLayout.layoutLiveCard.setOnClickListener(View.OnClickListener {
                if (viewModel.isStudent() || studentCount > 0) {
                    if (card.cta != null && card.cta.deeplink != null) {
                        pendingRefresh = true
                        DeeplinkRouter.routeDeeplink(
                            requireContext(),
                            card.cta.deeplink!!,
                            null
                        )
                    }
                } else {
                    if(canManageStudents()){
                        if(!dialog.isShowing()) {
                            dialog.show();
                        }
                    }
                    else{
                        showErrorMessage(R.string.faculty_access_error);
                    }
                }
            })

            // The emblem date uses the same three cases as in bindLiveCard: both epochs, neither
            // epoch, or exactly one.
            if (card.emblem != null) {
                binding!!.zoomLiveBatchLayout.tvDate.visibility = View.VISIBLE
                if (card.emblem.startDateEpoch != null && card.emblem.endDateEpoch != null) {
                    binding!!.zoomLiveBatchLayout.tvDate.text = formatTime(
                        card.emblem.startDateEpoch, card.emblem.endDateEpoch,
                        DateUtils3.timeFormat
                    )
                } else if (card.emblem.startDateEpoch == null && card.emblem.endDateEpoch == null) {
                    if (card.emblem.text != null) {
                        binding!!.zoomLiveBatchLayout.tvDate.text = card.emblem.text
                    } else {
                        binding!!.zoomLiveBatchLayout.tvDate.visibility = View.GONE
                    }
                } else {
                    binding!!.zoomLiveBatchLayout.tvDate.text = formatWithComma(
                        card.emblem.startDateEpoch,
                        card.emblem.endDateEpoch
                    )
                }
                if (isNotEmpty(card.emblem.iconUrl)) {
                    binding!!.zoomLiveBatchLayout.imgClock.visibility = View.VISIBLE
                    ViewUtils.loadImageWithFallback(
                        binding!!.zoomLiveBatchLayout.imgClock,
                        card.emblem.iconUrl, R.drawable.ic_clock_time_colorsecondarytext
                    )
                } else {
                    binding!!.zoomLiveBatchLayout.imgClock.visibility = View.GONE
                }
            } else {
                binding!!.zoomLiveBatchLayout.tvDate.visibility = View.GONE
                binding!!.zoomLiveBatchLayout.imgClock.visibility = View.GONE
            }

            // Same second-emblem badge as in bindLiveCard. Failures from an unparseable bgColor
            // are logged, and the badge keeps its previous tint.
            if (card.emblem2 != null && isNotEmpty(card.emblem2.text)) {
                binding!!.zoomLiveBatchLayout.layoutCurrentRunning.visibility = View.VISIBLE
                binding!!.zoomLiveBatchLayout.tvCurrentRunning.text = card.emblem2.text
                ViewUtils.setTextColorSafe(binding!!.zoomLiveBatchLayout.tvCurrentRunning, card.emblem2.color, "#FFFFFF")
                try {
                    ViewUtils.setDrawableColorFilter(
                        binding!!.zoomLiveBatchLayout.layoutCurrentRunning.background,
                        Color.parseColor(card.emblem2.bgColor)
                    )
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
            } else {
                binding!!.zoomLiveBatchLayout.layoutCurrentRunning.visibility = View.GONE
            }

            if (isYes(card.canEdit) || card.emblem2 != null) {
                binding!!.zoomLiveBatchLayout.layoutLeft.visibility = View.VISIBLE
            } else {
                binding!!.zoomLiveBatchLayout.layoutLeft.visibility = View.GONE
            }

            // As in bindLiveCard, the edit button appears when any of edit, delete or start-new is
            // allowed; this overrides the canEdit-only visibility set earlier.
            if (isYes(card.canEdit) || isYes(card.canDelete) || isYes(card.canStartnew)) {
                binding!!.zoomLiveBatchLayout.btnEdit.visibility = View.VISIBLE
            } else {
                binding!!.zoomLiveBatchLayout.btnEdit.visibility = View.GONE
            }

            binding!!.zoomLiveBatchLayout.btnEdit.setOnClickListener(View.OnClickListener {
                showLiveCardOptions(card)
            })


        } else {
            binding!!.zoomLiveBatchLayout.layoutLiveCard.visibility = View.GONE
        }
    }

    /**
     * Runs the injector on this fragment and stores the root for the base class. onCreateView
     * calls it before building the ViewModel from vmFactory, so that order must be kept.
     */
    fun attachBindingRoot(binding: View?) {
        activityComponent.inject(this)
        parentView = binding as ViewGroup
    }

    /**
     * Order matters: the arguments are read before bindBatchInfo and bindBatch, because both read
     * batch, userType and timings. The LiveData observers are registered last, after the initial
     * bind from the arguments.
     */
    override fun setupViews(view: View) {
        // Students and parent users never get the batch-icon edit or the timing edit controls.
        if (viewModel.isStudent() || viewModel.isParentUser()) {
            binding!!.ivBatchIconEdit.visibility = View.GONE
            binding!!.btnEditTiming.visibility = View.GONE
        }

        binding!!.rvTimings.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL, false
        )
        binding!!.rvTimings.addItemDecoration(
            SpacingDecoration(
                requireContext().resources.getDimension(R.dimen.ayp_16dp).toInt(),
                0
            )
        )
        // Each call resets batch to the snapshot passed at creation; newer data arrives later
        // through bindBatch.
        batch = requireArguments().getParcelable<BatchList>("param_batch_details")
        userType = requireArguments().getSerializable("param_user_type") as AppConstants.UserRole?

        if (userType == AppConstants.UserRole.TUTOR) {
            coownerSettings = requireArguments().getParcelable<BatchCoownerSettings>("param_coowner_settings")
        } else {
            timings = requireArguments().getParcelableArrayList("param_timings")
            // Students also lose the faculty and student action layouts, course and batch editing,
            // and the share button.
            hideStudentViews()
        }
        // This early call shows the argument data right away; bindBatch below runs bindBatchInfo
        // again after it updates batch.
        bindBatchInfo()
        binding!!.srlRefresh.setOnRefreshListener { refreshBatch() }
        // The host is told the batch is loaded before any data from the network has arrived; only
        // the argument snapshot has been bound at this point.
        listener?.onBatchLoaded()
        updateShareIcon()
        bindBatch(batch)
        // Subscribing here means each new view replaces the previous bus subscription, because
        // observeAppEvents disposes the old one first.
        observeAppEvents()
        binding!!.btnMarkAttendance.setOnClickListener(View.OnClickListener { markAttendance() })
        binding!!.btnViewAttendance.setOnClickListener(View.OnClickListener { markAttendance() })


        binding!!.layoutAnnouncement.btnShare.setOnClickListener(View.OnClickListener { shareNotice() })
        binding!!.ivBatchIconEdit.setOnClickListener(View.OnClickListener {
            WebEngageEvents.trackEvent(
                "batch_details_edit_icon_click",
                buildAnalyticsParams(),
                requireContext()
            )
            editBatch()
        })
        binding!!.btnEditTiming.setOnClickListener(View.OnClickListener { showEditBatchDetails() })
        binding!!.btnEditBatchTiming.setOnClickListener(View.OnClickListener { showEditBatchDetails() })
        binding!!.btnAddFaculty.setOnClickListener(View.OnClickListener { openAddFaculty() })
        binding!!.btnAddStudents.setOnClickListener(View.OnClickListener { openAddStudents() })
        binding!!.btnEditClassTiming.setOnClickListener(View.OnClickListener { openBatchSettings() })
        binding!!.btnShare.setOnClickListener(View.OnClickListener { shareWhatsapp() })
        binding!!.btnViewAllAnnouncements.setOnClickListener(View.OnClickListener { openTimings() })
        observeViewModel()
        // The class-routine flag switches the timing labels and shows the add-class-routine
        // button. bindBatchInfo and bindFaculties read the same flag to hide the course section
        // and the add-faculty button.
        if (viewModel.isClassRoutineEnabled()) {
            binding!!.btnEditTiming.text = getString(R.string.edit_class_timings)
            binding!!.tvBatchTimingTitle.text = getString(R.string.offline_class)
        } else {
            binding!!.btnEditTiming.text = getString(R.string.edit_batch_timings)
            binding!!.tvBatchTimingTitle.text = getString(R.string.batch_timings)
        }
        binding!!.btnAddClassRoutine.setVisibility(visibilityOf(viewModel.isClassRoutineEnabled()))
    }

    /**
     * True when the isSameLiveClassType check on the batch's ownerId passes, or when the co-owner
     * settings grant student management. A null batch with no settings gives false.
     */
    fun canManageStudents(): Boolean {
        return batch?.let { viewModel.isSameLiveClassType(it.ownerId) } == true ||
                isYes(coownerSettings?.studentManagementPermission)
    }

    /**
     * Hides the faculty and student action layouts, course and batch editing, and sharing.
     * setupViews calls it for every non-tutor role.
     */
    fun hideStudentViews() {
        binding!!.layoutFacultyActions.visibility = View.GONE
        binding!!.btnEditCourse.visibility = View.GONE
        binding!!.btnEditBatch.visibility = View.GONE
        binding!!.layoutStudentActions.visibility = View.GONE
        binding!!.btnShare.visibility = View.GONE
    }

    /**
     * Only the llLiveStream card has a credits warning view; the zoom card has none.
     */
    fun hideCreditsWarning() {
        binding!!.llLiveStream.tvCreditsWarning.visibility = View.GONE
    }

    /**
     * The observers use the fragment itself as lifecycle owner, so they stay registered across
     * view recreation. Each one shows the spinner on LOADING, only dismisses it on ERROR, and acts
     * on SUCCESS.
     */
    fun observeViewModel() {
        viewModel.getBatchLiveData().observe(this, FunctionObserver { listResource: Resource<BatchList> ->
            when (listResource.status) {
                Status.LOADING -> showProgressDialog()
                Status.ERROR -> dismissProgressDialog()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    val batchList: BatchList? = listResource.data
                    if (batchList != null) {
                        // The tutor fetch result goes through bindBatch, which rebinds everything
                        // and updates batch and studentCount.
                        bindBatch(batchList)
                    }
                }
                else -> {}
            }
        })

        viewModel.getStudentBatchLiveData().observe(this, FunctionObserver { listResource: Resource<BatchList> ->
            when (listResource.status) {
                Status.LOADING -> showProgressDialog()
                Status.ERROR -> dismissProgressDialog()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    val batchDetails: BatchList? = listResource.data
                    if (batchDetails != null) {
                        // The student fetch result goes through bindBatchDetails, which rebinds
                        // only announcements, live cards and scoreboard. The batch field and
                        // studentCount keep their earlier values.
                        bindBatchDetails(batchDetails)
                    }
                }
                else -> {}
            }
        })

        // Session deletion success shows a message and reloads the batch, so the removed live
        // session disappears from the card.
        viewModel.getSessionLiveData().observe(this, FunctionObserver { resource: Resource<Boolean> ->
            when (resource.status) {
                Status.LOADING -> showProgressDialog()
                Status.ERROR -> dismissProgressDialog()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    showSuccessMessage(R.string.delete_success)
                    refreshData()

                }
                else -> {}
            }
        })

        viewModel.getStudyMaterialLiveData().observe(this, FunctionObserver { resource: Resource<Boolean> ->
            when (resource.status) {
                Status.LOADING -> showProgressDialog()
                Status.ERROR -> dismissProgressDialog()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    showSuccessMessage(R.string.delete_success)
                    refreshData()
                }
                else -> {}
            }
        })


        // The archive result is an integer flag. A yes value means the batch was archived, any
        // other value means it was unarchived, and a null value shows no message. The data is
        // reloaded in every success case.
        viewModel.getArchiveLiveData().observe(this, FunctionObserver { resource: Resource<Int> ->
            when (resource.status) {
                Status.LOADING -> showProgressDialog()
                Status.ERROR -> dismissProgressDialog()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    val batchList = resource.data
                    if (batchList != null) {
                        if (isYes(batchList.toInt())) {
                            showSuccessMessage(R.string.batch_archived)
                        } else {
                            showSuccessMessage(R.string.batch_unarchived)
                        }
                    }
                    refreshData()
                }
                else -> {}
            }
        })
    }

    /**
     * Undoes showProgressDialog by enabling touch again and stopping the spinner.
     */
    override fun dismissProgressDialog() {
        enableTouch()
        binding!!.srlRefresh.isRefreshing = false
    }

    /**
     * Only when the isSameLiveClassType check on ownerId passes. Manual entry opens the co-owner
     * details screen in new mode; otherwise the contacts picker opens in faculty mode. Both are
     * launched with request code 435.
     */
    fun openCownerFlow(isManual: Boolean) {
        if (batch?.ownerId != null && viewModel.isSameLiveClassType(batch!!.ownerId)) {
            if (isManual) {
                openCownerDetails(null, true)
            } else {
                openAddFacultyFromContacts()
            }
        } else {
            showInfoMessage(getString(R.string.this_activity_can_performed_by_owner))
        }
    }

    /**
     * Returns silently when there is no listener, when editing is not allowed, or when the batch
     * is archived. An analytics failure is logged and does not block the add-students navigation
     * that follows.
     */
    fun openAddStudents() {
        listener?.let {
            if (it.canEditBatch() && !it.isArchived()) {
                try {
                    val eventParams = HashMap<String, Any?>()
                    if (batch != null) {
                        eventParams["batch_id"] = batch!!.batchId
                        eventParams["batch_name"] = batch!!.name.toString()
                        eventParams["No. of students in batch"] = batch!!.currentStudentsCount
                    }
                    eventParams["tutor_id"] = viewModel.getDataManager().tutorId
                    eventParams["screen_name"] = "overview_tab"
                    WebEngageEvents.trackEvent(
                        "batch_add_students_click",
                        eventParams,
                        requireContext()
                    )
                } catch (exc: Exception) {
                    ErrorLogger.logException(exc)
                }
                // The permission check comes after tracking, so the click is recorded even when
                // the faculty-access error is shown.
                if (canManageStudents()) {
                    listener?.openAddStudents()
                } else {
                    showErrorMessage(R.string.faculty_access_error)
                }
            }
        }
    }

    /**
     * Builds a bottom sheet with edit, delete and start-new entries, each shown only when its card
     * flag is yes. Edit and start-new set pendingRefresh so the card reloads when the user comes
     * back.
     */
    fun showLiveCardOptions(card: BatchList.LiveCard) {

        val bottomSheetDialog = BottomSheetDialog(requireContext())

        val layoutInflater = requireActivity().layoutInflater
        val bottomSheet = layoutInflater
            .inflate(R.layout.layout_bottomsheet_chats_new, null)

        val tvOption1 = bottomSheet.findViewById<TextView>(R.id.tv_option_1)
        val tvOption2 = bottomSheet.findViewById<TextView>(R.id.tv_option_2)
        val tv_option_3 = bottomSheet.findViewById<TextView>(R.id.tv_option_3)
        val tvCancel = bottomSheet.findViewById<TextView>(R.id.tv_cancel)

        tvOption1.setText(R.string.edit_live_class)
        tvOption2.setText(R.string.delete_live_class)
        tv_option_3.setText(R.string.start_new_live_class)

        tvOption1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_pencil_grey, 0, 0, 0)
        tvOption2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_delete_new2, 0, 0, 0)
        tv_option_3.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_go_live_bottom_sheet,
            0,
            0,
            0
        )

        tvOption1.visibility = visibilityOf(isYes(card.canEdit))
        tvOption2.visibility = visibilityOf(isYes(card.canDelete))
        tv_option_3.visibility = visibilityOf(isYes(card.canStartnew))

        // The CTA deeplink's paramList JSON is parsed once here and shared by the edit entry and
        // the delete dialog's listener.
        val gson = Gson()
        val paramList: ParamList? =
            gson.fromJson(card.cta.deeplink?.paramList, ParamList::class.java)

        tvOption1.setOnClickListener(View.OnClickListener {
            bottomSheetDialog.dismiss()
            pendingRefresh = true
            // With liveStackFlag 1 the edit screen is opened by sessionId from the parsed params.
            // Otherwise it is opened by the card's liveSessionId together with its credits
            // message.
            if (viewModel.getDataManager().liveStackFlag == 1) {
                startActivity(
                    AgoraLiveClassesActivity.sessionIntent(
                        requireContext(),
                        paramList!!.sessionId,
                        card.cta.deeplink?.paramList.toString(), isYes(viewModel.getDataManager().liveStackFlag)
                    )
                )
            }
            else{
                startActivity(
                    AgoraLiveClassesActivity.liveClassIntent(
                        requireContext(),
                        card.liveSessionId.toString(),
                        card.isAgora,
                        card.creditsExhaustedMessage, isYes(viewModel.getDataManager().liveStackFlag)
                    )
                )
            }
        })

        // Deletion is confirmed in a dialog; on confirm, LiveCardClickListener receives this
        // fragment, the parsed params and the card.
        tvOption2.setOnClickListener(View.OnClickListener {
            bottomSheetDialog.dismiss()
            val msgImageDialog = MessageImageDialog(
                requireContext(),
                3,
                R.drawable.ic_delete_dialog,
                getString(R.string.remove_confirmation),
                getString(R.string.cancel_this_live_session_msg),
                getString(R.string.yes_remove),
                LiveCardClickListener(this@BatchDetailsFragment, paramList, card),
                true,
                getString(R.string.cancel_caps), true
            )
            msgImageDialog.show()
        })

        // Starts a new live class for the whole batch entity using batchId, and passes the batch
        // name as an extra.
        tv_option_3.setOnClickListener(View.OnClickListener {
            bottomSheetDialog.dismiss()
            pendingRefresh = true

            startActivity(
                AgoraLiveClassesActivity.newIntentForBatch(
                    requireContext(),
                    AppConstants.EntityType.BATCH.value.toString(),
                    batch?.batchId.toString(),
                    card.isAgora,
                    isNewStack = isYes(viewModel.getDataManager().liveStackFlag)
                ).putExtra("PARAM_BATCH_NAME", batch?.name)
            )
        })


        tvCancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.setContentView(bottomSheet)
        bottomSheetDialog.show()
    }


    /**
     * An archived batch, or a missing listener, is refused first. After that, editing needs the
     * isSameLiveClassType check on ownerId to pass or a co-owner batchEditPermission. The host
     * then opens the batch form with request code 12311.
     */
    fun editBatch() {
        val isBatchNotArchieved = listener?.isArchived() == false
        if (!isBatchNotArchieved) {
            showErrorMessage(R.string.archive_batch)
        } else {
            if (batch?.let { viewModel.isSameLiveClassType(it.ownerId) } != true && (coownerSettings == null ||
                        !isYes(coownerSettings!!.batchEditPermission))
            ) {
                showErrorMessage(R.string.faculty_access_error)
            } else {
                listener?.openBatchForm(12311, false)
            }
        }
    }

    /**
     * Shows the dialog only when the prompt has a title; missing message and button text become
     * "". On confirm, the deeplink is started with the credits message and batch name as extras,
     * and pendingRefresh is set.
     */
    fun showCreditsExhaustedPrompt(b: CTAModel, c: CreditsExhaustedMessage?) {
        b.creditsExhaustedPrompt?.let { data ->
            data.title?.let { title ->
                MessageImageDialog(
                    requireContext(),
                    0,
                    R.drawable.ic_live_session_warning,
                    title,
                    data.message ?: "",
                    data.buttonText ?: "",
                    object : MessageImageDialog.ImageDialogListener {
                        override fun onConfirm(arg: Int) {
                            pendingRefresh = true
                            b.deeplink?.let { deeplinkModel ->
                                startActivity(
                                    DeeplinkRouter.buildIntent(requireContext(), deeplinkModel)?.putExtra(
                                        "PARAM_CREDIT_EXHAUST_MESSAGE",
                                        c
                                    )?.putExtra(
                                        "PARAM_BATCH_NAME",
                                        batch?.name
                                    )!!
                                )
                            }
                        }

                        override fun onCancel(arg: Int) {
                        }
                    },
                    false,
                    "", true
                ).show()
            }
        }
    }

    /**
     * A batch that is archived, or a missing listener, is refused. For tutors, the action is
     * tracked, then a batch without subjects is sent through a permission check and the
     * missing-info dialog to the batch form with request code 1231190. A batch with subjects goes
     * straight to the editor. Non-tutors always get the editor.
     */
    fun showEditBatchDetails() {
        val isBatchNotArchieved = listener?.isArchived() == false
        if (!isBatchNotArchieved) {
            showErrorMessage(R.string.archive_batch)
        } else {
            if (viewModel.isTutor()) {
                try {
                    val eventParams = HashMap<String, Any?>()
                    if (batch != null) {
                        eventParams["batch_id"] = batch!!.batchId
                        eventParams["batch_name"] = batch!!.name
                        eventParams["batch_subject"] = batch!!.subjects.toString()

                    }
                    eventParams["tutor_id"] = viewModel.getDataManager().tutorId
                    WebEngageEvents.trackEvent(
                        "batch_details_edit_timing_icon_click",
                        eventParams,
                        requireContext()
                    )
                } catch (exc: Exception) {
                    ErrorLogger.logException(exc)
                }
                // A null batch also has null subjects, so it takes the missing-info branch.
                if (batch?.subjects == null || batch?.subjects?.size!! <= 0) {
                    if (batch?.let { viewModel.isSameLiveClassType(it.ownerId) } != true && (coownerSettings == null
                                || !isYes(coownerSettings!!.batchEditPermission))
                    ) {
                        showErrorMessage(R.string.faculty_access_error)
                    } else {
                        val dialog = MessageImageDialog(
                            requireContext(),
                            4,
                            R.drawable.ic_delete_dialog,
                            getString(R.string.missing_info),
                            getString(R.string.we_require_few_details),
                            getString(R.string.add_batch_details),
                            object : MessageImageDialog.ImageDialogListener {
                                override fun onConfirm(arg: Int) {
                                    listener?.openBatchForm(1231190, false)
                                }

                                override fun onCancel(arg: Int) {

                                }
                            },
                            true,
                            getString(R.string.cancel_caps), true
                        )
                        dialog.show()
                    }
                } else {
                    listener?.openBatchEditor()
                }
            } else {
                listener?.openBatchEditor()
            }
        }
    }

    /**
     * Opens the contacts picker in faculty mode for this batch. Request code 435 makes
     * onActivityResult refetch the batch when it returns OK.
     */
    fun openAddFacultyFromContacts() {
        val intent = Intent(context, AddStudentFromContactsActivity::class.java)
        intent.putExtra("PARAM_BATCH_CODE", batch?.batchCode)
            .putExtra("PARAM_ADD_FACULTY", true)
            .putExtra("PARAM_BATCH_ID", batch?.batchId)
        startActivityForResult(intent, 435)
    }

    /**
     * The new and existing modes pass different param_cowner_type values, 78 and 79. Only the
     * existing mode also passes the owner's details. Both modes use request code 435.
     */
    fun openCownerDetails(detail: BatchOwner?, isNew: Boolean) {
        val intent = Intent(context, CownerDetailsActivity::class.java)
        intent.putExtra("param_batch_details", batch)
        if (isNew) {
            intent.putExtra("param_cowner_type", 78)
        } else {
            intent.putExtra(
                "param_cowner_type",
                79
            )
            intent.putExtra("param_cowner_details", detail)
        }
        startActivityForResult(intent, 435)
    }

    /**
     * For an archived batch, the archive banner is shown, the edit controls are dimmed to half
     * alpha, and the attendance button becomes "unarchive". Otherwise the button reads "mark
     * attendance" or "add students" depending on studentCount, which bindBatch updates before
     * calling this.
     */
    fun updateArchiveState() {
        val archived = listener != null && listener?.isArchived() == true
        if (archived) {
            binding!!.layoutArchive.visibility = View.VISIBLE
            binding!!.btnViewAttendance.setText(R.string.unarchive_batch)
            binding!!.ivBatchIconEdit.alpha = 0.5f
            binding!!.btnEditTiming.alpha = 0.5f
            binding!!.btnAddFaculty.alpha = 0.5f
            binding!!.btnAddStudents.alpha = 0.5f
        } else {
            binding!!.layoutArchive.visibility = View.GONE
            binding!!.ivBatchIconEdit.alpha = 1f
            binding!!.btnEditTiming.alpha = 1f
            binding!!.btnAddFaculty.alpha = 1f
            binding!!.btnAddStudents.alpha = 1f
            if (studentCount > 0) {
                binding!!.btnViewAttendance.setText(R.string.mark_attendance)
            } else {
                binding!!.btnViewAttendance.setText(R.string.add_students)
            }
        }
    }

    /**
     * On an archived batch the same button means unarchive. Users who pass the isSameLiveClassType
     * check on ownerId get a confirmation that calls archiveBatch; others are told to ask the
     * owner. A missing listener also takes this branch.
     */
    fun markAttendance() {
        val isBatchNotArchieved = listener?.isArchived() == false
        if (!isBatchNotArchieved) {
            if (batch?.let { viewModel.isSameLiveClassType(it.ownerId) } == true) {
                val dialog = MessageImageDialog(requireContext(),
                    4,
                    R.drawable.ic_unarchive_dialog,
                    getString(R.string.unarchive_confirmation),
                    getString(R.string.you_are_about_to_unarchive),
                    getString(R.string.yes_unarchive),
                    object : MessageImageDialog.ImageDialogListener {
                        override fun onConfirm(arg: Int) {
                            viewModel.archiveBatch(
                                batch?.batchCode, AppConstants.TriState.NO.value,
                                AppConstants.TriState.YES.value
                            )
                        }

                        override fun onCancel(arg: Int) {
                        }
                    },
                    true,
                    getString(R.string.cancel_caps), true
                )
                dialog.show()
            } else {
                showInfoMessage(getString(R.string.ask_onwer_to_unarchive))
            }
            return
        }
        // From here on the batch is not archived, but the host must still allow editing; otherwise
        // the click is ignored without a message.
        if (listener?.canEditBatch() != true) {
            return
        }
        WebEngageEvents.trackEvent(
            "batch_details_mark_attendance_click",
            buildAnalyticsParams(),
            requireContext()
        )
        // With students, attendance needs canManageAttendance. With none, the same button leads to
        // adding students, which needs canManageStudents.
        if (studentCount > 0) {
            if (canManageAttendance()) {
                listener?.openAttendance()
            } else {
                showErrorMessage(R.string.faculty_access_error)
            }
        } else {
            if (canManageStudents()) {
                listener?.openAddStudents()
            } else {
                showErrorMessage(R.string.faculty_access_error)
            }
        }
    }

    /**
     * The icon matches the share path chosen in shareWhatsapp: a generic share icon when the
     * organisation enables generic sharing, otherwise the WhatsApp icon.
     */
    fun updateShareIcon() {
        val details: OrganizationDetails? =
            viewModel.getOrganizationDetails()
        if (isYes(details?.isGenericShare)) {
            binding!!.btnShare.setImageResource(R.drawable.ic_share_with_bg)
        } else {
            binding!!.btnShare.setImageResource(R.drawable.ic_whatsapp_share)
        }
    }

    /**
     * Tutors reach the course editor only when the host allows editing; other roles always do. The
     * view-all-announcements button is wired to this.
     */
    fun openTimings() {
        if (viewModel.isTutor()) {
            if (listener != null && listener!!.canEditBatch()) {
                listener?.openCourseEditor()
            }
        } else {
            listener?.openCourseEditor()
        }
    }

    /**
     * The previous subscription is disposed before a new one is made, so repeated setupViews calls
     * leave one live subscription that forwards every bus item to onAppEvent.
     */
    fun observeAppEvents() {
        subscription?.dispose()
        subscription = (requireActivity().applicationContext as ValmeraApplication)
            .eventBus
            .getSubject().subscribe { o ->
                onAppEvent(o)
            }
    }

    fun openBatchSettings() {
        listener?.openBatchEditor()
    }

    /**
     * Needs edit rights. Below Android Q without write-storage permission, it only requests the
     * permission with code 1 and returns, so the user must tap again after granting. Otherwise it
     * opens the bound notice when there is one.
     */
    fun shareNotice() {
        if (listener?.canEditBatch() == true) {
            if (!isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            ) {
                checkPermissions(
                    1,
                    *viewModel.checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )
            } else {
                if (noticeHistoryItem != null) {
                    listener?.openNotice(noticeHistoryItem)
                }
            }
        }
    }

    /**
     * Only stores the settings; nothing is rebound, so the change affects later permission checks
     * only.
     */
    fun updateCoownerSettings(settings: BatchCoownerSettings?) {
        coownerSettings = settings
    }

    /**
     * The click is always tracked, but sharing happens only when the batch has a non-empty share
     * message. Generic sharing uses the system share path, and the other case shares through
     * WhatsApp.
     */
    fun shareWhatsapp() {
        WebEngageEvents.trackEvent(
            "batch_details_whatsapp_share",
            buildAnalyticsParams(),
            requireContext()
        )
        if (isNotEmpty(batch?.shareMessage)) {
            val details: OrganizationDetails? =
                viewModel.getOrganizationDetails()
            if (isYes(details?.isGenericShare)) {
                AppUtils.getInstance().shareText(requireContext(), batch?.shareMessage)
            } else {
                AppUtils.getInstance().shareViaWhatsApp(batch?.shareMessage, requireContext())
            }
        }
    }

    /**
     * Request code 435 is used only by the co-owner and faculty-contacts flows. A successful
     * return always triggers the tutor fetch for the current batchCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 435 && resultCode == Activity.RESULT_OK) {

            viewModel.fetchBatchDetails(batch?.batchCode)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach time when the host does not implement BatchDetailsListener, so
        // later code can assume the listener was set.
        if (context is BatchDetailsListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Inflates the binding, runs injection through attachBindingRoot, then builds the ViewModel.
     * Injection must come first for vmFactory to be available.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBatchDetailsBinding.inflate(inflater, container, false)
        val view = binding!!.root
        attachBindingRoot(view)
        viewModel =
            ViewModelProvider(this, vmFactory)[BatchDetailsViewModel::class.java]
        return view
    }

    override fun onDestroy() {
        // The bus subscription is made in setupViews, which disposes any earlier one on view
        // recreation; the last one is disposed here.
        if (subscription != null && !subscription!!.isDisposed) {
            subscription!!.dispose()
        }
        // Cleared only here, not when the view is destroyed; calls between view destruction and
        // this point still reach the host.
        listener = null
        super.onDestroy()
    }

    /**
     * Consumes the flag set before leaving for another screen, so the returning user sees fresh
     * live-card and session state after one refetch.
     */
    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            refreshData()
            pendingRefresh = false
        }
    }

    /**
     * Returns silently unless the host allows editing and reports the batch as not archived. Only
     * when the isSameLiveClassType check on ownerId passes does it offer manual entry or adding
     * from contacts; others get an info message.
     */
    fun openAddFaculty() {
        if (listener?.canEditBatch() != true) return
        // Comparing with false makes both an archived batch and a missing listener return early.
        if (listener?.isArchived() != false) return
        if (batch?.let { viewModel.isSameLiveClassType(it.ownerId) } == true) {
            val dialog = BottomSheetDialog(requireContext())
            val bottomSheet = layoutInflater
                .inflate(R.layout.layout_bottomsheet_2_option_new, null)

            val tvOptionHeader = bottomSheet.findViewById<TextView>(R.id.tv_option_header)
            val tvOption1 = bottomSheet.findViewById<TextView>(R.id.tv_option_1)
            val tvOption2 = bottomSheet.findViewById<TextView>(R.id.tv_option_2)
            val tvCancel = bottomSheet.findViewById<TextView>(R.id.tv_cancel)

            tvOptionHeader.text = getString(R.string.add_new_faculty)
            tvOption1.setText(R.string.add_manually)
            tvOption2.text = getString(R.string.add_from_contacts)


            tvOption1.visibility = View.VISIBLE
            tvOption2.visibility = View.VISIBLE
            tvOptionHeader.visibility = View.VISIBLE

            tvOption1.setOnClickListener(View.OnClickListener {
                dialog.dismiss()
                openCownerFlow(true)
            })
            tvOption2.setOnClickListener(View.OnClickListener {
                dialog.dismiss()
                openCownerFlow(false)
            })

            tvCancel.setOnClickListener(View.OnClickListener { dialog.dismiss() })
            dialog.setContentView(bottomSheet)
            dialog.show()
        } else {
            showInfoMessage(getString(R.string.this_activity_can_performed_by_owner))
        }
    }

    /**
     * The spinner is started before the check. isProgressShowing returns true only while the
     * spinner is not refreshing, so right after this line it returns false and the fetch always
     * proceeds.
     */
    override fun refreshData() {
        binding!!.srlRefresh.isRefreshing = true
        if (!isProgressShowing()) {
            if (userType == AppConstants.UserRole.TUTOR) {
                viewModel.fetchBatchDetails(batch?.batchCode)
            } else {
                viewModel.fetchStudentBatchDetails(batch?.batchCode)
            }
        }
    }

    /**
     * A non-empty list fills the horizontal adapter, sends the derived days to the host with
     * isShow false, and shows the timing edit button that fits the role. An empty or null list
     * installs an empty adapter and, for students and parents, hides the section.
     */
    fun bindTimings(timings: ArrayList<Timing>?) {
        if (timings != null && timings.size > 0) {
            binding!!.layoutBatchTiming.visibility = View.VISIBLE
            binding!!.tvNoTiming.visibility = View.GONE
            val adapter = BatchTimingAdapter(requireContext(), timings, 0, false)
            binding!!.rvTimings.adapter = adapter
            if (listener != null) {
                listener!!.updateTimings(viewModel.buildDaysList(timings), false)
            }
            // Tutors get the batch-timing edit button, and every other role gets the class-timing
            // one, which opens the batch editor through openBatchSettings.
            if (!viewModel.isTutor()) {
                binding!!.btnEditClassTiming.visibility = View.VISIBLE
                binding!!.btnEditBatchTiming.visibility = View.GONE
            } else {
                binding!!.btnEditClassTiming.visibility = View.GONE
                binding!!.btnEditBatchTiming.visibility = View.VISIBLE
            }
        } else {
            binding!!.btnEditBatchTiming.visibility = View.GONE
            if (viewModel.isStudent() || viewModel.isParentUser()) {
                binding!!.layoutBatchTiming.visibility = View.GONE
            }
            binding!!.btnEditClassTiming.visibility = View.GONE
            binding!!.rvTimings.adapter = BatchTimingAdapter(
                requireContext(),
                ArrayList(),
                0,
                false
            )
        }

        // When reviewerMode is yes, layoutTimings is shown and layoutFullDay hidden; otherwise it
        // is the other way round. This runs whether or not any timings exist.
        val isFullDay = isYes(ValmeraApplication.reviewerMode)
        binding!!.layoutFullDay.visibility = if (isFullDay) View.GONE else View.VISIBLE
        binding!!.layoutTimings.visibility = if (isFullDay) View.VISIBLE else View.GONE
    }

    /**
     * Returns the inverse of the spinner state: true while the spinner is not refreshing.
     * refreshBatch and refreshData fetch only when it returns false.
     */
    override fun isProgressShowing(): Boolean {
        return !binding!!.srlRefresh.isRefreshing
    }

    /**
     * Tutors never see announcements. For others, the first notice in the list is shown with up to
     * two lines of description, its formatted time, and an attachment marker when it has
     * attachments. An empty or null list shows the empty-state layout.
     */
    fun bindAnnouncements(noticeList: ArrayList<NoticeHistory>?) {

        if (viewModel.isTutor()) {
            binding!!.layoutAnnouncements.visibility = View.GONE
        } else {
            binding!!.layoutAnnouncements.visibility = View.VISIBLE
            if (noticeList != null && noticeList.size > 0) {

                // The notice is wrapped into a NoticeHistoryItem and kept so that shareNotice can
                // open the same item later.
                noticeHistoryItem = NoticeHistoryItem(noticeList[0])
                val lAnnouncements = binding!!.layoutAnnouncement
                lAnnouncements.tvAnnouncement.maxLines = 2
                lAnnouncements.tvAnnouncement.text = noticeHistoryItem?.description

                noticeHistoryItem?.let {
                    lAnnouncements.tvAnnouncementTime.text =
                        viewModel.formatAnnouncement(noticeList[0])
                }

                if (noticeHistoryItem?.attachments != null && noticeHistoryItem?.attachments!!.size > 0
                ) {
                    lAnnouncements.layouttype.visibility =
                        View.VISIBLE
                } else {
                    lAnnouncements.layouttype.visibility =
                        View.GONE
                }

                binding!!.layoutAnnouncementCard.visibility = View.VISIBLE
                binding!!.layoutNoAnnouncement.visibility = View.GONE
            } else {
                binding!!.layoutAnnouncementCard.visibility = View.GONE
                binding!!.layoutNoAnnouncement.visibility = View.VISIBLE
            }
            // btnViewAllAnnouncements is hidden when there is exactly one notice. No other line in
            // this class changes its visibility, so it stays hidden for this view afterwards.
            if (noticeList != null && noticeList.size == 1) {
                binding!!.btnViewAllAnnouncements.visibility = View.GONE
            }
        }
    }

    /**
     * Replaces the batch used by all later fetches, permission checks and share actions; bindBatch
     * calls it before binding the child sections.
     */
    fun setBatch(batch: BatchList?) {
        this.batch = batch
    }

    /**
     * Fills the header: name, subjects, course, code and creation date. Tutors see "add" prompts
     * in an accent color where data is missing, while other roles have those sections hidden.
     */
    fun bindBatchInfo() {
        binding!!.layoutSubjects.visibility = View.VISIBLE
        binding!!.layoutCourse.visibility = (visibilityOf(!viewModel.isClassRoutineEnabled()))
        // The trim removes leading and trailing characters with code up to space, which covers
        // whitespace and control characters.
        val batchNameValue = batch?.name?.trim { it <= ' ' }
        binding!!.tvBatchName.text = batchNameValue


        if (batch?.subjects != null && batch?.subjects?.size!! > 0) {
            // listOf wraps the whole subjects list as a single element, so joining yields its
            // toString. For example [Math, Physics] becomes "[Math, Physics]", and the replaces
            // below turn that into "Math, Physics". Brackets inside a subject name are removed
            // too.
            val subjects = listOf(batch?.subjects).joinToString(separator = ", ") { it.toString() }
            binding!!.tvSubjects.text = subjects.replace("[", "").replace("]", "").trim { it <= ' ' }
            binding!!.layoutBatchTiming.visibility = View.VISIBLE
            binding!!.tvNoTiming.visibility = View.GONE
            binding!!.tvSubjects.setTextColor(
                ContextCompat.getColor(
                    requireContext(), com.otpless.R.color.black
                )
            )

        } else {
            if (viewModel.isTutor()) {
                binding!!.tvSubjects.setText(R.string.add_subjects)
                binding!!.tvSubjects.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.progress_front
                    )
                )
                binding!!.layoutBatchTiming.visibility = View.VISIBLE
                binding!!.tvNoTiming.visibility = View.GONE
            } else {
                binding!!.layoutSubjects.setVisibility(View.GONE)
                binding!!.layoutBatchTiming.setVisibility(View.GONE)
                binding!!.tvNoTiming.setVisibility(View.VISIBLE)
            }
        }

        if (isNotEmpty(batch?.courseName)) {
            binding!!.tvCourse.text = batch?.courseName
            binding!!.tvCourse.setTextColor(
                ContextCompat.getColor(
                    requireContext(), com.otpless.R.color.black
                )
            )
        } else {
            if (viewModel.isTutor()) {
                binding!!.tvCourse.setText(R.string.add_course)
                binding!!.tvCourse.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.progress_front
                    )
                )
            } else {
                binding!!.layoutCourse.setVisibility(View.GONE)
            }
        }
        binding!!.tvCode.text = batch?.batchCode
        // createdDate is expected in the UTC timestamp pattern shown, with a literal Z, and is
        // reformatted with the app's date format.
        binding!!.tvDate.text = DateUtils3.convertDateFormat(
            batch?.createdDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils3.dateFormat
        )
        // Only the student role binds timings from the arguments here. Tutors get their timings
        // from bindBatch, which passes batchDetails.timings.
        if (userType == AppConstants.UserRole.STUDENT) {
            bindTimings(timings)
        }
        // The course and subject labels act as "add" shortcuts; their handlers do anything only
        // for tutors when the value is missing.
        binding!!.tvCourse.setOnClickListener(View.OnClickListener { onAddCourseClick() })
        binding!!.tvSubjects.setOnClickListener(View.OnClickListener { onAddSubjectClick() })


    }

    /**
     * The error appears only for denied requests with a code other than 1. The storage request
     * from shareNotice uses code 1, so its denial shows no message here.
     */
    override fun onPermissionsChecked(requestCode: Int, isAllGranted: Boolean) {
        if (requestCode != 1 && !isAllGranted) {
            showErrorMessage(R.string.storage_permission_for_announcements)
        }
    }

    /**
     * Full tutor bind. The batch is stored in the ViewModel and in this fragment first, because
     * the later binders and click handlers read it. studentCount is updated before
     * updateArchiveState so the attendance label matches.
     */
    fun bindBatch(batchDetails: BatchList?) {
        viewModel.setBatch(batchDetails)
        setBatch(batchDetails)
        bindTimings(batchDetails?.timings)
        if (listener != null) {
            // The host is told the batch is archived only when isArchive is exactly 1; a null
            // value counts as not archived.
            listener!!.setArchived(batchDetails?.isArchive != null && batchDetails.isArchive == 1)
        }

        // A summary appears when at least one student was marked present or absent; otherwise the
        // "none marked" text and the "mark" label are used.
        if (batchDetails != null && (batchDetails.presentStudents > 0 || batchDetails.absentStudents > 0)) {
            binding!!.tvAttendanceMessage.text =
                viewModel.formatAttendance(
                    batchDetails.presentStudents,
                    batchDetails.absentStudents
                )
            binding!!.btnMarkAttendance.setText(R.string.update)
        } else {
            binding!!.tvAttendanceMessage.setText(R.string.no_attendance_marked)
            binding!!.btnMarkAttendance.setText(R.string.mark)
        }

        // bindFaculties, which runs below when the student count is present, sets btnAddFaculty's
        // visibility again from the class-routine flag.
        if (viewModel.isFacultyAddDisabled()) {
            binding!!.btnAddFaculty.visibility = View.GONE
        }
        bindBatchInfo()


        bindLiveCard(batchDetails?.liveCard)
        bindZoomLiveCard(batchDetails?.zoomLiveCard)
        bindAnnouncements(batchDetails?.announcements)

        // A null currentStudentsCount skips the student and faculty rebinding and leaves
        // studentCount at its previous value.
        if (batchDetails != null) {
            val currentStudentsCount = batchDetails.currentStudentsCount
            if (currentStudentsCount != null) {
                val count = currentStudentsCount.toInt()
                bindStudents(batchDetails.students, count)

                bindFaculties(batchDetails.faculties, count)
                studentCount = count
            }
        }
        updateArchiveState()

        binding!!.tvStudents.text =
            getString(R.string.students_count, batchDetails?.currentStudentsCount)
        // The join-request row appears only for a positive requested count. Tapping it asks the
        // host to show join requests, while tapping the students layout asks it to hide them.
        if (batchDetails?.requestedStudentsCount != null && batchDetails.requestedStudentsCount.toInt() > 0) {
            binding!!.layoutJoinRequest.visibility = View.VISIBLE
            binding!!.tvJoinRequest.text =
                getString(R.string.x_join_requests, batchDetails.requestedStudentsCount)
            binding!!.tvJoinRequest.setOnClickListener(
                { listener?.setJoinRequestsVisible(true) })
        } else {
            binding!!.layoutJoinRequest.visibility = View.GONE
        }

        binding!!.layoutStudents.setOnClickListener {
            listener?.setJoinRequestsVisible(false)
        }

        // The share button is hidden for archived batches. Otherwise only tutors with a non-empty
        // share message see it, which overrides the student-role hiding in setupViews only for
        // tutors.
        if (isYes(batch?.isArchive)) {
            binding!!.btnShare.visibility = View.GONE
        } else {
            if (viewModel.isTutor() && isNotEmpty(batch?.shareMessage)) {
                binding!!.btnShare.visibility = View.VISIBLE
            } else {
                binding!!.btnShare.visibility = View.GONE
            }
        }
    }

    /**
     * A non-null message is rendered into the llLiveStream warning view by
     * bindCreditsExhaustedMessage; null hides that view.
     */
    fun showCreditsWarning(message: CreditsExhaustedMessage?) {
        if (message != null) {
            binding!!.llLiveStream.tvCreditsWarning.bindCreditsExhaustedMessage(message, requireContext())
        } else {
            hideCreditsWarning()
        }
    }

    /**
     * Shows the names from formatFacultyNames, the total count, and avatars for the first three
     * faculties, each loaded with a placeholder built from the name. An empty or null list shows a
     * zero count and the "add faculty" prompt instead.
     */
    fun bindFaculties(faculties: ArrayList<BatchOwner>?, replaceOwner: Int) {
        if (faculties != null && faculties.size > 0) {
            binding!!.layoutFaculties.visibility = View.VISIBLE
            binding!!.tvAddFaculty.visibility = View.GONE
            binding!!.tvFacultyNames.text =
                viewModel.formatFacultyNames(faculties, faculties.size)
            binding!!.tvFaculty.text =
                getString(R.string.faculties_and_size, faculties.size)
            var owner = faculties[0];
            ViewUtils.loadUserPlaceholder(
                binding!!.imgFaculty1,
                owner.imageUrl,
                owner.name
            )
            binding!!.imgFaculty1.visibility = View.VISIBLE

            // The second and third avatars depend on list size. A null second entry hides both,
            // even when a third entry exists.
            if (faculties.size >= 2 && faculties[1] != null) {
                owner = faculties[1];
                ViewUtils.loadUserPlaceholder(
                    binding!!.imgFaculty2,
                    owner.imageUrl, owner.name
                )
                binding!!.imgFaculty2.visibility = View.VISIBLE

                if (faculties.size >= 3) {
                    owner = faculties[2];
                    ViewUtils.loadUserPlaceholder(
                        binding!!.imgFaculty3,
                        owner.imageUrl, owner.name
                    )
                    binding!!.imgFaculty3.visibility = View.VISIBLE
                } else {
                    binding!!.imgFaculty3.visibility = View.GONE
                }
            } else {
                binding!!.imgFaculty2.visibility = View.GONE
                binding!!.imgFaculty3.visibility = View.GONE
            }
        } else {
            binding!!.layoutFaculties.visibility = View.GONE
            binding!!.tvFaculty.text = getString(R.string.faculties_and_size, 0)
            binding!!.tvAddFaculty.visibility = View.VISIBLE
        }
        // The listener is set in both cases, so tapping the faculties area always asks the host to
        // open the owners list.
        binding!!.layoutFaculties.setOnClickListener { v: View? ->
            listener?.openOwnersList()
        }

        binding!!.btnAddFaculty.visibility = visibilityOf(!viewModel.isClassRoutineEnabled())
    }

    /**
     * Base analytics map: batch id and name when a batch is set, plus tutor_id only for tutors.
     * Callers send it unchanged as event properties.
     */
    fun buildAnalyticsParams(): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        if (batch != null) {
            params["batch_id"] = batch!!.batchId
            params["batch_name"] = batch!!.name
        }
        if (viewModel.isTutor()) {
            params["tutor_id"] = viewModel.getDataManager().tutorId
        }
        return params
    }

    /**
     * Student bind: it updates the ViewModel's batch and rebinds announcements, both live cards
     * and the scoreboard. The fragment's batch, studentCount, timings, people and header are left
     * unchanged.
     */
    fun bindBatchDetails(batchDetails: BatchList) {
        viewModel.setBatch(batchDetails);
        bindAnnouncements(batchDetails.announcements);
        bindLiveCard(batchDetails.liveCard);
        bindZoomLiveCard(batchDetails.zoomLiveCard);
        bindScoreboard(batchDetails.scoreboardSummary);
    }

    /**
     * Sets pendingRefresh and writes the batch name into paramSeven before routing. With
     * liveStackFlag 1, paramList is parsed and the screen and stackType pick between building an
     * intent with the batch name extra and generic routing. MM_LIVE with any other stack type, or
     * an unlisted screen, does nothing.
     */
    fun openDeeplink(deeplinkModel: DeeplinkModel) {
        pendingRefresh = true
        if (viewModel.getDataManager().liveStackFlag == 1) {
            var paramList = Gson().fromJson(deeplinkModel.paramList, ParamList::class.java)
            deeplinkModel.paramSeven =
                batch?.name
            when (deeplinkModel.screen) {
                "MM_LIVE_NEW" -> {
                    if (paramList.stackType == "agora") {
                        startActivity(
                            DeeplinkRouter.buildIntent(requireContext(), deeplinkModel)
                                ?.putExtra(
                                    "PARAM_BATCH_NAME",
                                    batch?.name
                                )!!
                        )
                    } else if (paramList.stackType == "hms") {
                        startActivity(
                            DeeplinkRouter.buildIntent(requireContext(), deeplinkModel)?.putExtra(
                                "PARAM_BATCH_NAME",
                                batch?.name
                            )!!
                        )
                    } else {
                        DeeplinkRouter.routeDeeplink(
                            requireContext(),
                            deeplinkModel
                        )
                    }
                }

                "MM_NEW_SCHEDULED" -> {
                    if (paramList.stackType == "agora") {
                        startActivity(
                            DeeplinkRouter.buildIntent(requireContext(), deeplinkModel)?.putExtra(
                                "PARAM_BATCH_NAME",
                                batch?.name
                            )!!
                        )
                    } else if (paramList.stackType == "hms") {
                        startActivity(
                            DeeplinkRouter.buildIntent(requireContext(), deeplinkModel)?.putExtra(
                                "PARAM_BATCH_NAME",
                                batch?.name
                            )!!
                        )
                    } else {
                        DeeplinkRouter.routeDeeplink(
                            requireContext(),
                            deeplinkModel
                        )
                    }
                }

                "MM_SCHEDULED" -> {
                    if (paramList.stackType == "agora") {
                        startActivity(
                            DeeplinkRouter.buildIntent(requireContext(), deeplinkModel)?.putExtra(
                                "PARAM_BATCH_NAME",
                                batch?.name
                            )!!
                        )
                    } else if (paramList.stackType == "hms") {
                        // In this branch a null intent from buildIntent is skipped rather than
                        // started.
                        DeeplinkRouter.buildIntent(requireContext(), deeplinkModel)?.putExtra(
                            "PARAM_BATCH_NAME",
                            batch?.name
                        )?.let {
                            startActivity(
                                it
                            )
                        }
                    } else {
                        DeeplinkRouter.routeDeeplink(
                            requireContext(),
                            deeplinkModel
                        )
                    }
                }

                "MM_LIVE" -> {
                    if (paramList.stackType == "agora") {
                        startActivity(
                            DeeplinkRouter.buildIntent(requireContext(), deeplinkModel)?.putExtra(
                                "PARAM_BATCH_NAME",
                                batch?.name
                            )!!
                        )
                    } else if (paramList.stackType == "hms") {
                        startActivity(
                            DeeplinkRouter.buildIntent(requireContext(), deeplinkModel)?.putExtra(
                                "PARAM_BATCH_NAME",
                                batch?.name
                            )!!
                        )
                    }
                }

            }
        }
        else{
            // Without the flag, the two listed live screens get an explicit intent with the batch
            // name extra, and every other screen goes through generic routing.
            deeplinkModel.paramSeven =
                batch?.name
            when (deeplinkModel.screen) {

                "AGORA_NEW", "AGORA_LIVE" -> {
                    startActivity(
                        DeeplinkRouter.buildIntent(requireContext(), deeplinkModel)?.putExtra(
                            "PARAM_BATCH_NAME",
                            batch?.name
                        )!!
                    )
                }

                else -> {
                    DeeplinkRouter.routeDeeplink(
                        requireContext(),
                        deeplinkModel
                    )
                }
            }
        }

    }

    /**
     * The students label comes from formatStudentNames with the server's total count, so it can
     * describe more students than the list holds. At most three avatars are shown, taken from the
     * first three entries.
     */
    fun bindStudents(students: ArrayList<StudentBaseModel>?, totalCount: Int) {
        if (students != null && students.size > 0) {
            binding!!.layoutStudents.visibility = View.VISIBLE
            binding!!.tvStudentNames.text = viewModel.formatStudentNames(students, totalCount)
            var student = students[0]
            ViewUtils.loadUserPlaceholder(
                binding!!.imgStudent1,
                student.imageUrl,
                student.name
            )
            binding!!.imgStudent1.visibility = View.VISIBLE

            if (students.size >= 2) {
                student = students[1]
                ViewUtils.loadUserPlaceholder(
                    binding!!.imgStudent2,
                    student.imageUrl, student.name
                )
                binding!!.imgStudent2.visibility = View.VISIBLE

                if (students.size >= 3) {
                    student = students[2]
                    ViewUtils.loadUserPlaceholder(
                        binding!!.imgStudent3,
                        student.imageUrl, student.name
                    )
                    binding!!.imgStudent3.visibility = View.VISIBLE
                } else {
                    binding!!.imgStudent3.visibility = View.GONE
                }
            } else {
                binding!!.imgStudent2.visibility = View.GONE
                binding!!.imgStudent3.visibility = View.GONE
            }
        } else {
            binding!!.layoutStudents.visibility = View.GONE
        }
    }

    /**
     * Same rule as canManageStudents, but it reads the co-owner attendancePermission flag.
     */
    fun canManageAttendance(): Boolean {
        return batch?.let { viewModel.isSameLiveClassType(it.ownerId) } == true ||
                isYes(coownerSettings?.attendancePermission)
    }

    /**
     * A null summary hides the heading and the card. A summary whose scoreboardCard is null shows
     * the heading and the card without rebinding their content.
     */
    fun bindScoreboard(scoreboardSummary: ScoreBoardSummary?) {
        if (scoreboardSummary != null) {
            binding!!.batchScoreBoardHeadingTv.visibility = View.VISIBLE
            binding!!.scorecardLayout.layoutScoreCard.visibility = View.VISIBLE
            binding!!.batchScoreBoardHeadingTv.text = scoreboardSummary.title
            scoreboardSummary.scoreboardCard?.let { data ->
                ViewUtils.loadImage(
                    binding!!.scorecardLayout.tvBadgeIcon,
                    data.info?.icon,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_rank)
                )
                binding!!.scorecardLayout.tvRankValue.text = data.info?.subHeading
                binding!!.scorecardLayout.tvBadgeValue.text = data.info?.heading
                ViewUtils.loadImage(
                    binding!!.scorecardLayout.imgAttempts,
                    data.info2?.icon,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_price_cut)
                )
                binding!!.scorecardLayout.tvAttemptsValue.text = data.info2?.subHeading
                binding!!.scorecardLayout.tvAttemptsValue.text = data.info2?.heading
                ViewUtils.loadBackgroundImage(binding!!.scorecardLayout.rootLayout, data.backgroundUrl)
                binding!!.scorecardLayout.btnCta.text = data.cta?.text
                // The CTA text color falls back to the given hex value when setTextColorSafe
                // cannot apply the server's textColor. CTA taps route only when a deeplink is
                // present.
                ViewUtils.setTextColorSafe(binding!!.scorecardLayout.btnCta, data.cta?.textColor, "#009AE0")
                binding!!.scorecardLayout.btnCta.setOnClickListener {
                    data.cta?.deeplink?.let {
                        DeeplinkRouter.routeDeeplink(requireContext(), it, null)
                    }
                }

                // The footer row appears only when the footer exists; its icons fall back to local
                // drawables, and tapping it routes the footer's deeplink when one is present.
                if (data.footer != null) {
                    binding!!.scorecardLayout.layoutScoreCardBottom.visibility = View.VISIBLE
                    ViewUtils.loadImage(
                        binding!!.scorecardLayout.imgTrophy,
                        data.footer?.leftIcon,
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_win_points)
                    )
                    ViewUtils.loadImage(
                        binding!!.scorecardLayout.imgForward,
                        data.footer?.rightIcon,
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_navigate_next_black)
                    )
                    binding!!.scorecardLayout.tvFooterMessage.text = data.footer?.text
                    ViewUtils.setTextColorSafe(binding!!.scorecardLayout.tvFooterMessage, data.footer?.textColor, "#000000")
                    binding!!.scorecardLayout.layoutScoreCardBottom.setOnClickListener {
                        data.footer?.deeplink?.let {
                            DeeplinkRouter.routeDeeplink(requireContext(), it, null)
                        }
                    }
                } else {
                    binding!!.scorecardLayout.layoutScoreCardBottom.visibility = View.GONE
                }

            }
        } else {
            binding!!.batchScoreBoardHeadingTv.visibility = View.GONE
            binding!!.scorecardLayout.layoutScoreCard.visibility = View.GONE
        }

    }

    /**
     * Only a tutor tapping an empty course label is tracked and sent to editBatch, which still
     * enforces the archive and permission rules; other taps are ignored.
     */
    private fun onAddCourseClick() {
        if (viewModel.isTutor()) {
            if (batch?.courseName.isNullOrEmpty()) {
                WebEngageEvents.trackEvent(
                    "batch_details_add_course",
                    buildAnalyticsParams(),
                    requireContext()
                )
                editBatch()
            }
        }
    }

    /**
     * Same pattern for subjects: tutors tapping while the batch has no subjects are tracked and
     * sent to editBatch.
     */
    private fun onAddSubjectClick() {
        if (viewModel.isTutor()) {
            if (batch?.subjects == null || batch?.subjects!!.size <= 0) {
                WebEngageEvents.trackEvent(
                    "batch_details_add_subject",
                    buildAnalyticsParams(),
                    requireContext()
                )
                editBatch()
            }
        }
    }

    /**
     * Called by the swipe gesture. SwipeRefreshLayout has already set refreshing by then, so
     * isProgressShowing returns false and the role-specific fetch runs.
     */
    private fun refreshBatch() {
        if (!isProgressShowing()) {
            if (userType == AppConstants.UserRole.TUTOR) {
                viewModel.fetchBatchDetails(batch?.batchCode)
            } else {
                viewModel.fetchStudentBatchDetails(batch?.batchCode)
            }
        }
    }

    /**
     * Bus items of other types are ignored. A settings change first copies its batchCode into the
     * current batch, which does nothing when batch is null, so the refetch uses the new code. A
     * refresh event only refetches.
     */
    private fun onAppEvent(o: Any?) {
        if (o is SettingsChangedEvent) {
            batch?.batchCode = o.batchCode
            refreshData()
        }
        if (o is RefreshEvent) {
            refreshData()
        }
    }
}
