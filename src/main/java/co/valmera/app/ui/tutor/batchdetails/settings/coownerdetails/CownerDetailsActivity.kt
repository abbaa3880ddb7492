/*
 * The activity doesn't implement NameSelectionView itself. cownerView does, delegating the MvpView
 * methods to the activity and sending every completion callback to done(). onCreate attaches that
 * object to the presenter. The save button reads three trimmed fields from the included layout and
 * calls addCaretaker or addCowner, depending on whether a batch extra was passed.
 */
package co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails

import android.app.Activity
import android.os.Bundle
import android.widget.EditText
import app.cowner.CownerDetailsPresenter
import app.cowner.NameSelectionView
import app.mvp.MvpView
import app.ui.binding.CownerDetailsBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * Adds a co-owner to the batch (param_batch_details; param_cowner_type 78), or with no batch a fee
 * caretaker, by name, mobile and email. Once the co-owner is added the screen closes with result OK, so its caller reloads.
 */
class CownerDetailsActivity : BaseActivity() {

    @Inject
    lateinit var presenter: CownerDetailsPresenter<NameSelectionView>

    private lateinit var binding: CownerDetailsBinding
    /**
     * Null when no param_batch_details extra is given, which makes save call addCaretaker.
     */
    private var batch: BatchList? = null

    /**
     * What the presenter reports to (an Activity's own getTitle can't be the view's); the
     * country code the presenter sends as getTitle is the organisation's.
     */
    private val cownerView = object : NameSelectionView, MvpView by this@CownerDetailsActivity {
        // Each of these three callbacks closes the screen with OK, and none of them looks at its
        // argument.
        override fun setNameId(list: NameId?) = done()
        override fun onConfirm() = done()
        override fun onDismiss() = done()
        // Read on every call, so it follows the organization details current at that moment; it is
        // null when there are none.
        override fun getTitle(): String? = presenter.getOrganizationDetails()?.countryISO
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCownerDetails(this)
        binding = CownerDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        batch = intent.getParcelableExtra("param_batch_details")
        // Attaching cownerView rather than this is what routes the presenter's callbacks to
        // done().
        presenter.attachView(cownerView)
        binding.toolbar.setTitle(R.string.add_new_faculty)
        binding.toolbar.subtitle = batch?.name
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The button is looked up inside the included layout, and the three fields are read only
        // at click time.
        binding.layoutEnterDetail.root.findViewById<android.view.View>(R.id.btn_save).setOnClickListener {
            // With no batch, the fee settings' caretaker is added.
            if (batch == null) presenter.addCaretaker(field(R.id.et_name), field(R.id.et_mobile), field(R.id.et_email))
            else presenter.addCowner(batch?.batchCode, field(R.id.et_name), field(R.id.et_mobile), field(R.id.et_email))
        }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * A blank field gives an empty string. The id must name an EditText inside layoutEnterDetail;
     * otherwise findViewById returns null and reading text throws.
     */
    private fun field(id: Int) = binding.layoutEnterDetail.root.findViewById<EditText>(id).text.toString().trim()

    private fun done() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
