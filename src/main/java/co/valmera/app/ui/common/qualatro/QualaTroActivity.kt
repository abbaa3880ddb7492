/*
 * Injects CreditsPresenter, attaches itself as the presenter's view, and starts loading the first
 * page of credit history. The presenter answers through two callbacks: showCredits appends a page
 * and updates the total, and showSmsRatio stores the coins per step that redeem uses. The scroll
 * listener asks for further pages, and the presenter's loading flag keeps the pages in order. The
 * view is detached in onDestroy.
 */
package co.valmera.app.ui.common.qualatro

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.qualatro.CreditsHistoryAdapter
import app.qualatro.CreditsPresenter
import app.qualatro.CreditsView
import app.ui.binding.QualaTroBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.credit.CreditsHistory
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.qualatro.info.CreditInfoActivity
import javax.inject.Inject

/**
 * The user's credits (coins) and how they were earned and spent, paged as the list scrolls; the
 * coins can be redeemed for SMS at the ratio the server gives. The credits' heading opens what
 * credits buy (CreditInfoActivity).
 */
class QualaTroActivity : BaseActivity(), CreditsView {

    @Inject
    lateinit var presenter: CreditsPresenter<CreditsView>

    lateinit var binding: QualaTroBinding

    private lateinit var adapter: CreditsHistoryAdapter

    /**
     * Stays -1 until showSmsRatio delivers a value; while it is zero or below, redeem is hidden
     * and a click on it does nothing.
     */
    private var coinsPerStep = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because presenter is lateinit and is used a few lines below.
        getActivityComponent().injectQualaTro(this)
        binding = QualaTroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.credits)
        // Attached before the first load, so that the results have a view to reach.
        presenter.attachView(this)
        adapter = CreditsHistoryAdapter(ArrayList(), this, presenter)
        binding.recyclerCredits.layoutManager = LinearLayoutManager(this)
        binding.recyclerCredits.adapter = adapter
        binding.recyclerCredits.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) turns false once the last row is showing. The isLoading
                // check stops repeated scroll events from sending the same page request twice.
                if (!recyclerView.canScrollVertically(1) && presenter.canLoadMore() && !presenter.isLoading()) presenter.loadCreditHistory()
            }
        })
        binding.txtCredits.setOnClickListener { startActivity(Intent(this, CreditInfoActivity::class.java)) }
        binding.txtRedeem.setOnClickListener { if (coinsPerStep > 0) presenter.redeemSmsThroughCoins(coinsPerStep) }
        presenter.loadCreditHistory()
    }

    override fun showCredits(totalCredits: String?, creditsHistory: ArrayList<CreditsHistory>?) {
        // Clears the loading flag so that the scroll listener may ask for the next page.
        presenter.setLoading(false)
        binding.txtNumCredits.text = totalCredits ?: "0"
        // Pages are appended, and a null page adds nothing. The empty view therefore shows only
        // when no page so far has had any rows.
        adapter.addItems(creditsHistory ?: ArrayList())
        binding.layoutNoCredits.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun showSmsRatio(coinsPerStep: Int, smsRatio: String?) {
        // Kept so that a redeem click sends this exact step; for example, if the server gives 50,
        // each click redeems 50 coins.
        this.coinsPerStep = coinsPerStep
        binding.txtRedeem.text = smsRatio ?: ""
        binding.txtRedeem.visibility = if (coinsPerStep > 0) View.VISIBLE else View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Detached before super, so the presenter stops calling into an activity that is being
        // destroyed.
        presenter.detachView()
        super.onDestroy()
    }
}
