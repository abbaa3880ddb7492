/*
 * Shows a bottom sheet that collects a star rating and optional text about a student's attendance,
 * then hands them to a listener supplied by the caller. newInstance packs the attendance and a
 * present flag into the fragment arguments. onViewCreated reads them back before setupViews and
 * setupClickListeners run, so the topic label and the visibility of the form depend on those
 * arguments. Tapping done checks that the rating is at least one whole star and then calls
 * OnRatingSubmitListener; the sheet does not dismiss itself on that path. The listener is held in
 * a plain field set through setFeedbackListener, so it must be set on the instance that is shown.
 */
package app.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.payment.di.visibilityOf
import app.ui.binding.StudentFeedbackBinding
import co.valmera.app.data.model.attendance.StudentAttendance
import co.edvin.yaakj.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PostFeedbackFragment : BottomSheetDialogFragment() {

    private lateinit var binding: StudentFeedbackBinding
    /**
     * Stays null until setFeedbackListener is called; a submit with no listener passes validation
     * and then has no further effect.
     */
    private var feedbackListener: OnRatingSubmitListener? = null
    private var attendance: StudentAttendance? = null
    private var isPresent: Boolean = false

    companion object {
        val TAG: String = PostFeedbackFragment::class.java.simpleName

        fun newInstance(
            studentAttendance: StudentAttendance?,
            isPresent: Boolean
        ): PostFeedbackFragment {
            val dialogFragment = PostFeedbackFragment()

            val args = Bundle()
            // These keys must match the ones read in onViewCreated; a null attendance is stored as
            // is and later gives the not-available topic label.
            args.putParcelable("PARAM_STUDENT_ATTENDANCE", studentAttendance)
            args.putBoolean("PARAM_IS_PRESENT", isPresent)
            dialogFragment.arguments = args
            return dialogFragment
        }
    }

    interface OnRatingSubmitListener {
        fun onRatingSubmitted(rating: Int, feedback: String)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StudentFeedbackBinding.inflate(inflater, container, false)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Stretches the sheet to full width while its height follows the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments leave attendance null and isPresent false.
        if (arguments != null) {
            attendance = arguments?.getParcelable("PARAM_STUDENT_ATTENDANCE")
            isPresent = arguments?.getBoolean("PARAM_IS_PRESENT", false) ?: false
        }
        setupViews()
        setupClickListeners()
    }

    fun setFeedbackListener(feedbackListener: OnRatingSubmitListener?) {
        this.feedbackListener = feedbackListener
    }

    private fun setupClickListeners() {
        binding.bDone.setOnClickListener { submitFeedback() }
        binding.ivClose.setOnClickListener { dismiss() }
    }

    private fun setupViews() {
        // Topic
        val topicName = attendance?.getTopicName() ?: getString(R.string.label_not_available)
        binding.tvTopic.text = getString(R.string.label_topic, topicName)

        // Views
        binding.llMain.visibility = isPresent.visibilityOf()
        binding.bDone.visibility = isPresent.visibilityOf()

        // RatingBar Listener
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            binding.llFeedbackDoubt.visibility = (rating.toInt() != 0).visibilityOf()
            binding.bDone.background = ContextCompat.getDrawable(
                requireContext(),
                if (rating.toInt() == 0)
                    R.drawable.bg_button_click_color_primary_alpha
                else
                    R.drawable.bg_button_click_color_primary
            )
        }
        // Resets the bar to zero stars so that a submit is blocked until the user picks a rating.
        binding.ratingBar.rating = 0f

        // Dialogue Listener
        dialog?.setOnShowListener {
            val bottomSheet =
                dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

    }

    // Submit Feedback
    private fun submitFeedback() {
        val rating = binding.ratingBar.rating.toInt()
        // For example, 2.5 stars submits 2, while half a star truncates to 0 and only shows the
        // toast.
        if (rating == 0) {
            Toast.makeText(requireContext(), R.string.label_select_rating, Toast.LENGTH_LONG).show()
            return
        }
        // Passes the typed text unchanged, even when it is empty.
        feedbackListener?.onRatingSubmitted(rating, binding.etFeedback.text.toString())
    }
}
