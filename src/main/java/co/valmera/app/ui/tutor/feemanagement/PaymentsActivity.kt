package co.valmera.app.ui.tutor.feemanagement

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.dalmero.DalmeRoFragment
import app.fees.presenter.UnpaidUpcomingFragment
import app.tutor.feemanagement.TutorView
import app.tutor.feemanagement.TutorsMvpPresenter
import app.ui.binding.PaymentsBinding
import calendar.TabPagerAdapter
import co.edvin.yaakj.R
import co.valmera.app.data.model.caretaker.GetTutorsModel
import co.valmera.app.ui.base.BaseActivity
import fee.ui.UnpaidFeesFragment
import javax.inject.Inject

/**
 * The fee hub: unpaid, upcoming and paid fees as tabs (a tutor's across batches, a student's or
 * parent's own). The lists ask it to block the tabs while they select rows and to take an EMI
 * payment; the chosen tab is remembered through the presenter.
 */
class PaymentsActivity : BaseActivity(), TutorView, UnpaidUpcomingFragment.PaymentActionListener,
    UnpaidFeesFragment.HostListener {

    @Inject
    lateinit var presenter: TutorsMvpPresenter<TutorView>

    lateinit var binding: PaymentsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectPayments(this)
        binding = PaymentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.fees)
        presenter.attachView(this)

        val isStudentParent = !presenter.isTutor()
        val tabs = TabPagerAdapter(supportFragmentManager)
        tabs.addFragmentWithTitle(UnpaidFeesFragment.newInstance(isStudentParent), getString(R.string.unpaid))
        tabs.addFragmentWithTitle(UnpaidUpcomingFragment.newInstance(isStudentParent), getString(R.string.upcoming_caps))
        tabs.addFragmentWithTitle(DalmeRoFragment.newInstance(isStudentParent), getString(R.string.paid_caps))
        binding.paymentsPager.adapter = tabs
        binding.paymentsPager.offscreenPageLimit = 2
        binding.tabLayout.setupWithViewPager(binding.paymentsPager)
        binding.paymentsPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                presenter.selectTab(position)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onTutorsFetched(getTutorsModel: GetTutorsModel) {
        binding.cvTutors.visibility = View.GONE
    }

    /** While a list selects rows, the other tabs are out of reach. */
    override fun setLoading(load: Boolean) {
        binding.tabLayout.visibility = if (load) View.GONE else View.VISIBLE
    }

    override fun setFiltersEnabled(enable: Boolean) = setLoading(enable)

    /** No EMI provider is available to this app, so an EMI payment cannot start. */
    override fun onPayFullFees(id: Int) = onError(R.string.something_went_wrong)

    override fun payWithEzCred(id: Int) = onPayFullFees(id)

    override fun onScreenReady() {}

    /**
     * Called by the fee lists this screen hosts once a fee was paid; the screen is built again so
     * that every list shows the new state.
     */
    fun onFeesPaid() {
        recreate()
    }
}
