/*
 * Hosts the fee lists in a tabbed pager, with a fourth students tab for tutors only; isTutor
 * decides both the tabs and the menu. The hosted fragments call back through the listener
 * interfaces: setLoading and setFiltersEnabled hide or show the tab strip, both EMI callbacks show
 * an error, and onFeesPaid rebuilds the activity. Page changes go to the presenter, and picking
 * the students tab calls onPermissionsGranted on the first BatchListFragment whose isTouchDisabled
 * is false. A fee record saved from the menu refreshes the three fee lists on return.
 */
package co.valmera.app.ui.tutor.feemanagement

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.dalmero.DalmeRoFragment
import app.fees.presenter.UnpaidUpcomingFragment
import app.tutor.feemanagement.TutorView
import app.tutor.feemanagement.TutorsMvpPresenter
import app.ui.batchlist.BatchListFragment
import app.ui.binding.PaymentsBinding
import calendar.TabPagerAdapter
import co.edvin.yaakj.R
import co.valmera.app.data.model.caretaker.GetTutorsModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity
import co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsActivity
import fee.ui.UnpaidFeesFragment
import javax.inject.Inject

/**
 * The fee hub: unpaid, upcoming and paid fees as tabs (a tutor's across batches, a student's or
 * parent's own), and for a tutor the institute's students, whose row opens their payments. The
 * lists ask it to block the tabs while they select rows and to take an EMI payment; the chosen
 * tab is remembered through the presenter.
 */
class PaymentsActivity : BaseActivity(), TutorView, UnpaidUpcomingFragment.PaymentActionListener,
    UnpaidFeesFragment.HostListener, BatchListFragment.BatchListFragmentListener {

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

        // Every fee fragment receives this flag, so each one chooses between the signed-in user's
        // own fees and the tutor's view.
        val isStudentParent = !presenter.isTutor()
        val tabs = TabPagerAdapter(supportFragmentManager)
        tabs.addFragmentWithTitle(UnpaidFeesFragment.newInstance(isStudentParent), getString(R.string.unpaid))
        tabs.addFragmentWithTitle(UnpaidUpcomingFragment.newInstance(isStudentParent), getString(R.string.upcoming_caps))
        tabs.addFragmentWithTitle(DalmeRoFragment.newInstance(isStudentParent), getString(R.string.paid_caps))
        // The students tab comes last, so positions 0 to 2 hold the same lists for every user.
        if (!isStudentParent) tabs.addFragmentWithTitle(BatchListFragment.newInstance(), getString(R.string.text_students))
        binding.paymentsPager.adapter = tabs
        binding.tabLayout.setupWithViewPager(binding.paymentsPager)
        binding.paymentsPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The pager position is passed as is, so the students tab reaches the presenter as
                // 3.
                presenter.selectTab(position)
                // The students load the first time their tab is picked.
                if (tabs.getItem(position) is BatchListFragment) supportFragmentManager.fragments
                    .filterIsInstance<BatchListFragment>().firstOrNull { !it.isTouchDisabled }?.onPermissionsGranted()
            }
        })
    }

    /** A tutor adds a fee record and reaches the fee settings from here. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Non-tutors get the default menu and neither item below.
        if (!presenter.isTutor()) return super.onCreateOptionsMenu(menu)
        menu.add(Menu.NONE, R.id.option_1, 0, R.string.add_payment_record)
        menu.add(Menu.NONE, R.id.option_2, 1, R.string.settings)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.option_1 -> startActivityForResult(Intent(this, FeeRecordActivity::class.java), REQUEST_ADD_RECORD)
            // The settings screen is started without a request code, and no result is read from
            // it.
            R.id.option_2 -> startActivity(Intent(this, PaymentSettingsActivity::class.java))
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a saved record refreshes the lists; a cancelled one changes nothing.
        if (requestCode == REQUEST_ADD_RECORD && resultCode == Activity.RESULT_OK) refreshLists()
    }

    /** Each fee list loads again, as it does after a payment it recorded. */
    private fun refreshLists() {
        // Walks every fragment the manager holds; the students list is not among those reloaded.
        supportFragmentManager.fragments.forEach {
            when (it) {
                is UnpaidFeesFragment -> it.reloadFees(true)
                is UnpaidUpcomingFragment -> it.refreshList(true)
                is DalmeRoFragment -> it.reload()
            }
        }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onTutorsFetched(getTutorsModel: GetTutorsModel) {
        // The tutors card is hidden whenever tutors are delivered, whatever their contents.
        binding.cvTutors.visibility = View.GONE
    }

    /** While a list selects rows, the other tabs are out of reach. */
    override fun setLoading(load: Boolean) {
        // true hides the tab strip and false shows it again.
        binding.tabLayout.visibility = if (load) View.GONE else View.VISIBLE
    }

    /**
     * The flag is passed through unchanged, so true here also hides the tabs.
     */
    override fun setFiltersEnabled(enable: Boolean) = setLoading(enable)

    /** No EMI provider is available to this app, so an EMI payment cannot start. */
    override fun onPayFullFees(id: Int) = onError(R.string.something_went_wrong)

    /**
     * Leads to the same error as onPayFullFees.
     */
    override fun payWithEzCred(id: Int) = onPayFullFees(id)

    override fun onScreenReady() {}

    /**
     * Called by the fee lists this screen hosts once a fee was paid; the screen is built again so
     * that every list shows the new state.
     */
    fun onFeesPaid() {
        // recreate destroys and rebuilds the activity, so onDestroy detaches the presenter and
        // onCreate attaches it again and builds new tabs.
        recreate()
    }

    companion object {
        /**
         * Read only in onActivityResult, to find the fee record screen's reply.
         */
        private const val REQUEST_ADD_RECORD = 991
    }
}
