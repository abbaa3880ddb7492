/*
 * Lists the live-room participants with a search field and, when the tab row is visible, splits
 * them into purchased and demo lists by HMS role name. Participants come from
 * liveClassViewModel.getRoomParticipants(); refreshParticipantTabs classifies them into the two
 * lists, and submitParticipantList hands the chosen list to ParticipantsAdapter. Typed text goes
 * to roomViewModel.searchParticipants, and results return through the searchCompleted,
 * noResultsFound and showSingleParticipantState observers. showingDemoTab and the per-tab search
 * texts are shared by the tab click handlers, the search watcher and the two top-level extension
 * functions. roomViewModel must be created in onCreate, after injection, before onCreateView binds
 * it.
 */
package app.live.settings

import app.chat.ParticipantsAdapter
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.mvp.PermissionFragment
import co.valmera.app.data.model.antmedia.HMSRoomParticipants
import co.edvin.yaakj.R
import androidx.core.content.ContextCompat
import app.ui.binding.ChatInputBinding3
import app.payment.di.isGreaterThan
import app.payment.di.isNotEmpty
import app.payment.di.isTrue
import app.payment.di.isYes
import app.payment.di.makeGone
import app.payment.di.makeVisible
import app.payment.di.setCountText
import app.payment.di.setHeightInDp
import app.payment.di.visibilityOf
import kotlinx.coroutines.launch
import live.chat2.LiveChatManager
import app.constants.AppLogger
import app.hms.viewmodel.HMSLiveClassViewModel
import app.hms.viewmodel.HmsParticipantsViewModel
import java.util.concurrent.CopyOnWriteArrayList
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import app.constants.AppUtils

/**
 * With tabs visible, the tabs are rebuilt and the current tab's list resubmitted; otherwise the
 * full room list is submitted.
 */
fun RoomFragment2.ListUpdateEventCoroutine() {
    if (roomFragmentBinding.llLivePersonTabs.visibility == View.VISIBLE) {
        refreshParticipantTabs()
        val participants = if (showingDemoTab) demoParticipants else purchasedParticipants
        submitParticipantList(participants)
    } else {
        submitParticipantList(liveClassViewModel.getRoomParticipants())
    }
}

fun RoomFragment2.RoomTextCheckCoroutine() {
    val message = roomFragmentBinding.messageInput.text.toString()
    // Only a non-empty search input resubmits the search view model's participant list; an empty
    // input changes nothing.
    if (AppUtils.isNotEmpty(message)) {
        val participants = roomViewModel.getParticipants()
        submitParticipantList(participants)
    }
}

/**
 * Adapts isSearchMatch into a (String?) -> Boolean; the result is the blocked check from
 * liveClassViewModel.
 */
class BlockedUserReference(private val fragment: RoomFragment2) : Function1<String?, Boolean> {

    override fun invoke(query: String?): Boolean {
        return fragment.isSearchMatch(query)
    }
}

/**
 * Forwards its three arguments unchanged to updateParticipantState.
 */
class BlockStatusReference(private val fragment: RoomFragment2) : Function3<String?, Int, String?, Unit> {

    override fun invoke(s: String?, t: Int, m: String?) {
        fragment.updateParticipantState(s, t, m)
    }
}

/**
 * Exposes the hand-raise limit check as a no-argument Boolean function.
 */
class HandRaiseLimitReference(private val fragment: RoomFragment2) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return fragment.isLive()
    }
}

/**
 * Forwards the flag to setHandRaiseEnabled, which passes it on to updateHandRaiseCounter.
 */
class HandRaiseCounterReference(private val fragment: RoomFragment2) : Function1<Boolean, Unit> {

    override fun invoke(isLimitReached: Boolean) {
        fragment.setHandRaiseEnabled(isLimitReached)
    }
}

// Wraps a function as a LiveData observer; equality follows the wrapped function.
class HmsRoomObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    /**
     * Equality and hashing both use this delegate, so adapters wrapping the same function instance
     * compare equal.
     */
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}

/**
 * Forwards to resetRoomState, which asks roomViewModel to recompute the single-participant state.
 */
class NoPeerJoinedReference(private val fragment: RoomFragment2) : Function0<Unit> {

    override fun invoke() {
        fragment.resetRoomState()
    }
}

class RoomFragment2 : PermissionFragment() {

    /**
     * Chooses which tab list the search watcher, clearSearch and the list-update extension use;
     * false means the purchased tab.
     */
    var showingDemoTab: Boolean = false
    /**
     * Each tab keeps its own last search text, restored into the input when the tab is reselected.
     */
    private var demoSearchText: String = ""
    private var purchasedSearchText: String = ""

