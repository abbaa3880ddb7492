/*
 * Runs a form for creating or editing a homework assignment: topic, notes, start and deadline
 * date-times, three option checkboxes, a student selection, and image, document and audio
 * attachment lists that are checked against a limit of 20 before pickers or the recorder open.
 * setupViews reads the newInstance arguments, sets default times, builds the three recyclers and
 * the attach sheet, and in edit mode copies an existing AssignmentDetail into the views. Pickers,
 * the doodle editor and the student selector report back through pickerUtil callbacks or
 * onActivityResult, which update the attachment lists and the selection fields. A press-and-hold
 * dialog records voice memos with MediaRecorder into the audio list. On save, validateInput and
 * then validateSchedule must pass before saveHomework builds a fresh AssignmentDetail and hands it
 * to the host through OnHomeworkSaveListener.
 */
package app.batch3

import androidx.core.view.ViewCompat
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.attachment.ui.AttachmentAdapter
import app.constants.AppConstants
import app.constants.AttachmentDownloader
import app.constants.AttachmentUtils
import app.constants.DateUtils3
import app.constants.PermissionRequest
import app.dialogs.DatePickerFragment
import app.dialogs.TimePickerDialog
import app.mvp.PermissionFragment
import app.ui.binding.BottomSheetAttachBinding
import app.ui.binding.BottomSheetDismissBinding
import app.ui.binding.HomeworkCreateBinding
import app.payment.di.isNotEmpty
import app.payment.di.isYes
import app.payment.di.visibilityOf

import co.valmera.app.data.model.homework.AssignmentDetail
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.ui.tutor.batchdetails.homework.selectStudent.SelectHomeworkStudentActivity
import co.valmera.app.utils.picker.PickerUtil
import co.edvin.yaakj.R

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.xprep.library.doodling.DoodleActivity
import com.xprep.library.doodling.models.SelectedFile

import java.io.File
import java.util.Calendar

import filepicker.FilePicker
import pickeroptions.Mode


class HomeworkCreateUpdateFragment : PermissionFragment() {

    /**
     * Set in initViewModelAndPicker from the activity's ViewModelProvider, so it is the instance
     * other users of that activity's BatchViewModel also get; setupViews and most handlers read
     * it, so it must be assigned before they run.
     */
    lateinit var viewModel: BatchViewModel

    /**
     * Assigned in onCreateView and set to null in onDestroyView; every binding!! in this class
     * relies on the view existing at that moment.
     */
    private var binding: HomeworkCreateBinding? = null

    /**
     * Read from arguments only in edit mode; fillFormFromDetail copies it into the views, and its
     * id is the only value saveHomework takes from it.
     */
    private var assignmentDetail: AssignmentDetail? = null

    /**
     * Deadline for the homework, replaced by the calendar built in showTimePicker; saveHomework
     * writes its millis as submissionDate.
     */
    private var submissionCalendar: Calendar? = null

    /**
     * Start date-time, shown and validated only when viewModel.isAttached() is true, but
     * saveHomework writes it whenever it is non-null.
     */
    private var startCalendar: Calendar? = null

    /**
     * Seeds both pickers: its date is the date picker's initial and minimum date, and its hour and
     * minute are the time picker's initial time. It starts at the current moment unless
     * fillFormFromDetail moves it back to a past deadline.
     */
    private var pickerCalendar: Calendar? = null

    /**
     * Sent to the student selector as EXTRA_BATCH_CODE; the view model gets batchId instead.
     */
    private var batchCode: String? = null

    /**
     * Host activity captured in onAttach and released in onDestroy; saveHomework hands the built
     * detail to it.
     */
    private var listener: OnHomeworkSaveListener? = null

    /**
     * The three lists are created empty in setupRecyclerViews, and their combined size is what
     * each 20-attachment check counts.
     */
    private var imageAttachments: ArrayList<Attachment>? = null

    private var documentAttachments: ArrayList<Attachment>? = null

    private var audioAttachments: ArrayList<Attachment>? = null

    /**
     * Each adapter is built over the matching list, and every change to a list here is followed by
     * notifyDataSetChanged or replaceAttachment on its adapter.
     */
    private var imageAdapter: AttachmentAdapter? = null

    private var documentAdapter: AttachmentAdapter? = null

    private var audioAdapter: AttachmentAdapter? = null

    private var batchId: Int = 0

    /**
     * Built once in setupAttachBottomSheet and reused; each option inside it dismisses it before
     * acting.
     */
    private var attachmentDialog: BottomSheetDialog? = null

    /**
     * Becomes true once fillFormFromDetail has sorted an existing detail's attachments into the
     * three lists.
     */
    private var attachmentsLoaded: Boolean = false

    /**
     * Taken from PARAM_EDIT. When true the form is prefilled, times before now are accepted in the
     * time picker and at save, and the button reads save_changes.
     */
    private var isEditMode: Boolean = false

    /**
     * Used to turn an unselected list into a count, e.g. 30 total with 4 unselected shows "26"
     * followed by the text_students string; fillFormFromDetail overwrites it with the detail's
     * totalStudentsInBatch.
     */
    private var totalStudents: Int = 0

    /**
     * Selection mode: true means the whole batch except unselectedStudents, false means only
     * selectedStudents. Starts true, so a new homework targets everyone, and is saved as 1 or 0.
     */
    private var allStudentsSelected: Boolean = true

    /**
     * Both lists go to the selector and are replaced wholesale by its result or by an edited
     * detail, so either can become null.
     */
    private var selectedStudents: ArrayList<Int>? = ArrayList()

    private var unselectedStudents: ArrayList<Int>? = ArrayList()

    /**
     * Becomes true only after MediaRecorder.start succeeds, and stopRecording sets it back to
     * false; onRecordTouch stops a recording on release only while it is true.
     */
    private var isRecording = false

    /**
     * Wall-clock millis taken right after start; stopRecording subtracts it to reject recordings
     * of one second or less.
     */
    private var recordingStartTime: Long = 0

    /**
     * A new recorder is made for each recording; stopRecording stops, releases and clears it.
     */
    private var mediaRecorder: MediaRecorder? = null

    /**
     * Pending voice memo that holds only the output file path; stopRecording adds it to the audio
     * list unless it was cleared as too short.
     */
    private var recordedAttachment: Attachment? = null

    /**
     * Built in initViewModelAndPicker with callbacks that route picked photos and camera shots to
     * addPhotos and documents to addDocuments.
     */
    private lateinit var pickerUtil: PickerUtil


    /**
     * Looked up from each new record dialog; played when recording starts and cancelled when it
     * stops.
     */
    private var recordingAnimation: LottieAnimationView? = null
    /**
     * Running total kept beside the lists: set from adapter counts when a detail loads, raised for
     * each kept recording and lowered on removals. The 20-attachment checks count list sizes, not
     * this value.
     */
    private var attachmentCount: Int = 0

