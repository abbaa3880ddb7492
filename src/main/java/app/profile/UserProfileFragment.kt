/*
 * Shows a user's profile: a header with name and picture, and a ViewPager of tabs built from the
 * presenter's tab response, plus ways to view, replace or remove the picture. onAttach reads the
 * user id and initial tab name from the arguments, onCreateView injects and attaches the
 * presenter, setupViews creates the adapter and bottom sheet, and loadData asks the presenter for
 * tabs, which come back through showTabs. A picture change runs from the bottom sheet through
 * onItemSelected, the permission check in openImagePicker, onActivityResult and uploadFile to
 * presenter.updateProfileImage, whose result reaches showProfileImage or showDefaultImage and then
 * the host's onPhotoChanged. The fields isFabShown and isEditMode are shared by
 * showTabFragmentInternal and setFabVisibility to decide whether the floating button is visible.
 */
package app.profile

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import calendar.TabPagerAdapter
import app.assignment.filter.AssignmentFilterFragment
import app.mvp.PermissionFragment
import app.batch.StudentBatchInfoFragment
import app.ui.bottomsheet2.BottomSheetFragment
import app.ui.bottomsheet2.BottomSheetListener
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.TabsResponseModel
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.valmera.app.ui.common.userprofile.ProfilePictureViewingActivity
import co.edvin.yaakj.R
import filepicker.FilePicker
import pickeroptions.SortingTypes
import alsalio.CourseListFragment
import app.ui.binding.UserProfileBinding
import app.profile.info.StudentInfoFragment
import app.base.inject.UserPaymentsFragment
import profile.ProfileTabFragment
import profile.tabs.BaseFragment
import app.dialog.callback.AttachmentCallback
import app.constants.AppConstants.ProfileSection
import app.constants.AttachmentUploadTask
import app.constants.AttachmentUtils
import app.constants.DateUtils2
import app.constants.ViewUtils
import java.io.File
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

