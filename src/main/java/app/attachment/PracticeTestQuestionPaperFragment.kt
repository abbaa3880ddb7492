/*
 * Runs the question-paper step of creating or editing a practice test. The user enters a question
 * count and marks per correct and incorrect answer, then attaches either images (camera or
 * gallery) or documents, up to 10 files. The host activity must implement PaperListener. The mark
 * watchers, attachment handlers and onDoneClick send each change to it, and onDoneClick ends with
 * onReadyToSave. Images and documents are kept in two separate lists created in
 * setupAttachmentList, and permission and camera results come back through onPermissionsChecked
 * and onActivityResult by request code.
 */
package app.attachment

import analytics2.WebEngageEvents
import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.constants.AppConstants
import app.constants.AttachmentUtils
import app.constants.DateUtils3
import app.constants.ErrorLogger
import profile.tabs.BaseFragment
import app.payment.di.isNotEmpty
import app.ui.binding.PracticeTestQuestionPaperBinding
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestActivity
import co.valmera.app.utils.picker.PickerUtil
import co.edvin.yaakj.R
import java.io.File
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference

/**
 * Also acts as the ActionBottomSheet listener, whose primary, secondary and tertiary actions start
 * the camera, the document picker and the image picker.
 */
class PracticeTestQuestionPaperFragment : BaseFragment(),
    ActionBottomSheet.ActionSheetListener {

    internal var paperListener: PaperListener? = null
    /**
     * Throws unless the host context implements PaperListener, so once attached every
     * paperListener call reaches the host.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PaperListener) {
            paperListener = context
        } else throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
    }

    /**
     * Assigned in onCreateView after setupPickers, so the permission helpers and trackBatchEvent
     * can use it only once the view exists.
     */
    private lateinit var viewModel: BaseViewModel
    internal lateinit var binding: PracticeTestQuestionPaperBinding
    private lateinit var pickerUtil: PickerUtil
    /**
     * These start at the INVALID tri-state value and are overwritten in onCreate. Bundle.getDouble
     * and getInt return 0 for missing keys, so a fragment built with create() ends up with 0.0,
     * 0.0 and 0.
     */
    private var correctMarksPerQuestion: Double = AppConstants.TriState.INVALID.value.toDouble()
    private var incorrectMarksPerQuestion: Double = AppConstants.TriState.INVALID.value.toDouble()
    private var totalQuestions: Int = AppConstants.TriState.INVALID.value
    private var batchDetails: BatchBaseModel? = null
    /**
     * Both lists are created empty in setupAttachmentList. The pickers and the camera refuse to
     * add to one list while the other is non-empty, and null lists make those actions do nothing.
     */
    internal var documentAttachments: ArrayList<Attachment>? = null
    internal var imageAttachments: ArrayList<Attachment>? = null
    private var testAttachments: ArrayList<Attachment>? = null
    /**
     * True after images are picked or prefilled, false after documents. It chooses the extension
     * filter in addPickedFiles and decides which emptied list brings back the hint in the removal
     * listener.
     */
    internal var isImagePick = false
    /**
     * Reset to 0 before a pick when not editing, set to the prefilled count in edit mode, and
     * decreased on each removal handled by the attachment listener.
     */
    internal var totalFiles = 0
    private var isEdit = false
    internal var attachmentAdapter: AttachmentAdapter? = null

    /**
     * correctMarks is the number parsed behind the '+' sign. It stays null until the correct-marks
     * watcher parses it while a question count is present. onDoneClick treats only an exact 0.0 as
     * invalid.
     */
    internal var correctMarks: Double? = null
    internal var correctMarksText: String? = null

    /**
     * Set in beforeTextChanged: true when the field was empty before the edit. This tells
     * afterTextChanged to add the sign prefix once.
     */
    internal var correctWasEmpty = true
    internal var incorrectWasEmpty = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            isEdit = bundle.getBoolean("PARAM_IS_EDIT")
            batchDetails = bundle.getParcelable("param_batch_details")
            // Null when newInstance received an empty list, because the list is put into the
            // arguments only when it is non-empty.
            testAttachments =
                bundle.getParcelableArrayList<Attachment>(UpdateTestActivity.PARAM_ATTACHMENTS)
            correctMarksPerQuestion =
                bundle.getDouble("PARAM_PRACTICE_TEST_COORECT_MARKS")
            incorrectMarksPerQuestion =
                bundle.getDouble("PARAM_PRACTICE_TEST_INCOORECT_MARKS")
            totalQuestions = bundle.getInt("PARAM_PRACTICE_TEST_TOTAL_QUES")
        }
    }

    /**
     * cameraFile is created only on API 29 and below. cameraUri is where the camera writes, and
     * onActivityResult reads it back on newer APIs.
     */
    private var cameraUri: Uri? = null
    private var cameraFile: File? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PracticeTestQuestionPaperBinding.inflate(inflater, container, false)
        // Runs before the ViewModelProvider call below, which reads vmFactory, because
        // setupPickers performs activityComponent.inject(this).
        setupPickers(binding.root)
        // A new paper opens the upload sheet at once; edit mode waits for the add-files button.
        if (!isEdit) showUploadOptions()

        viewModel = ViewModelProvider(this, vmFactory).get(BaseViewModel::class.java)

        return binding.root
    }

    override fun setupViews(view: View) {
        binding.addFiles.setOnClickListener { onAddFilesClick(it) }
        // Must run before prefillEditFields, which dereferences both attachment lists with !!.
        setupAttachmentList()
        binding.disableAddFiles.setOnClickListener { onMaxFilesClick(it) }
        binding.collapsingButtonShow.setOnClickListener { onCollapseClick(it) }
        binding.collapsingButtonHide.setOnClickListener { onExpandClick(it) }
        binding.tvHeadingFileCount.text = this.resources.getQuantityString(
            R.plurals.x_question_paper,
            0,
            0
        )
        // test creation process

        // no of question; the watcher stores the entered amount in amountRef
        val amountRef = AtomicReference<String?>()
        // AmountTextWatcher receives this fragment and amountRef. The correct-marks watcher reads
        // the count back from amountRef to compute maximum marks.
        binding.noOfQue.addTextChangedListener(
            AmountTextWatcher(
                amountRef,
            this))

        // marks per correct question
        binding.etCorrectMarks.addTextChangedListener(object : TextWatcher {
            // Example: typing 4 into the empty field makes it '+4'. With '10' in amountRef,
            // correctMarks becomes 4.0 and maxMarks 40.0. The label then shows '40.0', and the
            // host gets onTotalMarksChanged(40.0) and onCorrectMarksChanged(4.0).
            override fun afterTextChanged(s: Editable) {
                if (correctWasEmpty) {
                    // setText re-enters this watcher. In that nested pass beforeTextChanged sees
                    // non-empty text, so the prefix is not added twice. The cursor is moved to the
                    // end because setText resets it.
                    binding.etCorrectMarks.setText("+" + s.toString())
                    binding.etCorrectMarks.setSelection(binding.etCorrectMarks.text.length)
                }

                if (isNotEmpty(binding.etCorrectMarks.text.toString())) {
                    // Takes the first character to be the sign and drops it.
                    correctMarksText = binding.etCorrectMarks.text.toString().substring(startIndex = 1)
                    val amount = amountRef.get()
                    val marksText = correctMarksText
                    if (amount != null && marksText != null &&
                        isNotEmpty(amount) && isNotEmpty(marksText)
                    ) {

                        correctMarks = marksText.toDoubleOrNull()
                        // If either text does not parse, the result is null, and the maximum-marks
                        // label and the host values stay as they were.
                        val questions: Int? = amount.toIntOrNull()
                        val correctQuestions = correctMarks
                        if (questions != null && correctQuestions != null) {
                            val maxMarks = questions.times(correctQuestions)

                            binding.tvSetMaxMarks.text = maxMarks.toString()
                            paperListener?.onTotalMarksChanged(maxMarks)
                            paperListener?.onCorrectMarksChanged(correctQuestions)
                        }
                    }
                    // Any non-empty text clears the correct-marks error that onDoneClick may have
                    // shown.
                    binding.correctMarksError.visibility = View.GONE
                    binding.llCorrectMarks.background = context?.resources?.getDrawable(R.drawable.shape_rectangle_gray_outline_r8)
                }
                // Runs on every change, clears included, so the Save Paper button style follows
                // the field.
                updateSaveButtonState()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                correctWasEmpty = TextUtils.isEmpty(s)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // When deleting leaves only '+', the field and maximum marks are cleared. The next
                // typed digit is then prefixed again, because beforeTextChanged will see empty
                // text.
                if (s.toString() == "+") {
                    binding.etCorrectMarks.setText("")
                    binding.tvSetMaxMarks.text = ""
                }
            }
        })

        // marks per incorrect question
        binding.etInCorrectMarks.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (incorrectWasEmpty) {
                    // Same prefix scheme as the correct-marks field, but with '-'; the nested
                    // setText pass skips the prefix.
                    binding.etInCorrectMarks.setText("-" + s.toString())
                    binding.etInCorrectMarks.setSelection(binding.etInCorrectMarks.text.length)
                }

                if (isNotEmpty(binding.etInCorrectMarks.text.toString())) {
                    // The host receives the value without its sign: '-1' gives
                    // onIncorrectMarksChanged(1.0).
                    val marks: String = binding.etInCorrectMarks.text.toString().substring(startIndex = 1)
                    val incorrectMarks: Double? = marks.toDoubleOrNull()
                    incorrectMarks?.let {
                        paperListener?.onIncorrectMarksChanged(it)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                incorrectWasEmpty = TextUtils.isEmpty(s)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString() == "-") {
                    binding.etInCorrectMarks.setText("")
                }
            }
        })

        if (isEdit) {
            prefillEditFields()
        } else {
            binding.tvHeadingFileCount.text = this.resources.getQuantityString(
                R.plurals.x_question_paper,
                0,
                0
            )
            // Default marks for a new paper. setText goes through the watchers, so the fields read
            // '+4' and '-1', and the substrings below are '4' and '1'.
            binding.etCorrectMarks.setText("4")
            correctMarksText = binding.etCorrectMarks.text.toString().substring(startIndex = 1)
            // Reported here because the watcher reports correct marks only once a question count
            // is in amountRef.
            correctMarksText?.toDoubleOrNull()?.let { paperListener?.onCorrectMarksChanged(it) }
            binding.etInCorrectMarks.setText("1")
            val marks: String = binding.etInCorrectMarks.text.toString().substring(startIndex = 1)
            val incorrectMarks: Double? = marks.toDoubleOrNull()
            incorrectMarks?.let { paperListener?.onIncorrectMarksChanged(it) }
        }

        setupDoneButton()
    }

    private fun setupDoneButton() {
        binding.bDone.setOnClickListener { onDoneClick(it) }
    }

    private fun onDoneClick(doneButton: View) {
        // This toast does not end the method; the field checks and the final gate below still run.
        if (imageAttachments != null && documentAttachments != null) {
            if (documentAttachments!!.size == 0 && imageAttachments!!.size == 0) {
                showToast(getString(R.string.please_select_one_attachment))
            }
        }
        val noOfQuestions: String = binding.noOfQue.text.toString()
        if (noOfQuestions.isEmpty()) {
            showToast(getString(R.string.please_fill_no_of_questions))
            binding.noQueError.visibility = View.VISIBLE
            binding.llNoOfQuestions.background = context?.resources?.getDrawable(R.drawable.shape_rectangle_red_outline)
        } else {
            binding.noQueError.visibility = View.GONE
            binding.llNoOfQuestions.background = context?.resources?.getDrawable(R.drawable.shape_rectangle_gray_outline_r8)
        }
        val correctMarksInput: String = binding.etCorrectMarks.text.toString()
        // Shows the correct-marks error when the field is empty while a count is entered, or when
        // the parsed marks are exactly 0.0 (for example '+0'). A null correctMarks does not
        // trigger it.
        if ((correctMarksInput.isEmpty() && isNotEmpty(binding.noOfQue.text.toString())) || correctMarks == 0.0) {
            binding.correctMarksError.visibility = View.VISIBLE
            binding.llCorrectMarks.background = context?.resources?.getDrawable(R.drawable.shape_rectangle_red_outline)
        } else {
            binding.correctMarksError.visibility = View.GONE
            binding.llCorrectMarks.background = context?.resources?.getDrawable(R.drawable.shape_rectangle_gray_outline_r8)
        }

        val images = imageAttachments
        val documents = documentAttachments
        if (images != null && documents != null) {
            // onReadyToSave fires only when the count, marks and maximum-marks texts are
            // non-empty, at least one image or document exists, and correctMarks is not 0.0. The
            // button style reflects the same result.
            if (isNotEmpty(binding.noOfQue.text.toString()) && isNotEmpty(binding.etCorrectMarks.text.toString()) &&
                isNotEmpty(binding.tvSetMaxMarks.text.toString()) && (images.size > 0 || documents.size > 0) && correctMarks != 0.0
            ) {
                binding.bDone.background =
                    context?.resources?.getDrawable(R.drawable.rounded_blue_corner_bg)
                // trigger test creation
                paperListener?.onReadyToSave()
                if (isEdit) trackBatchEvent("batch_dpp_edit_save_paper") else trackBatchEvent("batch_dpp_save_paper")
            } else {
                binding.bDone.background = context?.resources?.getDrawable(R.drawable.rounded_corner_bg)
            }
        }
    }

    private fun onAddFilesClick(addButton: View) {
        if (isEdit) trackBatchEvent("batch_dpp_edit_files_added") else trackBatchEvent("batch_dpp_add_file")
        showUploadOptions()
    }

    private fun onMaxFilesClick(addButton: View) {
        // disableAddFiles replaces addFiles once the 10-file limit is reached, so this click only
        // repeats the limit message.
        showToast(getString(R.string.max_10_files_can_be_added))
    }

    /**
     * The Show button collapses the list and swaps itself for the Hide button; onExpandClick
     * reverses both.
     */
    private fun onCollapseClick(collapseButton: View) {
        binding.collapsingButtonHide.visibility = View.VISIBLE
        binding.collapsingButtonShow.visibility = View.GONE
        binding.rvAttachmentList.visibility = View.GONE
    }

    private fun onExpandClick(expandButton: View) {
        binding.collapsingButtonHide.visibility = View.GONE
        binding.collapsingButtonShow.visibility = View.VISIBLE
        binding.rvAttachmentList.visibility = View.VISIBLE
    }

    internal fun enableSelectionMode() {
        attachmentAdapter?.selectionMode = true
    }

    /**
     * Called from the PickerUtil callback. The flag must be set before addPickedFiles, which
     * filters by it.
     */
    internal fun onImagesPicked(uris: ArrayList<Uri>) {
        isImagePick = true
        addPickedFiles(uris, imageAttachments)
    }

    internal fun onDocumentsPicked(uris: ArrayList<Uri>) {
        isImagePick = false
        addPickedFiles(uris, documentAttachments)
    }

    private fun showUploadOptions() {
        val sheet = ActionBottomSheet.create()
        sheet.listener = this
        sheet.show(childFragmentManager, "UploadQuePaperBottomSheet")
    }

    /**
     * On API 29 and below, document upload needs storage permission first. Request code 3124
     * brings onPermissionsChecked back to pickDocuments. Newer APIs pick directly.
     */
    override fun onSecondaryAction() {
        trackBatchEvent("batch_dpp_upload_question_paper_click", file_upload_medium = "upload_pdf_paper")
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                pickDocuments()
            } else
                askPermissions(
                    3124,
                    *viewModel.checkPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                )
        } else {
            pickDocuments()
        }
    }

    override fun onPrimaryAction() {
        trackBatchEvent("batch_dpp_upload_question_paper_click", file_upload_medium = "take_pictures")
        // The camera is refused while documents are attached.
        documentAttachments?.let {
            if (it.size > 0) {
                showError(getString(R.string.only_similar_filetype_allowed))
            } else
                openCamera()
        }
    }

    override fun onTertiaryAction() {
        trackBatchEvent("batch_dpp_upload_question_paper_click", file_upload_medium = "add_images")
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                pickImages()
            } else
                askPermissions(
                    2134,
                    *viewModel.checkPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                )
        } else {
            pickImages()
        }
    }

    private fun pickDocuments() {
        hideLoading()
        // Refused while images are attached, keeping a paper to one file type.
        imageAttachments?.let {
            if (it.size > 0) {
                showError(getString(R.string.only_similar_filetype_allowed))
            } else launchDocumentPicker()
        }
    }

    private fun pickImages() {
        hideLoading()
        documentAttachments?.let {
            if (it.size > 0) {
                showError(getString(R.string.only_similar_filetype_allowed))
            } else
                launchImagePicker()
        }
    }


    // update UI visibility of "Save Paper" button
    internal fun updateSaveButtonState() {
        // Only restyles bDone. Unlike onDoneClick it does not compare correctMarks with 0.0 and
        // never calls the host.
        if (imageAttachments != null && documentAttachments != null) {
            if (isNotEmpty(binding.noOfQue.text.toString()) && isNotEmpty(binding.etCorrectMarks.text.toString()) &&
                isNotEmpty(binding.tvSetMaxMarks.text.toString()) && (imageAttachments!!.size > 0 || documentAttachments!!.size > 0)
            ) {
                binding.bDone.background =
                    context?.resources?.getDrawable(R.drawable.rounded_blue_corner_bg)
            } else binding.bDone.background = context?.resources?.getDrawable(R.drawable.rounded_corner_bg)
        }
    }

    /**
     * Keeps each picked URI whose resolved path ends in an extension of the current type.
     * Duplicate URIs collapse in the HashSet.
     */
    private fun addPickedFiles(uris: ArrayList<Uri>?, target: ArrayList<Attachment>?) {
        val pickedUris = hashSetOf<Uri>()
        uris?.let {
            for (src in it) {
                val tempPathUri: String =
                    AttachmentUtils.getRealPath(this.requireContext(), src.toString())
                // The extension is taken from the last "." in the path. A name like "a.b.pdf"
                // therefore yields ".pdf".
                val dotExt = tempPathUri.substring(tempPathUri.lastIndexOf(".").coerceAtLeast(0))
                // When the path has no dot, lastIndexOf gives -1, which is raised to 0, so the
                // whole path is tested as the extension.
                if (isImagePick) {
                    if (AttachmentUtils.isImageExtension(dotExt))
                        pickedUris.add(src)
                } else {
                    if (AttachmentUtils.isDocumentExtension(dotExt)) {
                        pickedUris.add(src)
                    }
                }
            }
        }

        // The new selection replaces earlier local picks. A local attachment picked again stays
        // and its URI leaves pickedUris. A local attachment not picked again is removed.
        // Attachments with an empty localPath always stay. Example: local A and B with picks A and
        // C leave A and add C.
        val dupedAttachments = arrayListOf<Attachment>()
        target?.let {
            for (attach in it) {
                if (!attach.localPath.isNullOrEmpty()) {
                    if (pickedUris.contains(attach.pathUri)) {
                        pickedUris.remove(attach.pathUri)
                    } else {
                        dupedAttachments.add(attach)
                    }
                }
            }
        }

        target?.removeAll(dupedAttachments)
        target?.let {
            // The limit counts what remains plus the new URIs. For example, 8 kept plus 3 new is
            // 11, so nothing is added and the add button is disabled; the removals above are
            // already applied.
            if (it.size + pickedUris.size > 10) {
                showMaxFilesReached()
                return
            }
            binding.disableAddFiles.visibility = View.GONE
            binding.addFiles.visibility = View.VISIBLE
        }

        // Added in HashSet order, which may differ from pick order.
        pickedUris.forEach { uri ->
            target?.add(AttachmentUtils.createAttachment(uri.toString(), requireContext()))
        }

        target?.let {
            binding.tvUserHintMessage.visibility = View.GONE
            // Hands the list itself to the adapter. This method neither updates the heading count
            // nor notifies the host.
            attachmentAdapter?.setAttachments(it)
        }

    }

    private fun setupPickers(view: View) {
        activityComponent.inject(this)
        setParentView(view as ViewGroup)
        // Allows up to 10 selections. The callbacks copy the picked lists and pass them to
        // onImagesPicked or onDocumentsPicked.
        pickerUtil = PickerUtil(
            requireContext(),
            10,
            this,
            { onImagesPicked(ArrayList(it)) },
            null,
            null,
            { onDocumentsPicked(ArrayList(it)) })
    }


    private fun setupAttachmentList() {
        binding.rvAttachmentList.setHasFixedSize(true)
        binding.rvAttachmentList.layoutManager = LinearLayoutManager(callback)

        imageAttachments = ArrayList<Attachment>()
        documentAttachments = ArrayList<Attachment>()

        // The adapter gets the batch code when known, otherwise an empty string. It starts empty
        // and is filled later through setAttachments.
        if (batchDetails != null && batchDetails!!.batchCode != null) {
            attachmentAdapter = AttachmentAdapter(
                callback, ArrayList<Attachment>(),
                batchDetails!!.batchCode
            )
        } else attachmentAdapter = AttachmentAdapter(callback, ArrayList<Attachment>(), "")

        binding.rvAttachmentList.adapter = attachmentAdapter
        // Removal is tried on both lists, since the attachment's type is not checked here.
        attachmentAdapter?.listener = object : AttachmentAdapter.AttachmentActionListener {
            override fun onAttachmentAction(attachment: Attachment) {

                // remove images
                imageAttachments?.apply {
                    // Runs whenever the image list is non-empty. remove leaves the list unchanged
                    // if the attachment is in the other list. After removal the count is below 10,
                    // so adding is enabled again.
                    if (this.size > 0) {
                        this.remove(attachment)
                        totalFiles--
                        attachmentAdapter?.notifyDataSetChanged()
                        binding.tvHeadingFileCount.text = resources.getQuantityString(
                            R.plurals.x_question_paper,
                            this.size,
                            this.size
                        )
                        paperListener?.onAttachmentsChanged(this)
                        updateSaveButtonState()
                        binding.disableAddFiles.visibility = View.GONE
                        binding.addFiles.visibility = View.VISIBLE
                    }
                    // Brings back the empty-state hint and the idle button only if images were the
                    // last picked type.
                    if (this.size == 0 && isImagePick) {
                        binding.tvHeadingFileCount.text = resources.getQuantityString(
                            R.plurals.x_question_paper,
                            this.size,
                            this.size
                        )
                        binding.tvUserHintMessage.visibility = View.VISIBLE
                        binding.bDone.background =
                            context?.resources?.getDrawable(R.drawable.rounded_corner_bg)
                        binding.disableAddFiles.visibility = View.GONE
                        binding.addFiles.visibility = View.VISIBLE
                    }

                }
                //remove documents
                documentAttachments?.apply {
                    if (this.size > 0) {
                        this.remove(attachment)
                        attachmentAdapter?.notifyDataSetChanged()
                        totalFiles--
                        binding.tvHeadingFileCount.text = resources.getQuantityString(
                            R.plurals.x_question_paper,
                            this.size,
                            this.size
                        )
                        paperListener?.onAttachmentsChanged(this)
                        updateSaveButtonState()
                        binding.disableAddFiles.visibility = View.GONE
                        binding.addFiles.visibility = View.VISIBLE
                    }
                    // Same reset for documents, applied only when documents were the last picked
                    // type.
                    if (this.size == 0 && !isImagePick) {
                        binding.tvHeadingFileCount.text = resources.getQuantityString(
                            R.plurals.x_question_paper,
                            this.size,
                            this.size
                        )
                        binding.tvUserHintMessage.visibility = View.VISIBLE
                        binding.bDone.background =
                            context?.resources?.getDrawable(R.drawable.rounded_corner_bg)
                        binding.disableAddFiles.visibility = View.GONE
                        binding.addFiles.visibility = View.VISIBLE
                    }
                }
            }

            override fun onItemTapped() {
                // A tap on an item switches the adapter into selection mode.
                enableSelectionMode()
            }

        }
    }

    private fun showMaxFilesReached() {
        binding.disableAddFiles.visibility = View.VISIBLE
        binding.addFiles.visibility = View.GONE
        showToast(getString(R.string.max_10_files_can_be_added))
    }

    private fun openCamera() {
        if (isPermissionGranted(Manifest.permission.CAMERA)) {
            launchCameraIntent()
        } else {
            // Request code 1234 returns through onPermissionsChecked to launchCameraIntent once
            // granted.
            askPermissions(
                1234,
                *viewModel.checkPermissions(Manifest.permission.CAMERA)
            )
        }
    }

    private fun launchDocumentPicker() {
        documentAttachments?.let {
            // Checked before the picker opens. The limit on kept plus new files is enforced again
            // in addPickedFiles.
            if (it.size >= 10) {
                showMaxFilesReached()
            } else {
                binding.disableAddFiles.visibility = View.GONE
                binding.addFiles.visibility = View.VISIBLE
                // Edit mode keeps the prefilled count.
                if(!isEdit) totalFiles = 0
                pickerUtil.launchPicker("document", true)
            }
        }
    }

    private fun launchImagePicker() {
        imageAttachments?.let {
            if (it.size >= 10) {
                showMaxFilesReached()
            } else {
                binding.disableAddFiles.visibility = View.GONE
                binding.addFiles.visibility = View.VISIBLE
                if(!isEdit) totalFiles = 0
                pickerUtil.launchPicker("photo", true)
            }
        }
    }

    private fun launchCameraIntent() {
        // The photo is named from the current date and time, formatted with the localized pattern.
        val time = Calendar.getInstance().time
        val fmt = getString(R.string.comma_separated_full_date_time)
        val timestamp = String.format(
            fmt,
            DateUtils3.formatDate(time, DateUtils3.dateFormat),
            DateUtils3.formatDate(time, DateUtils3.timeFormat)
        )

        // On API 29 and below the photo is a file in the external storage root, exposed through
        // FileProvider with the app's authority. Newer APIs insert a MediaStore image row instead,
        // so there is no file path.
        cameraFile = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            File(
                Environment.getExternalStorageDirectory(),
                "practiceTest $timestamp.png"
            )
        } else null
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            val contentResolver: ContentResolver = requireContext().contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, timestamp)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            }

            cameraUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        } else
            cameraFile?.apply {
                cameraUri = FileProvider.getUriForFile(
                    requireContext(),
                    resources.getString(R.string.valmera_provider_authority),
                    this
                )
            }
        // The grant flags let the camera app write into cameraUri. Request code 1234 brings the
        // result to onActivityResult.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
        }
        startActivityForResult(intent, 1234)
    }

    fun refreshAttachment(attachment: Attachment) {
        // Acts only on image attachments, matched by localPath. If the image list is non-empty the
        // search ends there, found or not. Documents are searched only when there are no images.
        val dotExt = attachment.localPath.substring(attachment.localPath.lastIndexOf(".").coerceAtLeast(0))
        if (AttachmentUtils.isImageExtension(dotExt)) {
            imageAttachments?.let { images ->
                documentAttachments?.let { documents ->
                    if (images.size > 0) {
                        for (i in 0 until images.size) {
                            if (images[i].localPath == attachment.localPath) {
                                attachmentAdapter?.updateAttachment(i, attachment)
                                return
                            }
                        }
                        return
                    }
                    if (documents.size > 0) {
                        for (i in 0 until documents.size) {
                            if (documents[i].localPath == attachment.localPath) {
                                attachmentAdapter?.updateAttachment(i, attachment)
                                return
                            }
                        }
                        return
                    }
                }
            }
        }
    }

    /**
     * Retries the action that needed the permission, keyed by the request code passed to
     * askPermissions. A denial does nothing here.
     */
    override fun onPermissionsChecked(requestCode: Int, granted: Boolean) {
        super.onPermissionsChecked(requestCode, granted)
        if (granted) {
            when (requestCode) {
                1234 -> launchCameraIntent()
                2134 -> pickImages()
                3124 -> pickDocuments()
                // 4123 turns on the adapter's selection mode.
                4123 ->
                    attachmentAdapter?.selectionMode = true
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("onActivityResult", "resultCode : " + resultCode)
        when (requestCode) {
            1234 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // API 30 and above use the MediaStore URI inserted before launch. Older
                        // APIs use a file URI for cameraFile, not the FileProvider URI given to
                        // the camera.
                        val img: Uri? = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
                            cameraUri
                        else
                            cameraFile?.let { Uri.fromFile(it) }

                        imageAttachments?.let {
                            // Each result adds one photo, hence size + 1. With 10 images already,
                            // the photo is not added.
                            if (it.size + 1 > 10) {
                                showMaxFilesReached()
                                return
                            }
                            binding.disableAddFiles.visibility = View.GONE
                            binding.addFiles.visibility = View.VISIBLE
                        }
                        imageAttachments?.add(
                            AttachmentUtils.createAttachment(
                                img.toString(), requireContext()
                            )
                        )
                        imageAttachments?.let {
                            binding.tvUserHintMessage.visibility = View.GONE
                            attachmentAdapter?.setAttachments(it)
                        }
                    }
                }
            }
        }
        // Runs for every request code and result, not only a camera success. The heading and the
        // host follow the document list when it is non-empty, otherwise the image list, and adding
        // is disabled once either list holds 10.
        if (imageAttachments != null && documentAttachments != null) {
            if (documentAttachments!!.size > 0) {
                binding.tvHeadingFileCount.text = resources.getQuantityString(
                    R.plurals.x_question_paper,
                    documentAttachments!!.size,
                    documentAttachments!!.size
                )
                paperListener?.onAttachmentsChanged(documentAttachments!!)
            } else if (imageAttachments!!.size > 0) {
                binding.tvHeadingFileCount.text = resources.getQuantityString(
                    R.plurals.x_question_paper,
                    imageAttachments!!.size,
                    imageAttachments!!.size
                )
                paperListener?.onAttachmentsChanged(imageAttachments!!)
            }
            if (documentAttachments!!.size >= 10) {
                binding.disableAddFiles.visibility = View.VISIBLE
                binding.addFiles.visibility = View.GONE
            } else if (imageAttachments!!.size >= 10) {
                binding.disableAddFiles.visibility = View.VISIBLE
                binding.addFiles.visibility = View.GONE
            } else {
                binding.disableAddFiles.visibility = View.GONE
                binding.addFiles.visibility = View.VISIBLE
            }
        }
        updateSaveButtonState()
    }

    private fun prefillEditFields() {
        // Example: 25 questions at 4.0 marks with 1.0 incorrect shows '+4.0', '-1.0' and maximum
        // marks 100.0. setText passes through the watchers, which add the signs.
        binding.noOfQue.setText(totalQuestions.toString())
        binding.etCorrectMarks.setText(correctMarksPerQuestion.toString())
        binding.etInCorrectMarks.setText(incorrectMarksPerQuestion.toString())
        val correctAns = correctMarksPerQuestion.times(totalQuestions)
        binding.tvSetMaxMarks.text = correctAns.toString()
        // Null when no attachments were passed, which leaves the heading empty.
        binding.tvHeadingFileCount.text = testAttachments?.size?.let { size ->
            this.resources.getQuantityString(
                R.plurals.x_question_paper,
                size,
                size
            )
        }
        binding.tvUserHintMessage.visibility = View.GONE
        testAttachments?.apply {
            for (attach in this) {

                // Add attachments
                val dotExt = AttachmentUtils.getDotExtension(attach.url)
                // Files are sorted by the extension of their URL, and those matching neither type
                // are skipped. The adapter is reset after each addition, so it ends up showing
                // whichever list received the last file.
                if (AttachmentUtils.isImageExtension(dotExt)) {
                    isImagePick = true
                    imageAttachments!!.add(attach)
                    attachmentAdapter?.setAttachments(imageAttachments!!)
                } else if (AttachmentUtils.isDocumentExtension(dotExt)) {
                    documentAttachments!!.add(attach)
                    attachmentAdapter?.setAttachments(documentAttachments!!)
                }
            }
            // Counts every passed attachment, skipped ones included.
            totalFiles = this.size
        }

        updateSaveButtonState()
    }

    private fun trackBatchEvent(eventName: String, file_upload_medium: String? = null) {
        // Any failure, including an uninitialized viewModel, is logged instead of reaching the
        // caller.
        try {
            val properties = hashMapOf<String, Any?>()
            batchDetails?.let {
                properties["batch_id"] = it.batchId
                properties["batch_name"] = it.name
            }
            file_upload_medium?.let { properties["file_upload_medium"] = it }

            if (viewModel.isTutor()) {
                properties["tutor_id"] =
                    viewModel.dataManager.tutorId
            }

            WebEngageEvents.trackEvent(eventName, properties, requireContext())
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    companion object  {
        /**
         * Sets only batch details. onCreate then reads isEdit as false, null attachments, and 0
         * for the marks and question count.
         */
        fun create(batchDetails: BatchBaseModel?): PracticeTestQuestionPaperFragment {
            val fragment = PracticeTestQuestionPaperFragment()
            val args = Bundle()
            args.putParcelable("param_batch_details", batchDetails)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance(
            batchDetails: BatchBaseModel?,
            testDetails: TestBaseModel,
            isEdit: Boolean?,
            editPermission: Int?,
            attachments: ArrayList<Attachment>,
            marksPerQn: Double,
            incorrectMarks: Double,
            totalQn: Int
        ): PracticeTestQuestionPaperFragment {
            val fragment = PracticeTestQuestionPaperFragment()
            val args = Bundle()
            args.putParcelable("param_batch_details", batchDetails)
            args.putParcelable("param_test", testDetails)
            editPermission?.let { args.putInt("PARAM_IS_PRACTICE_TEST_EDITABLE", editPermission) }
            isEdit?.let { args.putBoolean("PARAM_IS_EDIT", isEdit) }
            args.putDouble("PARAM_PRACTICE_TEST_COORECT_MARKS", marksPerQn)
            args.putDouble("PARAM_PRACTICE_TEST_INCOORECT_MARKS", incorrectMarks)
            args.putInt("PARAM_PRACTICE_TEST_TOTAL_QUES", totalQn)
            // An empty list is left out, so onCreate sees null attachments.
            if (attachments.isNotEmpty()) args.putParcelableArrayList(UpdateTestActivity.PARAM_ATTACHMENTS, attachments)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Implemented by the host activity, which onAttach checks. It receives mark values, total
     * marks, attachment list changes and the final save signal.
     */
    interface PaperListener {
        fun onTotalQuestionsChanged(total: Int)

        fun onCorrectMarksChanged(correct: Double)

        fun onIncorrectMarksChanged(incorrect: Double)

        fun onTotalMarksChanged(marks: Double)

        fun onReadyToSave()

        fun onAttachmentsChanged(attachments: ArrayList<Attachment>?)
    }
}
