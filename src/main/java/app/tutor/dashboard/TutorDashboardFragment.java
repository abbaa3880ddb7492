/*
 * Shows a tutor's dashboard counters in a fragment and lets premium tutors open SMS or live-class
 * credit recharge. onCreateView inflates the binding and then injects and attaches the presenter,
 * so both exist before any view method touches them. Loads go through presenter.loadDashboard,
 * which turns the swipe spinner on and off through showProgressDialog and dismissProgressDialog
 * and hands the result to onDashboardLoaded. A recharge screen that returns RESULT_OK under
 * request code 9098 triggers a reload. onDestroy detaches the view, and the presenter's callbacks
 * then drop late results.
 */
package app.tutor.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.valmera.app.data.model.tutordashboard.TutorDashboardModel;
import co.valmera.app.ui.common.userprofile.UserProfileActivity;
import co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity;
import co.edvin.yaakj.R;

import javax.inject.Inject;

import co.valmera.app.ui.tutor.home.HomeActivity;
import app.mvp.PermissionFragment;

import app.constants.DateUtils2;
import app.constants.ErrorLogger;
import app.constants.ViewUtils;

import app.ui.binding.DashboardFragmentBinding;

public class TutorDashboardFragment extends PermissionFragment implements TutorDashboardView {

    /**
     * Set by the members injector inside injectAndAttach and null until then, which is why
     * onDestroy checks it.
     */
    @Inject
    public TutorDashboardMvpPresenter<TutorDashboardView> presenter;

    /**
     * Created in onCreateView; every view access below goes through it, so those methods need the
     * view to have been created first.
     */
    public DashboardFragmentBinding binding;

    private void onPageTitleChanged(String pageTitleUpdated, String pageIconUrl) {
        if(pageTitleUpdated.equals(getString(R.string.view_pager_home_dashboard))) {
        }
    }

    //  Swipe refresh
    private void onSwipeRefresh() {
        if( !isProgressShowing() ) {
            presenter.loadDashboard();

            updateHeader();
        }
    }

    /**
     * Both recharge buttons open the same screen and differ only in the live extra (false for SMS,
     * true for live credits); they share request code 9098, so onActivityResult reloads after
     * either.
     */
    private void onRechargeSmsClick(View v) {
        Intent smsIntent = new Intent(getContext(), SmsRechargeActivity.class);
        startActivityForResult(smsIntent.putExtra("live", false), 9098);
    }

    private void onRechargeLiveSmsClick(View v) {
        Intent smsIntent = new Intent(getContext(), SmsRechargeActivity.class);
        startActivityForResult(smsIntent.putExtra("live", true), 9098);
    }

