/*
 * Shows a fixed layout with an add link that opens the co-owner details screen; it loads nothing
 * itself and waits for no result, so returning from that screen changes nothing here.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.caretaker

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.ui.binding.CaretakerSettingsBinding
import co.edvin.yaakj.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity

/**
 * Who may manage the institute's fees: the owner, and the caretakers the institute adds. The
 * caretakers' model (GetCaretakersModel) carries no fields in this app, so only the owner shows;
 * a caretaker is added on the faculty form.
 */
class CaretakerSettingsActivity : BaseActivity() {

    lateinit var binding: CaretakerSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCaretakerSettings(this)
        binding = CaretakerSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.caretakers)
        // Started with no extras and no request code, so the co-owner form gets no context from
        // this screen and sends nothing back.
        binding.tvAddCaretaker.setOnClickListener { startActivity(Intent(this, CownerDetailsActivity::class.java)) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up just finishes, going back to whichever screen started this one.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