    val liveClassViewModel: HMSLiveClassViewModel by lazy {
        ViewModelProvider(requireActivity())[HMSLiveClassViewModel::class.java]
    }
    /**
     * Built lazily on first use in setupRecyclerView; it starts with an empty list and gets the
     * fragment's method references for the blocked check, state updates, limit check and
     * hand-raise counter.
     */
    private val participantsAdapter: ParticipantsAdapter by lazy {
        ParticipantsAdapter(
                CopyOnWriteArrayList(),
                !liveClassViewModel.isAgora,
                liveClassViewModel.isWebRtc,
                parentFragmentManager,
                this::isSearchMatch,
                this::updateParticipantState,
                this::isLive,
                this::setHandRaiseEnabled
        )
    }
    /**
     * Both tab lists are copy-on-write, so the adapter can iterate them while
     * refreshParticipantTabs clears and refills them.
     */
    val purchasedParticipants: CopyOnWriteArrayList<HMSRoomParticipants> =
            CopyOnWriteArrayList()
    val demoParticipants: CopyOnWriteArrayList<HMSRoomParticipants> = CopyOnWriteArrayList()

    lateinit var roomViewModel: HmsParticipantsViewModel
    lateinit var roomFragmentBinding: ChatInputBinding3

    companion object {
        fun create() = RoomFragment2()
    }

    private fun updateClearButtonVisibility() {
        // The clear icon follows roomViewModel's stored query, not the raw input text.
        if (roomViewModel.getSearchQuery().isNotEmpty()) {
            makeVisible(roomFragmentBinding.ivClearSearchText)
        } else {
            makeGone(roomFragmentBinding.ivClearSearchText)
        }
    }

    /**
     * Returns liveClassViewModel's blocked status for the given name.
     */
    fun isSearchMatch(hmsPeerName: String?): Boolean {
        return liveClassViewModel.isUserBlocked(hmsPeerName)
    }

    fun isLive(): Boolean {
            return liveClassViewModel.isHandRaiseLimitAvailable()
    }

    override fun setupViews(view: View?) {}