    public static TutorDashboardFragment newInstance() {
        Bundle args = new Bundle();
        TutorDashboardFragment fragment = new TutorDashboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores TO_PERFORM_API_WORK in the arguments, and onAttach copies it into loaded, which
     * decides whether setupViews starts a load; newInstance passes an empty bundle, so that lookup
     * falls back to false.
     */
    public static TutorDashboardFragment newInstanceForApiWork(boolean toDoApiWork) {
        Bundle args = new Bundle();
        TutorDashboardFragment fragment = new TutorDashboardFragment();
        args.putBoolean("TO_PERFORM_API_WORK", toDoApiWork);
        fragment.setArguments(args);
        return fragment;
    }

    public final void setClickListeners() {
        binding.tvProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserProfile();
            }
        });

        binding.ivDp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserProfile();
            }
        });
    }

    @Override
    public void showProgressDialog() {
        binding.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onPermissionsGranted() {
        // The touch-disabled flag is set after the load starts, so a later setupViews, which needs
        // the flag to be false, does not start another load through this method.
        presenter.loadDashboard();
        setTouchDisabled(true);
    }

    /**
     * Must run before the presenter is used: it fills presenter through the activity component and
     * then attaches this fragment as its view.
     */
    public final void injectAndAttach(View view) {
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void setupViews(View view) {
        updateHeader();

        // Premium-only views are made visible only here; for other organizations this method
        // leaves their visibility as it is.
        if (presenter.isPro()) {
            binding.tvPro.setVisibility(View.VISIBLE);
            binding.tvSmsHeader.setVisibility(View.VISIBLE);
            binding.layoutSms.setVisibility(View.VISIBLE);
            binding.layoutLive.setVisibility(View.VISIBLE);
            binding.tvProfile.setVisibility(View.VISIBLE);
        }

        // Runs after the premium block so it can hide the label that block just showed.
        if (presenter.isProLabelHidden()) {
            binding.tvPro.setVisibility(View.GONE);
        }

        // Hook up swipe refresh
        binding.swipeRefreshLayout.setOnRefreshListener(() -> onSwipeRefresh());

        // Loads only when the fragment was created with TO_PERFORM_API_WORK true and
        // onPermissionsGranted has not yet set the touch-disabled flag.
        if( loaded
                && !isTouchDisabled() ) {
            onPermissionsGranted();
        }

        setClickListeners();
    }

    @Override
    public void onDashboardLoaded(TutorDashboardModel tutorDashboardModel) {
        binding.tvNumBatches.setText(DateUtils2.formatCount(tutorDashboardModel.getTutorDashboard().getBatches()));

        binding.tvTotalStudents.setText(DateUtils2.formatCount(tutorDashboardModel.getTutorDashboard().getStudents()));

        binding.tvSignedUpStudents.setText(DateUtils2.formatCount(tutorDashboardModel.getTutorDashboard().getSignedUpStudents()));
        // Computed as a double and truncated by the cast: 30 signed up out of 40 gives 0.75 * 100
        // = 75.0, which is shown as 75.
        double percentageUsers = (tutorDashboardModel.getTutorDashboard().getSignedUpStudents() / (double)tutorDashboardModel.getTutorDashboard().getStudents()) * 100;
        binding.tvSignedUpStudentsText.setText(getString(R.string.label_students_on_app, (int) percentageUsers));

        binding.tvClassesConducted.setText(DateUtils2.formatCount(tutorDashboardModel.getTutorDashboard().getAttendances()));

        binding.tvTotalClasses.setText(DateUtils2.formatCount(tutorDashboardModel.getTutorDashboard().getClasses()));

        binding.tvTestsConducted.setText(DateUtils2.formatCount(tutorDashboardModel.getTutorDashboard().getTests()));

        binding.tvSmsSent.setText(DateUtils2.formatCount(tutorDashboardModel.getTutorDashboard().getSms()));

        // The coin totals arrive as strings and are parsed to long, so a non-numeric string makes
        // parseLong throw NumberFormatException; projected coins are cast to long instead,
        // dropping any fraction.
        binding.tvNumCoins.setText(DateUtils2.formatCount(Long.parseLong(tutorDashboardModel.getTutorDashboard().getTotalCoins())));

        binding.tvLastMonthCoins.setText(DateUtils2.formatCount(Long.parseLong(tutorDashboardModel.getTutorDashboard().getLastMonthCoins())));

        binding.tvProjectedCoins.setText(DateUtils2.formatCount((long) tutorDashboardModel.getTutorDashboard().getProjectedCoins()));

        // A trend of exactly 1 gets the green up arrow, and every other value, including 0 or a
        // negative one, gets the red down arrow.
        if( tutorDashboardModel.getTutorDashboard().getProjectedTrend() == 1 ) {
            ViewUtils.loadImage(binding.ivProjectedCoins, null, ErrorLogger.getDrawable(R.drawable.ic_arrow_up_green, getActivity()));
        } else {
            ViewUtils.loadImage(binding.ivProjectedCoins, null, ErrorLogger.getDrawable(R.drawable.ic_arrow_down_red, getActivity()));
        }

        // This overrides the visibility setupViews chose for layoutLive: a flag of 0 hides it, and
        // any other value shows it with the credits left.
        if (tutorDashboardModel.getTutorDashboard().getIsLiveClassEnabled() == 0) {
            binding.layoutLive.setVisibility(View.GONE);
        } else {
            binding.layoutLive.setVisibility(View.VISIBLE);
            binding.tvLiveLeft.setText(getString(R.string.label_xs_left, tutorDashboardModel.getTutorDashboard().getLiveVideoCreditLeft()));
        }

        // SMS left is the total minus the number sent, so 500 total and 120 sent shows 380.
        binding.tvSmsLeft.setText(getString(R.string.label_xd_left, (tutorDashboardModel.getTutorDashboard().getTotalSMS() - tutorDashboardModel.getTutorDashboard().getSms())));

        // Recharge taps are wired only for a premium tutor; otherwise this method gives the two
        // layouts no listener. Each load sets the listeners again, replacing the earlier ones.
        if (presenter.isRechargeEnabled() && presenter.isPro()) {
            binding.layoutSms.setOnClickListener(v -> onRechargeSmsClick(v));
            binding.layoutLive.setOnClickListener(v -> onRechargeLiveSmsClick(v));
        }
    }

    @Override
    public void dismissProgressDialog() {
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An OK result under 9098, from either recharge mode, refreshes the counters; a cancelled
        // recharge leaves them as they are.
        if (requestCode == 9098 && resultCode == Activity.RESULT_OK) {
            presenter.loadDashboard();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Without arguments, loaded keeps its current value; with arguments, a missing key reads
        // as false.
        if( getArguments() != null ) {
            loaded = getArguments().getBoolean("TO_PERFORM_API_WORK", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DashboardFragmentBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();

        // Injection happens after the binding exists and before the root is returned, so presenter
        // is set by the time the view is handed back.
        injectAndAttach(rootView);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Guarded because presenter stays null if onCreateView never ran.
        if(presenter != null)
            presenter.detachView();

        super.onDestroy();
    }

    @Override
    public boolean isProgressShowing() {
        // Returns true only when the layout exists and isRefreshing() is false.
        return binding.swipeRefreshLayout != null && !binding.swipeRefreshLayout.isRefreshing();
    }

    public void openUserProfile(){
        Intent intent = new Intent(getActivity(), UserProfileActivity.class);
        startActivity(intent);
    }

    /**
     * Reads the name and image from the presenter on every call, so a swipe refresh also refreshes
     * the header.
     */
    public final void updateHeader() {
        ViewUtils.loadUserPlaceholder(binding.ivDp, presenter.getProfileImageUrl(), presenter.getTutorName());

        binding.tvName.setText(presenter.getTutorName());
    }

    /**
     * The cast throws ClassCastException when the host activity is not HomeActivity; the catch
     * logs it and the listener is not registered.
     */
    public void registerPageListener() {
        try {
            ((HomeActivity) getActivity()).setSearchListener((pageTitleUpdated, pageIconUrl) ->
                    onPageTitleChanged(pageTitleUpdated, pageIconUrl));
        } catch(Exception e) {
            ErrorLogger.logException(e);
        }
    }
}
