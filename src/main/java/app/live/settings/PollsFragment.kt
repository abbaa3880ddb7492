/*
 * Shows a live-session poll or quiz to the user, lets them pick an option, and then shows
 * countdown and result text. All state lives in an activity-scoped LiveSessionViewModel, and three
 * LiveData streams drive the screen: created poll data, room status and timer events. showPoll
 * lays out the question and options and submits them to the adapter. After that list commits, it
 * either calls showResults or restores an earlier selection. Taps flow from the adapter into
 * onOptionSelected, which reports choices back to the view model, and showingResults stops timer
 * events from overwriting result text once results are shown.
 */
package app.live.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.chat.PollOptionAdapter
import app.constants.AppConstants
import app.constants.ViewUtils
import app.hms.viewmodel.LiveSessionViewModel
import app.liveclass.demo.DemoTracker
import app.payment.di.isFalseOrNull
import app.payment.di.isGreaterThan
import app.payment.di.isNo
import app.payment.di.isNotInvalid
import app.payment.di.isTrue
import app.payment.di.isYes
import app.payment.di.makeGone
import app.payment.di.makeVisible
import app.payment.di.toTriStateValue
import app.payment.di.visibilityOf
import events.CountdownState
import app.ui.binding.PollsBinding
import co.valmera.app.data.model.antmedia.CreatedPollData
import co.valmera.app.data.model.antmedia.OptionData
import co.valmera.app.data.model.antmedia.PollSyncOptionData
import co.valmera.app.data.model.antmedia.SelectedPollOption
import co.valmera.app.data.model.antmedia.StudentPollResultsModel
import co.edvin.yaakj.R

class PollsFragment : Fragment() {

    private var _binding: PollsBinding? = null
    /**
     * Non-null only after onCreateView assigns _binding; reading it earlier throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var liveSessionViewModel: LiveSessionViewModel
    /**
     * Holds the correct answer's list position for the current quiz; showPoll sets it from
     * correctAnswer, or -1 when that is null, and onOptionSelected compares it with the tapped
     * row's position.
     */
    private var correctOptionIndex: Int? = -1

    /**
     * Built on first use and kept for the fragment's lifetime; every option tap from the adapter
     * is routed to onOptionSelected.
     */
    private val adapter: PollOptionAdapter by lazy {
        PollOptionAdapter { option ->
            onOptionSelected(option)
        }
    }

    companion object {
        val TAG: String = PollsFragment::class.java.simpleName

        /**
         * Returns a new instance with no arguments; all poll data comes from the view model.
         */
        fun createFragment(): PollsFragment {
            return PollsFragment()
        }
    }

