package co.valmera.app.ui.common.userprofile.editparent

import android.app.Activity
import android.os.Bundle
import app.constants.AppConstants
import app.parent.di.ParentContactsPresenter
import app.parent.di.ParentContactsView
import app.ui.binding.ActivityAddEditParentBinding
import co.edvin.yaakj.R
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * Adds a parent to a student (EXTRA_STUDENT_ID), or edits the parent EXTRA_PARENT_ID with the
 * name, number and email it shows; a parent who has signed up keeps their number. A save that
 * succeeds closes the screen with OK, so the profile's info tab reloads.
 */
class AddEditParentActivity : BaseActivity(), ParentContactsView {

    @Inject
    lateinit var presenter: ParentContactsPresenter<ParentContactsView>

    private lateinit var binding: ActivityAddEditParentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectAddEditParent(this)
        binding = ActivityAddEditParentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)
        val editing = intent.hasExtra(EXTRA_PARENT_ID)
        binding.toolbar.setTitle(if (editing) R.string.edit_parent else R.string.add_parent)
        binding.toolbar.setNavigationOnClickListener { finish() }
        if (editing) {
            binding.etName.setText(intent.getStringExtra("EXTRA_USER_NAME"))
            binding.etNumber.setText(intent.getStringExtra("EXTRA_USER_NUMBER"))
            binding.etEmail.setText(intent.getStringExtra("EXTRA_USER_EMAIL"))
            binding.etNumber.isEnabled = intent.getStringExtra("SIGNED_UP_KEY") != AppConstants.TriState.YES.value.toString()
        }
        binding.btnCancel.setOnClickListener { finish() }
        binding.btnSave.setOnClickListener { save(editing) }
    }

    private fun save(editing: Boolean) {
        val name = binding.etName.text.toString().trim()
        val mobile = binding.etNumber.text.toString().trim()
        val email = binding.etEmail.text.toString().trim()
        when {
            name.isEmpty() -> showMessage(R.string.enter_valid_name)
            mobile.isEmpty() -> showMessage(R.string.enter_valid_mobile_numer)
            editing -> presenter.editParentProfile(name, if (binding.etNumber.isEnabled) mobile else "", email,
                intent.getIntExtra(EXTRA_PARENT_ID, -1), AppConstants.UserRole.PARENT.value)
            else -> presenter.addParentContacts(name, mobile, email, intent.getIntExtra("EXTRA_STUDENT_ID", -1))
        }
    }

    override fun closeScreen() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun getCountryCode(): String = COUNTRY_CODE

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_PARENT_ID = "EXTRA_PARENT_ID"

        /** New parents are added with the sign-in's country code. */
        private const val COUNTRY_CODE = "+91"
    }
}
