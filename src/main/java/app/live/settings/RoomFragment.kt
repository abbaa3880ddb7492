/*
 * Shows the participants of a live session in a list, with a search box and, when enabled,
 * separate purchased and demo tabs. onCreate injects dependencies and builds the fragment-scoped
 * RoomParticipantsViewModel. onCreateView then binds the layout, sets up the list and search, and
 * registers observers; roomViewModel must exist before binding.setViewModel runs. Participants
 * come from the activity-scoped LiveSessionViewModel and are split into two lists by peer role.
 * Search text goes to roomViewModel, whose searchCompleted result replaces the adapter contents.
 * isDemoTab and the two saved queries decide which list search, clear and tab switches work on.
 */
package app.live.settings

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ParticipantMediaCallback
import app.chat.ParticipantsAdapter2
import app.constants.AppLogger
import androidx.core.content.ContextCompat
import app.hms.viewmodel.LiveSessionViewModel
import app.hms.viewmodel.RoomParticipantsViewModel
import app.mvp.PermissionFragment
import app.payment.di.isGreaterThan
import app.payment.di.isTrue
import app.payment.di.isNotEmpty as isValidData
import app.payment.di.isYes
import app.payment.di.makeGone
import app.payment.di.makeVisible
import app.payment.di.setCountText
import app.payment.di.setHeightInDp
import app.payment.di.visibilityOf
import app.ui.binding.EmojiChatBinding
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.edvin.yaakj.R
import kotlinx.coroutines.launch
import live.chat2.LiveSessionChatManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Acts as the adapter's ParticipantMediaCallback, passed as `this`, so video and audio role
 * changes from list rows reach LiveSessionViewModel.
 */
class RoomFragment : PermissionFragment(), ParticipantMediaCallback {

    companion object {
        fun newInstance() = RoomFragment()
    }

