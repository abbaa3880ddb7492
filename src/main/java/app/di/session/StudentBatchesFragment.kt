/*
 * Shows batches in a paged, searchable, sortable list, and lets a user request to join a batch by
 * typing its code. onCreateView inflates the bindings, runs injection and creates
 * BatchListViewModel; setupViews then wires the list, search, sort menu, code dialog and
 * observers, and may start the first load. Every reload goes through viewModel.fetchBatches with a
 * first-page flag, a query and sortKey, and results come back through observers that toggle the
 * swipe-refresh spinner and render the list or an empty state. Typed search text is debounced
 * through a PublishSubject, and an app-wide event bus can also force a reload; onDestroy disposes
 * both subscriptions.
 */
package app.di.session

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import app.constants.DeeplinkRouter
import app.dialog.callback.TextCallback
import app.dialogs.BatchCodeDialogFragment
import events.RefreshEvent as WelleNiaAdapterCallback
import app.mvp.ErrorResponse
import app.mvp.PermissionFragment
import app.mvp.Status
import app.payment.di.isGreaterThan
import app.payment.di.visibilityOf
import app.ui.binding.BatchListBinding
import app.ui.binding.FragmentBatchesBinding
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity
import co.edvin.yaakj.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import java.util.concurrent.TimeUnit

class StudentBatchesFragment : PermissionFragment() {

    companion object {
        /**
         * Stores the code and tab under argument keys but sets no TO_PERFORM_API_WORK flag, so
         * onAttach reads its default of false for fragments made here.
         */
        fun newInstance(batchCode: String?, openTab: String?): StudentBatchesFragment {
            return StudentBatchesFragment().apply {
                arguments = Bundle().apply {
                    putString("param_batch_code", batchCode)
                    putString("param_open_tab", openTab)
                }
            }
        }

        /**
         * Same arguments as newInstance plus TO_PERFORM_API_WORK, which onAttach copies into
         * loaded; setupViews uses loaded to decide whether to fetch right away.
         */
        fun newInstanceWithApiWork(
            batchCode: String?,
            openTab: String?,
            toPerformApiWork: Boolean
        ): StudentBatchesFragment {
            return StudentBatchesFragment().apply {
                arguments = Bundle().apply {
                    putString("param_batch_code", batchCode)
                    putString("param_open_tab", openTab)
                    putBoolean("TO_PERFORM_API_WORK", toPerformApiWork)
                }
            }
        }
    }

    /**
     * Holds either "createdAt" or "batchName", the two values the sort menu writes; it is sent
     * with every fetch and decides which sort label is shown.
     */
    private var sortKey = "createdAt"

    private lateinit var viewModel: BatchListViewModel
    private lateinit var binding: FragmentBatchesBinding
    private lateinit var layoutBatchBinding: BatchListBinding
    private var fragmentListener: FragmentListener? = null

    private var batchAdapter: BatchListAdapter? = null
    private var sortMenu: PopupMenu? = null
    private var batchCodeDialog: BatchCodeDialogFragment? = null
    private var searchDisposables: io.reactivex.disposables.CompositeDisposable? = null

    private var eventDisposable: Disposable? = null

    interface FragmentListener

    private var querySubject: PublishSubject<String>? = null

    /**
     * Each click target only delegates: the sort row opens the popup built in setupSortMenu and
     * the signup button opens the dialog built in setupBatchCodeDialog, so both setups must run
     * before a click can do anything.
     */
    private fun bindClickListeners() {
        layoutBatchBinding.llSortType.setOnClickListener { sortMenu?.show() }
        layoutBatchBinding.bViewStudyMaterial.setOnClickListener { openStudyMaterials() }
        layoutBatchBinding.layoutSearch.setOnClickListener { expandSearchView() }
        layoutBatchBinding.btSignup.setOnClickListener { showBatchCodeDialog() }
    }

    override fun showProgressDialog() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun setupViews(view: View) {
        // Both branches below hide the search container again, and only renderBatches shows it
        // once the list has at least one item.
        layoutBatchBinding.layoutSearchContainer.visibility = View.VISIBLE
        // A parent with wards gets ward-specific empty text and no join button; every other user
        // gets the generic empty text and the join-by-code button.
        if (viewModel.isParentUser() && viewModel.hasWards()) {
            layoutBatchBinding.tvNoBatchTextSubTitle.visibility = View.GONE
            layoutBatchBinding.banner.visibility = View.GONE
            layoutBatchBinding.layoutSearchContainer.visibility = View.GONE
            layoutBatchBinding.tvNoBatchText.setText(R.string.your_ward_not_added_to_batch)
        } else {
            layoutBatchBinding.layoutSearchContainer.visibility = View.GONE
            layoutBatchBinding.banner.visibility = View.GONE
            layoutBatchBinding.tvNoBatchTextSubTitle.visibility = View.GONE
            layoutBatchBinding.tvNoBatchText.setText(R.string.label_no_batches_to_display)
            // A student without batches joins one by its code, or else views the study material.
            layoutBatchBinding.btSignup.visibility = View.VISIBLE
            layoutBatchBinding.btSignup.setText(R.string.request_to_join)
        }
        layoutBatchBinding.rvBatches.setHasFixedSize(true)
        layoutBatchBinding.rvBatches.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)

