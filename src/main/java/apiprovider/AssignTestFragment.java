/*
 * Drives a screen where the user picks how a test is delivered and which students take it, then
 * hands the finished test model back to the host activity. newInstance packs the test, the batch
 * list, the chosen batch, an edit flag, a student count and the test's selected and unselected
 * student ids into arguments. setupViews rebuilds a working copy from those arguments and fills
 * the type radios, the name field and the student label. Type clicks, batch picks and student
 * picks write into that copy and are reported to the host through Listener. Child pickers return
 * their results under request codes 123 (batch) and 103 (students).
 */
package apiprovider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.common.utils.singleitemselector.SelectSingleItemActivity;
import co.valmera.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity;
import co.edvin.yaakj.R;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import analytics2.WebEngageEvents;
import app.constants.AppConstants;
import app.constants.ErrorLogger;
import app.mvp.PermissionFragment;
import app.ui.binding.TestTypeBinding;
import app.payment.di.ExtensionsKt;

public class AssignTestFragment extends PermissionFragment implements AssignTestView {

    public static final String TAG = AssignTestFragment.class.getSimpleName();

    @Inject
    public AssignTestPresenter<AssignTestView> presenter;

    /**
     * Working copy of the test. setupViews replaces it with a clone of the argument, and every
     * type, name, batch and student change lands here before onTestSaved.
     */
    public TestBaseModel test;
    public ArrayList<BatchBaseModel> batches;
    /**
     * Current batch. It is read by logEvent, the batch selector and student selection, and it is
     * replaced when the batch picker returns OK.
     */
    public BatchBaseModel selectedBatch;
    public Listener listener;
    public ArrayList<Selectable> mSelectables = new ArrayList<>();
    public TestTypeBinding binding;
    /**
     * Total number of students reported by the student picker. It is 0 until the picker returns,
     * and updateStudentsLabel uses it to turn exclusions into a count.
     */
    public int studentCount = 0;
    public boolean isEdit = false;
    /**
     * Student count passed in for edit mode, or -1 when not given. It is shown only while editing
     * with a non-empty unselected list and no new selection.
     */
    public int studentsInTest = -1;
    /**
     * Set once the student picker returns OK. It switches updateStudentsLabel from the
     * argument-based label to one computed from the returned ids.
     */
    public boolean selectionChanged = false;


    /**
     * The test must be non-null, because its selected and unselected id lists are read here. Those
     * lists go under their own keys, and setupViews writes them back onto the cloned test.
     */
    public static AssignTestFragment newInstance(TestBaseModel test, ArrayList<BatchBaseModel> batches, BatchBaseModel
            selectedBatch, boolean isEdit, int studentsInTest) {

        AssignTestFragment assignTestFragment = new AssignTestFragment();
        Bundle args = new Bundle();
        args.putParcelable("param_test", test);
        args.putParcelableArrayList("param_batches_list", batches);
        args.putParcelable("param_selected_batch", selectedBatch);
        args.putBoolean("PARAM_IS_EDIT", isEdit);
        args.putInt("param_students_in_test", studentsInTest);
        args.putIntegerArrayList("param_selected_student_ids", test.getSelectedIds());
        args.putIntegerArrayList("param_unselected_student_ids", test.getUnselectedIds());
        assignTestFragment.setArguments(args);
        return assignTestFragment;
    }