    /**
     * Scoped to the activity, so this instance is shared with anything else in the activity that
     * asks for the same class; being lazy, it needs the fragment attached on first use.
     */
    private val viewModel: LiveSessionViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveSessionViewModel::class.java)
    }

    /**
     * Passed to the adapter as function references, so rows read and write the hand-raise state
     * kept in the view model.
     */
    private fun isHandRaiseAllowed() = viewModel.isHandRaiseAvailable()
    fun setHandRaiseAllowed(value: Boolean) { viewModel.setHandRaiseAccepted(value) }

    /**
     * Built on first use in setupParticipantList with an empty list; real data arrives through
     * replaceParticipants. The second argument is the negation of isHms.
     */
    private val adapter: ParticipantsAdapter2 by lazy {
        ParticipantsAdapter2(
            CopyOnWriteArrayList(),
            !viewModel.isHms(),
            viewModel.isGuest,
            parentFragmentManager,
            ::matchesSearchQuery,
            ::updateParticipantItem,
            ::isHandRaiseAllowed,
            ::setHandRaiseAllowed,
            this
        )
    }

    /**
     * Both lists are rebuilt only by refreshLists. CopyOnWriteArrayList iterators work on a
     * snapshot, so clearing and refilling does not break an iteration already running.
     */
    private val purchasedParticipants = CopyOnWriteArrayList<RoomParticipants>()
    private val demoParticipants = CopyOnWriteArrayList<RoomParticipants>()
    /**
     * Chooses the list that search and clearSearch use while the tabs are visible.
     */
    private var isDemoTab: Boolean = false
    /**
     * Each tab keeps its own trimmed query, so switching tabs restores what was typed there.
     */
    private var demoSearchQuery: String = ""
    private var purchasedSearchQuery: String = ""

    private lateinit var binding: EmojiChatBinding
    private lateinit var roomViewModel: RoomParticipantsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        AppLogger.d("@@RoomFragment", "onCreate: ")
        super.onCreate(savedInstanceState)
        // Injection must run first because vmFactory comes from it.
        activityComponent?.inject(this)
        roomViewModel = ViewModelProvider(this, vmFactory).get(RoomParticipantsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AppLogger.d("@@RoomFragment", "onCreateView: ")
        binding = DataBindingUtil.inflate(inflater, R.layout.room_fragment, container, false)
        binding.setViewModel(roomViewModel)
        // Needed so LiveData expressions in the layout refresh with the fragment lifecycle.
        binding.lifecycleOwner = this
        binding.sendImage.setOnClickListener {
            viewModel.postSnackbar("@@RoomFragment")
            // Camera status is changed only while the fragment is still added.
            if (isAdded) {
                viewModel.setCamStatus(false)
            }
        }
        // List setup runs before search setup because the text watcher reads the tab row
        // visibility set here.
        setupParticipantList()
        setupSearch()
        observeViewModel()
        return binding.root
    }

    override fun setupViews(view: View) {}

    override fun onResume() {
        super.onResume()
        // Syncs the clear icon with the query roomViewModel already holds.
        updateClearIconVisibility()
    }

    private fun setupParticipantList() {
        val layoutManager = LinearLayoutManager(requireActivity())
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.messageList.layoutManager = layoutManager
        binding.messageList.setHasFixedSize(true)
        binding.messageList.adapter = adapter

        // Tabs show only when live class share is "yes" and the promoted course id passes
        // isGreaterThan(1).
        binding.llLivePersonTabs.visibility = visibilityOf(roomViewModel.getOrganizationDetails()?.isLiveClassShareEnabled.isYes() && viewModel.getPromotedCourseId2().isGreaterThan(1))

        // With tabs, the fragment starts on the purchased tab.
        if (binding.llLivePersonTabs.visibility == View.VISIBLE) {
            isDemoTab = false
            refreshLists()
            submitParticipants(purchasedParticipants)
            updateTabStyles(binding.viewPurchased, binding.tvPurchasedTitle, binding.viewDemo, binding.tvDemoTitle)

            // bottomPanel acts as the purchased tab and re-enables row menu options.
            binding.bottomPanel.setOnClickListener {
                isDemoTab = false
                updateTabStyles(binding.viewPurchased, binding.tvPurchasedTitle, binding.viewDemo, binding.tvDemoTitle)
                adapter.setHideMenuOptions(false)
                submitParticipants(purchasedParticipants)
                // The purchased count is shown one less than the list size, so 5 entries display
                // "4". The demo count is shown unchanged.
                binding.tvPurchasedTitle.setCountText(String.format(getString(R.string.purchased_count), (purchasedParticipants.size - 1).toString()))
                // setText fires afterTextChanged, which reruns the search on this tab's list. With
                // no saved query, clearSearch shows the full tab list.
                if (purchasedSearchQuery.isValidData()) {
                    binding.messageInput.setText(purchasedSearchQuery)
                } else clearSearch()
            }

            // leftPanel acts as the demo tab and hides row menu options.
            binding.leftPanel.setOnClickListener {
                isDemoTab = true
                updateTabStyles(binding.viewDemo, binding.tvDemoTitle, binding.viewPurchased, binding.tvPurchasedTitle)
                adapter.setHideMenuOptions(true)
                submitParticipants(demoParticipants)
                binding.tvDemoTitle.setCountText(String.format(getString(R.string.demo_count), demoParticipants.size.toString()))
                if (demoSearchQuery.isValidData()) {
                    binding.messageInput.setText(demoSearchQuery)
                } else clearSearch()
            }
        } else submitParticipants(viewModel.getRoomParticipants())
    }

    /**
     * The active tab gets a 2dp primary-colour divider and bold text; the inactive one gets a 1dp
     * grey divider and normal text.
     */
    private fun updateTabStyles(activeDivider: View, activeText: TextView, inactiveDivider: View, inactiveText: TextView) {
        inactiveDivider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.separator_grey))
        inactiveDivider.setHeightInDp(1f)
        inactiveText.setTypeface(inactiveText.typeface, Typeface.NORMAL)
        activeDivider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        activeDivider.setHeightInDp(2f)
        activeText.setTypeface(activeText.typeface, Typeface.BOLD)
    }

    private fun setupSearch() {
        binding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(source: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(source: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(source: Editable?) {
                // Defaults to the chat manager's full list. With tabs visible, the current tab's
                // list is used and the trimmed query is saved for that tab, so "  ann " is stored
                // as "ann".
                var searchRoomParticipants = LiveSessionChatManager.getInstance().getRoomParticipants()
                if (binding.llLivePersonTabs.visibility == View.VISIBLE) {
                    if (isDemoTab) {
                        searchRoomParticipants = demoParticipants
                        demoSearchQuery = source.toString().trim()
                    } else {
                        searchRoomParticipants = purchasedParticipants
                        purchasedSearchQuery = source.toString().trim()
                    }
                }
                // The result is read back through the searchCompleted and noResultsFound
                // observers.
                roomViewModel.searchParticipants(source.toString().trim(), searchRoomParticipants)
                updateClearIconVisibility()
            }
        })

        binding.ivClearSearchText.setOnClickListener { clearSearch() }
    }

    private fun observeViewModel() {
        // A count change only rebuilds the split lists and their titles; it does not resubmit the
        // adapter.
        LiveSessionChatManager.getInstance().getParticipantCount().observe(viewLifecycleOwner) { if (isAdded) { lifecycleScope.launch { refreshLists() } } }
        viewModel.getStudentMetaLiveData().observe(viewLifecycleOwner) {
            // For each blocked id, rows whose connectionID matches are redrawn at that index in
            // getRoomParticipants.
            it.blocked?.forEach { id ->
                viewModel.getRoomParticipants().forEachIndexed { index, item -> if (item.connectionID == id) binding.messageList.adapter?.notifyItemChanged(index) }
            }
        }
        viewModel.getParticipantsLiveData().observe(viewLifecycleOwner) { value ->
            adapter.updateParticipant(value)
            val participantMetaData = value.studentMetaData
            // A withdrawn hand-raise turns hand-raise acceptance off.
            if (participantMetaData?.handraiseStatus == "HR_REQ_ACC_WITHDRAW") setHandRaiseAllowed(false)
        }

        // The filtered list replaces the adapter contents, then refreshSearch recomputes the
        // single-participant state.
        roomViewModel.searchCompleted.observe(viewLifecycleOwner) { if (isAdded && it) { lifecycleScope.launch { adapter.replaceParticipants(roomViewModel.getParticipants(), ::refreshSearch) } } }
        roomViewModel.noResultsFound.observe(viewLifecycleOwner) { isNoPeerFound ->
            binding.llNoSearchResult.visibility = if (isNoPeerFound) View.VISIBLE else View.GONE
            // The no-result message includes the query that produced it.
            if (isNoPeerFound) binding.countText.text = getString(R.string.live_class_no_result_desc, roomViewModel.getSearchQuery())
        }

        roomViewModel.showSingleParticipantState.observe(viewLifecycleOwner) { isNoPeerJoined -> if (isNoPeerJoined) binding.liveClassEmptyChatLayout.makeVisible() else binding.liveClassEmptyChatLayout.makeGone() }
        viewModel.getParticipantCountLiveData().observe(viewLifecycleOwner) {
            // When purchase is locked, the label has no count. When the tutor camera is on, the
            // count passes through formatParticipantCount with 1.
            if (viewModel.isPurchaseLocked()) binding.statusText.text = getString(R.string.people) else {
                if (viewModel.isTutorCamOn()) binding.statusText.text = String.format(getString(R.string.people_count), viewModel.formatParticipantCount(it, 1))
                else binding.statusText.text = String.format(getString(R.string.people_count), it)
            }
        }
    }

    /**
     * Called by the adapter with a row and its position; a null item or null connectionID does
     * nothing.
     */
    private fun updateParticipantItem(item: RoomParticipants?, updatedIndex: Int) {
        item?.connectionID?.let { connectionID ->
            viewModel.updateBlockedUser(connectionID, item.name)
            binding.messageList.adapter?.notifyItemChanged(updatedIndex)
        }
    }

    private fun clearSearch() {
        // Emptying the text fires the watcher, which saves an empty query for the current tab and
        // runs an empty search.
        binding.messageInput.setText("")
        binding.llNoSearchResult.makeGone()
        if (binding.llLivePersonTabs.visibility == View.VISIBLE) {
            // With tabs, the full list of the current tab is resubmitted after the empty search.
            submitParticipants(when {
                isDemoTab -> demoParticipants
                else -> purchasedParticipants
            })
        }
    }

    private fun updateClearIconVisibility() {
        if (roomViewModel.getSearchQuery().isNotEmpty()) binding.ivClearSearchText.makeVisible()
        else binding.ivClearSearchText.makeGone()
    }

    /**
     * Once the adapter has replaced its contents, the clear icon is updated.
     */
    fun submitParticipants(roomParticipants: CopyOnWriteArrayList<RoomParticipants>) = adapter.replaceParticipants(roomParticipants) { updateClearIconVisibility() }

    private fun refreshSearch() {
        roomViewModel.updateSingleParticipantState()
    }

    private fun refreshLists() {
        // Both lists are cleared first so repeated calls do not duplicate entries.
        demoParticipants.clear()
        purchasedParticipants.clear()
        viewModel.getRoomParticipants().forEach { classifyParticipant(it) }
        binding.tvPurchasedTitle.setCountText(String.format(getString(R.string.purchased_count), (purchasedParticipants.size - 1).toString()))
        binding.tvDemoTitle.setCountText(String.format(getString(R.string.demo_count), demoParticipants.size.toString()))
    }

    // Demo students are recognised by the role name of their peer
    private fun classifyParticipant(participant: RoomParticipants) {
        // Role names match case-insensitively; every other participant goes to the purchased list.
        if (participant.hmsPeer?.role?.name?.equals("demostudent", true).isTrue() ||
                participant.hmsPeer?.role?.name?.equals("demostudentwebrtc", true).isTrue()) demoParticipants.add(participant)
        else purchasedParticipants.add(participant)
    }

    /**
     * Returns whether the view model lists this connection ID as blocked; the adapter receives it
     * as a callback.
     */
    private fun matchesSearchQuery(connectionID: String): Boolean = viewModel.isBlockedUser(connectionID)

    /**
     * A video change maps to changeRole, and the adapter's result callback is forwarded unchanged.
     */
    override fun updateParticipantVideo(participant: RoomParticipants, isBlocked: Boolean, onRoleChangeResult: (isSuccessful: Boolean) -> Unit) { viewModel.changeRole(participant, isBlocked, onRoleChangeResult) }

    /**
     * An audio change maps to changeRoleAndPublish with the same result callback.
     */
    override fun updateParticipantAudio(participant: RoomParticipants, audioFlag: Boolean, onRoleChangeResult: (isSuccessful: Boolean) -> Unit) { viewModel.changeRoleAndPublish(participant, audioFlag, onRoleChangeResult) }
}
