/*
 * Displays the current live-class poll and, once results are shown, the answer outcome, all driven
 * by an activity-scoped HMSLiveClassViewModel that this fragment and others share. A poll arriving
 * on createdPollLive goes through showPoll, which sorts and submits the options and then branches
 * on the adapter's optionLayoutEnabled flag: answering mode restores any saved choice, while
 * results mode calls updateActivePoll to tally and sync outcomes. Countdown events update
 * whichever timer view matches the orientation until results are showing. Option taps go through
 * onOptionSelected, which either opens the purchase dialog or records the choice in the view
 * model.
 */
package app.live.settings

import app.hms.buycourse.HMSBuyCourseLiveClassFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.chat.PollOptionAdapter
import app.constants.AppConstants
import app.constants.ViewUtils
import app.hms.viewmodel.HMSLiveClassViewModel
import events.CountdownState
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
import app.ui.binding.PollsBinding
import co.valmera.app.data.model.antmedia.CreatedPollData
import co.valmera.app.data.model.antmedia.OptionData
import co.valmera.app.data.model.antmedia.PollSyncOptionData
import co.valmera.app.data.model.antmedia.SelectedPollOption
import co.valmera.app.data.model.antmedia.StudentPollResultsModel
import co.edvin.yaakj.R

/**
 * Shows the active poll and its results during a live class.
 */
class LivePollFragment : Fragment() {

    private var _binding: PollsBinding? = null
    /**
     * Throws if read before onCreateView has inflated _binding, so every view access must happen
     * after that point.
     */
    private val binding: PollsBinding get() = _binding!!

    /**
     * Assigned in onCreate, so it is ready before onCreateView wires the close listener that uses
     * it.
     */
    private lateinit var mLiveSessionViewModel: HMSLiveClassViewModel
    /**
     * Set to true by updateActivePoll and back to false by showPoll; while it is true, timer ticks
     * and the finish event are ignored so the result message is not overwritten.
     */
    private var isActivePoll: Boolean = false
    private var pollResults: StudentPollResultsModel? = null
    /**
     * Copied from the poll's correctAnswer in answering mode for quiz polls, or -1 if that is
     * null; onOptionSelected compares it with the tapped row position to derive correctness.
     */
    private var correctOptionIndex = -1

    /**
     * Lazy, so one adapter instance holds the selection and mode flags across showPoll calls; each
     * row tap is routed to onOptionSelected.
     */
    private val pollOptionAdapter: PollOptionAdapter by lazy {
        PollOptionAdapter {
            onOptionSelected(it)
        }
    }

    /**
     * Empty until the first poll's options are committed; it then keys the saved selection and the
     * synced result for that poll.
     */
    private var pollId: String = ""

    companion object {
        val TAG: String = LivePollFragment::class.java.simpleName
        fun newInstance() = LivePollFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModelProvider uses the activity as owner, so poll state survives this fragment
        // being recreated and is shared with the activity's other fragments.
        mLiveSessionViewModel = ViewModelProvider(requireActivity())[HMSLiveClassViewModel::class.java]
        pollResults = mLiveSessionViewModel.getSessionPollOptionsList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = PollsBinding.inflate(inflater, container, false)
        setupClickListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun setupClickListeners() {
        binding.ivClose.setOnClickListener {
            mLiveSessionViewModel.onFragmentClosed(TAG)
            // The isAdded guard stops the visibility change once the fragment has been detached.
            if (isAdded) { mLiveSessionViewModel.setPollVisible(false) }
        }
        // The no-poll placeholder shows until createdPollLive delivers a non-null poll.
        binding.noPoll.makeVisible()
    }

    private fun observeViewModel() {

        mLiveSessionViewModel.createdPollLive.observe(viewLifecycleOwner) {
            // A null poll marks polling inactive and swaps the main layout for the placeholder.
            mLiveSessionViewModel.setPollActive(it != null)
            it?.let { pollData ->
                showPoll(pollData)
            } ?: run {
                binding.noPoll.makeVisible()
                binding.mainLayout.makeGone()
            }
        }

        mLiveSessionViewModel.getHideControlsLiveData().observe(viewLifecycleOwner) { isHidden ->
            if (!isAdded) return@observe

            // When control hiding is disabled, hide events are ignored and the header stays as it
            // is.
            if (!mLiveSessionViewModel.isControlsHidingDisabled()) {
                if (isHidden) {
                    binding.apply {
                        ivClose.visibility = View.GONE
                        tvOptionMenuName.visibility = View.GONE
                        view3.visibility = View.GONE
                        // Clearing the rounded drawable first lets the flat white colour stand in
                        // for it; the visible branch restores the drawable.
                        rootContainer.setBackgroundResource(0)
                        rootContainer.setBackgroundColor(resources.getColor(R.color.white))
                    }
                } else {
                    binding.apply {
                        ivClose.visibility = View.VISIBLE
                        tvOptionMenuName.visibility = View.VISIBLE
                        view3.visibility = View.VISIBLE
                        rootContainer.setBackgroundResource(R.drawable.less_rounded_corners)
                    }
                }
            }
        }

        mLiveSessionViewModel.pollTimerEvent.observe(viewLifecycleOwner) { timerEvent ->
            when (timerEvent) {
                is CountdownState.Tick -> {
                    // Once results are showing, countdown ticks must not replace the result text.
                    if (isActivePoll) {
                        System.out.println("OnLeaderboard pollResultStatsExecuted")
                        return@observe
                    }
                    if (mLiveSessionViewModel.isPortrait()) {
                        // Integer division truncates, so 9999 ms left shows as 9 seconds.
                        binding.tvTimerPortrait.text =
                            getString(R.string.time_left_poll, (timerEvent.millisLeft / 1000))

                        binding.tvTimerPortrait.setTextColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.color_0A1629
                            )
                        )
                    } else {
                        binding.timerTv.text =
                            getString(R.string.time_left_poll, (timerEvent.millisLeft / 1000))

                        binding.timerTv.setTextColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.color_32A22A
                            )
                        )
                    }
                }

