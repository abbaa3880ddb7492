/*
 * Shows a live session's course details and switches the header between a full and a collapsed
 * look, using a LiveSessionViewModel scoped to the host activity so its data is shared with other
 * screens. onCreate gets the view model, onCreateView inflates the binding and wires the two click
 * handlers, onViewCreated starts two observers tied to the view lifecycle, and onDestroyView drops
 * the binding. Each emitted session stores its course through setCourseDetails, and every view
 * field is then read back through getCourseDetails. Clicks write back into the view model, either
 * closing the camera or publishing the current course to batchDetailsLiveData.
 */
package app.live.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.edvin.yaakj.R
import app.hms.viewmodel.LiveSessionViewModel
import app.payment.di.makeGone
import app.ui.binding.TrialCourseLiveClassBinding
import com.bumptech.glide.Glide

class LiveSessionFragment : Fragment() {

    companion object {
        fun newInstance() = LiveSessionFragment()
    }

    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView.
     */
    private var _binding : TrialCourseLiveClassBinding ? = null
    /**
     * Throws if read outside that window, so only view callbacks may use it.
     */
    private val binding get() = _binding!!

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mLiveSessionViewModel: LiveSessionViewModel

    private fun observeCourseDetails() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // the binding it writes to always exists.
        mLiveSessionViewModel.getLiveSessionDetails().observe(viewLifecycleOwner , Observer {
            // The course is stored first so that the reads below all see this emission's data.
            mLiveSessionViewModel.setCourseDetails(it.data.course)
            binding.tvCourseTitle.text = mLiveSessionViewModel.getCourseDetails()?.details?.name
            binding.tvCourseDesc.text = mLiveSessionViewModel.getCourseDetails()?.details?.description
            // The placeholder drawable shows while the image is loading.
            Glide.with(this).load(mLiveSessionViewModel.getCourseDetails()?.details?.imageUrl).placeholder(R.drawable.ic_default_placeholder_course).into(binding.ivLogo)

            Glide.with(this).load(mLiveSessionViewModel.getCourseDetails()?.durationText?.iconUrl).into(binding.ivValidityLogo)
            binding.tvValidityTitle.text = mLiveSessionViewModel.getCourseDetails()?.durationText?.heading
            binding.tvValidityDesc.text = mLiveSessionViewModel.getCourseDetails()?.durationText?.subHeading

            Glide.with(this).load(mLiveSessionViewModel.getCourseDetails()?.resourseDataText?.iconUrl).placeholder(R.drawable.ic_default_placeholder_course).into(binding.ivMaterialLogo)
            binding.tvMaterialTitle.text = mLiveSessionViewModel.getCourseDetails()?.resourseDataText?.heading
            binding.tvMaterialLogoDesc.text = mLiveSessionViewModel.getCourseDetails()?.resourseDataText?.subHeading

            // Without a coupon emblem the offer group is hidden, and this observer never makes it
            // visible again on a later emission.
            if ( mLiveSessionViewModel.getCourseDetails()?.metaData?.couponEmblem != null ) {
                Glide.with(this).load(mLiveSessionViewModel.getCourseDetails()?.metaData?.couponEmblem?.iconUrl).into(binding.ivOfferLogo)
                binding.tvOfferCourseDesc.text = mLiveSessionViewModel.getCourseDetails()?.metaData?.couponEmblem?.text
            } else {
                binding.offerGroup.makeGone()
            }
        })
    }

    fun onTrialCourseClicked(view: View) {
        mLiveSessionViewModel.postSnackbar( "@@TrialCourseLiveClass")
        // The snackbar is always posted, but the camera status is only turned off while the
        // fragment is attached to its activity.
        if ( isAdded ) {
            mLiveSessionViewModel.setCamStatus(false)
        }
    }

    fun onSessionActionClicked(view: View) {
        // A LiveData value set here reaches every observer of the activity-scoped view model and
        // may be null if no course has been stored yet.
        mLiveSessionViewModel.batchDetailsLiveData.value = mLiveSessionViewModel.getCourseDetails()
    }

    private fun bindClickListeners() {
        // Listeners are attached in onCreateView because the binding first exists there.
        binding.ivClose.setOnClickListener { onTrialCourseClicked(it) }
        binding.tvBuyCourse.setOnClickListener { onSessionActionClicked(it) }
    }

    // Collapses or restores the header controls depending on the room status
    private fun observeSectionVisibility() {
        // Tutors never see a change. Otherwise true hides the close button, menu name and divider
        // and swaps the rounded background for flat white, and false restores them.
        mLiveSessionViewModel.getRoomStatusLiveData().observe(viewLifecycleOwner, Observer {
            if ( isAdded ) {
                if ( !mLiveSessionViewModel.isTutorRole() ) {
                    if ( it ) {
                        binding.ivClose.visibility = View.GONE
                        binding.tvOptionMenuName.visibility = View.GONE
                        binding.view3.visibility = View.GONE
                        binding.rootContainer.setBackgroundResource(0)
                        binding.rootContainer.setBackgroundColor(resources.getColor(com.otpless.R.color.white))
                    } else {
                        binding.ivClose.visibility = View.VISIBLE
                        binding.tvOptionMenuName.visibility = View.VISIBLE
                        binding.view3.visibility = View.VISIBLE
                        binding.rootContainer.setBackgroundResource(R.drawable.less_rounded_corners)
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to requireActivity shares one instance with the activity and its other fragments
        // and keeps it across fragment recreation.
        mLiveSessionViewModel = ViewModelProvider( requireActivity() ).get( LiveSessionViewModel::class.java )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        _binding = TrialCourseLiveClassBinding.inflate( inflater, container, false)
        bindClickListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers start here, after the binding has been set in onCreateView.
        observeCourseDetails()
        observeSectionVisibility()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views, since the fragment can outlive its view.
        _binding = null
    }
}