        batchAdapter = BatchListAdapter(requireContext(), arrayListOf())
        batchAdapter?.setListener(object : BatchListAdapter.OnBatchClickListener {
            override fun onBatchSelected(batch: BatchesListingModel.BatchNew) {
                openBatchDetails(batch)
            }
        })
        layoutBatchBinding.rvBatches.adapter = batchAdapter
        layoutBatchBinding.rvBatches.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recyclerView.layoutManager?.let {
                    val lastVisibleItemPosition = (it as androidx.recyclerview.widget.LinearLayoutManager).findLastVisibleItemPosition()
                    // Load the next page once the last item is visible
                    if (recyclerView.adapter != null && lastVisibleItemPosition + 1 == recyclerView.adapter!!.itemCount) {
                        // Skipping while a load is running stops repeated scroll callbacks from
                        // asking for the same page twice, and hasMore stops requests past the last
                        // page.
                        if (!viewModel.isLoading() && viewModel.hasMore()) {
                            viewModel.fetchBatches(false, layoutBatchBinding.searchView.query.toString(), sortKey)
                        }
                    }
                }
            }
        })

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Guarded by isProgressShowing, which is inverted relative to its name; the reload
            // below keeps the search text currently typed in the search view.
            if (!isProgressShowing()) {
                // Keeps the label in step with sortKey, since the refresh reuses whatever key the
                // menu last set.
                layoutBatchBinding.tvSortType.setText(
                    if (sortKey == "batchName") R.string.sort_by_batch_name else R.string.sort_by_recently_added
                )
                if (::viewModel.isInitialized) {
                    // A non-empty query whose view was collapsed is expanded again so the user can
                    // see the filter the refresh applies.
                    if (!TextUtils.isEmpty(layoutBatchBinding.searchView.query)) {
                        if (layoutBatchBinding.searchView.isIconified) {
                            layoutBatchBinding.tvSearch.visibility = View.GONE
                            layoutBatchBinding.searchView.isIconified = false
                        }
                    }
                    // A pull-to-refresh always reloads from the first page with the current query
                    // and the sort key shown in the label above.
                    viewModel.fetchBatches(true, layoutBatchBinding.searchView.query.toString(), sortKey)
                }
            }
        }

        // Setup order matters only in that observers and listeners are in place before
        // onPermissionsGranted below can start a fetch.
        setupSearch()
        setupSortMenu()
        setupBatchCodeDialog()
        bindClickListeners()
        observeViewModel()

        layoutBatchBinding.bViewStudyMaterial.visibility = View.VISIBLE
        layoutBatchBinding.rlOrView.visibility = View.VISIBLE
        // onPermissionsGranted calls setShouldDisableTouches(true) after it fetches, and this call
        // is skipped while isTouchDisabled() reports true.
        if ((loaded || isVisible) && !isTouchDisabled()) {
            onPermissionsGranted()
        }
        subscribeToEvents()
    }

    /**
     * Both observers share one pattern: LOADING shows the spinner, ERROR hides it and shows a
     * message only when the error is an ErrorResponse with a non-null body, and SUCCESS hides it
     * before using the data.
     */
    private fun observeViewModel() {
        viewModel.getBatchesResponse().observe(this, CallbackObserver { resource: Resource<Pair<BatchesListingModel.TotalBatchesNew?, Boolean?>> ->
            when (resource.status) {
                Status.LOADING -> showProgressDialog()
                Status.ERROR -> {
                    dismissProgressDialog()
                    val error = resource.error
                    if (error is ErrorResponse) {
                        error.error?.let { handleErrorBody ->
                            onError(handleErrorBody.errorMessage)
                        }
                    }
                }
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    // The Pair carries the page of batches and the has-more flag; a success whose
                    // first element is null changes nothing on screen.
                    resource.data?.let { data ->
                        data.first?.let { totalBatches ->
                            renderBatches(totalBatches, data.second)
                        }
                    }
                }
                else -> Unit
            }
        })

        // Receives the result of requestBatch from the join dialog; on success the server's
        // message is shown as a short toast.
        viewModel.getRequestResponse().observe(this, CallbackObserver { resource: Resource<BaseResponseModel> ->
            when (resource.status) {
                Status.LOADING -> showProgressDialog()
                Status.ERROR -> {
                    dismissProgressDialog()
                    val error = resource.error
                    if (error is ErrorResponse) {
                        error.error?.let { handleErrorBody ->
                            onError(handleErrorBody.errorMessage)
                        }
                    }
                }
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    resource.data?.let {
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    }
                }
                else -> Unit
            }
        })
    }

    /**
     * The dialog is built once per view setup and reused each time the join button is pressed;
     * newInstance may return null, in which case the button does nothing.
     */
    private fun setupBatchCodeDialog() {
        batchCodeDialog = BatchCodeDialogFragment.newInstance(
            getString(R.string.enter_batch_code),
            getString(R.string.cancel),
            getString(R.string.ok),
            getString(R.string.fragment_overview_id_tv_batch_code_text),
            false,
            null
        )?.apply {
            // In this callback showMessage only clears and closes the dialog, while showError
            // carries the entered code and sends the join request.
            setCallback(object : TextCallback {
                override fun showMessage(text: String) {
                    batchCodeDialog?.setInputText("")
                    batchCodeDialog?.dismiss()
                }

                override fun showError(text: String) {
                    // Blank input is ignored and the dialog stays open; otherwise the code is
                    // lowercased, so "AB12" is sent as "ab12" under an English default locale.
                    if (!TextUtils.isEmpty(text)) {
                        batchCodeDialog?.setInputText("")
                        hideLoading()
                        viewModel.requestBatch(text.lowercase(Locale.getDefault()))
                        batchCodeDialog?.dismiss()
                    }
                }
            })
        }
    }

    private fun showBatchCodeDialog() {
        batchCodeDialog?.let { dialog ->
            if (!dialog.isAdded) {
                dialog.show(childFragmentManager, BatchCodeDialogFragment.TAG)
            }
        }
    }

    private fun expandSearchView() {
        if (layoutBatchBinding.searchView.isIconified) {
            layoutBatchBinding.tvSearch.visibility = View.GONE
            layoutBatchBinding.searchView.isIconified = false
        }
    }

    /**
     * Serves as the initial load and as the event-bus reload: it always fetches page one with an
     * empty query, ignoring any text still in the search view.
     */
    override fun onPermissionsGranted() {
        if (::viewModel.isInitialized) {
            if (sortKey == "batchName") {
                layoutBatchBinding.tvSortType.setText(R.string.sort_by_batch_name)
            } else {
                layoutBatchBinding.tvSortType.setText(R.string.sort_by_recently_added)
            }
            viewModel.fetchBatches(true, "", sortKey)
            setShouldDisableTouches(true)
        }
    }

    override fun dismissProgressDialog() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * -1 is the sentinel for an unknown total and hides the count; any other value, e.g. 3, picks
     * the matching plural form with 3 filled in.
     */
    private fun updateBatchCount(batchCount: Int) {
        if (batchCount != -1) {
            layoutBatchBinding.tvBatchCount.visibility = View.VISIBLE
            layoutBatchBinding.tvBatchCount.text = resources.getQuantityString(R.plurals.x_batch, batchCount, batchCount)
            return
        }
        layoutBatchBinding.tvBatchCount.visibility = View.GONE
    }

    /**
     * Collapsing the search first means the list returns with the search view closed; the details
     * screen receives only the batch code.
     */
    private fun openBatchDetails(bn: BatchesListingModel.BatchNew) {
        layoutBatchBinding.tvSearch.visibility = View.VISIBLE
        layoutBatchBinding.searchView.onActionViewCollapsed()
        val intent = Intent(activity, StudentBatchDetailsActivity::class.java)
        intent.putExtra("PARAM_BATCH_CODE", bn.batchCode)
        startActivity(intent)
    }

    private fun injectViews(view: View) {
        activityComponent.inject(this)
        // Injection runs here, before onCreateView reads vmFactory to build the ViewModel.
        parentView = view as ViewGroup
    }

    private fun openStudyMaterials() {
        // Routes through the deeplink router rather than an explicit intent, passing the logged-in
        // user's type so the router can choose the destination.
        val deeplinkModel = DeeplinkModel().apply { screen = "SCREEN_MATERIAL" }
        requireContext().let { context ->
            DeeplinkRouter.routeDeeplink(context, deeplinkModel, viewModel.getLoggedInUser().type)
        }
    }

    private fun setupSearch() {
        // Looks up the search plate by its library id to paint it white.
        val search = layoutBatchBinding.searchView.findViewById<View>(com.google.android.material.R.id.search_plate)
        search.setBackgroundColor(resources.getColor(com.otpless.R.color.white))

        searchDisposables = io.reactivex.disposables.CompositeDisposable()
        querySubject = PublishSubject.create()
        val disposables = searchDisposables
        // Typed queries are debounced before the list is reloaded
        disposables?.add(
            querySubject!!.debounce(750L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { query -> viewModel.fetchBatches(true, query, sortKey) },
                    { error -> error.printStackTrace() }
                )
        )

        layoutBatchBinding.searchView.setOnCloseListener {
            layoutBatchBinding.tvSearch.visibility = View.VISIBLE
            // Returning false lets SearchView run its normal close handling after the placeholder
            // is shown again.
            false
        }
        layoutBatchBinding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Each keystroke is pushed into the subject instead of fetching directly; returning
            // true marks the change as handled.
            override fun onQueryTextChange(newText: String): Boolean {
                querySubject?.onNext(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean = false
        })
        layoutBatchBinding.searchView.setOnSearchClickListener { layoutBatchBinding.tvSearch.visibility = View.GONE }
        layoutBatchBinding.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (!hasFocus && layoutBatchBinding.searchView.query.toString().isEmpty()) {
                layoutBatchBinding.searchView.onActionViewCollapsed()
                layoutBatchBinding.tvSearch.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBatchesBinding.inflate(inflater, container, false)
        val root = binding.root
        // The inner binding must be assigned before setupViews runs, since almost every view
        // access goes through it.
        layoutBatchBinding = binding.layoutBatch
        injectViews(root)
        viewModel = ViewModelProvider(this, vmFactory).get(BatchListViewModel::class.java)
        return root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement FragmentListener; any other host ends attach with a
        // RuntimeException.
        if (context is FragmentListener) {
            fragmentListener = context
            arguments?.let { args ->
                this.loaded = args.getBoolean("TO_PERFORM_API_WORK", false)
            }
            return
        }
        throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    private fun setupSortMenu() {
        sortMenu = PopupMenu(activity, layoutBatchBinding.llSortType)
        sortMenu?.apply {
            menuInflater.inflate(R.menu.menu_batches_sort_student, menu)
            // The label always updates, but a fetch happens only when the key actually changes, so
            // choosing the same option twice fetches once.
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.sort_option_batch_name -> {
                        layoutBatchBinding.tvSortType.setText(R.string.sort_by_batch_name)
                        if (::viewModel.isInitialized && sortKey != "batchName") {
                            sortKey = "batchName"
                            viewModel.fetchBatches(true, layoutBatchBinding.searchView.query.toString(), sortKey)
                        }
                        true
                    }
                    R.id.sort_option_recently_added -> {
                        layoutBatchBinding.tvSortType.setText(R.string.sort_by_recently_added)
                        if (::viewModel.isInitialized && sortKey != "createdAt") {
                            sortKey = "createdAt"
                            viewModel.fetchBatches(true, layoutBatchBinding.searchView.query.toString(), sortKey)
                        }
                        true
                    }
                    else -> false
                }
            }
        }
    }

    override fun onDestroy() {
        // Disposing the search chain and event subscription stops callbacks from reaching a
        // destroyed fragment; completing the subject ends its stream.
        searchDisposables?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        eventDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        querySubject?.onComplete()
        fragmentListener = null
        super.onDestroy()
    }

    override fun isProgressShowing(): Boolean = !binding.swipeRefreshLayout.isRefreshing

    /**
     * A null result shows the empty state; otherwise the adapter gets the new list and has-more
     * flag, and the empty state is shown only when the adapter then holds zero items.
     */
    private fun renderBatches(totalBatches: BatchesListingModel.TotalBatchesNew?, hasMore: Boolean?) {
        if (totalBatches != null) {
            totalBatches.batchList?.let { list ->
                batchAdapter?.updateBatches(list, hasMore)
            }
            totalBatches.totalBatchesCount?.let {
                updateBatchCount(it.toInt())
            } ?: updateBatchCount(-1)

            batchAdapter?.let { adapter ->
                val count = adapter.itemCount
                layoutBatchBinding.llNoBatches.visibility = visibilityOf(count.isGreaterThan(0).not())
                // Banner and search container are only ever shown here, never hidden, so they stay
                // visible after a later empty result.
                if (count > 0) {
                    layoutBatchBinding.banner.visibility = View.VISIBLE
                    layoutBatchBinding.layoutSearchContainer.visibility = View.VISIBLE
                }
            }
        } else {
            layoutBatchBinding.llNoBatches.visibility = View.VISIBLE
        }
    }

    // Reloads the batches when the matching app-wide event is published
    private fun subscribeToEvents() {
        eventDisposable = io.reactivex.disposables.CompositeDisposable()
        // The subscription is stored so onDestroy can dispose it.
        eventDisposable = (requireActivity().applicationContext as ValmeraApplication)
            .eventBus
            .getSubject()
            .subscribe { event ->
                when (event) {
                    is WelleNiaAdapterCallback -> {
                        // Reuses the initial-load path to reload page one whenever a
                        // WelleNiaAdapterCallback event arrives on the app-wide bus.
                        onPermissionsGranted()
                    }
                }
            }
    }
}