    /**
     * Adds the batch id and name when a batch is set, and the tutor id when the presenter reports
     * a tutor. Any exception is logged and swallowed, so a failed event never stops the caller.
     */
    public final void logEvent(String eventName) {
        try {

            HashMap<String, Object> properties = new HashMap<>();
            if (selectedBatch != null) {
                properties.put("batch_id", selectedBatch.getBatchId());
                properties.put("batch_name", selectedBatch.getName());
            }
            if (presenter.isTutor()) {
                properties.put("tutor_id", presenter.getDataManager().getTutorId());
            }

            WebEngageEvents.INSTANCE.trackEvent(eventName, properties, requireContext());
        }catch (Exception e){
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement Listener, because every type change, batch change and save is
        // reported through it. Otherwise attaching fails with a RuntimeException.
        if (context instanceof Listener) {
            listener = (Listener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = TestTypeBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        setupView(rootView);

        return rootView;
    }

    public final void setupView(View view) {
        // Injection must come first: presenter is null until it is set, and attachView then links
        // this fragment as the presenter's view.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setParentView((ViewGroup) view);

    }

    @Override
    public void setupViews(View view) {
        try {
            // Edits made on this screen go to a clone rather than to the instance held in the
            // arguments bundle.
            test = (TestBaseModel) ((TestBaseModel) getArguments().getParcelable("param_test")).clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        // With no settings loaded, the practice-tag views keep their layout state. A non-empty tag
        // message is shown; otherwise both tag views are hidden.
        if(presenter.getSettings() != null){
            String practiceTestTag = presenter.getSettings().getPracticeTestTagMsg();
            if(practiceTestTag != null && !practiceTestTag.isEmpty()){
                binding.llPracticeTestNew.setVisibility(View.VISIBLE);
                binding.newTagPracticeTest.setVisibility(View.VISIBLE);
                binding.tvPracticeTestNew.setText(practiceTestTag);
            } else {
                binding.newTagPracticeTest.setVisibility(View.GONE);
                binding.llPracticeTestNew.setVisibility(View.GONE);
            }
        }


        batches = getArguments().getParcelableArrayList("param_batches_list");
        selectedBatch = getArguments().getParcelable("param_selected_batch");
        isEdit = getArguments().getBoolean("PARAM_IS_EDIT");
        studentsInTest = getArguments().getInt("param_students_in_test", -1);
        ArrayList<Integer> selectedIds = getArguments().getIntegerArrayList("param_selected_student_ids");
        ArrayList<Integer> unSelectedIds = getArguments().getIntegerArrayList("param_unselected_student_ids");
        // newInstance stored the id lists separately, so they are copied back here and the clone
        // carries the selection that was passed in.
        test.setSelectedIds(selectedIds);
        test.setUnselectedIds(unSelectedIds);

        // In edit mode the test type and the name are locked, while a new test keeps them
        // changeable.
        setupTestType(!isEdit);

        setupTestName(!isEdit);

        updateStudentsLabel();

        setClickListeners();

    }

    public final void setupTestName(boolean editable) {
        if (test.getTestName() != null)
            binding.etName.setText(test.getTestName());
        binding.etName.setEnabled(editable);
    }

    public final void setRadioListeners() {
        binding.onlineTest.setOnClickListener(this::onOnlineSelected);
        binding.practiceTest.setOnClickListener(this::onPracticeSelected);
        binding.classTest.setOnClickListener(this::onOfflineSelected);
    }

    public final void setupTestType(boolean selectable) {
        // Checks the radio that matches the stored type, and only an offline (class) test shows
        // the name field. A type of 0 checks nothing and reports 0 to the listener.
        if (test.getTestType() == AppConstants.TestMode.Online.getValue()) {
            binding.onlineTest.setChecked(true);
            setOfflineFieldsVisible(false);
        } else if (test.getTestType() == AppConstants.TestMode.Practice.getValue()) {
            binding.practiceTest.setChecked(true);
            setOfflineFieldsVisible(false);
        } else if (test.getTestType() == AppConstants.TestMode.Offline.getValue()) {
            binding.classTest.setChecked(true);
            setOfflineFieldsVisible(true);
        } else if (test.getTestType() == 0) {
            test.setTestType(0);
            listener.onTestTypeChanged(0);
            setOfflineFieldsVisible(false);
        }
        // Locked radios are disabled and drawn at half opacity.
        if (!selectable) {
            binding.onlineTest.setEnabled(false);
            binding.practiceTest.setEnabled(false);
            binding.classTest.setEnabled(false);

            binding.onlineTest.setAlpha(0.5f);
            binding.frameLayout.setAlpha(0.5f);
            binding.classTest.setAlpha(0.5f);

        }
        setRadioListeners();
    }

    public final void setOfflineFieldsVisible(boolean visible) {
        if (visible) {
            binding.llName.setVisibility(View.VISIBLE);
            binding.tvTestNameLabel.setVisibility(View.VISIBLE);


        } else {
            binding.llName.setVisibility(View.GONE);
            binding.tvTestNameLabel.setVisibility(View.GONE);

        }
    }

    public final void setClickListeners() {
        binding.bDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitClicked();
            }
        });
        binding.ivStudentsTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStudentSelection();
            }
        });
    }

    public void onSubmitClicked() {

        if(!isEdit) {
            if (binding.practiceTest.isChecked()) {
                logEvent("batch_dpp_assign_test");
            } else if (binding.classTest.isChecked() && binding.etName.getText().length() >= 4) {
                logEvent("batch_class_test_create");
            } else if (binding.onlineTest.isChecked()) {
                logEvent("batch_online_test_create");
            }
        }
        
        // Nothing is saved until one of the three types is checked.
        if (!(binding.classTest.isChecked() || binding.onlineTest.isChecked() || binding.practiceTest.isChecked())) {
            showMessage(getString(R.string.select_test_type_msg));
        } else {
            // An offline test needs a name of four or more characters. For example, "Quiz" passes
            // and is stored on the test, while "Qz" or an empty field shows an alert and returns
            // without calling onTestSaved.
            if (test.getTestType() == AppConstants.TestMode.Offline.getValue()) {
                if (TextUtils.isEmpty(binding.etName.getText()) || String.valueOf(binding.etName.getText()).length() < 4) {
                    showMessage(getString(R.string.enter_test_name_alert));
                    return;
                }
                test.setTestName(String.valueOf(binding.etName.getText()));
            }
            listener.onTestSaved(test);
        }
    }

    private void onOnlineSelected(View view) {

        // Each type handler stores the mode on the test, reports a fixed code to the listener,
        // sets the name field's visibility and unchecks the other two radios so only one stays
        // checked.
        test.setTestType(AppConstants.TestMode.Online.getValue());
        listener.onTestTypeChanged(1);
        setOfflineFieldsVisible(false);
        binding.classTest.setChecked(false);
        binding.practiceTest.setChecked(false);

    }

    private void onPracticeSelected(View view) {

        test.setTestType(AppConstants.TestMode.Practice.getValue());
        listener.onTestTypeChanged(3);
        setOfflineFieldsVisible(false);
        binding.classTest.setChecked(false);
        binding.onlineTest.setChecked(false);

    }

    private void onOfflineSelected(View view) {

        test.setTestType(AppConstants.TestMode.Offline.getValue());
        listener.onTestTypeChanged(2);
        setOfflineFieldsVisible(true);
        binding.onlineTest.setChecked(false);
        binding.practiceTest.setChecked(false);


    }

    @Override
    public void dismissProgressDialog() {
        // Touch is re-enabled together with hiding the bar, pairing with the disable in
        // showProgressDialog.
        binding.commonProgressbarLayout.progressBar.setVisibility(View.GONE);
        enableTouch();
    }


    @Override
    public void showProgressDialog() {
        binding.commonProgressbarLayout.progressBar.setVisibility(View.VISIBLE);
        disableTouch();
    }

    @Override
    public void onBatchesLoaded(ArrayList<BatchBaseModel> batches) {
        // Keeps the loaded list for the selector, passes it to the host and opens the picker
        // straight away.
        this.batches = batches;
        listener.onBatchesChanged(batches);
        openBatchSelector();
    }

    public final void openBatchSelector() {
        Intent intent = new Intent(getActivity(), SelectSingleItemActivity.class);
        // The current batch is sent as the preselected item when one exists. 123 is the request
        // code onActivityResult matches for the returned batch.
        intent.putParcelableArrayListExtra("param_selectable_list", batches);
        if (selectedBatch != null) {
            intent.putExtra("param_selected_item", selectedBatch);
        }
        startActivityForResult(intent, 123);
    }

    public void openStudentSelection() {
        // Sends the current selection state and the batch code to the student picker under request
        // code 103. selectedBatch must be set, because its batch code is read here.
        startActivityForResult(new Intent(getActivity(), AssignTestToStudentsActivity.class)
                .putIntegerArrayListExtra("PARAM_SELECTED_IDS", test.getSelectedIds())
                .putIntegerArrayListExtra("PARAM_UNSELECTED_IDS", test.getUnselectedIds())
                .putExtra("PARAM_IS_ALL_SELECTED", test.getIsAllSelected())
                .putExtra("PARAM_BATCH_CODE", selectedBatch.getBatchCode()), 103);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("test", "test");

        if (requestCode == 123) {
            if (resultCode == Activity.RESULT_OK) {
                // The picked batch's code and name are copied onto the test before the host is
                // told.
                selectedBatch = (BatchBaseModel) data.getParcelableExtra("param_selected_item");
                test.setBatchCode(selectedBatch.getBatchCode());
                test.setBatchName(selectedBatch.getName());
                listener.onBatchSelected(selectedBatch);
            }
        }
        if (requestCode == 103) {
            if (resultCode == Activity.RESULT_OK) {

                // Missing extras fall back to a student count of 0 and an isAllSelected value of
                // 1. Any exception while reading them is printed, and the fields not yet set keep
                // their earlier values.
                selectionChanged = true;
                try {
                    test.setFirstSelectedStudentName(data.getStringExtra("FIRST_SELECTED_STUDENT"));
                    studentCount = data.getIntExtra("PARAM_STUDENT_COUNT", 0);
                    test.setIsAllSelected(data.getIntExtra("PARAM_IS_ALL_SELECTED", 1));
                    test.setSelectedIds(data.getIntegerArrayListExtra("PARAM_SELECTED_IDS"));
                    test.setUnselectedIds(data.getIntegerArrayListExtra("PARAM_UNSELECTED_IDS"));
                    updateStudentsLabel();

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }

    }

    /**
     * Before any picker result, edit mode with excluded students shows the passed studentsInTest
     * count; every other case shows "all students". After a result with all selected, the count is
     * the total minus exclusions, so 30 students with 4 unselected shows 26. Otherwise the
     * selected count is shown, such as 5 of 30, or "all students" when it equals the total.
     */
    public final void updateStudentsLabel() {
        // The separate count view is hidden on every refresh.
        binding.tvStudentTestCount.setVisibility(View.GONE);
        Resources res = getResources();
        if (!selectionChanged) {
            if (isEdit) {
                //if unselected not empty show count
                if (!test.getUnselectedIds().isEmpty()) {
                    binding.tvStudentTest1.setText(res.getQuantityString(R.plurals.student, studentsInTest, studentsInTest));
                } else {
                    binding.tvStudentTest1.setText(R.string.all_students);
                }
            } else {
                binding.tvStudentTest1.setText(R.string.all_students);
            }
        } else {
            if (ExtensionsKt.isYes(test.getIsAllSelected())) {
                if (test.getUnselectedIds().isEmpty()) {
                    binding.tvStudentTest1.setText(R.string.all_students);
                } else {
                    // This local shadows the field, which holds the picker's total.
                    int studentCount = this.studentCount - test.getUnselectedIds().size();
                    binding.tvStudentTest1.setText(res.getQuantityString(R.plurals.student, studentCount, studentCount));
                }
            } else {
                if (test.getSelectedIds().size() == studentCount)
                    binding.tvStudentTest1.setText(R.string.all_students);
                else {
                    int studentCount = test.getSelectedIds().size();
                    binding.tvStudentTest1.setText(res.getQuantityString(R.plurals.student, studentCount, studentCount));
                }
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is dropped so no callback reaches a detached host.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The label is recomputed every time the screen resumes.
        updateStudentsLabel();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Detaches the view so presenter callbacks stop reaching this fragment.
            presenter.detachView();
        }
        listener = null;
        super.onDestroy();
    }

    /**
     * Contract the host activity must implement, which onAttach enforces. The fragment reports
     * type changes, loaded batches, batch picks and the finished test through it.
     */
    public interface Listener {

        void onTestTypeChanged(int testItemType);

        void onBatchesChanged(ArrayList<BatchBaseModel> batches);

        void onBatchSelected(BatchBaseModel batch);

        void onTestSaved(TestBaseModel test);

    }

}