/**
 * Shows a user's profile with its tabs.
 * Activities that contain this fragment must implement [OnFragmentInteractionListener].
 * Use the [UserProfileFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class UserProfileFragment : PermissionFragment(), StudentProfileView, View.OnClickListener,
        BottomSheetListener {

    /**
     * Injected in initializeComponents, so it must not be touched before onCreateView has run.
     */
    @Inject
    lateinit var presenter: StudentProfilePresenter<StudentProfileView>

    private lateinit var binding: UserProfileBinding
    private var listener: OnFragmentInteractionListener? = null
    private var metaData: MetaData? = null
    private var tabsAdapter: TabPagerAdapter? = null
    /**
     * Stays -1 when no id argument was given, and loadData then requests nothing.
     */
    private var userId: Int = -1
    private var initialTabName: String? = null
    /**
     * Bound to the main looper, so upload failures can be shown on the UI thread; onDestroy clears
     * it.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())
    private var bottomSheet: BottomSheetFragment? = null
    // true while the selected tab uses the fab
    private var isFabShown: Boolean = false
    /**
     * Set by setFabVisibility; while true, the batches tab keeps the fab hidden even though it
     * uses one.
     */
    private var isEditMode: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = UserProfileBinding.inflate(inflater, container, false)
        initializeComponents(binding.root)
        return binding.root
    }

    /**
     * The host must implement OnFragmentInteractionListener, or attaching fails with a
     * RuntimeException; the arguments are read here so userId is set before setupViews calls
     * loadData.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
            userId = arguments?.getInt(EXTRA_USER_ID) ?: -1
            initialTabName = arguments?.getString(EXTRA_TAB_NAME)
        } else {
            throw RuntimeException("${context.toString()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The ids 10 and 11 given to the sheet items are the values onItemSelected matches to
            // pick upload or delete.
            R.id.ediProfilePicture -> {
                val items: ArrayList<MyBottomSheetDTO> = ArrayList()
                items.add(MyBottomSheetDTO(getString(R.string.label_upload_photo), R.drawable.ic_upload_gray, 10))

                // Delete is offered only while an image URL is known, so after a removal clears
                // imageUrl the sheet shows upload alone.
                if (DateUtils2.isTextNotEmpty(metaData?.imageUrl)) {
                    items.add(MyBottomSheetDTO(getString(R.string.label_delete_photo), R.drawable.ic_chat_delete_new, 11))
                }
                bottomSheet?.showWithItems(items, "CHANGE_PHOTO_TAG")
            }
            R.id.profilePicture -> {
                // With no image URL the tap does nothing; otherwise the viewer is opened with a
                // shared-element transition on the picture named "user_image".
                if (!TextUtils.isEmpty(metaData?.imageUrl)) {
                    val transitionView = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), binding.profilePicture, "user_image")
                    val intent = Intent(requireContext(), ProfilePictureViewingActivity::class.java)
                    intent.putExtra("USER_NAME", metaData?.name)
                    intent.putExtra("USER_PROFILE_IMAGE", metaData?.imageUrl)
                    startActivity(intent, transitionView.toBundle())
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any queued upload-error post so showUploadError cannot run after the fragment is
        // gone.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        // Detaching first keeps presenter callbacks from reaching this view while its binding is
        // being torn down.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onItemSelected(item: MyBottomSheetDTO, tag: String?) {
        when (item.id) {
            10 -> {
                openImagePicker()
            }
            11 -> {
                metaData?.let {
                    // Removal passes an empty URL and the user id, or -1 if the metadata has none;
                    // the avatar is swapped to one made from the shown name at once instead of
                    // waiting for the presenter's reply.
                    presenter.updateProfileImage("", it.userId ?: -1)
                }
                ViewUtils.loadUserImage(binding.profilePicture, null, ViewUtils.createAvatarFromName(binding.userName.text.toString()))
                // Cleared so the next edit sheet no longer offers deletion and a tap on the
                // picture no longer opens the viewer.
                metaData?.imageUrl = null
            }
        }

    }

    private fun handleSelectedImage(picture: String) {
        val file = File(picture)
        showProgressDialog()
        // A file outside the allowed size only gets a toast. The progress dialog shown just above
        // is dismissed on that path.
        if (AttachmentUtils.isSizeAllowed(file))
            uploadFile(file)
        else {
            dismissProgressDialog()
            showToast(R.string.profile_pic_should_be_1_10mb)
        }
    }

    /**
     * Called once the presenter has stored the new image; the picture was already updated locally
     * in onActivityResult, so only the toast and the host notice remain.
     */
    override fun showProfileImage(path: String) {
        showToast(R.string.profile_image_updated)
        listener?.onPhotoChanged()
    }

    /**
     * Must run before anything uses the presenter: it injects, attaches this view, then hands the
     * root to setParentView.
     */
    fun initializeComponents(view: View) {
        getActivityComponent()?.inject(this)
        presenter.attachView(this)
        setParentView(view as ViewGroup)
    }

    override fun setupViews(view: View) {
        tabsAdapter = TabPagerAdapter(childFragmentManager)
        binding.ediProfilePicture.setOnClickListener(this)
        binding.profilePicture.setOnClickListener(this)
        bottomSheet = BottomSheetFragment(childFragmentManager, this)
        // Tabs are fetched only once and only while the fragment is visible; a later loadData call
        // from the base class covers the hidden case.
        if ((isViewVisible() || isVisible) && !isDataLoaded()) loadData()
    }

    /**
     * Called after the request made in openImagePicker; a grant reopens the picker, which checks
     * the permissions again before showing it.
     */
    override fun onPermissionsChecked(requestCode: Int, isGranted: Boolean) {
        if (!isGranted) {
            showSnackbar(getString(R.string.camera_storage_permission_alert))
        } else {
            openImagePicker()
        }
    }

    override fun loadData() {
        if (userId > -1) {
            presenter.fetchTabs(userId)
            // Marked loaded as soon as the request is sent, not when showTabs arrives, so a second
            // setupViews does not fetch again.
            setDataLoaded(true)
        }

    }

    override fun setActiveStatus(status: Int) {

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         * @return A new instance of fragment UserProfileFragment.
         */
        fun newInstance(userId: Int, tabName: String): UserProfileFragment {
            // Both values are read back in onAttach; a tab name that matches no tab title is
            // ignored when showTabs selects the first page.
            val args = Bundle()
            args.putString(EXTRA_TAB_NAME, tabName)
            args.putInt(EXTRA_USER_ID, userId)
            val fragment = UserProfileFragment()
            fragment.arguments = args
            return fragment
        }

        private const val EXTRA_USER_ID: String = "EXTRA_USER_ID"
        private const val EXTRA_TAB_NAME: String = "EXTRA_TAB_NAME"
    }

    /**
     * Presenter callback after a removal; the avatar was already swapped in onItemSelected.
     */
    override fun showDefaultImage() {
        showToast(R.string.profile_image_removed)
        listener?.onPhotoChanged()
    }

    /**
     * Fills the header from the metadata, adds one adapter page per tab in response order, selects
     * the starting page and sets up the fab for it.
     */
    override fun showTabs(response: TabsResponseModel.TabsResponse) {
        response?.let {
            this.metaData = it.metaData
            binding.userName.text = it.metaData.name
            ViewUtils.loadUserImage(binding.profilePicture, it.metaData.imageUrl, ViewUtils.createAvatarFromName(it.metaData.name))
            it.tabs.forEach { tab ->

                val fragment: BaseFragment = when (tab.tabName) {
                    ProfileSection.INFO.value -> {
                        // Reuses a tab fragment that the child FragmentManager restored after
                        // recreation. It is found by the position it is about to take in the
                        // adapter, and a new one is built only when none is found. The same lookup
                        // is repeated for each known section below.
                        TabPagerAdapter.findFragment(childFragmentManager, binding.profileViewPager.id,
                                tabsAdapter!!.count) as StudentInfoFragment?
                                ?: StudentInfoFragment.newInstance(it.metaData, tab)
                    }
                    ProfileSection.BATCHES.value -> {
                        TabPagerAdapter.findFragment(childFragmentManager, binding.profileViewPager.id,
                                tabsAdapter!!.count) as StudentBatchInfoFragment?
                                ?: StudentBatchInfoFragment.newInstance(it.metaData, tab)
                    }
                    ProfileSection.ASSIGNMENTS.value -> {
                        TabPagerAdapter.findFragment(childFragmentManager, binding.profileViewPager.id,
                                tabsAdapter!!.count) as AssignmentFilterFragment?
                                ?: AssignmentFilterFragment.newInstance(it.metaData, tab)
                    }
                    ProfileSection.COURSES.value -> {
                        TabPagerAdapter.findFragment(childFragmentManager, binding.profileViewPager.id,
                                tabsAdapter!!.count) as CourseListFragment?
                                ?: CourseListFragment.newInstance(it.metaData, tab)
                    }
                    ProfileSection.PERFORMANCE.value -> {
                        TabPagerAdapter.findFragment(childFragmentManager, binding.profileViewPager.id,
                                tabsAdapter!!.count) as ProfileTabFragment?
                                ?: ProfileTabFragment.newInstance(it.metaData, tab)
                    }
                    ProfileSection.PAYMENTS.value -> {
                        TabPagerAdapter.findFragment(childFragmentManager, binding.profileViewPager.id,
                                tabsAdapter!!.count) as UserPaymentsFragment?
                                ?: UserPaymentsFragment.newInstance(it.metaData, tab)
                    }
                    else -> {
                        // An unknown section name still gets a batches-style page, built new each
                        // time without looking for a restored fragment.
                        StudentBatchInfoFragment.newInstance(it.metaData, tab)
                    }
                }
                // Titles are lowercased here, which is why indexOfTitle below is queried with
                // lowercase names.
                tabsAdapter?.addFragmentWithTitle(fragment, tab.tabNameToShow?.lowercase())
            }
        }
        binding.profileViewPager.adapter = tabsAdapter
        // A limit equal to the page count keeps every tab alive once created; the fallback of 1
        // applies only when the adapter is null.
        binding.profileViewPager.offscreenPageLimit = (tabsAdapter?.count
                ?: 1)
        binding.profileViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Each tab loads its data the first time it is selected, and the fab is re-evaluated
            // for the new page.
            override fun onPageSelected(position: Int) {
                showTabFragmentInternal(tabsAdapter?.getItem(position))
                val fragment = tabsAdapter?.getItem(position) as PermissionFragment?
                if (fragment != null && !fragment.isDataLoaded()) {
                    fragment.loadData()
                }
            }

        })

        // The singular names are mapped to the plural tab titles: for example "course" becomes
        // "courses", which matches a tab whose display name lowercases to "courses".
        if (!TextUtils.isEmpty(initialTabName)) {
            when (initialTabName) {
                "course" -> {
                    initialTabName = "courses"
                }
                "payment" -> {
                    initialTabName = "payments"
                }
                "batch" -> {
                    initialTabName = "batches"
                }
                "assignment" -> {
                    initialTabName = "assignments"
                }
            }

            // The page is changed only when the title exists; if indexOfTitle returns -1 the pager
            // stays on its first page. With a null adapter the item is set to 0.
            if (!(tabsAdapter != null && tabsAdapter!!.indexOfTitle(initialTabName?.lowercase()) == -1)) {
                binding.profileViewPager.currentItem = tabsAdapter?.indexOfTitle(initialTabName?.lowercase())
                        ?: 0
            }
        }

        val profileTabLayout = binding.profileTabs
        profileTabLayout.setupWithViewPager(binding.profileViewPager)
        // Selecting position 0 gives no page change, so the page shown first is set up here too;
        // the isDataLoaded check keeps a tab the listener already loaded from loading twice.
        if ((tabsAdapter?.count ?: 0) > 0) {
            val currentFragment = tabsAdapter?.getItem(binding.profileViewPager.currentItem) as PermissionFragment?
            showTabFragmentInternal(currentFragment)
            if (currentFragment != null && !currentFragment.isDataLoaded()) {
                currentFragment.loadData()
            }
        }

    }

    override fun onStudentDeleted() {

    }

    private fun openImagePicker() {
        // Both storage and camera permissions must be granted before the picker opens; otherwise
        // request code 1 is used and the answer returns through onPermissionsChecked.
        if (isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && isPermissionGranted(Manifest.permission.CAMERA)) {
            hideLoading()
            FilePicker.instance.setMaxCount(1).setActivityTheme(R.style.FilePickerTheme).enableCameraSupport(true).sortDocumentsBy(SortingTypes.NAME).pickPhoto(this)
        } else {
            val permissionRequests = presenter.getPermissionStatuses(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            checkPermissions(1, *permissionRequests)
        }
    }

    /**
     * Handles only a result with request code 233, RESULT_OK and non-null data; only the first URI
     * of "SELECTED_PHOTOS" is used.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 233 && resultCode == Activity.RESULT_OK && data != null) {
            val selectedPic = data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")
            if (selectedPic == null || selectedPic.isEmpty()) {
                return
            } else {
                val filePath = AttachmentUtils.getRealPath(requireContext(), selectedPic.first().toString())
                // imageUrl is overwritten with the local path before any upload, so the viewer and
                // the delete option see the new picture; if no path is found it becomes null and
                // nothing is uploaded.
                metaData?.imageUrl = filePath
                if (filePath != null) {
                    ViewUtils.loadImage(binding.profilePicture, filePath, null)
                    handleSelectedImage(filePath)
                }
            }
        }
    }

    /**
     * The progress dialog opened in handleSelectedImage stays up until the task reports success or
     * failure.
     */
    private fun uploadFile(file: File) {
        val uploadTask = AttachmentUploadTask(file, presenter.getDataManager())

        uploadTask.setListener(object : AttachmentCallback {
            override fun onIdSelected(progress: Long) {
            }

            // On success the uploaded attachment's URL is passed to the presenter, which answers
            // through showProfileImage.
            override fun onAttachmentSelected(attachment: Attachment) {
                dismissProgressDialog()
                metaData?.let {
                    presenter.updateProfileImage(attachment.url, it.userId ?: -1)
                }
            }

            override fun onFailure(e: Exception) {
                // Posted through the main-thread handler so the dialog and toast are handled on
                // the UI thread.
                handler?.post { showUploadError(e) }
            }
        })
        uploadTask.execute()
    }

    private fun showUploadError(e: Exception) {

        dismissProgressDialog()
        e.printStackTrace()
        showToast(R.string.error_uploading_profile_pic)
    }

    fun setUserName(name: String) {
        binding.userName.text = name
    }

    /**
     * show true records edit mode and hides the fab; show false shows it again only if the current
     * tab uses it. For example, on the batches tab true hides it and false brings it back, while
     * on any other tab both leave it hidden.
     */
    fun setFabVisibility(show: Boolean) {


        if (binding.profileFab != null) {
            isEditMode = show
            if (isFabShown && !show) {
                binding.profileFab.show()
            } else {
              binding.profileFab.hide()
            }
        }
    }

    /**
     * Set only by showTabFragmentInternal for a StudentBatchInfoFragment, which is the type this
     * cast expects.
     */
    private fun onFabClicked(fragment: Fragment?, view: View) {
        (fragment as StudentBatchInfoFragment).onRetryOrJoin()
    }

    /**
     * Called for the first page in showTabs and on each page change; it records in isFabShown
     * whether this tab uses the fab, so a later setFabVisibility call knows whether to show it.
     */
    private fun showTabFragmentInternal(fragment: Fragment?) {

            if (binding.profileFab != null) {
                // only the batches tab of a student who isn't deleted uses the fab
                if (fragment is StudentBatchInfoFragment && !presenter.hasStudentBeenDeleted()
                ) {
                    isFabShown = true
                    if (isEditMode) {
                        binding.profileFab.hide()
                    } else {
                        binding.profileFab.show()
                    }
                    // The listener is bound to the fragment in hand, so each time the batches tab
                    // is selected the click goes to that tab's fragment.
                    binding.profileFab.setOnClickListener { view -> onFabClicked(fragment, view) }
                } else {
                    isFabShown = false
                    binding.profileFab.hide()
                }
            }
        }

      /**
       * The host activity must implement this, as onAttach enforces; onPhotoChanged is called
       * after the presenter confirms an upload or a removal.
       */
      interface OnFragmentInteractionListener {
        fun onPhotoChanged()
    }

}
