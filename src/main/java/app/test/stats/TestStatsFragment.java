/*
 * Shows a batch's results for one test: a header, summary numbers, a grade pie chart and a paged,
 * sortable list of student marks. onCreateView inflates the binding and calls initViews, which
 * injects presenter21 and attaches this view. setupViews reads the arguments written by
 * newInstance and falls back to the host listener's stats when those show no appeared students.
 * The host must implement TestStatsListener, which is stored in onAttach and decides edit access.
 * Tapping a student opens a bottom sheet, and a header tap re-fetches the list with a sort key and
 * order that later page loads reuse.
 */
package app.test.stats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics2.WebEngageEvents;
import app.chart.PieChartHelper;
import app.constants.AppConstants;
import app.constants.DateUtils2;
import app.constants.ErrorLogger;
import app.constants.ViewUtils;
import app.mvp.PermissionFragment;
import app.payment.di.ExtensionsKt;
import app.test.marks.StudentTestPerformanceView;
import app.test.marks.TestMarksPresenter;
import app.testdetails.StudentMarksAdapter;
import app.testdetails.TestSectionsAdapter;
import app.ui.binding.FragmentTestStatsBinding;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.student.TestLinkModel;
import co.valmera.app.data.model.tests.stats.BatchStats;
import co.valmera.app.data.model.tests.stats.StudentMarks;
import co.valmera.app.data.model.tests.stats.TestGrades;
import co.valmera.app.data.model.tests.student.StudentTestStatsv2;
import co.valmera.app.ui.common.leaderboard.LeaderboardActivity;
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity;
import co.edvin.yaakj.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

