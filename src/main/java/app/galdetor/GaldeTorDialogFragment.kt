/*
 * Shows a dialog where the user picks a phone number from a tutor list and asks for a callback,
 * then shows a confirmation. Setup in onViewCreated starts the tutor fetch, fills the static texts
 * and registers two LiveData observers on the ViewModel. The tutor observer fills tutorNames and
 * builds the spinner. The callback observer swaps the call-me panel for the confirmation panel.
 * The action button's text holds the dialog's state: while it reads call_me_now, a click requests
 * a callback, and after a successful request a click dismisses the dialog.
 */
package app.galdetor

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.mvp.BaseDialogFragment
import app.mvp.ErrorResponse
import app.mvp.Status
import app.mvp.ViewModelFactory
import app.payment.di.isNotEmpty
import app.payment.di.makeGone
import app.payment.di.makeInvisible
import app.payment.di.makeVisible
import app.ui.binding.DialogGaldeTorBinding
import co.valmera.app.data.model.galdetor.CallbackRequestData
import co.edvin.yaakj.R
import com.bumptech.glide.Glide
import javax.inject.Inject

/**
 * The constructor is private, so instances come only from newInstance.
 */
class GaldeTorDialogFragment private constructor() : BaseDialogFragment() {

    private lateinit var binding: DialogGaldeTorBinding

    @Inject
    lateinit var vmFactory: ViewModelFactory

    /**
     * The delegate is lazy. It reads vmFactory only on first access, and that happens in
     * onViewCreated, after the inject call in onCreateView.
     */
    private val viewModel: CallbackRequestViewModel by viewModels { vmFactory }
    private var dialCode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is the normal dialog style, with the given theme applied.
        setStyle(0, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogGaldeTorBinding.inflate(inflater, container, false)
        // Injection must happen before the first access to viewModel, or the lazy delegate would
        // find vmFactory uninitialised.
        getActivityComponent().inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInitialViews()
    }

    /**
     * Requires tutorNames to be non-empty, since index 0 is read straight away. Both callers check
     * this.
     */
    private fun setupTutorSpinner() {
        // The text view stands in for the spinner, so a tap on it opens the spinner's dropdown.
        binding.tvSelectTutor.setOnClickListener {
            binding.spinnerTutor.performClick()
        }

        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, viewModel.tutorNames)
        binding.spinnerTutor.adapter = adapter
        binding.tvSelectTutor.text = viewModel.tutorNames[0]