    /**
     * Set inside the submitList commit callback in showPoll, so it stays empty until the first
     * option list has been applied.
     */
    private var pollId: String = ""
    /**
     * Set to true by showResults and reset by showPoll; while true, Tick and Finished events leave
     * the timer text alone.
     */
    private var showingResults: Boolean = false
    private var pollResults: StudentPollResultsModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this fragment reads and writes the same view-model state as
        // the activity and other fragments attached to it.
        liveSessionViewModel = ViewModelProvider(requireActivity())[LiveSessionViewModel::class.java]
        pollResults = liveSessionViewModel.getStudentPollResults()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PollsBinding.inflate(inflater, container, false)
        // Runs after inflate because the listeners need the binding.
        setupClickListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they are dropped with the view and
        // registered again each time a view is created.
        observeViewModel()
    }

    private fun setupClickListeners() {
        binding.ivClose.setOnClickListener {
            onActionClick(it)
        }
        // The empty state is shown until the poll observer delivers non-null data.
        binding.noPoll.makeVisible()
    }

    private fun onActionClick(it: View) {
        // The when has only an else branch, so any view using this listener closes the fragment by
        // TAG; the camera flag is cleared only while the fragment is still added.
        when (it.id) {
            else -> {
                liveSessionViewModel.closeFragment(TAG)
                if (isAdded) liveSessionViewModel.setCamEnabled(false)
            }
        }
    }

    private fun observeViewModel() {
        // A null poll turns the badge off and shows the empty state instead of the poll layout.
        liveSessionViewModel.getPollCreatedLiveData().observe(viewLifecycleOwner) { createPollData ->
            liveSessionViewModel.setUnreadBadge(createPollData != null)
            if (createPollData != null) {
                showPoll(createPollData)
            } else {
                binding.noPoll.makeVisible()
                binding.mainLayout.makeGone()
            }
        }

        liveSessionViewModel.getRoomStatusLiveData().observe(viewLifecycleOwner) { isRoomEnded ->
            if (isAdded) {
                // Room-ended styling applies only to non-tutor roles; for tutors this observer
                // changes nothing.
                if (!liveSessionViewModel.isTutorRole()) {
                    if (isRoomEnded) {
                        binding.ivClose.visibility = View.GONE
                        binding.tvOptionMenuName.visibility = View.GONE
                        binding.view3.visibility = View.GONE
                        // Clearing the background drawable first leaves the plain white color as
                        // the only background.
                        binding.rootContainer.setBackgroundResource(0)
                        binding.rootContainer.setBackgroundColor(resources.getColor(com.otpless.R.color.white))
                    } else {
                        binding.ivClose.visibility = View.VISIBLE
                        binding.tvOptionMenuName.visibility = View.VISIBLE
                        binding.view3.visibility = View.VISIBLE
                        binding.rootContainer.setBackgroundResource(R.drawable.less_rounded_corners)
                    }
                }
            }
        }

        liveSessionViewModel.getPollTimerEventLiveData().observe(viewLifecycleOwner) { event ->
            when (event) {
                is CountdownState.Tick -> {
                    if (!showingResults) {
                        if (liveSessionViewModel.isCamEnabled) {
                            // Integer division truncates, so 4999 ms left shows as 4 seconds; the
                            // portrait view is used when isCamEnabled is true, otherwise timerTv.
                            binding.tvTimerPortrait.text = getString(R.string.time_left_poll, event.millisLeft / 1000)
                            binding.tvTimerPortrait.setTextColor(getColor(requireContext(), R.color.color_0A1629))
                        } else {
                            binding.timerTv.text = getString(R.string.time_left_poll, event.millisLeft / 1000)
                            binding.timerTv.setTextColor(getColor(requireContext(), R.color.color_32A22A))
                        }
                    } else println("OnLeaderboard pollResultStatsExecuted")
                }
                is CountdownState.Finished -> {
                    if (!showingResults) {
                        showTimeOverState()
                    } else println("OnLeaderboard OnPollTimerFinished")
                }
            }
        }
    }

    /**
     * Resets showingResults so that timer events update the text again for the new poll.
     */
    private fun showPoll(createPollData: CreatedPollData) {
        showingResults = false

        val isPortraitMode = liveSessionViewModel.isCamEnabled
        binding.llTimerPortrait.visibility = isPortraitMode.visibilityOf()
        binding.timerTv.visibility = (!isPortraitMode).visibilityOf()
        binding.noPoll.makeGone()
        binding.mainLayout.makeVisible()

        // optionLayoutEnabled comes from setOptionLayoutEnabled, so it must be set before the poll
        // arrives to choose between answer-selection mode and result mode.
        if (adapter.optionLayoutEnabled) {
            binding.titleTv.text = getString(R.string.please_select_your_answer)
            binding.questionTv.background = getDrawable(
                requireContext(),
                R.drawable.shape_rectangle_filled_white_outline_black_r16
            )
            setQuestionMargins(ViewUtils.dpToPx(15f), ViewUtils.dpToPx(16f))
        } else {
            binding.titleTv.text = getString(R.string.poll_result)
            binding.questionTv.background = null
            setQuestionMargins(ViewUtils.dpToPx(0f), ViewUtils.dpToPx(0f))
        }

        // When the question is blank, its view is hidden rather than showing an empty formatted
        // string.
        if (createPollData.question.isNullOrBlank()) {
            binding.questionTv.makeGone()
        } else {
            binding.questionTv.text = String.format(getString(R.string.question_str), createPollData.question)
            binding.questionTv.makeVisible()
        }

        binding.optionRv.adapter = adapter
        adapter.pollType = createPollData.kind.toString()
        adapter.correctOptionId = createPollData.correctAnswer
        adapter.clickEnabled = liveSessionViewModel.isJoinEnabled.isTrue()
        val sortedOptionList = createPollData.optionList
            ?.sortedBy { it.index }
        // The commit callback runs after the list is applied, so any second submitList from
        // markSelectedOption comes after this one.
        adapter.submitList(sortedOptionList) {
            pollId = createPollData.pollId.toString()
            if (!adapter.optionLayoutEnabled) {
                showResults(createPollData)
            } else if (adapter.optionLayoutEnabled && !adapter.isPollType) {
                var selectedOptionIndex = -1
                correctOptionIndex = createPollData.correctAnswer ?: -1
                if (liveSessionViewModel.isCanRaiseHand) {
                    liveSessionViewModel.getStudentPollResults()?.pollOptionsList?.forEach {
                        if (createPollData.pollId.toString().equals(
                                it.pollId,
                                true
                            )) {
                            // If several stored entries match this pollId, the last one decides
                            // the reported selection; -1 is reported when none match.
                            selectedOptionIndex = it.selection ?: -1
                            markSelectedOption(createPollData, it)
                        }
                    }
                }
                liveSessionViewModel.isCanRaiseHand = false
                liveSessionViewModel.onPollOptionSelected(
                    SelectedPollOption(
                        selection = selectedOptionIndex,
                        isCorrect = -1,
                        pollId = pollId
                    )
                )
                setButtonsVisibility(View.GONE)
            } else {
                setButtonsVisibility(View.GONE)
            }
        }
    }

    /**
     * Only stores the flag on the adapter; it takes effect the next time showPoll runs.
     */
    fun setOptionLayoutEnabled(enabled: Boolean) {
        adapter.optionLayoutEnabled = enabled
    }

    /**
     * Assumes the question view's layout params are MarginLayoutParams; any other type throws
     * ClassCastException at the cast.
     */
    private fun setQuestionMargins(left: Int, top: Int) {
        (binding.questionTv.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            left, top, 0, 0
        )
    }

    private fun showTimeOverState() {
        // Uses the same view choice as the Tick handler, so the "time over" text replaces the
        // countdown that was shown.
        val targetView = if (liveSessionViewModel.isCamEnabled) binding.tvTimerPortrait else binding.timerTv
        targetView.text = getString(R.string.time_over_poll)
        targetView.setTextColor(
            getColor(
                requireContext(),
                if (adapter.isPollType) R.color.color_FF4058 else R.color.color_0A1629
            )
        )
    }

    /**
     * For a poll type, this shows the time-over state instead. For a quiz, answerValue picks the
     * text: correct when isYes holds, wrong when isNo holds, and "not attempted" for any other
     * value.
     */
    private fun setTimerResultText(timerView: TextView, answerValue: Int?) {
        if (adapter.isPollType) {
            showTimeOverState()
        } else {
            println("OnLeaderboard setTimerTextResult")
            timerView.text = when {
                answerValue.isYes() -> {
                    getString(R.string.you_got_the_correct_answer)
                }
                answerValue.isNo() -> {
                    getString(R.string.you_got_the_wrong_answer)
                }
                else -> {
                    getString(R.string.you_have_not_attempted_answer)
                }
            }
            timerView.setTextColor(getColor(requireContext(), R.color.color_0A1629))
        }
    }

    /**
     * Setting showingResults here keeps later Tick and Finished events from overwriting the result
     * text.
     */
    private fun showResults(createPollData: CreatedPollData) {
        showingResults = true
        val isPortraitMode = liveSessionViewModel.isCamEnabled
        // The stats rows are visible only when isCamEnabled is true.
        setButtonsVisibility(isPortraitMode.visibilityOf())

        // With no stored answer to restore, the text and the report use the adapter's own
        // lastAnswerValue and selectedPosition from this session.
        if (!liveSessionViewModel.isCanRaiseHand) {
            val timerView = if (isPortraitMode) binding.tvTimerPortrait else binding.timerTv
            setTimerResultText(timerView, adapter.lastAnswerValue)
            if (!adapter.isPollType) {
                liveSessionViewModel.onPollOptionSelected(
                    SelectedPollOption(
                        selection = adapter.selectedPosition,
                        pollId = pollId,
                        isCorrect = adapter.lastAnswerValue
                    )
                )
            }
        }
        // Compute results and update UI
        var correctCount = 0
        // Counts every entry in pollOptionsList whatever its pollId, so the totals span all stored
        // polls; for example, entries with YES, YES and NO give 2 correct and 1 wrong.
        var wrongCount = 0
        var attemptedCount = 0
        liveSessionViewModel.getStudentPollResults()?.pollOptionsList?.forEach { option ->
            if (liveSessionViewModel.isCanRaiseHand &&
                createPollData.pollId.toString().equals(
                    option.pollId, true
                )
            ) {
                markSelectedOption(createPollData, option)
                val timerView = if (isPortraitMode) binding.tvTimerPortrait else binding.timerTv
                setTimerResultText(timerView, option.isCorrect)
                liveSessionViewModel.isCanRaiseHand = false
            }
            when (option.isCorrect) {
                AppConstants.TriState.YES.value -> correctCount++
                AppConstants.TriState.NO.value -> wrongCount++
                AppConstants.TriState.INVALID.value -> attemptedCount++
            }
        }
        // The counts are written only in portrait mode, to match the rows made visible above.
        if (isPortraitMode) {
            binding.valueCorrectAnswers.text = correctCount.toString()
            binding.valueWrongAnswers.text = wrongCount.toString()
            binding.valueQuesAttempted.text = attemptedCount.toString()
        }

        // The flag may have been cleared inside the loop, so a quiz restored there is also synced
        // in this same call.
        if (!liveSessionViewModel.isCanRaiseHand && !adapter.isPollType) {
            liveSessionViewModel.syncPollResult(
                pollSyncOptionData = PollSyncOptionData(
                    pollId = pollId,
                    correctAnswers = correctCount,
                    wrongAnswers = wrongCount,
                    unattemptedQuestions = attemptedCount,
                    selectedOption = adapter.selectedPosition
                )
            )
        }
        // With no counted entries the stats rows are hidden, even in portrait mode.
        if (correctCount == 0 && wrongCount == 0 && attemptedCount == 0) setButtonsVisibility(
            View.GONE)
    }

    private fun markSelectedOption(createPollData: CreatedPollData, it: SelectedPollOption) {
        // Sorts by index as showPoll does, so selection is a position in the same order the
        // adapter shows.
        val optionData = createPollData.optionList?.sortedBy { it.index }
        // isNotInvalid and the size check guard the position before it is used as a list index.
        if (optionData != null && isNotInvalid(it.selection) && optionData.size.isGreaterThan(it.selection
                ?: -1)) {
            optionData[it.selection ?: 0].isSelected = true
            // A sorted list holding the same items is submitted again with a changed isSelected
            // flag; the adapter's diff may see no change, so the redraw depends on how the adapter
            // compares items.
            adapter.submitList(optionData)
        }
    }

    /**
     * Taps lead to a purchase-tracking path when isJoinEnabled is false or null; the selection is
     * not changed.
     */
    private fun onOptionSelected(optionData: OptionData) {
        if (liveSessionViewModel.isJoinEnabled.isFalseOrNull()) {
            // Track Poll modal opened
            liveSessionViewModel.getClickHouseHandler()?.trackPurchaseModalOpen(DemoTracker.DemoEntrypoint.POLL, liveSessionViewModel.currentPollId)
            liveSessionViewModel.postPollStarted(false)
            return
        }
        // Selection changes only while isPollActive is false. Exactly one row, the one whose index
        // matches, is marked selected.
        if (!liveSessionViewModel.isPollActive) {
            adapter.currentList.forEachIndexed { index, option ->
                option.isSelected = (option.index == optionData.index)
                if (!adapter.isPollType && option.isSelected.isTrue()) {
                    // Correctness compares list positions: if correctAnswer is 2 and the tapped
                    // row is at position 2, toTriStateValue gets true.
                    val answerValue = (correctOptionIndex == index).toTriStateValue()
                    liveSessionViewModel.onPollOptionSelected(SelectedPollOption(index, pollId, answerValue))
                }
            }
            // Items were changed in place, so a full refresh is needed for the adapter to redraw
            // them.
            adapter.notifyDataSetChanged()
        }
        // Runs for every tap once joining is enabled, even when isPollActive blocked the selection
        // change above.
        liveSessionViewModel.postOptionData(optionData)
    }

    /**
     * Shows or hides the three stats rows and bottomView2 together, so they stay in step.
     */
    private fun setButtonsVisibility(visibility: Int): Unit = binding.run {
        llCorrectAnswers.visibility = visibility
        llWrongAnswers.visibility = visibility
        llQuesAttempted.visibility = visibility
        bottomView2.visibility = visibility
    }
}
