/*
 * Injects CreditPresenter, attaches itself as the presenter's view and asks once for the credit
 * info. The presenter answers through showCreditInfo, which fills the list and the terms, or
 * through showError. The view is detached when the activity is destroyed.
 */
package co.valmera.app.ui.common.qualatro.info

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import app.injection.credit.CreditInfoAdapter
import app.injection.credit.CreditPresenter
import app.injection.credit.CreditView
import app.ui.binding.CreditInfo2
import co.edvin.yaakj.R
import co.valmera.app.data.model.credit.CreditInfo
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/** What credits buy: each item with its cost in credits, and the terms. */
class CreditInfoActivity : BaseActivity(), CreditView {

    @Inject
    lateinit var presenter: CreditPresenter<CreditView>

    lateinit var binding: CreditInfo2

    private lateinit var adapter: CreditInfoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before presenter is touched, because presenter is lateinit.
        getActivityComponent().injectCreditInfo(this)
        binding = CreditInfo2.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.credits)
        presenter.attachView(this)
        adapter = CreditInfoAdapter(ArrayList(), this)
        binding.creditInfoList.layoutManager = LinearLayoutManager(this)
        binding.creditInfoList.adapter = adapter
        presenter.fetchCreditInfo()
    }

    override fun showCreditInfo(creditInfo: CreditInfo) {
        // replaceItems swaps the whole list, so a repeated fetch does not duplicate rows; null
        // items or null terms show as empty.
        adapter.replaceItems(creditInfo.items ?: ArrayList())
        binding.creditTermsText.text = creditInfo.terms ?: ""
    }

    /**
     * Shows the generic something-went-wrong message through BaseActivity's onError.
     */
    override fun showError() = onError(R.string.something_went_wrong)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Detached before super, so a late answer from the presenter finds no view.
        presenter.detachView()
        super.onDestroy()
    }
}