    companion object {

        val TAG: String = HomeworkCreateUpdateFragment::class.java.simpleName

        /**
         * Packs the values setupViews reads back; the detail is always stored, but setupViews only
         * reads it when edit is true.
         */
        @JvmStatic
        fun newInstance(
            detail: AssignmentDetail?,
            batchCode: String?,
            edit: Boolean,
            totalStudents: Int,
            batchId: Int
        ) =
            HomeworkCreateUpdateFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("PARAM_HOMEWORK", detail)
                    putString("PARAM_BATCH_CODE", batchCode)
                    putBoolean("PARAM_EDIT", edit)
                    putInt("PARAM_BATCH_ID", batchId)
                    putInt(
                        "PARAM_TOTAL_STUDENTS",
                        totalStudents
                    )
                }
            }
    }

    /**
     * Reads arguments, sets default times, then builds the recyclers before fillFormFromDetail so
     * loaded attachments have lists to land in, and wires click handlers last. Example: at 09:00
     * the deadline defaults to 09:10 the next day and the start to 09:05 today.
     */
    override fun setupViews(view: View) {
        val bundle = arguments
        bundle?.let {
            isEditMode = it.getBoolean("PARAM_EDIT")
            totalStudents = it.getInt("PARAM_TOTAL_STUDENTS")

            if (isEditMode) {
                assignmentDetail = it.getParcelable("PARAM_HOMEWORK")
            }

            batchCode = it.getString("PARAM_BATCH_CODE")
            batchId = it.getInt("PARAM_BATCH_ID")
            // The view model receives the numeric batch id as a string, not batchCode.
            viewModel.setBatchCode(batchId.toString())
        }

        // Initialize with default times
        submissionCalendar = Calendar.getInstance()
        submissionCalendar?.add(Calendar.MINUTE, 10) // Current time + 10 minutes
        submissionCalendar?.add(Calendar.HOUR_OF_DAY, 24) // Add 24 hour

        startCalendar = Calendar.getInstance()

        startCalendar?.add(Calendar.MINUTE, 5) // Current time + 5 minutes

        pickerCalendar = Calendar.getInstance()

        submissionCalendar?.run {
            time?.time?.let {
                binding!!.submissionDateTimeText.setText(DateUtils3.formatMillisAsDateTime(it))
            }
        }

        startCalendar?.run {
            time?.time?.let {
                binding!!.startDateTimeText.setText(DateUtils3.formatMillisAsDateTime(it))
            }
        }

        binding!!.notesEditText.movementMethod = ScrollingMovementMethod()

        // Nested scrolling is turned off for the notes field and the three recyclers, so their
        // scrolls are not passed on to a nested-scrolling parent; the notes field scrolls its own
        // text through ScrollingMovementMethod.
        ViewCompat.setNestedScrollingEnabled(binding!!.notesEditText, false)
        ViewCompat.setNestedScrollingEnabled(binding!!.photosAttachmentsRecycler, false)
        ViewCompat.setNestedScrollingEnabled(binding!!.docsAttachmentsRecycler, false)
        ViewCompat.setNestedScrollingEnabled(binding!!.audioAttachmentsRecycler, false)

        // Must come before fillFormFromDetail, which adds loaded attachments to the lists created
        // here and reads the adapters' item counts.
        setupRecyclerViews()

        // Shows the default all-students label for a new homework; in edit mode fillFormFromDetail
        // rewrites it from the detail.
        updateStudentsLabel()

        setupAttachBottomSheet()

        // Fill form if edit mode
        if (isEditMode) {
            fillFormFromDetail()
        }

        // Show/hide start date fields
        binding!!.startDateTimeLayout.visibility = visibilityOf(viewModel.isAttached())
        binding!!.startDateLabelText.visibility = visibilityOf(viewModel.isAttached())

        // Runs after fillFormFromDetail, so the stored SMS preference decides this checkbox even
        // in edit mode.
        binding!!.sendSmsHomeworkCheckBox.isChecked = viewModel.getDataManager().getSendSmsPreference().isYes()

        setupClickListeners()


    }

    /**
     * The text beside each checkbox flips that checkbox; the date layouts and texts open the
     * date-then-time pickers; both student controls open the selector; the attach layout opens the
     * attachment sheet behind a limit check; and the info image opens a separate sheet that only
     * has a close button.
     */
    private fun setupClickListeners() {
        // Checkbox toggles
        binding!!.lateSubmissionText.setOnClickListener { onLateSubmissionToggled(it) }
        binding!!.sendSmsDeadlineText.setOnClickListener { onNotifyAfterDeadlineToggled(it) }
        binding!!.sendSmsHomeworkText.setOnClickListener { onSendSmsToggled(it) }

        // Date/time pickers
        binding!!.dateTimeLayout.setOnClickListener { onSubmissionDateIconClicked(it) }
        binding!!.submissionDateTimeText.setOnClickListener { onSubmissionDateClicked(it) }
        binding!!.startDateTimeLayout.setOnClickListener { onStartDateIconClicked(it) }
        binding!!.startDateTimeText.setOnClickListener { onStartDateClicked(it) }

        // Student selection
        binding!!.addRecipientImage.setOnClickListener { onSelectStudentsClicked(it) }
        binding!!.studentsLayout.setOnClickListener { onSelectStudentsIconClicked(it) }

        // Attachment
        binding!!.attachLayout.setOnClickListener { onAttachClicked(it) }
        binding!!.infoLateImage.setOnClickListener { onAddAttachmentClicked(it) }

        // Save button
        binding!!.doneButton.setOnClickListener { onSaveClicked(it) }
    }

    /**
     * Each toggle inverts the current state, so repeated taps alternate; the clicked view is not
     * used.
     */
    private fun onLateSubmissionToggled(it: View?) {
        binding!!.lateSubmissionCheckBox.isChecked = !binding!!.lateSubmissionCheckBox.isChecked
    }

    private fun onNotifyAfterDeadlineToggled(it: View?) {
        binding!!.sendSmsDeadlineCheckBox.isChecked =
            !binding!!.sendSmsDeadlineCheckBox.isChecked
    }

    private fun onSendSmsToggled(it: View?) {
        binding!!.sendSmsHomeworkCheckBox.isChecked =
            !binding!!.sendSmsHomeworkCheckBox.isChecked
    }

    /**
     * false aims showDatePicker at the deadline and true at the start date; the icon and the text
     * call the same path.
     */
    private fun onSubmissionDateIconClicked(it: View?) {
        showDatePicker(false)
    }

    private fun onSubmissionDateClicked(it: View?) {
        showDatePicker(false)
    }

    private fun onStartDateIconClicked(it: View?) {
        showDatePicker(true)
    }

    private fun onStartDateClicked(it: View?) {

        showDatePicker(true)

    }

    private fun onSelectStudentsClicked(it: View?) {
        openStudentSelector()
    }

    private fun onSelectStudentsIconClicked(it: View?) {
        openStudentSelector()
    }

    private fun onAttachClicked(it: View?) {
        showAttachmentDialog()
    }

    private fun onAddAttachmentClicked(it: View?) {
        showAttachSheet()
    }

    private fun onSaveClicked(it: View?) {
        onSaveValidated()
    }

    /**
     * Sends the current selection so the selector can reopen with it; request code 130 is matched
     * in onActivityResult, which replaces allStudentsSelected and both lists with the result.
     */
    private fun openStudentSelector() {

        startActivityForResult(
            Intent(activity, SelectHomeworkStudentActivity::class.java)
                .putExtra("EXTRA_BATCH_CODE", batchCode)
                .putExtra("EXTRA_IS_ALL_SELECTED", allStudentsSelected)
                .putExtra("EXTRA_SELECTED_ITEMS", selectedStudents)
                .putExtra("EXTRA_UNSELECTED_ITEMS", unselectedStudents)
                .putExtra("EXTRA_TOTAL_STUDENTS_COUNT", totalStudents),
            130
        )
    }

    /**
     * Counts all three lists and shows an error instead of the sheet at 20 or more, e.g. 12
     * images, 5 documents and 3 audio give 20 and are blocked. If any list is still null, nothing
     * is shown.
     */
    fun showAttachmentDialog() {
        clearFocusAndCloseKeyboard()

        val images = imageAttachments
        val documents = documentAttachments
        val audios = audioAttachments

        if (images != null && documents != null && audios != null) {
            if (images.size + documents.size + audios.size >= 20) {
                showError(getString(R.string.cant_add_more_than_20_file))
            } else {
                attachmentDialog?.show()
            }
        }
    }

    /**
     * Builds the attach sheet once; each row dismisses the sheet before starting its own
     * permission or limit flow.
     */
    private fun setupAttachBottomSheet() {

        val bottomSheetAttachNewBinding = BottomSheetAttachBinding.inflate(layoutInflater)

        val view = bottomSheetAttachNewBinding.root

        attachmentDialog = BottomSheetDialog(callback)

        // The voice memo row is made visible and given a click handler only when getActiveCount()
        // equals TriState.YES.value; otherwise it keeps whatever visibility the layout gives it.
        if (viewModel.getActiveCount() == AppConstants.TriState.YES.value) {
            bottomSheetAttachNewBinding.llVoiceMemo.visibility = ViewGroup.VISIBLE

            bottomSheetAttachNewBinding.llVoiceMemo.setOnClickListener { view ->
                onRecordAudioOptionClicked(view)
            }
        }


        bottomSheetAttachNewBinding.llDoc.setOnClickListener { view ->
            onDocumentOptionClicked(view)
        }

        bottomSheetAttachNewBinding.llImage.setOnClickListener { view -> onPhotoOptionClicked(view) }

        bottomSheetAttachNewBinding.llCameraImage.setOnClickListener { view -> onCameraOptionClicked(view) }
        bottomSheetAttachNewBinding.ivClose.setOnClickListener {
            onCloseSheetClicked(it)
        }

        bottomSheetAttachNewBinding.tvCancel.setOnClickListener {
            onDismissSheetClicked(it)
        }

        attachmentDialog?.setContentView(view)
    }

    /**
     * With camera permission it goes straight to openCamera; otherwise it sends a Camera request
     * that handlePermissionResult turns back into openCamera once granted.
     */
    private fun onCameraOptionClicked(it: View?) {

        attachmentDialog?.dismiss()

        if (isPermissionGranted(android.Manifest.permission.CAMERA)) {
            openCamera()
        } else {
            val permissionList = viewModel.checkPermissions(
                android.Manifest.permission.CAMERA
            )
            requestPermissions(PermissionRequest.Camera(1030, permissionList))
        }

    }

    private fun onPhotoOptionClicked(it: View?) {
        attachmentDialog?.dismiss()

        openPhotosWithPermission()
    }

    private fun onDocumentOptionClicked(it: View?) {
        attachmentDialog?.dismiss()

        openDocumentsWithPermission()
    }

    private fun onRecordAudioOptionClicked(it: View?) {
        attachmentDialog?.dismiss()

        checkAudioPermissionAndRecord()
    }


    private fun onCloseSheetClicked(it: View?) {
        attachmentDialog?.dismiss()
    }

    private fun onDismissSheetClicked(it: View?) {
        attachmentDialog?.dismiss()
    }

    /**
     * validateInput runs first. Then, only in create mode, a deadline earlier than now is
     * rejected; a null submissionCalendar counts as 0, which is earlier than any current time.
     */
    private fun onSaveValidated() {

        val calendar = Calendar.getInstance()

        val now = calendar.timeInMillis

        if (validateInput()) {

            if (!isEditMode && now > (submissionCalendar?.timeInMillis ?: 0L)) {
                showError(getString(R.string.submission_date_cant_be_current))
                return
            }
            saveHomework()

        }
    }

    /**
     * Builds a fresh sheet on each call, and its close button dismisses that instance only.
     */
    fun showAttachSheet() {
        val bottomSheetDialog = BottomSheetDialog(callback)
        val bindingBottomSheetDialog = BottomSheetDismissBinding.inflate(layoutInflater)

        val contentView: View = bindingBottomSheetDialog.getRoot()


        bindingBottomSheetDialog.closeButton.setOnClickListener { v -> bottomSheetDialog.dismiss() }
        bottomSheetDialog.setContentView(contentView)
        bottomSheetDialog.show()
    }

    /**
     * Creates each list, wraps it in an AttachmentAdapter with the same trailing flags, and routes
     * the adapter's remove callback to the matching onXRemoved.
     */
    private fun setupRecyclerViews() {
        // Image attachments
        binding!!.photosAttachmentsRecycler.setHasFixedSize(true)
        binding!!.photosAttachmentsRecycler.setLayoutManager(
            LinearLayoutManager(callback)
        )
        imageAttachments = ArrayList<Attachment>()
        imageAdapter = AttachmentAdapter(callback, imageAttachments, viewModel, false, true)
        binding!!.photosAttachmentsRecycler.setAdapter(imageAdapter)
        imageAdapter?.setListener { attachment: Attachment ->
            onImageRemoved(
                attachment
            )
        }

        // Document attachments (list view)
        binding!!.docsAttachmentsRecycler.setHasFixedSize(true)
        binding!!.docsAttachmentsRecycler.setLayoutManager(
            LinearLayoutManager(callback)
        )
        documentAttachments = ArrayList<Attachment>()
        documentAdapter =
            AttachmentAdapter(callback, documentAttachments, viewModel, false, true)
        binding!!.docsAttachmentsRecycler.setAdapter(documentAdapter)
        documentAdapter?.setListener { attachment: Attachment ->
            onDocumentRemoved(
                attachment
            )
        }

        // Audio attachments (list view)

        binding!!.audioAttachmentsRecycler.setHasFixedSize(true)
        binding!!.audioAttachmentsRecycler.setLayoutManager(
            LinearLayoutManager(callback)
        )
        audioAttachments = ArrayList<Attachment>()
        audioAdapter = AttachmentAdapter(callback, audioAttachments, viewModel, false, true)
        binding!!.audioAttachmentsRecycler.setAdapter(audioAdapter)
        audioAdapter?.setListener { attachment: Attachment ->
            onAudioRemoved(
                attachment
            )
        }


    }


    /**
     * Attachments whose id is -1 leave attachmentCount unchanged; ArrayList.remove drops only the
     * first element equal to the given one.
     */
    private fun onImageRemoved(attachment: Attachment) {
        if (attachment.id != -1) {
            attachmentCount--
        }
        imageAttachments?.remove(attachment)
        imageAdapter?.notifyDataSetChanged()
    }

    private fun onDocumentRemoved(attachment: Attachment) {
        if (attachment.id != -1) {
            attachmentCount--
        }
        documentAttachments?.remove(attachment)
        documentAdapter?.notifyDataSetChanged()
    }

    /**
     * Unlike the image and document handlers, this lowers attachmentCount whatever the
     * attachment's id.
     */
    private fun onAudioRemoved(attachment: Attachment) {

        attachmentCount--

        audioAttachments?.remove(attachment)
        audioAdapter?.notifyDataSetChanged()
    }

    /**
     * An attachment counts as local when its url is empty after trimming characters up to the
     * space character, e.g. a url of only spaces counts while "a.pdf" does not. A null list gives
     * an empty result.
     */
    fun collectLocalPaths(attachments: ArrayList<Attachment>?): ArrayList<String?> {
        val localPaths = ArrayList<String?>()
        if (attachments != null) {
            for (attachment in attachments) {
                if (attachment.url.trim { it <= ' ' }.isEmpty()) {
                    localPaths.add(attachment.localPath)
                }
            }
        }
        return localPaths
    }

    /**
     * Order is images, then audio, then documents; getAllLocalPaths below keeps the same order.
     */
    fun getAllAttachments(): ArrayList<Attachment> {
        val allAttachments = ArrayList<Attachment>()
        if (imageAttachments != null) {
            allAttachments.addAll(imageAttachments!!)
        }
        if (audioAttachments != null) {
            allAttachments.addAll(audioAttachments!!)
        }
        if (documentAttachments != null) {
            allAttachments.addAll(documentAttachments!!)
        }
        return allAttachments
    }


    fun getAllLocalPaths(): ArrayList<String?> {
        val localPath = ArrayList<String?>()
        localPath.addAll(collectLocalPaths(imageAttachments))
        localPath.addAll(collectLocalPaths(audioAttachments))
        localPath.addAll(collectLocalPaths(documentAttachments))
        return localPath
    }

    /**
     * Builds a new calendar for the chosen field; the field itself is only replaced once a valid
     * time is picked in showTimePicker.
     */
    fun showDatePicker(forStart: Boolean) {
        clearFocusAndCloseKeyboard()

        val selectedDate = Calendar.getInstance()
        val datePicker = DatePickerFragment()


        // pickerCalendar sets both the initial date and the earliest selectable date, so in create
        // mode days before today cannot be chosen.
        pickerCalendar?.let {
            datePicker.setDate(it.get(Calendar.YEAR), it.get(Calendar.MONTH), it.get(Calendar.DAY_OF_MONTH))
            datePicker.setMinDate(it.timeInMillis)
        }

        // Sets only year, month and day on selectedDate, which by then holds the field's current
        // value, so that value's seconds and millis carry through to showTimePicker.
        datePicker.setListener { year, month, dayOfMonth ->
            selectedDate.set(Calendar.YEAR, year)
            selectedDate.set(Calendar.MONTH, month)
            selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            showTimePicker(selectedDate, forStart)
        }

        // The new calendar starts from the field's current value. The field and the displayed
        // text change only once a time is chosen in showTimePicker.
        if (forStart) {
            startCalendar?.let { selectedDate.timeInMillis = it.timeInMillis }
        } else {
            submissionCalendar?.let { selectedDate.timeInMillis = it.timeInMillis }
        }

        datePicker.show(childFragmentManager, DatePickerFragment.TAG)


    }

    /**
     * Handles the second step of a date-time pick; selectedDate already holds the chosen day.
     */
    fun showTimePicker(selectedDate: Calendar, forStart: Boolean) {

        val timePicker = TimePickerDialog()

        // The initial hour and minute come from pickerCalendar, not from the field being edited.
        pickerCalendar?.let { calendar ->
            timePicker.setTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false)
        }

        timePicker.setListener { selectedHour, selectedMinute ->
            if (!isEditMode && viewModel.isTimeBeforeNow(selectedDate, selectedHour, selectedMinute)) {
                if (forStart) {
                    showError(getString(R.string.submission_start_date_cant_be_current))
                } else {
                    showError(getString(R.string.submission_date_cant_be_current))
                }

                showTimePicker(selectedDate, forStart)
            } else {
                selectedDate.set(Calendar.HOUR_OF_DAY, selectedHour)
                selectedDate.set(Calendar.MINUTE, selectedMinute)

                // Update Text Fields directly
                if (forStart) {
                    binding!!.startDateTimeText.text = DateUtils3.formatMillisAsDateTime(selectedDate.time.time)
                } else {
                    binding!!.submissionDateTimeText.text = DateUtils3.formatMillisAsDateTime(selectedDate.time.time)
                }

                // Show "Change Deadline" option once a deadline is set
                binding!!.changeDeadlineText.visibility = if (binding!!.submissionDateTimeText.text.isNotEmpty()) View.VISIBLE else View.GONE

                // selectedDate becomes the field object itself, so later date picks start from it
                // and saveHomework reads its millis.
                if (forStart) {
                    startCalendar = selectedDate
                } else {
                    submissionCalendar = selectedDate
                }
            }
        }

        timePicker.show(childFragmentManager, TimePickerDialog.TAG)


    }

    /**
     * Clears focus from both text fields and calls hideLoading before pickers or dialogs open.
     */
    fun clearFocusAndCloseKeyboard() {
        binding!!.topicEditText.clearFocus()
        binding!!.notesEditText.clearFocus()
        hideLoading()
    }

    /**
     * Picks the list from the extension of getAttachmentUrl(localPath), then replaces the first
     * entry with the same localPath through its adapter. If no extension check matches or no entry
     * has that path, nothing changes.
     */
    fun updateAttachmentItem(attachment: Attachment) {
        val url = viewModel.getAttachmentUrl(attachment.localPath)


        if (AttachmentUtils.isImageExtension(url)) {
            if (imageAttachments != null) {
                for (i in imageAttachments!!.indices) {
                    if (imageAttachments!![i].localPath == attachment.localPath) {
                        imageAdapter?.replaceAttachment(i, attachment)
                        return
                    }
                }
            }
        } else if (AttachmentUtils.isDocumentExtension(
                url
            )
        ) {
            if (documentAttachments != null) {
                for (i in documentAttachments!!.indices) {
                    if (documentAttachments!![i].localPath == attachment.localPath) {
                        documentAdapter?.replaceAttachment(i, attachment)
                        return
                    }
                }
            }
        } else if (AttachmentUtils.isAudioOrVideoExtension(
                url
            )
        ) {
            if (audioAttachments != null) {
                for (i in audioAttachments!!.indices) {
                    if (audioAttachments!![i].localPath == attachment.localPath) {
                        audioAdapter?.replaceAttachment(i, attachment)
                        return
                    }
                }
            }
        }
    }

    /**
     * Returns at once if there is no detail. Otherwise it writes text, dates, student selection,
     * attachments and checkboxes into the views; the SMS checkbox is later overwritten by
     * setupViews.
     */
    fun fillFormFromDetail() {
        val detail = assignmentDetail ?: return
        binding!!.topicEditText.setText(detail.topic ?: "")
        binding!!.notesEditText.setText(detail.notes ?: "")

        // -1 marks a missing date, and the setupViews defaults then stay; a past deadline also
        // moves pickerCalendar back so the picker can still show that day.
        if (detail.submissionDate != -1L) {
            submissionCalendar?.timeInMillis = detail.submissionDate

            // Move the date picker's calendar back if the deadline is already past
            if (detail.submissionDate < System.currentTimeMillis()) {
                pickerCalendar?.timeInMillis = detail.submissionDate
            }
        }
        if (detail.startDate != -1L) {
            startCalendar?.timeInMillis = detail.startDate
        }

        // Update display
        submissionCalendar?.run {
            time?.time?.let {
                binding!!.submissionDateTimeText.setText(DateUtils3.formatMillisAsDateTime(it))
            }
        }

        startCalendar?.run {
            time?.time?.let {
                binding!!.startDateTimeText.setText(DateUtils3.formatMillisAsDateTime(it))
            }
        }

        // Show change deadline option if there's an existing deadline
        binding!!.changeDeadlineText.visibility =
            visibilityOf(binding!!.submissionDateTimeText.text.isNotEmpty())

        // Student selection
        totalStudents = detail.totalStudentsInBatch

        // In all-selected mode the label is the batch total minus the unselected count, e.g. 40
        // total with 5 unselected shows 35; with no unselected entries it shows the all_students
        // string.
        if (assignmentDetail?.allSelected.isYes()) {
            allStudentsSelected = true
            if (detail.unselectedStudents != null && detail.unselectedStudents!!.size > 0) {
                binding!!.selectedText.visibility = View.VISIBLE

                binding!!.selectedText.text =
                    "${totalStudents - detail.unselectedStudents!!.size} ${getString(R.string.text_students)}"

            } else {
                binding!!.selectedText.visibility = View.VISIBLE

                binding!!.selectedText.setText(R.string.all_students)

            }
        } else {
            allStudentsSelected = false

            // Outside all-selected mode the label is selected minus unselected, e.g. 10 selected
            // and 2 unselected show 8; a null list counts as 0.
            val selected = detail.selectedStudents?.size ?: 0
            val unselected = detail.unselectedStudents?.size ?: 0

            binding!!.selectedText.visibility = View.VISIBLE

            binding!!.selectedText.text = "${selected - unselected} ${getString(R.string.text_students)}"

        }

        // The detail's lists replace the current ones even when they are null.
        selectedStudents = detail.selectedStudents
        unselectedStudents = detail.unselectedStudents

        // Load existing attachments
        if (detail.attachments != null) {
            // Each attachment is sorted by the extension of getAttachmentUrl(url); anything that
            // is neither image nor document goes to the audio list.
            for (attachment in detail.attachments!!) {
                val url = viewModel.getAttachmentUrl(attachment.url)

                if (AttachmentUtils.isImageExtension(url)) {

                    imageAttachments?.add(attachment)
                } else if (AttachmentUtils.isDocumentExtension(url)) {
                    documentAttachments?.add(attachment)
                } else {
                    audioAttachments?.add(attachment)
                }
            }

            attachmentsLoaded = true


            imageAdapter?.notifyDataSetChanged()
            documentAdapter?.notifyDataSetChanged()
            audioAdapter?.notifyDataSetChanged()

            // attachmentCount is taken from the adapters after notifying them, so it reflects the
            // lists as filled here.
            if (imageAdapter != null && documentAdapter != null && audioAdapter != null) {
                attachmentCount = imageAdapter!!.itemCount +
                        documentAdapter!!.itemCount +
                        audioAdapter!!.itemCount
            }
        }

        // Checkboxes
        if (detail.notifyAfterDeadline != -1) binding!!.sendSmsDeadlineCheckBox.isChecked =
            detail.notifyAfterDeadline == AppConstants.TriState.YES.value

        if (detail.lateSubmission != -1) binding!!.lateSubmissionCheckBox.isChecked =
            detail.lateSubmission == AppConstants.TriState.YES.value

        if (detail.sendSms != -1) binding!!.sendSmsHomeworkCheckBox.isChecked =
            detail.sendSms == AppConstants.TriState.YES.value

        // Change Save button text
        binding!!.doneButton.setText(R.string.save_changes)
    }


    /**
     * Inflates the binding and prepares viewModel and pickerUtil here, because setupViews and
     * later handlers read all three.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeworkCreateBinding.inflate(inflater, container, false)
        val view: View = binding!!.root
        initViewModelAndPicker()
        return view
    }

    /**
     * Injection must run first, since vmFactory is read right after it. PickerUtil receives the
     * context, 20, this fragment and callbacks for photos, documents and the camera, with null in
     * the other slots.
     */
    fun initViewModelAndPicker() {
        getActivityComponent().inject(this)

        val factory = vmFactory
        viewModel =
            ViewModelProvider(requireActivity(), factory).get(BatchViewModel::class.java)

        pickerUtil = PickerUtil(
            requireContext(),
            20,
            this,
            { imageUris -> addPhotos(ArrayList(imageUris)) },
            null,
            null,
            { documentUris -> addDocuments(ArrayList(documentUris)) },
            null,
            { cameraUri ->
                val list = ArrayList<Uri>()
                // The camera result is wrapped in a list so it takes the same addPhotos path as
                // gallery picks; a null uri passes an empty list, and addPhotos then does nothing.
                cameraUri?.let { list.add(it) }
                addPhotos(list)
            }
        )
    }

    /**
     * Counts the lists null-safely and launches the camera only below 20 attachments; reached
     * directly or from a granted Camera permission.
     */
    fun openCamera() {
        hideLoading()

        var totalCount = 0

        totalCount += imageAttachments?.size ?: 0

        totalCount += documentAttachments?.size ?: 0

        totalCount += audioAttachments?.size ?: 0

        if (totalCount >= 20) {
            showError(getString(R.string.cant_add_more_than_20_file))
        } else {
            pickerUtil.launchPicker("camera", false)
        }
    }

    /**
     * On API 29 and below, document access first needs READ_EXTERNAL_STORAGE, and a Standard
     * request brings the grant back to openDocumentPicker; on newer versions the picker opens
     * directly.
     */
    fun openDocumentsWithPermission() {
        hideLoading()

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (isPermissionGranted(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                openDocumentPicker()
            } else {
                val arrayList = viewModel.checkPermissions(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
                requestPermissions(PermissionRequest.Standard(1009, arrayList))
            }
        } else {
            openDocumentPicker()
        }
    }

    /**
     * Uses !! on all three lists, so it relies on setupRecyclerViews having created them, then
     * applies the same limit of 20 before launching.
     */
    fun openDocumentPicker() {

        val totalCount = imageAttachments!!.size + documentAttachments!!.size + audioAttachments!!.size

        if (totalCount >= 20) {
            showError(getString(R.string.cant_add_more_than_20_file))
        } else {
            pickerUtil.launchPicker("document", true)
        }


    }

    /**
     * Same version split as the document path, but a Gallery request carries the grant back to
     * openPhotoPicker.
     */
    fun openPhotosWithPermission() {
        hideLoading()

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (isPermissionGranted(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                openPhotoPicker()
            } else {
                val arrayList = viewModel.checkPermissions(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
                requestPermissions(PermissionRequest.Gallery(1008, arrayList))
            }
        } else {
            openPhotoPicker()
        }
    }


    fun openPhotoPicker() {

        val totalCount = imageAttachments!!.size + documentAttachments!!.size + audioAttachments!!.size

        if (totalCount >= 20) {
            showError(getString(R.string.cant_add_more_than_20_file))
        } else {
            pickerUtil.launchPicker("photo", true)
        }


    }

    /**
     * Dispatches on the request subtype: a grant reopens the matching flow and a denial shows its
     * own error. The base class handling then runs for every request.
     */
    override fun handlePermissionResult(permissionUseCase: PermissionRequest) {

        if (permissionUseCase is PermissionRequest.Gallery) {
            if (permissionUseCase.isGranted()) openPhotoPicker()
            else showError(getString(R.string.storage_permission_required))
        } else if (permissionUseCase is PermissionRequest.Standard) {
            if (permissionUseCase.isGranted()) openDocumentPicker()
            else showError(getString(R.string.storage_permission_required))
        } else if (permissionUseCase is PermissionRequest.Microphone) {
            if (permissionUseCase.isGranted()) showAudioRecordDialog()
            else showError(getString(R.string.microphone_storage_permission_required))
        } else if (permissionUseCase is PermissionRequest.Camera) {
            if (permissionUseCase.isGranted()) openCamera()
            else showError(getString(R.string.camera_permission_is_required))
        }

        super.handlePermissionResult(permissionUseCase)
    }

    /**
     * The limit is checked before any permission prompt, so a full form never asks for the
     * microphone; a grant returns through the Microphone branch of handlePermissionResult.
     */
    fun checkAudioPermissionAndRecord() {

        val images = imageAttachments
        val documents = documentAttachments
        val audios = audioAttachments

        // Check file limit
        if (images != null && documents != null && audios != null &&
            images.size + documents.size + audios.size >= 20
        ) {
            showError(getString(R.string.cant_add_more_than_20_file))
            return
        }

        // Check permissions
        if (isPermissionGranted(android.Manifest.permission.RECORD_AUDIO)) {
            showAudioRecordDialog()
        } else {
            val permissionList = viewModel.checkPermissions(
                android.Manifest.permission.RECORD_AUDIO
            )
            requestPermissions(PermissionRequest.Microphone(1010, permissionList))
        }
    }

    /**
     * Creates a new dialog on every call; the record button works as press-and-hold through
     * onRecordTouch.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun showAudioRecordDialog() {

        val audioRecordingDialog = Dialog(requireContext())
        audioRecordingDialog.setContentView(R.layout.layout_dialog_audio_record)

        recordingAnimation = audioRecordingDialog.findViewById(R.id.lavVoice)

        val btnRecord = audioRecordingDialog.findViewById<Button>(R.id.btnStartStopRecording)

        btnRecord.setOnTouchListener { view, event ->
            onRecordTouch(audioRecordingDialog, view, event)
        }

        audioRecordingDialog.show()
    }

    /**
     * Press starts recording; release stops it and dismisses the dialog only if recording actually
     * began. Both are consumed, and other actions return false.
     */
    private fun onRecordTouch(
        dialog: Dialog,
        view: View?,
        event: MotionEvent
    ): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startRecording()
                return true
            }

            MotionEvent.ACTION_UP -> {
                if (isRecording) {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    stopRecording()
                }
                return true
            }
        }

        return false
    }

    /**
     * If no voice memo file is available, it returns without recording, feedback or a pending
     * attachment.
     */
    fun startRecording() {

        val file = AttachmentDownloader.getVoiceMemoFile(requireContext())



        if (file == null) {
            return
        }

        // MediaRecorder needs its source set before the output format and the format before the
        // encoder; prepare must come after setup and before start.
        mediaRecorder = MediaRecorder()
        mediaRecorder?.apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setOutputFile(file.path)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioChannels(1) // Mono
            // 5 * 60 * 1000 = 300000 ms; the encoder is set to 16000 bit/s at a 48000 Hz sample
            // rate on one channel.
            setMaxDuration(5 * 60 * 1000) // 5 min max
            setAudioEncodingBitRate(16000)
            setAudioSamplingRate(48000)
        }

        // If prepare or start throws, isRecording stays false and no pending attachment is
        // created, so the later release does not call stopRecording.
        try {
            mediaRecorder?.prepare()
            mediaRecorder?.start()

            recordingStartTime = System.currentTimeMillis()
            isRecording = true

            // Create pending attachment
            recordedAttachment = Attachment().apply {
                localPath = file.path
            }

            recordingAnimation?.playAnimation()

            // One 100 ms vibration marks the start; API 26 and above use VibrationEffect, older
            // versions use the plain millisecond call.
            val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        100,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else vibrator.vibrate(100)

            showToast(R.string.recording_started)
        } catch (e: Exception) {

            showToast(R.string.recording_failed)

            Log.e("AUDIO", "prepare() failed " + e.message)
        }
    }

    /**
     * The editor's result comes back to onActivityResult under request code 12345.
     */
    fun openDoodleEditor(fileList: ArrayList<SelectedFile>) {
        val intent = Intent(requireContext(), DoodleActivity::class.java)
        intent.putParcelableArrayListExtra("FILE_PATHS_LIST", fileList)
        startActivityForResult(intent, 12345)
    }

    /**
     * Keeps only URIs whose resolved path has a document extension, then makes the document list
     * match the selection for local files, and adds URIs that are not yet present as new
     * attachments.
     */
    fun addDocuments(uris: ArrayList<Uri>?) {
        val selectedDocumentUris: MutableSet<Uri?> = HashSet()
        uris?.forEach { uri ->
            val docPath = AttachmentUtils.getRealPath(requireContext(), uri.toString())
            val extension = viewModel.getAttachmentUrl(docPath)
            if (AttachmentUtils.isDocumentExtension(
                    extension
                )
            ) {
                selectedDocumentUris.add(uri)
            }
        }

        // Filter out documents that already exist in the list
        val itemsToRemove = ArrayList<Attachment>()

        // Only entries with a localPath take part: one whose pathUri is still selected stays and
        // leaves the set, and one no longer selected is removed. Entries without a local path
        // stay. Example: local A and B plus server S, picking B and C, leaves S, B and then C.
        documentAttachments?.forEach { attachment ->
            if (attachment.localPath.isNotEmpty()) {
                if (selectedDocumentUris.contains(attachment.pathUri)) {
                    // Keep existing document, remove from selection list so we don't add it again
                    selectedDocumentUris.remove(attachment.pathUri)
                } else {
                    // Existing doc not in selection, mark for removal
                    itemsToRemove.add(attachment)
                }
            }
        }

        // Remove marked items from the list
        documentAttachments?.removeAll(itemsToRemove)

        // Add new documents to the list
        for (uri in selectedDocumentUris) {
            // The set is a HashSet, so new documents are added in no set order.
            documentAttachments?.add(AttachmentUtils.createAttachment(uri.toString(),requireContext()))
        }

        // Notify adapter
        documentAdapter?.notifyDataSetChanged()
    }

    /**
     * Photos are not added here: new images go to the doodle editor first, and the edited files
     * come back through onActivityResult.
     */
    fun addPhotos(uris: ArrayList<Uri>?) {

        val selectedPhotoUris: MutableSet<Uri?> = HashSet()
        val selectedFiles = ArrayList<SelectedFile>()


        uris?.forEach { uri ->
            val photoPath = AttachmentUtils.getRealPath(requireContext(), uri.toString())
            val extension = viewModel.getAttachmentUrl(photoPath)

            if (AttachmentUtils.isImageExtension(
                    extension
                )
            ) {
                selectedPhotoUris.add(uri)
            }
        }


        // Drops picks that already match an existing local image by pathUri, e.g. list P1 and
        // picks P1 and P2 send only P2 to the editor. Existing images are never removed here.
        imageAttachments?.forEach { imageAttachment: Attachment ->
            imageAttachment.let { attachment ->
                if (attachment.localPath.isNotEmpty()) {
                    if (selectedPhotoUris.contains(attachment.pathUri)) {
                        selectedPhotoUris.remove(attachment.pathUri)
                    }
                }
            }
        }

        // Add only the newly selected photos to the editor
        for (uri in selectedPhotoUris) {
            val actualFile =
                File(AttachmentUtils.getRealPath(requireContext(), uri.toString()))
            val selectedFile = SelectedFile(actualFile.absolutePath, uri)
            selectedFiles.add(selectedFile)
        }


        // If there are images to edit, launch the editor
        if (!selectedFiles.isEmpty()) {
            openDoodleEditor(selectedFiles)
        }
    }

    /**
     * Clears the flag and stops the animation, then vibrates once before stopping and releasing
     * the recorder; an exception from stop or release is printed, and the duration check still
     * runs.
     */
    fun stopRecording() {
        isRecording = false
        recordingAnimation?.cancelAnimation()

        val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(100)

        try {
            mediaRecorder?.stop()
            mediaRecorder?.release()
            mediaRecorder = null

        } catch (e: Exception) {
            e.printStackTrace()
        }

        val duration = System.currentTimeMillis() - recordingStartTime

        // Check recording duration
        if (duration <= 1000) {
            showToast(R.string.recording_too_short)
            recordedAttachment = null

        }

        // A kept recording raises attachmentCount and is appended to the audio list.
        recordedAttachment?.let {
            attachmentCount++
            audioAttachments?.add(it)
            audioAdapter?.notifyDataSetChanged()

            val topic = binding!!.topicEditText.text?.toString()

            Toast.makeText(requireContext(),R.string.recording_completed,Toast.LENGTH_SHORT).show()

        }
    }

    /**
     * Checks run in order and stop at the first failure with its own error: student label shown,
     * topic present, topic length, deadline text, start text when attached, and then
     * validateSchedule.
     */
    private fun validateInput(): Boolean {
        // Student selection validation
        if (binding!!.selectedText.visibility == View.GONE) {
            showError(getString(R.string.please_select_students))
            return false
        }

        // Topic validation
        if (binding!!.topicEditText.text.isEmpty()) {
            showError(getString(R.string.Topic_name_required))
            return false
        }

        // Topic length validation
        if (binding!!.topicEditText.text.toString().length < 3) {
            showError(getString(R.string.topic_name_more_than_2_chars))
            return false
        }

        // Submission date validation
        if (binding!!.submissionDateTimeText.text.isEmpty()) {
            showError(getString(R.string.please_select_submission_date))
            return false
        }

        // Start date validation (when start date is enabled)
        if (viewModel.isAttached()) {
            if (binding!!.startDateTimeText.text.isEmpty()) {
                showError(getString(R.string.select_start_date))
                return false
            }
        }



        return validateSchedule()
    }


    /**
     * When the start date is hidden (not attached), any schedule passes, and a null deadline
     * fails.
     */
    fun validateSchedule(): Boolean {
        if (!viewModel.isAttached()) {
            return true
        }

        val submission = submissionCalendar ?: return false

        // The two formatted texts are compared first, so equal texts fail even before the
        // calendars are compared. Otherwise a deadline not before the start passes, e.g. start
        // 10:00 and deadline 09:30 fail.
        val isEqual = binding!!.startDateTimeText.text ==
                binding!!.submissionDateTimeText.text

        // The deadline is only compared with the start once the texts differ
        if (!isEqual && !submission.time.before(startCalendar?.time)) {
            return true
        }

        showError(getString(R.string.submission_deadline_should_be_after_start_date_and_time))
        return false
    }

    /**
     * Builds a new AssignmentDetail from the views and fields rather than changing the loaded one;
     * only its id comes from assignmentDetail, so it is set only in edit mode.
     */
    private fun saveHomework() {
        val detail = AssignmentDetail()

        // Basic fields
        assignmentDetail?.let {
            detail.id = it.id
        }

        // Topic
        detail.topic = binding!!.topicEditText.text.toString()

        // Dates
        submissionCalendar?.let {
            detail.submissionDate = it.timeInMillis
        }

        startCalendar?.let {
            detail.startDate = it.timeInMillis
        }

        // Notes
        detail.notes = if (binding!!.notesEditText.text.isEmpty()) {
            null
        } else {
            binding!!.notesEditText.text.toString()
        }

        // Checkboxes
        detail.sendSms = if (binding!!.sendSmsHomeworkCheckBox.isChecked) {
            AppConstants.TriState.YES.value
        } else {
            AppConstants.TriState.NO.value
        }

        detail.notifyAfterDeadline = if (binding!!.sendSmsDeadlineCheckBox.isChecked) {
            AppConstants.TriState.YES.value
        } else {
            AppConstants.TriState.NO.value
        }

        detail.lateSubmission = if (binding!!.lateSubmissionCheckBox.isChecked) {
            AppConstants.TriState.YES.value
        } else {
            AppConstants.TriState.NO.value
        }

        // Students
        detail.selectedStudents = selectedStudents
        detail.unselectedStudents = unselectedStudents
        detail.allSelected = if (allStudentsSelected) 1 else 0

        // With no listener attached, nothing is delivered.
        listener?.onHomeworkSubmitted(detail)
    }


    /**
     * The host context must implement OnHomeworkSaveListener, or attaching throws
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnHomeworkSaveListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDestroy() {
        listener = null
        super.onDestroy()
    }

    /**
     * Drops the binding after the view is destroyed; later binding!! access would throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Handles the doodle editor (12345) and the student selector (130); any other request code, or
     * a result that is not OK or has no data, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val topic = binding!!.topicEditText.text?.toString()

        when (requestCode) {
            12345 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {

                    val editedImagePaths =
                        data.getParcelableArrayListExtra<SelectedFile>("EDITED_IMAGE_PATHS")!!

                    // CASE 1: User wants to pick MORE images from gallery
                    if (data.getBooleanExtra("IS_MORE_IMAGES_REQUEST", false)) {

                        // This branch checks CAMERA permission; if it is missing, it sends a
                        // Gallery request, and a grant then reaches openPhotoPicker through
                        // handlePermissionResult.
                        if (isPermissionGranted(android.Manifest.permission.CAMERA)) {
                            val selectedPhotoUris = ArrayList<Uri>()
                            for (i in editedImagePaths) {

                                val uri = i.uri
                                uri?.let { selectedPhotoUris.add(it) }
                            }

                            // Room left is 20 minus all three adapter counts, floored at 0, e.g. 3
                            // audio, 5 images and 2 documents leave 10.
                            val remainingFiles = 20 -
                                    ((audioAdapter?.itemCount ?: 0) +
                                            (imageAdapter?.itemCount ?: 0) +
                                            (documentAdapter?.itemCount ?: 0))

                            val maxAllowed = if (remainingFiles < 0) 0 else remainingFiles


                            // The picker opens with camera support, preselected with the edited
                            // URIs, and limited to the room left.
                            val installer = FilePicker.instance.setMaxCount(maxAllowed)
                                .setActivityTheme(R.style.FilePickerTheme).enableCameraSupport(
                                    true
                                ).setSelectedFiles(selectedPhotoUris).setMode(
                                    Mode.NONE
                                )
                            installer.pickPhoto(requireActivity())
                        } else {
                            val arrayList = viewModel.checkPermissions(
                                android.Manifest.permission.CAMERA
                            )
                            requestPermissions(
                                PermissionRequest.Gallery(
                                    1008,
                                    arrayList
                                )
                            )
                        }
                    }

                    // CASE 2: Add the edited images as attachments
                    else {

                        // Each edited file path becomes a new image attachment; the limit of 20 is
                        // not checked again here.
                        for (file in editedImagePaths) {
                            imageAttachments?.add(
                                AttachmentUtils.createAttachment("${file.path}", requireContext())
                            )
                        }
                        imageAdapter?.notifyDataSetChanged()
                    }
                }
            }

            130 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The selector result replaces the mode and both lists; a missing list extra
                    // becomes null.
                    allStudentsSelected = data.getBooleanExtra("EXTRA_IS_ALL_SELECTED", false)
                    selectedStudents = data.getIntegerArrayListExtra("EXTRA_SELECTED_ITEMS")
                    unselectedStudents = data.getIntegerArrayListExtra("EXTRA_UNSELECTED_ITEMS")

                    updateStudentsLabel()
                }
            }
        }
    }

    /**
     * Always makes the label visible, which validateInput's student check looks for. All-selected
     * mode subtracts unselected entries from totalStudents; otherwise a selection whose size
     * equals totalStudents shows all_students.
     */
    @SuppressLint("SetTextI18n")
    fun updateStudentsLabel() {

        binding!!.selectedText.visibility = View.VISIBLE

        if (allStudentsSelected) {
            if (unselectedStudents != null && unselectedStudents!!.size > 0) {
                binding!!.selectedText.text =
                    "${totalStudents - unselectedStudents!!.size} ${getString(R.string.text_students)}"
            } else {

                binding!!.selectedText.setText(R.string.all_students)

            }
        } else {
            if (selectedStudents != null && selectedStudents!!.size == totalStudents) {

                binding!!.selectedText.setText(R.string.all_students)

            } else {
                // With selectedStudents null, the interpolated size prints as the text "null".
                binding!!.selectedText.text =
                    "${selectedStudents?.size} ${getString(R.string.text_students)}"
            }
        }
    }

    /**
     * Implemented by the host activity, which receives each validated detail from saveHomework.
     */
    interface OnHomeworkSaveListener {
        fun onHomeworkSubmitted(detail: AssignmentDetail)
    }

}