        binding.spinnerTutor.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                binding.tvSelectTutor.text = viewModel.tutorNames[position]
                // tutorNames holds the mobile numbers added by the tutor observer, so the selected
                // entry becomes the number used for the callback.
                viewModel.phoneNo = viewModel.tutorNames[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Changing the button text to success_okay makes the next click dismiss the dialog instead of
     * asking again. Each optional field of data is hidden when it is null.
     */
    private fun showConfirmation(data: CallbackRequestData?) {
        makeInvisible(binding.clCallMe)
        makeVisible(binding.clOkay)
        binding.btnAction.text = getString(R.string.success_okay)

        data?.headingText?.let {
            binding.tvReceivedHeader.text = it
        } ?: makeGone(binding.tvReceivedHeader)

        data?.messageIcon?.let {
            Glide.with(this).load(it).into(binding.ivCall)
        } ?: makeGone(binding.ivCall)

        data?.subHeadingText?.let {
            val startIndex = it.indexOf("+$dialCode")
            // the highlighted number spans 14 characters from the "+" sign
            val endIndex = startIndex + 14
            // For example, if "+" followed by the dial code starts at index 10, the span covers
            // indices 10 to 24. If the text is shorter than 24 characters, or the prefix is
            // absent, the text is shown plain.
            if (startIndex == -1 || it.length < endIndex) {
                binding.tvReceivedMsgSubHeader.text = it
            } else {
                val spannableString = SpannableString(it)
                // With EXCLUSIVE_INCLUSIVE, text inserted at the span's end would take on the
                // styling, and text inserted at its start would not.
                spannableString.setSpan(ForegroundColorSpan(Color.BLACK), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                spannableString.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                binding.tvReceivedMsgSubHeader.text = spannableString
            }
        } ?: makeGone(binding.tvReceivedMsgSubHeader)
    }

    private fun observeViewModel() {
        binding.btnAction.setOnClickListener {
            // This compares against the current button text, which showConfirmation changes after
            // a successful request.
            if (binding.btnAction.text == getString(R.string.call_me_now)) {
                viewModel.requestCallback()
            } else {
                dismiss()
            }
        }

        viewModel.callbackRequestData.observe(this) {
            when (it.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    showConfirmation(it.data)
                }

                Status.ERROR -> {
                    hideLoading()
                    // Only errors wrapped in ErrorResponse with a RetrofitException get a
                    // reaction. Any other error just hides the loader.
                    val exception = (it.error as? ErrorResponse)?.retrofitException
                    exception?.let { exception ->
                        if (exception.code == 401 && exception.isSessionExpired) {
                            viewModel.refreshSession("CALLBACK_REQUEST_API")
                        } else {
                            Toast.makeText(requireContext(), if (exception.errorMessage.isEmpty()) getString(R.string.some_error_occurred)
                                else exception.errorMessage, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                else -> {}
            }
        }

        viewModel.tutorsData.observe(this) {
            when(it.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    // A null tutor list keeps the previous list, and setupTutorSpinner runs only
                    // when there is at least one name to show.
                    it.data?.tutorsList?.let {
                        // Assigning a fresh list means that a repeated success replaces the names
                        // instead of appending to them.
                        viewModel.tutorNames = arrayListOf()
                        it.forEach{
                            viewModel.tutorNames.add(it.mobile.orEmpty())
                        }
                    }
                    // This guards setupTutorSpinner, which reads index 0.
                    if (!viewModel.tutorNames.isEmpty()) {
                        setupTutorSpinner()
                    }
                }

                Status.ERROR -> {
                    // fall back to the user's own number when no tutors could be loaded
                    if (viewModel.tutorNames.isEmpty() && viewModel.dataManager.getSessionBearer().isNotEmpty()) {
                        // If formatting returns null, nothing is added and the spinner is not set
                        // up.
                        viewModel.formatPhoneNumber(viewModel.dataManager.getSessionBearer())?.let {
                            viewModel.tutorNames.add(it)
                            setupTutorSpinner()
                        }
                    }
                    hideLoading()
                }
                else -> {}
            }
        }
    }

    /**
     * Code points above 0xFFFF become a surrogate pair. For example, 0x1F64F gives a String of
     * length 2.
     */
    fun emojiFromCodePoint(emojiUnicode: Int): String {
        val chars = Character.toChars(emojiUnicode)
        return String(chars)
    }

    private fun setupInitialViews() {
        // The fetch starts before the observers exist. LiveData hands a newly added observer only
        // the latest value, so any earlier status is skipped.
        viewModel.fetchTutorsList()

        val emojiUnicodeForPrayingHands = 0x1F64F
        val emojiForPrayingHands = emojiFromCodePoint(emojiUnicodeForPrayingHands)

        binding.tvNamaste.text = getString(R.string.namaste_teacher) + " " + emojiForPrayingHands
        val spannableString = SpannableString(getString(R.string.call_service_timings))
        // emphasise characters 48 to 61 of the timings text
        spannableString.setSpan(ForegroundColorSpan(Color.BLACK), 48, 61, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 48, 61, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.tvTimings.text = spannableString

        observeViewModel()
    }

    companion object {
        /**
         * Creates the dialog. No arguments are set.
         */
        fun newInstance(): GaldeTorDialogFragment {
            return GaldeTorDialogFragment()
        }
    }
}
