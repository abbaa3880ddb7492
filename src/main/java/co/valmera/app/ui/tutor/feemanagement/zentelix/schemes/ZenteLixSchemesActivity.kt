/*
 * Shows the EMI schemes for a fee. The screen sets up its toolbar and list, shows a loader and
 * asks the view model for the schemes, then fills the adapter when they arrive. The view model is
 * built through a factory that receives the data manager, this screen's disposable set and the
 * scheduler provider. Either result, the schemes or an error, hides the loader.
 */
package co.valmera.app.ui.tutor.feemanagement.zentelix.schemes

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.zentelix.ZenteLixViewModel
import app.zentelix.ZenteLixViewModelFactory
import co.edvin.yaakj.R
import co.valmera.app.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import zentelix.ZenteLixSchemeAdapter

/** The EMI schemes a fee can be paid in, each with its tenure, down payment and charges. */
class ZenteLixSchemesActivity : BaseActivity() {

    /**
     * Handed to the view model through its factory; onDestroy clears it, which disposes any
     * subscription the fetch still holds.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectZenteLixSchemes(this)
        setContentView(R.layout.activity_zentelix_schemes)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.emi_schemes)
        val adapter = ZenteLixSchemeAdapter()
        findViewById<RecyclerView>(R.id.rv_schemes).apply {
            layoutManager = LinearLayoutManager(this@ZenteLixSchemesActivity)
            this.adapter = adapter
        }
        val viewModel = ViewModelProvider(this, ZenteLixViewModelFactory(dataManager, disposables, schedulerProvider))[ZenteLixViewModel::class.java]
        viewModel.zenteLixSchemes().observe(this) {
            hideLoading()
            // A null list is passed on as an empty list, so the adapter always gets a list.
            adapter.setSchemes(it ?: ArrayList())
        }
        viewModel.errorMessage().observe(this) {
            hideLoading()
            onError(it)
        }
        // Shown before the fetch starts, so a result that arrives at once still finds a loader to
        // hide.
        showLoading()
        viewModel.fetchZenteLixSchemes()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
