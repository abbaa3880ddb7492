/*
 * Lists wallet transactions page by page. onCreate injects and binds the view model, sets up the
 * toolbar, observes results, builds the list and loads the first page. More pages load when the
 * list is scrolled to its end, and the filter sheet triggers a fresh or continued load. Each
 * successful result is appended to the adapter before the empty state is reset. A row's receipt
 * link starts a download service, asking for storage permission first on older Android versions.
 */
package co.valmera.app.ui.tutor.wallet

import app.attachment.ui.FunctionObserver
import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.edvin.yaakj.R
import co.valmera.app.data.model.wallet.TransactionHistory
import app.payment.di.goneIfTrue
import app.payment.di.visibilityOf
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.Resource
import app.ui.binding.TransactionsHistoryBinding
import co.valmera.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService
import app.mvp.Status
import wallet.WalletTransactionsViewModel
import androidx.core.content.ContextCompat
import javax.inject.Inject

class TransactionsHistoryActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: WalletTransactionsViewModel

    private var walletAdapter: TransactionAdapter? = null

    lateinit var binding: TransactionsHistoryBinding
    private var filterFragment: DateFilterSheet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TransactionsHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initViewModel must run first, because the lateinit viewModel is read by
        // observeTransactions and by every fetch.
        initViewModel()
        setupToolbar()
        observeTransactions()
        // The adapter must exist before the first fetch, since its clearItems call is skipped
        // while walletAdapter is null.
        setupRecyclerView()
        fetchTransactions(true)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.menu_single_option, menu)
        val item = menu.findItem(R.id.option_1)
        item.icon =
            ContextCompat.getDrawable(this, R.drawable.ic_filter_new_transparent)
        item.title =
            getString(R.string.filter)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_WITH_TEXT)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        if (item.itemId == R.id.option_1) {
            showFilterDialog()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    private fun showFilterDialog() {
        // Built once and reused on later taps; its callback forwards the sheet's isRefresh flag to
        // fetchTransactions.
        if (filterFragment == null) {
            filterFragment = DateFilterSheet(object : FilterListener {
                override fun onFilterChanged(isRefresh: Boolean) {
                    fetchTransactions(isRefresh)
                }
            })
        }
        filterFragment?.show(supportFragmentManager, "TRANSACTION_FILTER")
    }

    private fun setupRecyclerView() {
        walletAdapter = TransactionAdapter(ArrayList(), object : ReceiptDownloadListener {
            override fun onReceiptDownload(url: String?) {
                downloadReceipt(url)
            }
        })
        binding.rvTransactions.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@TransactionsHistoryActivity)
            adapter = walletAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Loads the next page only when the list cannot scroll further down, the
                    // scroll has settled, no request is running and the view model reports more
                    // pages. This keeps one scroll from firing duplicate requests.
                    if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE && !viewModel.isLoading() && viewModel.isHasMore()) {
                        fetchTransactions(false)
                    }
                }
            })
        }
    }


    private fun setupToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = getString(R.string.transaction_history)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun showEmptyState(isEmpty: Boolean) {
        binding.llNoTransactions.root.visibility = isEmpty.visibilityOf()
        binding.rvTransactions.visibility = isEmpty.goneIfTrue()
    }

    private fun observeTransactions() {
        viewModel.getTransactions.observe(this, FunctionObserver(HistoryObserver()))
    }

    fun fetchTransactions(isRefresh: Boolean) {
        // A refresh empties the adapter first, because successful results are always appended;
        // without it the new first page would follow the old rows.
        if (isRefresh) walletAdapter?.clearItems()
        viewModel.fetchTransactions(isRefresh)
    }

    private fun initViewModel() {
        getActivityComponent().inject(this)
        // Reassigns the injected field with the instance from ViewModelProvider, which is scoped
        // to this activity.
        viewModel = ViewModelProvider(this, viewModelFactory)[WalletTransactionsViewModel::class.java]
    }

    private inner class HistoryObserver : (Resource<ArrayList<TransactionHistory>>) -> Unit {
        override fun invoke(resource: Resource<ArrayList<TransactionHistory>>) {
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoading()
                    // Data is appended, and the empty state is then judged on the adapter's whole
                    // content, so an empty later page still keeps earlier rows visible.
                    resource.data?.let {
                        walletAdapter?.addItems(it)
                    }
                    walletAdapter?.apply {
                        showEmptyState(isEmpty())
                    }
                }
                // An error only hides the loader; rows and empty state stay as they were.
                Status.ERROR -> hideLoading()
                Status.LOADING -> showLoading()
                else -> {}
            }
        }
    }

    fun downloadReceipt(downloadUrl: String?) {
        // A null or empty link means the receipt is not ready, so only a message is shown.
        if (downloadUrl.isNullOrEmpty()) {
            showMessage(R.string.receipt_not_generated_yet)
            return
        }
        // Below Android 10 (API 29), writing the file needs the storage permission. Without it,
        // the permission is requested instead and the download is not started on this tap.
        if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            requestAppPermissions(
                69,
                *viewModel.getPermissionStatuses(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            )
        } else {
            // The URL travels inside a nested Bundle under "param_download_url", which is wrapped
            // in the "param_bundle" extra of the service intent.
            startService(Intent(this, DownloadPaymentReceiptService::class.java).putExtra("param_bundle", Bundle().apply {
                putString("param_download_url", downloadUrl)
            }))
            showMessage(R.string.receipt_being_downloaded_check_notification)
        }
    }

    interface ReceiptDownloadListener {
        fun onReceiptDownload(url: String?)
    }

    interface FilterListener {
        fun onFilterChanged(isRefresh: Boolean)
    }

    companion object
}
