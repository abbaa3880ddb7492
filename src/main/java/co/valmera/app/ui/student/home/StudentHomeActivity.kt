/*
 * Runs the student's home screen on top of HomeActivity2. onCreate injects the student component
 * and inflates the home layout that getBindingInstance returns. It then calls initViews, observes
 * the view model's bottom tabs and only afterwards asks the view model to fetch them. A successful
 * response with tabs is stored in bottomTabs and shown with showHomeTabs. The remaining callbacks
 * come from the home fragments and update the profile header, refresh the UI, toggle the loader or
 * open the drawer.
 */
package co.valmera.app.ui.student.home

import android.os.Bundle
import androidx.core.view.GravityCompat
import app.batch.StudentBatchInfoFragment
import app.di.session.StudentBatchesFragment
import app.profile.UserProfileFragment
import app.profile.info.StudentInfoFragment
import app.timetable.TimetableFragment
import androidx.lifecycle.ViewModelProvider
import app.mvp.HomeActivity2
import app.mvp.Status
import app.ui.binding.HomeBinding
import app.ui.support.HomeScreensViewModel
import co.valmera.app.data.model.tabs.BottomTabs

class StudentHomeActivity : HomeActivity2(), StudentBatchesFragment.FragmentListener,
    TimetableFragment.OnTimetableInteractionListener, UserProfileFragment.OnFragmentInteractionListener,
    StudentBatchInfoFragment.BatchInteractionListener, StudentInfoFragment.OnNameChangeListener {

    private lateinit var homeBinding: HomeBinding

    /**
     * The view model is lazy, so ViewModelProvider runs at first use, which in onCreate follows
     * injectStudentHome.
     */
    override val viewModel: HomeScreensViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[HomeScreensViewModel::class.java]
    }

    override var bottomTabs: ArrayList<BottomTabs>? = null

    override fun getBindingInstance(): HomeBinding = homeBinding

    override fun openDrawer() {
        homeBinding.drawerLayout.openDrawer(GravityCompat.START)
    }

    /** A name saved on the profile tab's info shows in its header. */
    override fun onNameChanged(name: String) {
        supportFragmentManager.fragments.filterIsInstance<UserProfileFragment>().forEach { it.setUserName(name) }
    }

    override fun onPhotoChanged() {
        refreshUi()
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) showLoading() else hideLoading()
    }

    override fun onPermissionAccepted() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectStudentHome(this)
        homeBinding = HomeBinding.inflate(layoutInflater)
        setContentView(homeBinding.root)
        initViews()
        viewModel.getBottomTabs().observe(this) { resource ->
            val tabs = resource.data?.data?.tabs
            // Any other result, whether loading, an error or a success without tabs, keeps the
            // tabs already shown.
            if (resource.status == Status.SUCCESS && tabs != null) {
                bottomTabs = tabs
                showHomeTabs(tabs)
            }
        }
        viewModel.fetchBottomTabs()
    }
}