                is CountdownState.Finished -> {
                    if (isActivePoll) {
                        System.out.println("OnLeaderboard OnPollTimerFinished")
                        return@observe
                    }
                    // Only reached while answering, so finished polls without results show the
                    // time-over text.
                    showTimeOver()
                }
            }
        }
    }

    private fun showPoll(pollData: CreatedPollData) {
        // Each new poll starts outside results mode; updateActivePoll sets the flag again if
        // results are due.
        isActivePoll = false
        val isPortrait = mLiveSessionViewModel.isPortrait()

        binding.apply {
            // Exactly one of the portrait and landscape timer views is visible, matching the
            // orientation at the time the poll is shown.
            llTimerPortrait.visibility = isPortrait.visibilityOf()
            timerTv.visibility = (!isPortrait).visibilityOf()
            noPoll.makeGone()
            mainLayout.makeVisible()

            // optionLayoutEnabled true means answering mode with an outlined, inset question;
            // false means results mode with a plain, flush question.
            if (pollOptionAdapter.optionLayoutEnabled) {
                titleTv.text = getString(R.string.please_select_your_answer)
                questionTv.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.shape_rectangle_filled_white_outline_black_r16
                )
                setQuestionMargins(ViewUtils.dpToPx(15.0F), ViewUtils.dpToPx(16.0F))
            } else {
                titleTv.text = getString(R.string.poll_result)
                questionTv.background = null
                setQuestionMargins(ViewUtils.dpToPx(.0F), ViewUtils.dpToPx(0F))
            }

            if (!pollData.question.isNullOrBlank()) {
                questionTv.text =
                    String.format(getString(R.string.question_str), pollData.question)
                questionTv.makeVisible()
            } else {
                questionTv.makeGone()
            }

            optionRv.adapter = pollOptionAdapter

            // Type, correct answer and click permission are set before submitList so the rows bind
            // with them; clicks are enabled only when isPaidUser is true, not when it is false or
            // null.
            pollOptionAdapter.pollType = pollData.kind.toString()
            pollOptionAdapter.correctOptionId = pollData.correctAnswer
            pollOptionAdapter.clickEnabled = mLiveSessionViewModel.isPaidUser().isTrue()

            // The callback runs after the sorted list is committed, so pollId and any selection
            // marking act on the rows actually shown.
            pollOptionAdapter.submitList(pollData.optionList?.sortedWith(OptionIndexComparator())) {
                pollId = pollData.pollId.toString()

                // Three cases: results mode tallies outcomes, answering a quiz restores a pending
                // choice, and answering a plain poll only hides the stats rows.
                if (!pollOptionAdapter.optionLayoutEnabled) {
                    updateActivePoll(pollData)

                } else if (pollOptionAdapter.optionLayoutEnabled && !pollOptionAdapter.isPollType) {

                    correctOptionIndex = pollData.correctAnswer ?: -1
                    var pollOptionSelected = -1

                    // Restores the stored choice whose pollId matches this poll ignoring case; a
                    // stored selection of 2 marks the third option in sorted order.
                    if (mLiveSessionViewModel.isPollResultPending()) {
                        mLiveSessionViewModel.getSessionPollOptionsList()?.pollOptionsList?.forEach {
                            if (pollData.pollId.toString()
                                    .equals(other = it.pollId, ignoreCase = true)
                            ) {
                                pollOptionSelected = it.selection ?: -1
                                markSelectedOption(pollData, it)
                            }
                        }
                    }
                    // The pending flag is cleared before saving, so a later showPoll for the same
                    // poll does not restore the choice again; the saved entry carries -1 as its
                    // last field.
                    mLiveSessionViewModel.setPollResultPending(false)
                    mLiveSessionViewModel.saveSelectedPollOption(
                        SelectedPollOption(
                            pollOptionSelected, pollId, -1
                        )
                    )

                    setControlsVisibility(View.GONE)

                } else {
                    setControlsVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Switches to results mode, shows this user's outcome and computes the session-wide counts.
     */
    private fun updateActivePoll(pollData: CreatedPollData) {
        isActivePoll = true

        val isPortrait = mLiveSessionViewModel.isPortrait()
        // The correct, wrong and attempted rows appear only in portrait.
        setControlsVisibility(isPortrait.visibilityOf())

        // With nothing pending, the outcome comes from the adapter's last answer and, for quiz
        // polls, is saved under this poll's id.
        if (!mLiveSessionViewModel.isPollResultPending()) {
            if (isPortrait) {
                setTimerTextResult(
                    binding.tvTimerPortrait, pollOptionAdapter.lastAnswerValue
                )
            } else {
                setTimerTextResult(
                    binding.timerTv, pollOptionAdapter.lastAnswerValue
                )
            }

            if (!pollOptionAdapter.isPollType) {

                mLiveSessionViewModel.saveSelectedPollOption(
                    SelectedPollOption(
                        pollOptionAdapter.selectedPosition,
                        pollId,
                        pollOptionAdapter.lastAnswerValue
                    )
                )

            }
        }

        // Every stored entry is counted, not only this poll's; entries with YES, NO and YES give 2
        // correct, 1 wrong and 0 not attempted.
        var correctAns = 0
        var wrongAns = 0
        var notAttempted = 0
        mLiveSessionViewModel.getSessionPollOptionsList()?.pollOptionsList?.let {
            for (ans in it) {
                // A pending result is taken from the stored entry with the matching poll id, which
                // re-marks its option and sets the outcome text.
                if (mLiveSessionViewModel.isPollResultPending()) {
                    if (pollData.pollId.toString().equals(other = ans.pollId, ignoreCase = true)
                    ) {
                        markSelectedOption(pollData, ans)
                        if (isPortrait) {
                            setTimerTextResult(binding.tvTimerPortrait, ans.isCorrect)
                        } else {
                            setTimerTextResult(binding.timerTv, ans.isCorrect)
                        }
                        // Clearing the flag here makes later entries skip this block and lets the
                        // sync below run in the same call.
                        mLiveSessionViewModel.setPollResultPending(false)
                    }
                }
                when (ans.isCorrect) {
                    AppConstants.TriState.YES.value -> ++correctAns
                    AppConstants.TriState.NO.value -> ++wrongAns
                    AppConstants.TriState.INVALID.value -> ++notAttempted
                    else -> {}
                }
            }
        }

        // The counters are written only in portrait, where their rows are visible.
        if (isPortrait) {
            binding.apply {
                valueCorrectAnswers.text = correctAns.toString()
                valueWrongAnswers.text = wrongAns.toString()
                valueQuesAttempted.text = notAttempted.toString()
            }
        }

        if (!mLiveSessionViewModel.isPollResultPending()) {
            if (!pollOptionAdapter.isPollType) {

                // Sends the session counts and the adapter's selected position for quiz polls
                // only, and only when no result is still pending.
                mLiveSessionViewModel.syncPollResult(
                    PollSyncOptionData(
                        pollId,
                        correctAns,
                        wrongAns,
                        notAttempted,
                        pollOptionAdapter.selectedPosition
                    )
                )
            }
        }

        // With no stored entries, or none with a recognised tri-state value, the stats rows are
        // hidden even in portrait.
        if (correctAns == 0 && wrongAns == 0 && notAttempted == 0) {
            setControlsVisibility(View.GONE)
        }
    }

    /**
     * Values are in pixels; right and bottom margins are always reset to zero.
     */
    private fun setQuestionMargins(left: Int, top: Int) {
        (binding.questionTv.layoutParams as ViewGroup.MarginLayoutParams).setMargins(left, top, 0, 0)
    }

    /**
     * The timer view is chosen by the current orientation; quiz polls use the dark colour and
     * plain polls the red one.
     */
    private fun showTimeOver() {
        val timerView = if (mLiveSessionViewModel.isPortrait()) { binding.tvTimerPortrait } else { binding.timerTv }
        timerView.text = getString(R.string.time_over_poll)
        timerView.setTextColor(
            ContextCompat.getColor(
                requireContext(), if (!pollOptionAdapter.isPollType) {
                    R.color.color_0A1629
                } else {
                    R.color.color_FF4058
                }
            )
        )
    }

    private fun setTimerTextResult(timerView: TextView, integer: Int?) {
        // Plain polls have no right answer, so the time-over text is shown in place of an outcome.
        if (pollOptionAdapter.isPollType) {
            showTimeOver()
            return
        }

        println("OnLeaderboard setTimerTextResult")
        // YES gives the correct-answer text, NO the wrong-answer text, and any other value,
        // including null, the not-attempted text.
        val text = if (integer.isYes()) {
            getString(R.string.you_got_the_correct_answer)
        } else if (integer.isNo()) {
            getString(R.string.you_got_the_wrong_answer)
        } else {
            getString(R.string.you_have_not_attempted_answer)
        }

        timerView.text = text
        timerView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_0A1629))
    }

    private fun onOptionSelected(optionData: OptionData) {
        // A false or null paid flag opens the purchase dialog, disables further option clicks and
        // records nothing.
        if (mLiveSessionViewModel.isPaidUser().isFalseOrNull()) {
            mLiveSessionViewModel.getDemoTracker()?.trackPurchaseModalOpen(
                DemoTracker.DemoEntrypoint.POLL, mLiveSessionViewModel.getDemoTrackingData()
            )
            mLiveSessionViewModel.setPollOptionClickEnabled(false)
            HMSBuyCourseLiveClassFragment.newInstance(false).show(parentFragmentManager, HMSBuyCourseLiveClassFragment.TAG)
            return
        } else {
            // When the poll is locked the local selection stays unchanged, but selectPollOption
            // below is still called.
            if (!mLiveSessionViewModel.isPollLocked()) {
                pollOptionAdapter.currentList.forEachIndexed { index, optionData1 ->
                    optionData1.isSelected = (optionData1.index == optionData.index)
                    if (!pollOptionAdapter.isPollType && optionData1.isSelected.isTrue()) {
                        mLiveSessionViewModel.saveSelectedPollOption(
                            SelectedPollOption(
                                index, pollId, (correctOptionIndex == index).toTriStateValue()
                            )
                        )
                    }
                }
                // isSelected is changed in place on the current list items, so a full rebind is
                // needed for the rows to redraw.
                pollOptionAdapter.notifyDataSetChanged()
            }

            mLiveSessionViewModel.selectPollOption(optionData)
        }
    }

    /**
     * The argument is a View visibility constant applied to all four stats views together.
     */
    private fun setControlsVisibility(gone: Int) {
        binding.llCorrectAnswers.visibility = gone
        binding.llWrongAnswers.visibility = gone
        binding.llQuesAttempted.visibility = gone
        binding.bottomView2.visibility = gone
    }

    /**
     * Only flips the mode flag; the layout changes on the next showPoll call.
     */
    fun setResultsVisible(visible: Boolean) {
        pollOptionAdapter.optionLayoutEnabled = !visible
    }

    /**
     * Re-sorts the poll's options so that selection positions match the order showPoll displays.
     */
    private fun markSelectedOption(pollData: CreatedPollData, it: SelectedPollOption) {
        val options = pollData.optionList?.sortedWith(OptionIndexComparator())
        if (options != null && it.selection.isNotInvalid()) {
            // The bounds check skips selections past the end; with 4 options, selection 2 marks
            // the third.
            if (options.size.isGreaterThan(it.selection ?: -1)) {
                options[it.selection ?: 0].isSelected = true
                // The options are resubmitted in the same sorted order shown by showPoll.
                pollOptionAdapter.submitList(options)
            }
        }
    }
}
