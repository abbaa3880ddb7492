/*
 * Lets a tutor set a test's maximum marks, optional sections and students' marks, then hands the
 * upload to the host activity. onAttach requires the host to implement TestMarksListener, and
 * onCreateView injects and attaches the presenter. setupViews reads the test and its stats from
 * the arguments, builds both lists and picks a mode. setEditState switches between review mode,
 * where the student list is visible, and two editing modes for plain max marks or sections;
 * isSectionsGone reads that visibility back to decide what the upload button does. Student pages
 * come from the presenter and return through onStudentsLoaded.
 */
package app.test.marks;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.student.TestLinkModel;
import co.valmera.app.data.model.tests.TestSections;
import co.valmera.app.data.model.tests.stats.BatchStats;
import co.valmera.app.data.model.tests.stats.StudentMarks;
import co.valmera.app.data.model.tests.student.StudentTestStatsv2;
import co.edvin.yaakj.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;

import javax.inject.Inject;

import app.testdetails.StudentMarksAdapter;
import app.testdetails.TestSectionsAdapter;

import app.mvp.PermissionFragment;

import app.ui.binding.TestEditMarksBinding;

import app.constants.AppConstants;
import app.constants.DateUtils3;

public class TestMarksFragment extends PermissionFragment implements StudentTestPerformanceView,
                                                                     TestSectionsAdapter.SectionsChangeListener, StudentMarksAdapter.OnMarksChangedListener, View.OnClickListener {
  public static final String       TAG = TestMarksFragment.class.getSimpleName();
  @Inject
  public TestMarksPresenter<StudentTestPerformanceView> presenter;
  /**
   * Host activity, set in onAttach and cleared in onDetach. All uploads and attendance saves go
   * through it.
   */
  public TestMarksListener listener;
  public TestSectionsAdapter sectionsAdapter;
  public StudentMarksAdapter studentsAdapter;
  /**
   * Initial stats passed in the arguments. Its student list seeds the marks adapter before the
   * first page arrives.
   */
  public BatchStats batchStats;
  public TestBaseModel testModel;
  public TestEditMarksBinding binding;

  /**
   * setupViews reads both parcelables back under these same keys.
   */
  public static TestMarksFragment newInstance(TestBaseModel testModel, BatchStats testStats) {
    TestMarksFragment fragment = new TestMarksFragment();
    Bundle args = new Bundle();
    args.putParcelable("param_test", testModel);
    args.putParcelable("PARAM_TEST_STATS", testStats);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Must run before setEditState or onSectionsChanged, because both dereference sectionsAdapter;
   * setupViews keeps that order.
   */
  public final void setupRecyclerViews() {
    studentsAdapter = new StudentMarksAdapter(getActivity(), batchStats.getStudents(), 0, this, true, Boolean.FALSE);
    binding.rvStudentsMarks.setHasFixedSize(true);
    binding.rvStudentsMarks.setLayoutManager(new LinearLayoutManager(getActivity()));
    binding.rvStudentsMarks.setAdapter(studentsAdapter);
    // Requests the first page (firstPage true, no search key, loader shown). Later pages are
    // requested from the scroll listener below.
    presenter.fetchTestStudents(true, testModel.getBatchTestId(), null, true, testModel.getOnlineTestType());

    // A null section list is replaced with an empty one, so getItemCount and addSection work on a
    // test without sections.
    sectionsAdapter = new TestSectionsAdapter(requireContext(), batchStats.getTestSections() == null ?
      new ArrayList<>() : batchStats.getTestSections(), true, false, this);
    binding.rvSections.setAdapter(sectionsAdapter);
    binding.rvSections.setLayoutManager(new LinearLayoutManager(requireContext()));
    binding.rvStudentsMarks.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        try {
          LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
          if (layoutManager == null)
            return;
          // For the paging check below: with 20 rows loaded, a last visible position of 19 gives
          // 19 + 1 == 20. The request also waits for the scroll to be idle and for the presenter
          // to report no load in progress and a further page.
          int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
          View viewItem = layoutManager.findViewByPosition(lastVisiblePosition);
          boolean isElementVisible;
          if (viewItem == null)
            isElementVisible = false;
          else {
            Rect rect = new Rect();
            // getGlobalVisibleRect returns true when any part of the row is on screen.
            isElementVisible = viewItem.getGlobalVisibleRect(rect);
          }

          // Load the next page once the last item is fully scrolled into view
          if (lastVisiblePosition + 1 == layoutManager.getItemCount() &&
            newState == RecyclerView.SCROLL_STATE_IDLE && isElementVisible &&
            !presenter.isLoading() && presenter.hasNextPage()) {
            presenter.fetchTestStudents(false, testModel.getBatchTestId(),
              null, true, testModel.getOnlineTestType());
          }
        } catch (Exception e) {
          // A failure during the check is only logged, so scrolling continues without loading.
          e.printStackTrace();
        }
      }
    });
  }

  @Override
  public void onSectionsChanged() {
    // Total max marks is the sum of the sections' maxima, with null entries skipped. For example,
    // 40, null and 60 give 100. The result replaces whatever the field held.
    int totalMarks = 0;
    for (TestSections section : sectionsAdapter.getSections()) {
      if (section.getMaxMarks() != null)
        totalMarks += section.getMaxMarks();
    }
    binding.etTotalMarks.setText(String.valueOf(totalMarks));
  }

  public final void setClickListeners() {
    binding.llEditMarks.setOnClickListener(this);
    binding.llAddSection.setOnClickListener(this);
    binding.bUploadMarks.setOnClickListener(this);
  }

  public final void setupView(View view) {
    // Injection must come first, because attachView needs the presenter field to be set.
    getActivityComponent().inject(this);
    presenter.attachView(this);
    setParentView((ViewGroup) view);
  }

  /**
   * Reuses the attendance overview layout, hiding the topic views and relabelling it for test
   * attendance before upload.
   */
  public final void showAttendanceOverview() {
    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext());
    View view = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_attendance_overview, null);
    TextView dateTextView = view.findViewById(R.id.tv_bottom_sheet_date);
    TextView titleTextView = view.findViewById(R.id.tv_overview_title);
    CheckBox checkBox = view.findViewById(R.id.cb_send_sms);
    TextView textView1 = view.findViewById(R.id.tv_num_present);
    TextView textView2 = view.findViewById(R.id.tv_num_absent);
    TextView textView3 = view.findViewById(R.id.tv_subtitle_label1);
    TextView textView4 = view.findViewById(R.id.tv_subtitle_label2);
    LinearLayout topicCoveredLayout = view.findViewById(R.id.ll_topic_covered_main);
    topicCoveredLayout.setVisibility(View.GONE);
    titleTextView.setText(R.string.test_overview);
    textView3.setText(R.string.students_present);
    textView4.setText(R.string.student_absent);
    TextView topicTextView = view.findViewById(R.id.tv_bottom_sheet_topic);
    topicTextView.setVisibility(View.GONE);
    int totalPresent, totalAbsent;
    // With no appeared students yet, absentees are counted from rows marked TriState NO and the
    // rest are present: 30 students with 4 marked absent give 26 present and 4 absent. Otherwise
    // the newly checked rows are added to those already appeared: 20 appeared plus 3 checked out
    // of 30 give 23 present and 7 absent.
    if (batchStats.getAppearedStudents() == 0) {
      totalAbsent = 0;
      for (StudentMarks student : studentsAdapter.getMarksList()) {
        if (student.getIsPresent() == AppConstants.TriState.NO.getValue())
          totalAbsent++;
      }
      totalPresent = batchStats.getTotalStudents() - totalAbsent;
    } else {
      totalPresent = batchStats.getAppearedStudents() + studentsAdapter.getCheckedCount();
      totalAbsent = batchStats.getTotalStudents() - totalPresent;
    }
    Button submitButton = view.findViewById(R.id.btn_bottom_sheet_save);
    // Shows today's date in DateUtils3.dateFormat with the device locale.
    dateTextView.setText(new SimpleDateFormat(DateUtils3.dateFormat, Locale.getDefault()).format(Calendar.getInstance().getTime()));
    textView1.setText(String.valueOf(totalPresent));
    textView2.setText(String.valueOf(totalAbsent));
    submitButton.setText(R.string.upload_marks);
    submitButton.setOnClickListener(v -> submitMarksFromSheet(checkBox, bottomSheetDialog, v));
    ImageView closeButton = view.findViewById(R.id.iv_close);
    bottomSheetDialog.setContentView(view);
    bottomSheetDialog.show();
    closeButton.setOnClickListener(v -> dismissSheet(bottomSheetDialog, v));
  }

  private void submitMarksFromSheet(CheckBox checkBox, BottomSheetDialog bottomSheetDialog, View v) {
    // onUploadMarks opens this sheet only while the student list is visible. Only the review
    // branch of setEditState shows that list, and that branch disables the max-marks field, so the
    // field holds the number set by setupViews or onSectionsChanged.
    listener.saveAttendance(presenter.getTestModel().getBatchTestId(), Integer.parseInt(binding.etTotalMarks.getText().toString()),
      studentsAdapter.getMarksList(), checkBox.isChecked(), studentsAdapter.getCheckedPositionSet());
    bottomSheetDialog.dismiss();
  }

  public static void dismissSheet(BottomSheetDialog bottomSheetDialog, View v) {
    bottomSheetDialog.dismiss();
  }

  /**
   * Marks updated for a student
   */
  @Override
  public void onStudentSelected(StudentMarks student, boolean isReinitializing) {
  }

  @Override
  public void onEditToggled(boolean isEditable) {
  }

  @Override
  public void onStatsLoaded(StudentTestStatsv2 response) {
  }

  @Override
  public void onStatsError() {
    showToast(R.string.error_fetching_stats_try_again);
  }

  @Override
  public void onStudentsLoaded(BatchStats batchStats, boolean isReinitializing) {
    // An empty page is skipped and leaves the adapter as it was.
    if (!batchStats.getStudents().isEmpty())
      studentsAdapter.updateMarks(batchStats.getStudents(), isReinitializing);
  }

  @Override
  public void onMarksUploaded() {
  }

  @Override
  public void onTestLinkLoaded(TestLinkModel.TestLink testLink, TestBaseModel baseModel) {
  }

  /**
   * There are three modes. removeSectionsVisibility true gives review mode and overrides
   * showSections; otherwise showSections picks section editing or plain max-marks editing. Only
   * review mode shows the student list, which isSectionsGone and onUploadMarks rely on.
   */
  public final void setEditState(boolean removeSectionsVisibility, boolean showSections) {
    if (removeSectionsVisibility) {
      binding.etTotalMarks.setEnabled(false);
      binding.tvEditMaxMarks.setVisibility(View.VISIBLE);
      binding.ivEditMarks.setVisibility(View.VISIBLE);
      binding.cbEnableSections.setVisibility(View.GONE);
      binding.tvNoSections.setVisibility(View.GONE);
      binding.llSectionsEnabled.setVisibility(View.VISIBLE);
      // In review mode the section header appears only when at least one section exists.
      if (sectionsAdapter.getItemCount() > 0)
        binding.llSectionsHeader.setVisibility(View.VISIBLE);
      else
        binding.llSectionsHeader.setVisibility(View.GONE);
      binding.llAddSection.setVisibility(View.GONE);
      binding.llStudentList.setVisibility(View.VISIBLE);
      binding.rvStudentsMarks.setVisibility(View.VISIBLE);
      sectionsAdapter.setEditable(false);
      binding.bUploadMarks.setText(R.string.upload_marks);
    } else if (showSections) {
      binding.etTotalMarks.setEnabled(false);
      // When the box was unchecked, setChecked(true) fires the checkbox listener from setupViews,
      // which re-applies this same mode.
      binding.cbEnableSections.setChecked(true);
      binding.tvNoSections.setVisibility(View.GONE);
      binding.llSectionsEnabled.setVisibility(View.VISIBLE);
      binding.llSectionsHeader.setVisibility(View.VISIBLE);
      binding.llAddSection.setVisibility(View.VISIBLE);
      binding.tvEditMaxMarks.setVisibility(View.GONE);
      binding.ivEditMarks.setVisibility(View.GONE);
      binding.cbEnableSections.setVisibility(View.VISIBLE);
      binding.llStudentList.setVisibility(View.GONE);
      binding.rvStudentsMarks.setVisibility(View.GONE);
      sectionsAdapter.setEditable(true);
      binding.bUploadMarks.setText(R.string.done);
    } else {
      // Only plain editing lets the user type into the max-marks field; in section mode
      // onSectionsChanged fills it instead.
      binding.etTotalMarks.setEnabled(true);
      binding.tvEditMaxMarks.setVisibility(View.GONE);
      binding.ivEditMarks.setVisibility(View.GONE);
      binding.cbEnableSections.setVisibility(View.VISIBLE);
      binding.tvNoSections.setVisibility(View.VISIBLE);
      binding.llSectionsEnabled.setVisibility(View.GONE);
      binding.llSectionsHeader.setVisibility(View.VISIBLE);
      binding.llAddSection.setVisibility(View.GONE);
      binding.llStudentList.setVisibility(View.GONE);
      binding.rvStudentsMarks.setVisibility(View.GONE);
      sectionsAdapter.setEditable(false);
      binding.bUploadMarks.setText(R.string.done);
    }
  }

  @Override
  public void setupViews(View view) {
    // The presenter gets the test model before bindTestHeader, which reads it back through
    // presenter.getTestModel().
    testModel = getArguments().getParcelable("param_test");
    presenter.setTestModel(testModel);
    batchStats = getArguments().getParcelable("PARAM_TEST_STATS");
    setupRecyclerViews();
    bindTestHeader();
    // Max marks of 0 is treated as not yet set. The screen opens in plain editing with a default
    // of 100 and two blank sections ready in case sections are switched on.
    if (batchStats.getMaxMarks() == 0) {
      setEditState(false, false);
      binding.etTotalMarks.setText(String.valueOf(100));
      sectionsAdapter.addSection();
      sectionsAdapter.addSection();
    } else {
      // A test that already has max marks opens in review mode. Only the adapter's reviewable flag
      // depends on whether sections exist.
      binding.etTotalMarks.setText(String.valueOf((int) batchStats.getMaxMarks()));
      studentsAdapter.setTotalMarks(batchStats.getMaxMarks());
      if (batchStats.getTestSections() != null && batchStats.getTestSections().size() >= 1) {
        studentsAdapter.setReviewable(Boolean.TRUE);
        setEditState(true, true);
      } else {
        studentsAdapter.setReviewable(Boolean.FALSE);
        setEditState(true, true);
      }
    }

    // Toggling sections switches between the two editing modes. Turning sections on with none
    // present adds two blank sections.
    binding.cbEnableSections.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setEditState(false, isChecked);
        if (isChecked && sectionsAdapter.getItemCount() < 1) {
          sectionsAdapter.addSection();
          sectionsAdapter.addSection();
        }
      }
    });
    setClickListeners();
  }

  public final boolean isSectionsGone() {
    // The student list is hidden in both editing modes, so true here means the screen is editing
    // max marks or sections.
    return binding.llStudentList.getVisibility() == View.GONE;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof TestMarksListener) {
      listener = (TestMarksListener) context;
    } else {
      // Attaching to a host that does not implement TestMarksListener fails at once.
      throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_edit_marks:
        onEditMarks();
        break;
      case R.id.ll_add_section:
        addSection();
        break;
      case R.id.b_upload_marks:
        onUploadMarks();
        break;
    }
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
    binding = TestEditMarksBinding.inflate(inflater, container, false);
    View view = binding.getRoot();
    setupView(view);
    return view;
  }

  @Override
  public void onDestroy() {
    // presenter is null if onCreateView never ran, because injection happens there.
    if (presenter != null)
      presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    listener = null;
  }

  public void addSection() {
    if (sectionsAdapter != null) {
      sectionsAdapter.addSection();
    }
  }

  public void onUploadMarks() {
    if (!listener.isActive()) {
      return;
    }

    // In an editing mode, the max marks are validated and sent as the test's setup, with sections
    // only when the checkbox is on. In review mode, the attendance sheet collects the marks upload
    // instead.
    if (isSectionsGone()) {
      if (TextUtils.isEmpty(binding.etTotalMarks.getText())) {
        showToast(R.string.max_marks_cannot_be_empty_exclamation);
      } else if (Integer.parseInt(binding.etTotalMarks.getText().toString()) == 0) {
        showToast(R.string.max_marks_should_be_greater_than_zero);
      } else if (binding.cbEnableSections.isChecked()) {
        if (sectionsAdapter.areSectionsValid()) {
          listener.uploadMarks(presenter.getTestModel().getBatchTestId(), sectionsAdapter.getSections(), Integer.parseInt(binding.etTotalMarks.getText().toString()));
        } else {
          Toast.makeText(requireContext(), R.string.enter_name_marks_of_all_sections, Toast.LENGTH_SHORT).show();
        }
      } else {
        listener.uploadMarks(presenter.getTestModel().getBatchTestId(), null, Integer.parseInt(binding.etTotalMarks.getText().toString()));
      }
    } else {
      showAttendanceOverview();
    }
  }

  public void onEditMarks() {
    if (!listener.isActive()) {
      return;
    }

    // Reopens editing in section mode when the stats say sections are enabled (TriState YES), and
    // otherwise in plain max-marks mode.
    setEditState(false, batchStats.getIsSectionsEnabled() == AppConstants.TriState.YES.getValue());
  }

  public final void bindTestHeader() {
    binding.itemBatchTest.tvTestName.setText(presenter.getTestModel().getTestName());
    binding.itemBatchTest.tvAssigneeName.setText(getString(R.string.by_person, presenter.getTestModel().getTutorName()));
    binding.itemBatchTest.llHeaderText.setVisibility(View.GONE);
    // CLP_CMS and TB_CMS online tests show a start–end range, other online tests show only their
    // end time, and offline tests show their start time. presenter.formatDate formats each
    // timestamp.
    if (presenter.getTestModel().getTestType() == AppConstants.TestMode.Online.getValue()) {
      if (presenter.getTestModel().getOnlineTestType() == AppConstants.TestProvider.CLP_CMS.getValue() ||
        presenter.getTestModel().getOnlineTestType() == AppConstants.TestProvider.TB_CMS.getValue()) {
        binding.itemBatchTest.tvTestTime.setText(String.format(Locale.getDefault(), "%s - %s",
          presenter.formatDate(presenter.getTestModel().getStartTime()),
          presenter.formatDate(presenter.getTestModel().getEndTime())));
      } else {
        binding.itemBatchTest.tvTestTime.setText(getString(R.string.label_ends_at_xs, presenter.formatDate(presenter.getTestModel().getEndTime())));
      }
      binding.itemBatchTest.llOnlineLabel.setVisibility(View.VISIBLE);
      binding.itemBatchTest.llOfflineLabel.setVisibility(View.GONE);
    } else {
      binding.itemBatchTest.tvTestTime.setText(getString(R.string.label_starts_at_xs, presenter.formatDate(presenter.getTestModel().getStartTime())));
      binding.itemBatchTest.llOfflineLabel.setVisibility(View.VISIBLE);
      binding.itemBatchTest.llOnlineLabel.setVisibility(View.GONE);
    }
    binding.itemBatchTest.commonFooter.root.setVisibility(View.GONE);
  }

  /**
   * Contract the host activity must fulfil. isActive gates both onUploadMarks and onEditMarks.
   */
  public interface TestMarksListener {
    void uploadMarks(int batchTestId, ArrayList<TestSections> TestSections, int maxMarks);

    void saveAttendance(int batchTestId, int maxMarks, ArrayList<StudentMarks> studentMarks, boolean isChecked, HashSet<Integer> checkedPositions);

    boolean isActive();
  }
}
