package co.valmera.app.ui.common.userprofile.editparent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.constants.AppConstants
import app.parent.di.ParentContactsPresenter
import app.parent.di.ParentContactsView
import app.ui.binding.ActivityAddEditParentBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.contact.ContactModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.pickcontact.PickContactActivity
import co.valmera.app.ui.tutor.studentDetails.addparent.AddParentFromContactsActivity
import javax.inject.Inject

/**
 * Adds a parent to a student (EXTRA_STUDENT_ID) by name, mobile number and email, typed or taken
 * from a contact; with EXTRA_PARENT_ID it changes that parent's details instead (EXTRA_USER_NAME,
 * _NUMBER, _EMAIL; a parent who has signed up keeps their number). Saved, the screen closes with
 * an OK result.
 */
class AddEditParentActivity : BaseActivity(), ParentContactsView {

    @Inject
    lateinit var presenter: ParentContactsPresenter<ParentContactsView>

    private lateinit var binding: ActivityAddEditParentBinding
    private var parentId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectAddEditParent(this)
        binding = ActivityAddEditParentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)
        parentId = intent.getIntExtra("EXTRA_PARENT_ID", 0)
        binding.toolbar.setTitle(if (parentId > 0) R.string.edit_parent else R.string.add_parent)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.tvBanner.setText(R.string.parent_banner)
        if (parentId > 0) {
            binding.etName.setText(intent.getStringExtra("EXTRA_USER_NAME"))
            binding.etNumber.setText(intent.getStringExtra("EXTRA_USER_NUMBER"))
            binding.etEmail.setText(intent.getStringExtra("EXTRA_USER_EMAIL"))
            binding.etNumber.isEnabled = intent.getStringExtra("SIGNED_UP_KEY") != "1"
        }
        binding.llAddFromContacts.setOnClickListener {
            startActivityForResult(Intent(this, AddParentFromContactsActivity::class.java), REQUEST_CONTACT)
        }
        binding.btnCancel.setOnClickListener { finish() }
        binding.btnSave.setOnClickListener { save() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CONTACT && resultCode == Activity.RESULT_OK) {
            data?.getParcelableArrayListExtra<ContactModel>(PickContactActivity.PARAM_SELECTED_CONTACTS)?.firstOrNull()?.let {
                binding.etName.setText(it.name)
                binding.etNumber.setText(it.mobile)
            }
        }
    }

    private fun save() {
        val name = binding.etName.text.toString().trim()
        val mobile = binding.etNumber.text.toString().trim()
        val email = binding.etEmail.text.toString().trim()
        when {
            name.isEmpty() -> showMessage(R.string.enter_name_msg)
            mobile.isEmpty() -> showMessage(R.string.enter_valid_mobile_numer)
            parentId > 0 -> presenter.editParentProfile(name, mobile, email, parentId, AppConstants.UserRole.PARENT.value)
            else -> presenter.addParentContacts(name, mobile, email, intent.getIntExtra("EXTRA_STUDENT_ID", -1))
        }
    }

    override fun closeScreen() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun getCountryCode(): String = dataManager.getOrgSettings()?.data?.countryCode ?: ""

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        private const val REQUEST_CONTACT = 102
    }
}