    private fun observeViewModel() {

        // Each participant-count change rebuilds the tab lists and counts through lifecycleScope,
        // while the fragment is attached.
        LiveChatManager.getInstance().getParticipantCountLiveData().observe(viewLifecycleOwner) {
            if (isAdded()) {
                lifecycleScope.launch {
                    refreshParticipantTabs()
                }
            }
        }

        // A null blocked list skips the update; otherwise every participant whose connectionID
        // matches a blocked ID has its row redrawn, one pass over participants per blocked ID.
        liveClassViewModel.metaDataValuesLive.observe(viewLifecycleOwner) {
            val blockedList = it.blocked ?: return@observe
            blockedList.forEach {
                liveClassViewModel.getRoomParticipants().forEachIndexed { index, hmsRoomParticipants ->
                    if (hmsRoomParticipants.connectionID == it) {
                        roomFragmentBinding.messageList.adapter?.notifyItemChanged(index)
                    }
                }
            }
        }

        liveClassViewModel.roomParticipantsLive.observe(viewLifecycleOwner) {
            // The adapter refreshes the single changed participant; a "HR_REQ_ACC_WITHDRAW"
            // hand-raise status also sends false to the hand-raise counter.
            participantsAdapter.refreshParticipant(it)
            if (it.studentMetaData?.handraiseStatus == "HR_REQ_ACC_WITHDRAW")
                setHandRaiseEnabled(false)
        }

        roomViewModel.searchCompleted.observe(viewLifecycleOwner) { isListUpdated ->
            if (isAdded()) {
                if (isListUpdated) {
                    lifecycleScope.launch {
                        // A completed search redraws the whole list, since the result set can
                        // change at any position.
                        participantsAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        roomViewModel.noResultsFound.observe(viewLifecycleOwner) { isNoPeerFoundOnSearch ->
            if (isNoPeerFoundOnSearch) {
                makeVisible(roomFragmentBinding.llNoSearchResult)
                // The message embeds the current query taken from roomViewModel.
                roomFragmentBinding.timeText.text = getString(
                    R.string.live_class_no_result_desc,
                    roomViewModel.getSearchQuery()
                )
            } else {
                makeGone(roomFragmentBinding.llNoSearchResult)
            }
        }

        roomViewModel.showSingleParticipantState.observe(viewLifecycleOwner) { isNoPeerJoined ->
            if (isNoPeerJoined) {
                makeVisible(roomFragmentBinding.liveClassEmptyChatLayout)
            } else {
                makeGone(roomFragmentBinding.liveClassEmptyChatLayout)
            }
        }

        // A people-only label wins; otherwise the count is formatted by the view model with 1 as
        // the second argument, or else the raw size is inserted.
        liveClassViewModel.roomSizeLive.observe(viewLifecycleOwner) { roomSize ->
            when {
                liveClassViewModel.isPeopleLabelOnly() -> {
                    roomFragmentBinding.countText.text = getString(R.string.people)
                }

                liveClassViewModel.shouldShowPeopleCount() -> {
                    roomFragmentBinding.countText.text =
                        String.format(
                            getString(R.string.people_count),
                            liveClassViewModel.formatParticipantCount(roomSize, 1)
                        )
                }

                else -> {
                    roomFragmentBinding.countText.text =
                        String.format(getString(R.string.people_count), roomSize)
                }
            }
        }
    }

    fun updateParticipantState(participantName: String?, adapterPosition: Int, metaData: String?) {
        // A null name is ignored and the row is left unchanged.
        if (participantName == null) return
        liveClassViewModel.updateBlockedUserHmsSessionMetaData(participantName, metaData)
        roomFragmentBinding.messageList.adapter?.notifyItemChanged(adapterPosition)
    }

    fun refreshParticipantTabs() {
        // Both lists are cleared and refilled from the current room participants, so repeated
        // calls never duplicate entries.
        demoParticipants.clear()
        purchasedParticipants.clear()
        for (participant in liveClassViewModel.getRoomParticipants()) {
            classifyParticipant(participant)
        }
        // The purchased count shows size minus one: five non-demo participants show 4, and an
        // empty list would show -1.
        roomFragmentBinding.tvPurchasedTitle.setCountText(
            String.format(
                getString(R.string.purchased_count),
                (purchasedParticipants.size - 1).toString()
            )
        )
        roomFragmentBinding.tvDemoTitle.setCountText(
            String.format(getString(R.string.demo_count), demoParticipants.size.toString())
        )
    }

    private fun classifyParticipant(participant: HMSRoomParticipants) {
        // Role names are compared case-insensitively with the two demo names; a missing peer, role
        // or name counts as purchased.
        val isDemo = participant.hmsPeer?.hmsRole?.name?.equals("demostudent", true)
                .isTrue() ||
                participant.hmsPeer?.hmsRole?.name?.equals("demostudentwebrtc", true)
                    .isTrue()

        if (isDemo) {
            demoParticipants.add(participant)
        } else {
            purchasedParticipants.add(participant)
        }
    }

    fun submitParticipantList(participants: CopyOnWriteArrayList<HMSRoomParticipants>) {
        // The adapter also gets refreshParticipantTabs as a callback alongside the new list.
        participantsAdapter.replaceParticipants(
            participants,
            this::refreshParticipantTabs
        )
    }

    private fun highlightTab(
        divider: View,
        activeText: TextView,
        inactiveDivider: View,
        inactiveText: TextView
    ) {
        // The inactive tab gets a 1 dp grey divider and normal weight; the active one a 2 dp
        // primary-colour divider and bold text.
        inactiveDivider.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.separator_grey
            )
        )
        inactiveDivider.setHeightInDp(1f)
        inactiveText.setTypeface(inactiveText.typeface, Typeface.NORMAL)
        divider.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )
        divider.setHeightInDp(2f)
        activeText.setTypeface(activeText.typeface, Typeface.BOLD)
    }


    fun setHandRaiseEnabled(isRaiseEnabled: Boolean) {
        // The flag is passed unchanged to the view model's hand-raise counter.
        liveClassViewModel.updateHandRaiseCounter(isRaiseEnabled)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AppLogger.d("@@RoomFragment", "onCreateView: ")
        roomFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.hms_room_fragment, container, false
        )
        // roomViewModel is lateinit and set in onCreate; binding it here relies on onCreate having
        // run first.
        roomFragmentBinding.setViewModel(roomViewModel)
        roomFragmentBinding.lifecycleOwner = this
        // The emoji button tags the view model, then asks for the bottom sheet only while
        // attached.
        roomFragmentBinding.emojiButton.setOnClickListener {
            liveClassViewModel.setTagValue("@@RoomFragment")
            if (isAdded)
                liveClassViewModel.showBottomSheet(false)
        }
        // The recycler is set up before search and observers so that the adapter and tab lists
        // exist when their callbacks first run.
        setupRecyclerView()
        setupSearch()
        observeViewModel()
        return roomFragmentBinding.root
    }

    fun resetRoomState() {
        roomViewModel.updateSingleParticipantState()
    }

