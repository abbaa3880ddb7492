/*
 * Shows the tutor's coupons page by page, with search, pull to refresh, and switching or deleting
 * in each row. The coupons list is shared by the activity and its inner adapter: showCoupons
 * clears or extends it, and the adapter reads it straight from there. Loading starts in onResume,
 * not onCreate. Paging, refresh, search and every row change all go back through
 * presenter.fetchCoupons with the current search, and mutations return through onCouponMutated,
 * which reloads from the first page.
 */
package co.valmera.app.ui.tutor.couponManagement.couponListing

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coupon.tutor.CouponListMvpPresenter
import app.coupon.tutor.CouponListView
import app.payment.di.visibilityOf
import app.ui.binding.CouponListingBinding
import co.edvin.yaakj.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponHelp.CouponHelp
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponDetailsModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponStudentDetails.CouponStudentDetails
import co.valmera.app.ui.tutor.couponManagement.createCoupon.CreateCoupon
import com.google.gson.JsonObject
import javax.inject.Inject

/**
 * The tutor's coupons: searched and paged, each switched on or off or deleted in its row, and
 * opened for its details; the button starts a new coupon, and the toolbar's Help explains them.
 */
class CouponListing : BaseActivity(), CouponListView {

    @Inject
    lateinit var presenter: CouponListMvpPresenter<CouponListView>

    private lateinit var binding: CouponListingBinding

    /**
     * Raw coupon objects read by key in onBindViewHolder; only showCoupons changes this list.
     */
    private val coupons = ArrayList<JsonObject>()

    /**
     * The current query, or null when the box is empty or blank. Every fetch passes it, so paging
     * and refreshing stay within the search.
     */
    private var search: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CouponListingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getActivityComponent().injectCouponListing(this)
        presenter.attachView(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = CouponRowAdapter()
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Loads the next page when the last row is visible. With 20 coupons, last visible
                // position 19 gives 19 + 1 == 20 and fetches with reset false, unless the
                // presenter reports no more pages or a load already running.
                if (last + 1 == coupons.size && presenter.isHasMore() && !presenter.isLoading()) presenter.fetchCoupons(false, search)
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is turned off at once, and the reload starts from the first page.
            binding.swipeRefreshLayout.isRefreshing = false
            presenter.fetchCoupons(true, search)
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submitting to the SearchView's own handling; the list already
            // follows each keystroke.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // Every change of text reloads from the first page. Clearing the box or typing
                // only spaces sets search to null, the same as no search.
                search = newText?.takeIf { it.isNotBlank() }
                presenter.fetchCoupons(true, search)
                return true
            }
        })
        // The floating button and the empty-state button both start a new coupon.
        binding.fabIcon.setOnClickListener { startActivity(Intent(this, CreateCoupon::class.java)) }
        binding.emptyButton.setOnClickListener { startActivity(Intent(this, CreateCoupon::class.java)) }
        // The Help item is added in code, always shown in the toolbar, and opens CouponHelp.
        binding.listingToolbar.menu.add(R.string.coupon_help).apply {
            setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener {
                startActivity(Intent(this@CouponListing, CouponHelp::class.java))
                true
            }
        }
    }

    /** The list is loaded afresh each time the screen shows, so a coupon made or changed elsewhere is in it. */
    override fun onResume() {
        super.onResume()
        presenter.fetchCoupons(true, search)
    }

    override fun showCoupons(reset: Boolean, model: CouponListingBaseModel?, search: String?) {
        // Reset true drops the old pages first. Reset false appends the new page after them, and a
        // response with no coupons adds nothing.
        if (reset) coupons.clear()
        model?.data?.coupons?.let { coupons.addAll(it) }
        binding.recyclerView.adapter?.notifyDataSetChanged()
        // The empty state shows only when there are no coupons and no search. A search with no
        // results keeps the list area visible instead.
        binding.llEmptyState.visibility = visibilityOf(coupons.isEmpty() && search == null)
        binding.recyclerViewContent.visibility = visibilityOf(coupons.isNotEmpty() || search != null)
    }

    override fun onCouponMutated(model: CouponDetailsModel?, isDeleted: Boolean?, isActive: Boolean) {
        // Any switch or delete reloads from the first page with the current search, so the rows
        // are read again.
        presenter.fetchCoupons(true, search)
    }

    override fun onDestroy() {
        if (::presenter.isInitialized) presenter.detachView()
        super.onDestroy()
    }

    /**
     * Reads the shared coupons list directly, so the notifyDataSetChanged call in showCoupons is
     * what refreshes it.
     */
    private inner class CouponRowAdapter : RecyclerView.Adapter<CouponRowAdapter.Row>() {

        inner class Row(view: View) : RecyclerView.ViewHolder(view) {
            val code: TextView = view.findViewById(R.id.tv_coupon_code)
            val name: TextView = view.findViewById(R.id.tv_coupon_name)
            val label: TextView = view.findViewById(R.id.tv_coupon_label)
            val active: SwitchCompat = view.findViewById(R.id.sw_coupon_active)
            val delete: TextView = view.findViewById(R.id.tv_coupon_delete)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Row(LayoutInflater.from(parent.context).inflate(R.layout.item_coupon_listing, parent, false))

        override fun getItemCount() = coupons.size

        override fun onBindViewHolder(holder: Row, position: Int) {
            val coupon = coupons[position]
            // The code is read once and captured by the switch, delete and row listeners below.
            val code = coupon.get("code")?.asString
            holder.code.text = code
            // A missing or JSON null name or label leaves the text empty.
            holder.name.text = coupon.get("name")?.takeIf { !it.isJsonNull }?.asString
            holder.label.text = coupon.get("label")?.takeIf { !it.isJsonNull }?.asString
            // The old listener is removed before isChecked is set. Otherwise a recycled row would
            // send updateCoupon for the coupon it showed before, just from being bound.
            holder.active.setOnCheckedChangeListener(null)
            // Only a true isActive turns the switch on; a missing or JSON null value reads as off.
            holder.active.isChecked = coupon.get("isActive")?.takeIf { !it.isJsonNull }?.asBoolean == true
            // A toggle by the user sends the new state for this row's code.
            holder.active.setOnCheckedChangeListener { _, checked -> presenter.updateCoupon(code, checked) }
            holder.delete.setOnClickListener { presenter.deleteCoupon(code) }
            holder.itemView.setOnClickListener {
                // The row opens the coupon's details under PARAM_COUPON_CODE.
                startActivity(Intent(this@CouponListing, CouponStudentDetails::class.java).putExtra(PARAM_COUPON_CODE, code))
            }
        }
    }

    companion object {
        /**
         * The extra key for a coupon code, shared by the details, history and courses screens.
         */
        const val PARAM_COUPON_CODE = "PARAM_COUPON_CODE"
    }
}
