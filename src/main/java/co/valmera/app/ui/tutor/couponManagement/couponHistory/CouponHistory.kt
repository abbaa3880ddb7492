/*
 * Lists one coupon's change history. onCreate reads the code from PARAM_COUPON_CODE, shows it,
 * sets up the list and asks the presenter for the history once. The presenter answers through
 * showCouponHistory, which hands the rows to the adapter.
 */
package co.valmera.app.ui.tutor.couponManagement.couponHistory

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.coupon2.CouponHistoryAdapter
import app.di.coupon2.CouponHistoryPresenterProvider
import app.di.coupon2.CouponHistoryView
import app.ui.binding.CouponHistoryBinding
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponHistoryBaseModel
import javax.inject.Inject

/** A coupon's history (PARAM_COUPON_CODE): its making and each change, who made it and when. */
class CouponHistory : BaseActivity(), CouponHistoryView {

    @Inject
    lateinit var presenter: CouponHistoryPresenterProvider<CouponHistoryView>

    private lateinit var binding: CouponHistoryBinding

    /**
     * Created on first use, which is when onCreate sets it as the list's adapter.
     */
    private val adapter by lazy { CouponHistoryAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CouponHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getActivityComponent().injectCouponHistory(this)
        presenter.attachView(this)
        // A missing extra becomes an empty code, which is still shown and sent to
        // fetchCouponHistory.
        val code = intent.getStringExtra(CouponListing.PARAM_COUPON_CODE) ?: ""
        binding.couponCode.text = code
        binding.recyclerHistory.layoutManager = LinearLayoutManager(this)
        binding.recyclerHistory.adapter = adapter
        presenter.fetchCouponHistory(code)
    }

    override fun showCouponHistory(couponModel: CouponHistoryBaseModel?) {
        // Passes null when the response has no data or no list; the adapter receives it as it is.
        adapter.setHistoryList(couponModel?.data?.list)
    }

    override fun onDestroy() {
        if (::presenter.isInitialized) presenter.detachView()
        super.onDestroy()
    }
}