    private fun setupSearch() {
        roomFragmentBinding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The search source defaults to the chat manager's full list; with tabs visible it
                // is the current tab's list, and that tab's trimmed text is remembered.
                var participantsList: CopyOnWriteArrayList<HMSRoomParticipants> =
                    LiveChatManager.getInstance().getRoomParticipants()
                if (roomFragmentBinding.llLivePersonTabs.isVisible) {
                    if (showingDemoTab) {
                        participantsList = demoParticipants
                        demoSearchText = s.toString().trim()
                    } else {
                        participantsList = purchasedParticipants
                        purchasedSearchText = s.toString().trim()
                    }
                }
                roomViewModel.searchParticipants(
                    s.toString().trim(),
                    participantsList
                )
                // Runs after searchParticipants so the icon reflects the query just stored.
                updateClearButtonVisibility()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        roomFragmentBinding.ivClearSearchText.setOnClickListener {
            clearSearch()
        }
    }

    private fun clearSearch() {
        // Setting empty text fires afterTextChanged, which runs a search with an empty query
        // before the tab list is resubmitted.
        roomFragmentBinding.messageInput.setText("")
        makeGone(roomFragmentBinding.llNoSearchResult)
        if (roomFragmentBinding.llLivePersonTabs.isVisible) {
            submitParticipantList(
                if (showingDemoTab) demoParticipants else purchasedParticipants
            )
        }
    }

    private fun setupRecyclerView() {
        roomFragmentBinding.messageList.run {
            layoutManager =
                LinearLayoutManager(requireActivity()).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
            setHasFixedSize(true)
            adapter = participantsAdapter
        }
        // Tabs show only when the organisation's share setting is yes and the current room size is
        // greater than one.
        roomFragmentBinding.llLivePersonTabs.visibility =
            (roomViewModel.getOrganizationDetails()?.isLiveClassShareEnabled.isYes() &&
                    liveClassViewModel.roomSizeLive.value.isGreaterThan(1)
                    ).visibilityOf()

        if (roomFragmentBinding.llLivePersonTabs.isVisible) {
            // The purchased tab is the default: lists are classified, the purchased list submitted
            // and its tab highlighted.
            showingDemoTab = false
            refreshParticipantTabs()
            submitParticipantList(purchasedParticipants)
            highlightTab(
                roomFragmentBinding.viewPurchased,
                roomFragmentBinding.tvPurchasedTitle,
                roomFragmentBinding.viewDemo,
                roomFragmentBinding.tvDemoTitle
            )
            // Purchased tab: the adapter menu is shown again, the count refreshed, and the saved
            // purchased search restored or the search cleared.
            roomFragmentBinding.bottomLayout.setOnClickListener {
                showingDemoTab = false
                highlightTab(
                    roomFragmentBinding.viewPurchased,
                    roomFragmentBinding.tvPurchasedTitle,
                    roomFragmentBinding.viewDemo,
                    roomFragmentBinding.tvDemoTitle
                )
                participantsAdapter.menuHidden = false
                submitParticipantList(purchasedParticipants)
                roomFragmentBinding.tvPurchasedTitle.setCountText(
                    String.format(
                        getString(R.string.purchased_count),
                        (purchasedParticipants.size - 1).toString()
                    )
                )
                if (purchasedSearchText.isNotEmpty()) {
                    // Setting the saved text fires the watcher, which reruns the search on the
                    // purchased list.
                    roomFragmentBinding.messageInput.setText(purchasedSearchText)
                } else {
                    clearSearch()
                }
            }

            // Demo tab: the adapter menu is hidden, the demo list submitted, its count refreshed,
            // and the saved demo search restored or the search cleared.
            roomFragmentBinding.optionsLayout.setOnClickListener {
                showingDemoTab = true
                highlightTab(
                    roomFragmentBinding.viewDemo,
                    roomFragmentBinding.tvDemoTitle,
                    roomFragmentBinding.viewPurchased,
                    roomFragmentBinding.tvPurchasedTitle
                )
                participantsAdapter.menuHidden = true
                submitParticipantList(demoParticipants)
                roomFragmentBinding.tvDemoTitle.setCountText(
                    String.format(getString(R.string.demo_count), demoParticipants.size.toString())
                )
                if (demoSearchText.isNotEmpty()) {
                    roomFragmentBinding.messageInput.setText(demoSearchText)
                } else {
                    clearSearch()
                }
            }
        } else submitParticipantList(liveClassViewModel.getRoomParticipants())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppLogger.d("@@RoomFragment", "onCreate: ")
        super.onCreate(savedInstanceState)
        // Injection runs before vmFactory is read on the next line.
        activityComponent?.inject(this)
        roomViewModel =
            ViewModelProvider(this, vmFactory)[HmsParticipantsViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the clear icon with the stored query whenever the fragment resumes.
        updateClearButtonVisibility()
    }
}