public class TestStatsFragment extends PermissionFragment implements StudentTestPerformanceView,
        StudentMarksAdapter.OnMarksChangedListener,
        TestSectionsAdapter.SectionsChangeListener, View.OnClickListener {

    public static final String TAG = TestStatsFragment.class.getSimpleName();

    /**
     * sortKey and sortOrder hold the last sort chosen by a header tap, and every fetch in
     * setupStudentList and the scroll listener passes them, so later pages keep the same order;
     * sortKey starts as null and sortOrder as true.
     */
    public Boolean sortOrder = true;
    public boolean isOnlineTest;
    public String sortKey;
    public BatchStats batchStats;
    /**
     * Each of these flags holds the direction the next tap on its own header will request, and it
     * is flipped after every tap.
     */
    public boolean nameSortAscending = true;
    public boolean scoreSortAscending = true;
    public TestBaseModel testBaseModel;
    public StudentMarksAdapter studentAdapter;
    public TestStatsListener listener;

    @Inject
    public TestMarksPresenter<StudentTestPerformanceView> presenter21;
    public FragmentTestStatsBinding binding;

    /**
     * Launches the CMS web view screen with the student's solution URL as its extra.
     */
    private void openSolutionUrl(StudentMarks studentMarks, View view){
        requireContext().startActivity(new Intent(requireContext(), CMSWebviewActivity.class).putExtra("PARAM_CMS_URL",studentMarks.getSolutionUrl()));
    }

    /**
     * Implemented by the hosting activity, and onAttach refuses any other host. getBatchStats
     * supplies stats when the arguments have none, and the two flags gate the edit-marks action.
     */
    public interface TestStatsListener {
        boolean isFaculty();

        boolean canAccessEdit();

        BatchStats getBatchStats();

        void openEditMarks();
    }

    public TestStatsFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the stats, the test model and the online flag in the arguments bundle under the keys
     * setupViews reads back; arguments survive fragment recreation, unlike constructor parameters.
     */
    public static TestStatsFragment newInstance(BatchStats stats, TestBaseModel model, boolean isOnlineTest) {
        TestStatsFragment fragment = new TestStatsFragment();
        Bundle args = new Bundle();
        args.putParcelable("param_test", model);
        args.putParcelable("PARAM_TEST_STATS", stats);
        args.putBoolean("param_is_online_test", isOnlineTest);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the analytics properties from the test model and adds tutor_id only when a presenter
     * exists and reports a logged-in user. Any exception, for example from requireContext when the
     * fragment is not attached, is logged instead of thrown.
     */
    public final void trackEvent(String eventName, TestBaseModel baseModel) {
        try {
            HashMap<String, Object> propertyMap = new HashMap<>();
            propertyMap.put("batch_id", baseModel.getBatchId());
            propertyMap.put("batch_name", baseModel.getBatchName());
            propertyMap.put("test_name", baseModel.getTestName());
            if (presenter21 != null && presenter21.isLoggedIn())
                propertyMap.put("tutor_id", presenter21.getDataManager().getCachedCount2());
            WebEngageEvents.INSTANCE.trackEvent(eventName, propertyMap, requireContext());
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * Sets the test name and tutor line and hides the attempt area. Each of the online, offline
     * and practice labels gets a visibility derived from whether the test type equals that mode.
     */
    public final void bindTestHeader() {
        binding.itemBatchTests.tvTestName.setText(testBaseModel.getTestName());
        binding.itemBatchTests.tvAssigneeName.setText(getString(R.string.by_person, testBaseModel.getTutorName()));
        binding.itemBatchTests.llAttemptTestContainer.setVisibility(View.GONE);
        binding.itemBatchTests.llOnlineLabel.setVisibility(ExtensionsKt.visibilityOf(testBaseModel.getTestType() == AppConstants.TestMode.Online.getValue()));
        binding.itemBatchTests.llOfflineLabel.setVisibility(ExtensionsKt.visibilityOf(testBaseModel.getTestType() == AppConstants.TestMode.Offline.getValue()));
        binding.itemBatchTests.llPracticeLabel.setVisibility(
                ExtensionsKt.visibilityOf(testBaseModel.getTestType() == AppConstants.TestMode.Practice.getValue()));

        // Online and practice tests from either CMS provider show a start to end range, or only
        // the start when there is no end. Other online and practice tests show only the end. Every
        // other type shows only the start. When the needed time is missing, the text is left as it
        // was.
        if (testBaseModel.getTestType() == AppConstants.TestMode.Online.getValue() || testBaseModel.getTestType() == AppConstants.TestMode.Practice.getValue()) {
            if(testBaseModel.getOnlineTestType() ==AppConstants.TestProvider.CLP_CMS.getValue()|| testBaseModel.getOnlineTestType() == AppConstants.TestProvider.TB_CMS.getValue()){
                if(testBaseModel.getStartTime() !=null && testBaseModel.getEndTime() !=null){
                    binding.itemBatchTests.tvTestTime.setText(String.format(Locale.getDefault(), "%s - %s",
                            presenter21.formatDate(testBaseModel.getStartTime()), presenter21.formatDate(testBaseModel.getEndTime())));
                }else if (testBaseModel.getStartTime() !=null && testBaseModel.getEndTime() ==null){
                    binding.itemBatchTests.tvTestTime.setText((String.format(Locale.getDefault(),"%s", presenter21.formatDate(testBaseModel.getStartTime()))));

                }
            }else {
                if(testBaseModel.getEndTime() !=null){
                    binding.itemBatchTests.tvTestTime.setText(getString(R.string.label_ends_at_xs,
                            presenter21.formatDate(testBaseModel.getEndTime())));
                }
            }

        } else {
            if(testBaseModel.getStartTime() !=null){
                binding.itemBatchTests.tvTestTime.setText(getString(R.string.label_starts_at_xs,
                        presenter21.formatDate(testBaseModel.getStartTime())));
            }
        }
        binding.itemBatchTests.commonFooter.root.setVisibility(View.GONE);
    }

    @Override
    public void onTestStatsLoaded(StudentTestStatsv2 studentTestStatsv2) {
        //Not used
    }

    @Override
    public void onTestLinkSelected(TestLinkModel.TestLink testLink, TestBaseModel testBaseModel) {
        //Not used
    }

    /**
     * An empty student list returns before the adapter is touched.
     */
    @Override
    public void updateStudents(BatchStats batchStats, boolean isOnlineTest) {
        if (batchStats.getStudents().isEmpty())
            return;
        studentAdapter.updateMarks(batchStats.getStudents(), isOnlineTest);
    }

    /**
     * Shows appeared over total students, average over maximum marks and, when present, the
     * average grade. For online tests, minutes are shown when DateUtils2.toMinutes of the average
     * time is above zero; otherwise the DateUtils2.toSeconds value is shown with the sec unit.
     * Offline tests reuse that slot for the maximum marks with two decimals and hide the unit.
     */
    public final void bindStats() {
        binding.tvAppearedStudents.setText(String.valueOf(batchStats.getAppearedStudents()));
        binding.tvTotalStudents.setText(getString(R.string.slash_with_integer, batchStats.getTotalStudents()));
        if (isOnlineTest) {
            binding.tvMins.setVisibility(View.VISIBLE);
            binding.tvAvgTimeTakenLabel.setText(R.string.avg_time_taken);

            if (DateUtils2.toMinutes(batchStats.getAvgTimeTaken()) > 0) {
                binding.tvAvgTimeTaken.setText(String.valueOf(DateUtils2.toMinutes(batchStats.getAvgTimeTaken())));
                binding.tvMins.setText(R.string.mins);
            } else {
                binding.tvAvgTimeTaken.setText(String.valueOf(DateUtils2.toSeconds(batchStats.getAvgTimeTaken())));
                binding.tvMins.setText(R.string.sec);
            }

        } else {
            binding.tvMins.setVisibility(View.GONE);
            binding.tvAvgTimeTakenLabel.setText(R.string.max_marks);
            binding.tvAvgTimeTaken.setText(String.format(Locale.getDefault(), "%.2f", batchStats.getMaxMarks()));
        }
        binding.tvAvgMarks.setText(String.format(Locale.getDefault(), "%.2f", batchStats.getAvgMarks()));
        // For example, a maximum of 50 is shown as " /50.00" in a locale that uses a dot for
        // decimals.
        binding.tvTotalMarks.setText(String.format(Locale.getDefault(), " /%.2f", batchStats.getMaxMarks()));
        if (ExtensionsKt.isNotEmpty(batchStats.getAvgGrade())) {
            binding.llAvgGrade.setVisibility(View.VISIBLE);
            binding.tvAvgGrade.setText(batchStats.getAvgGrade());
        } else
            binding.llAvgGrade.setVisibility(View.GONE);
    }

    public final void setupStudentList() {
        // The leaderboard button appears only for tests not from the TB_CMS provider, with more
        // than three appeared students and result check set to YES. Four appeared students qualify
        // and three do not. This method never hides the button, so the other cases keep the
        // layout's default.
        if (testBaseModel.getOnlineTestType()!=AppConstants.TestProvider.TB_CMS.getValue()&&batchStats.getAppearedStudents() > 3 &&
                testBaseModel.getResultCheck()==AppConstants.TriState.YES.getValue()) {
            binding.btnShowLeaderBoard.setVisibility(View.VISIBLE);
        }

        // The adapter gets section support only when the batch has sections enabled, and it shows
        // durations only for online-mode tests.
        studentAdapter = new StudentMarksAdapter(getActivity(), batchStats.getStudents(),
                batchStats.getMaxMarks(), this, false, batchStats.getIsSectionsEnabled() == AppConstants.TriState.YES.getValue());
        studentAdapter.setShowDuration(testBaseModel.getTestType() == AppConstants.TestMode.Online.getValue());
        binding.rvStudentsMarks.setHasFixedSize(true);
        binding.rvStudentsMarks.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvStudentsMarks.setAdapter(studentAdapter);

        // The first page is requested with true and later pages with false. Until a header is
        // tapped, sortKey is null and sortOrder is true.
        presenter21.fetchTestStudents(true, testBaseModel.getBatchTestId(), sortKey, sortOrder,testBaseModel.getOnlineTestType());
        binding.rvStudentsMarks.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                try {
                    // Load the next page once the last item is visible
                    int visibleItemCount = mLayoutManager.findLastVisibleItemPosition() + 1;
                    int totalRecords = recyclerView.getAdapter().getItemCount();
                    if ((visibleItemCount == totalRecords) && (!presenter21.isLoading()) && presenter21.hasNextPage()) {
                        presenter21.fetchTestStudents(false, testBaseModel.getBatchTestId(), sortKey, sortOrder,testBaseModel.getOnlineTestType());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * All four views send their clicks to onClick, which dispatches by view id.
     */
    public final void setClickListeners() {
        binding.btnEditMarks.setOnClickListener(this);
        binding.btnShowLeaderBoard.setOnClickListener(this);
        binding.llStudents.setOnClickListener(this);
        binding.llScore.setOnClickListener(this);
    }

    /**
     * Reads the arguments first, and if their stats are missing or show no appeared students, asks
     * the listener for stats and applies the same check. With usable stats it binds the summary,
     * the grades and the student list, shows the stats, header and edit button, and hides the edit
     * button again for online tests. Without stats only the no-stats message is shown. Click
     * listeners are set in every case.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void setupViews(View view) {
        // getArguments must not be null here, so the fragment has to be created through
        // newInstance; bindTestHeader also needs presenter21, so initViews must have run first.
        testBaseModel = getArguments().getParcelable("param_test");
        batchStats = getArguments().getParcelable("PARAM_TEST_STATS");
        isOnlineTest = getArguments().getBoolean("param_is_online_test");
        bindTestHeader();
        if (batchStats != null && batchStats.getAppearedStudents() > 0) {
            bindStats();
            bindGrades();
            setupStudentList();
            binding.llStats.setVisibility(View.VISIBLE);
            binding.llHeader.setVisibility(View.VISIBLE);
            binding.tvNoStats.setVisibility(View.GONE);
            binding.btnEditMarks.setVisibility(View.VISIBLE);
            if (isOnlineTest) {
                binding.btnEditMarks.setVisibility(View.GONE);
                binding.rlOnlineData.setVisibility(View.VISIBLE);
            } else {
                binding.rlOnlineData.setVisibility(View.VISIBLE);
                binding.btnEditMarks.setText(R.string.edit_marks);
            }
        } else {
            // listener is set in onAttach, so this fallback relies on the fragment being attached
            // to its host.
            batchStats = listener.getBatchStats();
            if (batchStats != null && batchStats.getAppearedStudents() > 0) {
                bindStats();
                bindGrades();
                setupStudentList();
                binding.llStats.setVisibility(View.VISIBLE);
                binding.llHeader.setVisibility(View.VISIBLE);
                binding.tvNoStats.setVisibility(View.GONE);
                binding.btnEditMarks.setVisibility(View.VISIBLE);
                if (isOnlineTest) {
                    binding.btnEditMarks.setVisibility(View.GONE);
                    binding.rlOnlineData.setVisibility(View.VISIBLE);
                } else {
                    binding.rlOnlineData.setVisibility(View.VISIBLE);
                    binding.btnEditMarks.setText(R.string.edit_marks);
                }
            } else {
                binding.llStats.setVisibility(View.GONE);
                binding.llHeader.setVisibility(View.GONE);
                binding.btnEditMarks.setVisibility(View.GONE);
                binding.tvNoStats.setVisibility(View.VISIBLE);
            }
        }
        setClickListeners();
    }

    /**
     * Injection has to run before attachView, because presenter21 stays null until the activity
     * component fills it.
     */
    public final void initViews(View view) {
        getActivityComponent().inject(this);
        presenter21.attachView(this);
        setParentView((ViewGroup) view);
    }

    public final void bindGrades() {
        // The chart card is hidden for TB_CMS tests. For other tests the chart is drawn only when
        // grades exist, from TestGrades.getGradeValues and the six labels in getGradeLabels.
        binding.cvPieChart.setVisibility(ExtensionsKt.visibilityOf(testBaseModel.getOnlineTestType() != AppConstants.TestProvider.TB_CMS.getValue()));
        if (batchStats.getGrades() == null)
            return;
        new PieChartHelper().setupChart(binding.chartBatchTestStats,
                TestGrades.getGradeValues(batchStats.getGrades()), getGradeLabels());
    }

    /**
     * Builds a bottom sheet for one student. A student without marks shows n/a for both score and
     * grade, and the section list is filled only when the student has sections. Faculty get a
     * view-report button that opens the solution URL and leaves the sheet open; everyone else gets
     * a done button that dismisses it.
     */
    public final void showStudentSheet(StudentMarks studentMarks, boolean isFaculty) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext());
        // Inflated with a null parent, because setContentView places the view in the dialog's own
        // container.
        View view  = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_test_stats, null);
        ImageView ivStudentImage = view.findViewById(R.id.iv_student_image);
        TextView tvStudentName = view.findViewById(R.id.tv_student_name);
        TextView tvScore = view.findViewById(R.id.tv_score);
        TextView tvGrade = view.findViewById(R.id.tv_grade);
        RecyclerView rvSections = view.findViewById(R.id.rv_sections);
        TextView tvDone = view.findViewById(R.id.tv_done);

        ViewUtils.loadUserPlaceholder(ivStudentImage, studentMarks.getImageUrl(), studentMarks.getName());
        tvStudentName.setText(studentMarks.getName());
        if (studentMarks.getMarks() == null) {
            tvScore.setText(R.string.n_a);
            tvGrade.setText(R.string.n_a);
        } else {
            tvScore.setText(getString(R.string.total_score_two_floating_points, studentMarks.getMarks()));
            tvGrade.setText(getString(R.string.grade_string, studentMarks.getGrade()));
        }

        if (studentMarks.getSectionsList() != null) {
            TestSectionsAdapter adapter = new TestSectionsAdapter(requireContext(), studentMarks.getSectionsList(),
                    false, true, this);
            rvSections.setAdapter(adapter);
        }

        if(isFaculty) {
            tvDone.setText(R.string.view_report);
            tvDone.setOnClickListener( v-> {openSolutionUrl(studentMarks, v);});
        } else {
            tvDone.setText(R.string.done);
            tvDone.setOnClickListener( v-> dismissSheet(bottomSheetDialog, v));
        }

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }


    /**
     * Static helper used as the done action; it only dismisses the given dialog.
     */
    public static void dismissSheet(BottomSheetDialog dialog, View view){
        dialog.dismiss();
    }

    @Override
    public void onStudentSelected(StudentMarks studentMarks, boolean isFaculty) {
        showStudentSheet(studentMarks, isFaculty);
    }

    @Override
    public void onSectionsChanged() {

    }

    /**
     * Six localized labels, grade A through F, which bindGrades passes to the pie chart together
     * with the grade values.
     */
    public final ArrayList<String> getGradeLabels() {
        ArrayList<String> gradeLabels = new ArrayList<>();
        gradeLabels.add(getString(R.string.grade_a));
        gradeLabels.add(getString(R.string.grade_b));
        gradeLabels.add(getString(R.string.grade_c));
        gradeLabels.add(getString(R.string.grade_d));
        gradeLabels.add(getString(R.string.grade_e));
        gradeLabels.add(getString(R.string.grade_f));
        return gradeLabels;
    }

    /**
     * Fails fast when the host does not implement TestStatsListener, because setupViews and
     * onEditMarksClicked call the listener without checking it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TestStatsListener) {
            listener = (TestStatsListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View view) {
        // A click from a view whose id matches no case does nothing.
        switch (view.getId()) {
            case R.id.b_edit_marks:
                onEditMarksClicked();
                break;

            case R.id.b_show_leaderBoard:
                openLeaderBoard();
                break;

            case R.id.ll_students:
                toggleNameSort();
                break;

            case R.id.ll_score:
                toggleScoreSort();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentTestStatsBinding.inflate(inflater, container, false);
        // The binding must exist before initViews runs, because setupViews and every bind method
        // read views through it.
        initViews(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // presenter21 can still be null if the fragment is destroyed before injection ran.
        if (presenter21 != null) {
            presenter21.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment no longer holds the host after detaching; any later listener
        // call would fail with a null reference.
        this.listener = null;
    }

    @Override
    public void onRetryClicked() {

    }

    @Override
    public void onFetchError() {
        showErrorMessage(R.string.error_fetching_stats_try_again);
    }

    @Override
    public void onSwipeRefresh(boolean showShimmer) {

    }

    /**
     * Does nothing when the host denies edit access; with access, non-faculty users only get a
     * toast.
     */
    public void onEditMarksClicked() {
        if (listener.canAccessEdit()) {
            if (listener.isFaculty())
                listener.openEditMarks();
            else
                showToast(R.string.faculty_access_error);
        }
    }

    /**
     * Fetches a fresh first page sorted by scoredMarks in the stored score direction and records
     * that sort for later pages. It then flips the direction, so the first tap asks for ascending
     * and the second for descending.
     */
    public void toggleScoreSort() {
        if (presenter21 != null) {
            presenter21.fetchTestStudents(true, testBaseModel.getBatchTestId(),
                    "scoredMarks", scoreSortAscending,testBaseModel.getOnlineTestType());
            sortKey = "scoredMarks";
            sortOrder = scoreSortAscending;
            scoreSortAscending = !scoreSortAscending;
        }
    }

    /**
     * Works like the score toggle but sorts on name with its own direction flag, so switching
     * columns resumes each column's own alternation.
     */
    public void toggleNameSort() {
        if (presenter21 != null) {
            presenter21.fetchTestStudents(true, testBaseModel.getBatchTestId(),
                    "name", nameSortAscending,testBaseModel.getOnlineTestType());
            sortKey = "name";
            sortOrder = nameSortAscending;
            nameSortAscending = !nameSortAscending;
        }
    }

    /**
     * Both branches open the leaderboard with the batch test id and the test id. Online tests ask
     * for TYPE_BOTH and always log their event; other tests ask for TYPE_BATCH_ONLY and log only
     * when they are practice tests. batchStats must carry test details, since getTestDetails is
     * dereferenced.
     */
    public void openLeaderBoard() {
        if (isOnlineTest) {
            trackEvent("batch_online_test_leaderboard_click", testBaseModel);
            startActivity(new Intent(getActivity(), LeaderboardActivity.class)
                    .putExtra("PARAM_BATCH_TEST_ID", testBaseModel.getBatchTestId())
                    .putExtra("PARAM_TEST_ID", batchStats.getTestDetails().getTestId())
                    .putExtra("PARAM_TYPE", "TYPE_BOTH"));
        } else {
            if (testBaseModel.getTestType() == AppConstants.TestMode.Practice.getValue()) {
                trackEvent("batch_dpp_leaderboard_click", testBaseModel);
            }
            startActivity(new Intent(getActivity(), LeaderboardActivity.class)
                    .putExtra("PARAM_BATCH_TEST_ID", testBaseModel.getBatchTestId())
                    .putExtra("PARAM_TEST_ID", batchStats.getTestDetails().getTestId())
                    .putExtra("PARAM_TYPE", "TYPE_BATCH_ONLY"));
        }
    }
}
