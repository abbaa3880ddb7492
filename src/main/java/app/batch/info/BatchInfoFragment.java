/*
 * Collects a batch's name, code, start date and, when editing, its category, course and subjects,
 * then hands the built BatchBaseModel to the host activity through BatchInfoListener.saveBatch.
 * onCreateView inflates the binding and injects and attaches the presenter. The presenter holds
 * the batch, the chosen category, course and subjects, the cached option lists and the start date.
 * setupViews then reads the arguments, wires the watchers and fills the form. Category, course and
 * subject choices go out to SelectActivity under request code 1234 and come back through
 * onActivityResult. Batch-code edits are debounced before checking, and showBatchCodeStatus sets
 * isCodeAvailable, which saveBatch requires.
 */
package app.batch.info;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity;
import co.edvin.yaakj.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import analytics2.WebEngageEvents;
import app.constants.AppConstants;
import app.constants.DateUtils2;
import app.constants.DateUtils3;
import app.constants.ErrorLogger;
import app.dialog.callback.TimeCallback;
import app.dialogs.DatePickerFragment;
import app.dialogs.MessageImageDialog;
import app.mvp.PermissionFragment;
import app.payment.di.ExtensionsKt;
import app.ui.binding.BatchInfoBinding;

/**
 * Acts as its own click listener for the form rows, its own TextWatcher for the batch name and its
 * own spinner selection listener.
 */
public class BatchInfoFragment extends PermissionFragment implements BatchDetailsMvpView, AdapterView.OnItemSelectedListener, TextWatcher, View.OnClickListener {
    public static final String TAG = BatchInfoFragment.class.getSimpleName();
    @Inject
    public BatchInfoPresenter<BatchDetailsMvpView> presenter;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment. The
     * batch-code debounce posts its Timer work here so that views are touched from that thread and
     * not from the Timer's background thread.
     */
    public final Handler handler = new Handler();
    /**
     * Snapshot of the presenter's start date, taken in populateFromModel. saveBatch compares it
     * with the date at save time to detect that an edited batch's start moved later.
     */
    public Date startDate = Calendar.getInstance().getTime();
    /**
     * Lets onItemSelected skip the first callback it receives.
     */
    public boolean isSpinnerInitialized = false;
    /**
     * Becomes true the first time the batch-code field gains focus while creating; nothing in this
     * class resets it.
     */
    public boolean hasCodeFocus = false;
    /**
     * Hint texts loaded in onCreateView. They also act as "nothing chosen" markers: selectSubject
     * and onCourseClicked compare label or category text against them.
     */
    public String courseHint = "";
    public String subjectHint = "";
    /**
     * Read from the arguments in setupViews. When true, populateFromModel starts the date at the
     * current time instead of the source batch's created date.
     */
    public boolean isDuplicate = false;
    public String categoryHint = "";
    public BatchInfoListener batchInfoListener;
    public BatchInfoBinding binding;

    public BatchInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Only records the first gain of focus; losing focus leaves the flag unchanged.
     */
    private void onCodeFocusChanged(View view, boolean hasFocus) {
        if (hasFocus && !hasCodeFocus)
            hasCodeFocus = true;
    }

    /**
     * Packs the batch and both flags into the arguments so they survive fragment re-creation, and
     * setupViews reads them back under the same keys. isDuplicate is unboxed by putBoolean, so it
     * must not be null.
     */
    public static BatchInfoFragment newInstance(BatchBaseModel batchBaseModel, boolean isEditMode,Boolean isDuplicate) {
        Bundle args = new Bundle();
        args.putParcelable("param_batch", batchBaseModel);
        args.putBoolean("param_is_update", isEditMode);
        args.putBoolean("param_is_duplicate", isDuplicate);
        BatchInfoFragment fragment = new BatchInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Subjects need a course unless the presenter hides category and course. While the course
     * label still equals the hint, a toast is shown and nothing opens. Otherwise the selector
     * opens with the cached subject options, or, when there are none, fetchCourses runs for the
     * current course with progress shown.
     */
    public void selectSubject() {
        if (binding.tvSelectCourse.getText().equals(courseHint) && !presenter.shouldHideCategoryAndCourse()) {
            if (getSelectedCategory() == null)
                showToast(getString(R.string.please_select_category_and_course));
            else if (presenter.getCourse() == null)
                showToast(getString(R.string.please_select_course));
            else
                showToast(getString(R.string.please_select_course));
            return;
        }
        binding.etBatchCode.clearFocus();
        binding.etBatchName.clearFocus();

        if (presenter.getSubjectOptions() != null) {
            openSelector(presenter.getSubjectOptions(), AppConstants.ContentCategory.Subject);
        } else {
            presenter.fetchCourses(presenter.getCourse(), true);
        }
    }

    @Override
    public void showProgressDialog() {
        binding.layoutProgress.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissProgressDialog() {

        binding.layoutProgress.progressBar.setVisibility(View.GONE);
    }

    /**
     * Resets both the subject and the course selections and returns their labels to the grey
     * hints.
     */
    @Override
    public void clearSubjects() {
        clearSubject();
        clearCourse();
    }

    /**
     * Sets the category back to the hint with id 0. If a different category was held before,
     * setCategory then also clears the course and the subject.
     */
    @Override
    public void clearCourses() {
        setCategory(new NameId(categoryHint, 0));
    }

    @Override
    public void showCategories() {
        openSelector(presenter.getCategories(), AppConstants.ContentCategory.Category);
    }

    @Override
    public void showCourses() {
        openSelector(presenter.getCourseOptions(), AppConstants.ContentCategory.Course);
    }

    @Override
    public void showSubjects() {
        openSelector(presenter.getSubjectOptions(), AppConstants.ContentCategory.Subject);
    }

    /**
     * Uses binding and the injected presenter, both set in onCreateView. The batch and edit flag
     * go to the presenter before populateFromModel, because that method branches on isEditing.
     * Outside edit mode the three selection rows are hidden. The next two lines then set category
     * and course visibility again from edit mode and shouldHideCategoryAndCourse, so only the
     * subject row depends on edit mode alone.
     */
    @Override
    public void setupViews(View view) {
        isDuplicate=getArguments().getBoolean("param_is_duplicate", false);
        presenter.setBatch((BatchBaseModel) getArguments().getParcelable("param_batch"));
        presenter.setUpdateMode(getArguments().getBoolean("param_is_update"));
        setupTextWatchers();

        populateFromModel();
        if (!presenter.isEditing()) {
            binding.llCategory.setVisibility(View.GONE);
            binding.llCourse.setVisibility(View.GONE);
            binding.llSubject.setVisibility(View.GONE);
        }
        binding.llCategory.setVisibility(ExtensionsKt.visibilityOf(presenter.shouldHideCategoryAndCourse() ? false : presenter.isEditing()));
        binding.llCourse.setVisibility(ExtensionsKt.visibilityOf(presenter.shouldHideCategoryAndCourse() ? false : presenter.isEditing()));

        setClickListeners();
    }

    /**
     * Formats the presenter's start Calendar. It runs after populateFromModel sets the date and
     * after each date pick, so the label follows that Calendar.
     */
    public final void setDateText() {
        binding.tvBatchCreateDate.setText(DateUtils2.formatDate(presenter.getStartDate().getTime(), DateUtils3.dateFormat));
    }

    /**
     * Shows the chosen name in the dark text color. If the presenter already held a category with
     * a different name, the presenter selects the new one without opening courses, and the course
     * and subject are cleared. The comparison is by name: "Science" to "Arts" clears, while
     * "Science" to "Science" keeps them. The category is stored last so that the comparison sees
     * the previous value.
     */
    public final void setCategory(NameId category) {
        binding.tvSelectCategory.setText(category.getName());
        binding.tvSelectCategory.setTextColor(getContext().getResources().getColor(R.color.color_DE000000));
        binding.etBatchCode.clearFocus();
        binding.etBatchName.clearFocus();
        hideLoading();

        if (presenter.getCategory() != null && !presenter.getCategory().getName().equals(category.getName())) {
            presenter.selectCategory(category, false);
            clearSubject();
            clearCourse();
        }
        presenter.setCategory(category);
    }

    /**
     * Drops both the cached subject options and the chosen subjects, so the next selectSubject has
     * to fetch again. The label returns to the grey hint.
     */
    public final void clearSubject() {
        presenter.setSubjectOptions(null);
        presenter.setSubjects(null);
        binding.tvSelectSubject.setText(subjectHint);
        binding.tvSelectSubject.setTextColor(getContext().getResources().getColor(R.color.color_666666));
    }
    /**
     * After this, the course label equals courseHint, which is what selectSubject checks, and the
     * null course fails saveBatch's edit-mode check.
     */
    public final void clearCourse() {
        presenter.setCourse(null);
        binding.tvSelectCourse.setText(courseHint);
        binding.tvSelectCourse.setTextColor(getContext().getResources().getColor(R.color.color_666666));
    }

    /**
     * Copies the stored batch into the form. A null or empty name or code leaves its field
     * untouched. The name is set before the code because, in create mode, the name watcher
     * rewrites the code, and writing the stored code afterwards keeps it. Category, course and
     * subjects are restored only in edit mode, and only when both a name and a non-zero id exist;
     * id 0 is what the hint category carries.
     */
    public final void populateFromModel() {
        if (presenter.getBatch() != null) {
            BatchBaseModel batchModel = presenter.getBatch();
            if (batchModel.getName() != null && !TextUtils.isEmpty(batchModel.getName())) {
                binding.etBatchName.setText(batchModel.getName());
            }
            if (batchModel.getBatchCode() != null && !TextUtils.isEmpty(batchModel.getBatchCode())) {
                binding.etBatchCode.setText(batchModel.getBatchCode());
            }
            if (presenter.isEditing()) {
                if (batchModel.getCategoryName() != null && batchModel.getCategoryId() != 0) {
                    setCategory(new NameId(batchModel.getCategoryName(), batchModel.getCategoryId()));
                }
                if (batchModel.getCourseName() != null && batchModel.getCourseId() != 0) {
                    presenter.setCourse(new NameId(batchModel.getCourseName(), batchModel.getCourseId()));
                    binding.tvSelectCourse.setText(presenter.getCourse().getName());
                } else binding.tvSelectCourse.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                if (batchModel.getSubjects() != null && batchModel.getSubjects().size() > 0) {
                    presenter.setSubjects(batchModel.getSubjects());
                    // Joins the list's own text form and strips its square brackets, so a list
                    // showing "[A, B]" is displayed as "A, B".
                    binding.tvSelectSubject.setText(android.text.TextUtils.join(", ", Collections.singletonList(batchModel.getSubjects())).replace("[", "").replace("]", ""));
                } else binding.tvSelectSubject.setTextColor(getContext().getResources().getColor(R.color.color_666666));
            }
            // Without a created date, the presenter's existing start date stays. With one, a
            // duplicate starts at the current time, while other batches parse the stored timestamp
            // as GMT in the same pattern that saveBatch writes.
            if (!TextUtils.isEmpty(batchModel.getCreatedDate())) {
                if (isDuplicate)
                {
                    Calendar cal=Calendar.getInstance();
                    presenter.setStartDate(cal);
                }
                else {
                    Calendar cal=DateUtils3.INSTANCE.parseGmtCalendar(batchModel.getCreatedDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    presenter.setStartDate(cal);
                }
            }
        }
        // Calendar.getTime returns a new Date, so later date picks change only the presenter's
        // Calendar and not this snapshot.
        startDate = presenter.getStartDate().getTime();

        setDateText();
    }

    /**
     * In create mode the batch name drives the code through this fragment's afterTextChanged, and
     * focus on the code field is tracked; in edit mode the name does not rewrite the code. The
     * code field gets the debounced validator in both modes.
     */
    public final void setupTextWatchers() {
        if (!presenter.isEditing()) {
            binding.etBatchName.addTextChangedListener(this);
            binding.etBatchCode.setOnFocusChangeListener((view, hasFocus) -> onCodeFocusChanged(view, hasFocus));
        }
        // Validates the batch code once typing has paused for the delay
        binding.etBatchCode.addTextChangedListener(new TextWatcher() {
            // Each edit cancels the pending Timer and creates a new one, so only the text after
            // DELAY ms without further edits is checked. A cancelled Timer cannot accept new
            // tasks, which is why a fresh instance is needed.
            private Timer timer = new Timer();
            private final long DELAY = 500;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                timer.cancel();
                timer = new Timer();


                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The TimerTask runs on the Timer's own thread, so the view work is posted
                        // to handler.
                        handler.post(() -> {
                            // Spaces are stripped. If any were present, the field is rewritten,
                            // which fires this watcher again, and the cleaned text is checked on
                            // that later pass; this pass returns. setSelection moves the cursor to
                            // the end after the rewrite. Example: "ab c12" becomes "abc12" and is
                            // checked 500 ms later.
                            String code = String.valueOf(s).replace(" ", "");
                            if (!String.valueOf(s).equals(code)) {
                                binding.etBatchCode.setText(code);
                                binding.etBatchCode.setSelection(binding.etBatchCode.getText().length());
                                return;
                            }
                            // A code with other characters is marked unavailable without calling
                            // checkBatchCode.
                            if (!DateUtils2.isAlphaNumeric(code)) {
                                showToast(getString(R.string.batch_code_only_alpha_numeric));
                                showBatchCodeStatus(false, true);
                                return;
                            }
                            // In edit mode, the batch's own current code, compared without case,
                            // counts as available without a check. Otherwise, codes longer than
                            // four characters go to checkBatchCode and shorter ones are marked
                            // unavailable. For example, "abcd" is an error and "abcde" is checked.
                            if (presenter.getBatch() != null && presenter.getBatch().getBatchCode() != null
                                    && presenter.getBatch().getBatchCode().toLowerCase().equals(code.toLowerCase()) && presenter.isEditing()) {
                                showBatchCodeStatus(false, false);
                            } else {
                                if (code.length() > 4)
                                    presenter.checkBatchCode(code);
                                else showBatchCodeStatus(false, true);
                            }

                        });
                    }
                }, DELAY);
            }
        });
    }

    @Override
    public void showBatchCodeStatus(boolean show, boolean showError) {
        if (show)
            binding.pbBatchCode.setVisibility(View.VISIBLE);
        else binding.pbBatchCode.setVisibility(View.GONE);
        if (showError) {
            isCodeAvailable = false;
            binding.etBatchCode.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.red3));
            Drawable drawableRight = getResources().getDrawable(R.drawable.ic_close_cross_red);
            binding.ivBatchCodeAvailable.setVisibility(View.GONE);
            binding.etBatchCode.setError(getString(R.string.batch_code_not_avaialble), drawableRight);
        } else {
            isCodeAvailable = true;
            binding.etBatchCode.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.ForestGreen));
            binding.ivBatchCodeAvailable.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every listener here is this fragment, and onClick dispatches by view id.
     */
    public final void setClickListeners() {
        binding.bDone.setOnClickListener(this);
        binding.llSelectCourse.setOnClickListener(this);
        binding.llSelectCategory.setOnClickListener(this);
        binding.tvBatchName.setOnClickListener(this);
        binding.tvBatchCode.setOnClickListener(this);
        binding.llSelectSubject.setOnClickListener(this);
        binding.llBatchCreateDate.setOnClickListener(this);
    }

    /**
     * This is the batch-name watcher, added only when creating. A blank name clears the code;
     * otherwise the code is regenerated from the name by DateUtils2.toBatchCode. Setting the code
     * text in turn starts the debounced code validator.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString().trim())) {
            showToast(getString(R.string.batch_name_cannot_empty));
            binding.etBatchCode.setText("");
            return;
        }
        binding.etBatchCode.setText(DateUtils2.toBatchCode(s.toString()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Starts false and is set only by showBatchCodeStatus, so saveBatch refuses until a status
     * without error has been reported.
     */
    public boolean isCodeAvailable;

    /**
     * inject must come before attachView, because presenter is null until the activity component
     * fills it.
     */
    public final void attachPresenter(View view) {
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    /**
     * Position 0 counts as no category: the course options are dropped and the label is greyed.
     * Any other position selects the category without opening courses. In both cases the course
     * and subject are cleared. The first child of the spinner is recolored, so it has to be a
     * CheckedTextView.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (!isSpinnerInitialized) {
            isSpinnerInitialized = true;
            return;
        }
        binding.etBatchCode.clearFocus();
        binding.etBatchName.clearFocus();
        hideLoading();
        if (position == 0) {
            presenter.setCourseOptions(null);
            ((CheckedTextView) parent.getChildAt(0)).setTextColor(getContext().getResources().getColor(R.color.color_666666));
        } else {
            presenter.selectCategory(getSelectedCategory(), false);
            ((CheckedTextView) parent.getChildAt(0)).setTextColor(getContext().getResources().getColor(R.color.color_DE000000));
        }
        clearSubject();
        clearCourse();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Injects and attaches the presenter before anything else uses it. It then loads the hints and
     * seeds the presenter's category with the category hint and id 0. That is the "none chosen"
     * value onCourseClicked compares against, because both come from the same string resource.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BatchInfoBinding.inflate(inflater,container,false);
        attachPresenter(binding.getRoot());
        categoryHint = getString(R.string.fragment_batch_info_tv_select_category_text);
        courseHint = getString(R.string.fragment_batch_info_tv_select_course_text);
        subjectHint = getString(R.string.fragment_batch_info_tv_select_subject_text);
        presenter.setCategory(new NameId(getString(R.string.fragment_batch_info_tv_select_category_text), 0));

        return binding.getRoot();
    }

    /**
     * Handles results from openSelector's SelectActivity; other request codes are ignored. The
     * option type is read from data before the result code is checked, so data is expected even on
     * cancel. On OK, a category goes through setCategory. A course replaces the course options,
     * clears the subjects if it is not equal to the previous course, is stored and shown, and then
     * fetchCourses runs for it without progress. Subjects replace both the options and the
     * selection. On cancel, only the returned option lists are stored, so later selectors can
     * reuse them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1234) {
            AppConstants.ContentCategory category = (AppConstants.ContentCategory) data.getSerializableExtra("param_add_option_type");
            if (resultCode == Activity.RESULT_OK) {
                if (category == AppConstants.ContentCategory.Category)
                    setCategory((NameId) data.getParcelableExtra("param_selected_item"));
                else if (category == AppConstants.ContentCategory.Course) {
                    presenter.setCourseOptions(data.getParcelableArrayListExtra("param_selectable_list"));
                    if (presenter.getCourse() != null && !presenter.getCourse().equals(data.getParcelableExtra("param_selected_item"))) {
                        clearSubject();
                    }
                    presenter.setCourse((NameId) data.getParcelableExtra("param_selected_item"));
                    binding.tvSelectCourse.setText(presenter.getCourse().getName());
                    binding.tvSelectCourse.setTextColor(getContext().getResources().getColor(R.color.color_DE000000));
                    presenter.fetchCourses(presenter.getCourse(), false);
                } else if (category == AppConstants.ContentCategory.Subject) {
                    presenter.setSubjectOptions(data.getParcelableArrayListExtra("param_selectable_list"));
                    presenter.setSubjects(data.getParcelableArrayListExtra("param_selected_item"));
                    binding.tvSelectSubject.setText(android.text.TextUtils.join(", ", Collections.singletonList(presenter.getSelectedSubjects())).replace("[", "").replace("]", ""));
                    binding.tvSelectSubject.setTextColor(getContext().getResources().getColor(R.color.color_DE000000));
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (category == AppConstants.ContentCategory.Course) {
                    presenter.setCourseOptions(data.getParcelableArrayListExtra("param_selectable_list"));
                } else if (category == AppConstants.ContentCategory.Subject) {
                    presenter.setSubjectOptions(data.getParcelableArrayListExtra("param_selectable_list"));
                }
            }
        }
    }

    /**
     * The host must implement BatchInfoListener, because saveBatch hands the finished model to it;
     * otherwise attaching throws.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BatchInfoListener) {
            batchInfoListener = (BatchInfoListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * presenter is null-checked because injection happens only in onCreateView.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) presenter.detachView();
        batchInfoListener = null;
        super.onDestroy();
    }

    /**
     * Ids not listed here do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.b_done:
                saveBatch();
                break;
            case R.id.tv_batch_name:
                focusBatchName();
                break;
            case R.id.tv_batch_code:
                focusBatchCode();
                break;
            case R.id.ll_batch_create_date:
                openDatePicker();
                break;
            case R.id.ll_select_category:
                onCategoryClicked();
                break;
            case R.id.ll_select_course:
                onCourseClicked();
                break;
            case R.id.ll_select_subject:
                selectSubject();
                break;
        }
    }

    /**
     * Checks run in order, and the first failure shows its toast: a non-blank name, then a name
     * length of at least 5 counted on the untrimmed text, then no code check running, then
     * isCodeAvailable, then a non-empty date label. The code is lowercased, and the date is
     * written in the pattern populateFromModel parses. In edit mode, category, course and subjects
     * must all be set, or only subjects when shouldHideCategoryAndCourse is true. Otherwise a
     * toast names the first missing part and nothing is saved.
     */
    public void saveBatch() {
        if (TextUtils.isEmpty(String.valueOf(binding.etBatchName.getText()).trim())) {
            showToast(getString(R.string.enter_batch_name));
        } else if (binding.etBatchName.length() >= 5) {
            if (binding.pbBatchCode.getVisibility() == View.VISIBLE) {
                showToast(getString(R.string.checking_batch_code));
            } else if (isCodeAvailable) {
                if (!TextUtils.isEmpty(binding.tvBatchCreateDate.getText())) {
                    BatchBaseModel batch = new BatchBaseModel();
                    batch.setName(String.valueOf(binding.etBatchName.getText()).trim());
                    batch.setBatchCode(String.valueOf(binding.etBatchCode.getText()).toLowerCase());
                    batch.setCreatedDate(DateUtils2.formatMillis(presenter.getStartDate().getTimeInMillis(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                    if (presenter.isEditing()) {
                        if (presenter.shouldHideCategoryAndCourse() && presenter.getSelectedSubjects() != null) {
                            batch.setSubjects(presenter.getSelectedSubjects());
                        } else if (getSelectedCategory() != null && presenter.getCourse() != null && presenter.getSelectedSubjects() != null) {
                            batch.setSubjects(presenter.getSelectedSubjects());
                            batch.setCategoryName(getSelectedCategory().getName());
                            batch.setCategoryId(getSelectedCategory().getId());
                            batch.setCourseName(presenter.getCourse().getName());
                            batch.setCourseId(presenter.getCourse().getId());
                        } else {
                            if (getSelectedCategory() == null)
                                showToast(getString(R.string.please_select_category));
                            else if (presenter.getCourse() == null)
                                showToast(getString(R.string.please_select_course_subject));
                            else
                                showToast(getString(R.string.please_select_subject));
                            return;
                        }
                    }
                    // Tracks an analytics event only for tutors who are editing. Any exception
                    // there is logged and does not stop the save.
                    try {
                        if (presenter.isEditing() && presenter.isTutor()) {
                            HashMap<String, Object> properties = new HashMap<>();
                            properties.put("batch_id", batch.getBatchId());
                            properties.put("batch_name", batch.getName());
                            properties.put("tutor_id", presenter.getDataManager().getTutorId());
                            WebEngageEvents.INSTANCE.trackEvent("batch_details_edit_saved", properties, requireContext());
                        }
                    } catch (Exception e) {
                        ErrorLogger.logException(e);
                    }
                    // For an edited batch whose original start (the startDate snapshot) is before
                    // now, a later current start needs confirmation in a dialog warning that
                    // attendance will be lost. Only onConfirm saves, and cancel does nothing.
                    // Example: original start 10 days ago and current start 5 days ago shows the
                    // dialog; a current start 12 days ago saves directly.
                    if (presenter.isEditing()) {
                        Date chosenDate = startDate;
                        Date todayDate = Calendar.getInstance().getTime();
                        // This local startDate hides the field and holds the presenter's current
                        // date, while chosenDate holds the field's snapshot.
                        Date startDate = presenter.getStartDate().getTime();
                        if (chosenDate.before(todayDate)) {
                            new SimpleDateFormat(DateUtils3.dateFormat, Locale.getDefault());
                            if (startDate.after(chosenDate)) {
                                new MessageImageDialog(requireContext(), 4
                                        , R.drawable.ic_delete_dialog, getString(R.string.alert), getString(R.string.you_will_lose_all_attendance),
                                        getString(R.string.confirm_caps), new MessageImageDialog.ImageDialogListener() {
                                    @Override
                                    public void onConfirm(int type) {
                                        batchInfoListener.saveBatch(batch);
                                    }

                                    @Override
                                    public void onCancel(int type) {

                                    }
                                }, true, getString(R.string.cancel), true).show();
                            } else batchInfoListener.saveBatch(batch);
                        } else batchInfoListener.saveBatch(batch);
                    } else batchInfoListener.saveBatch(batch);
                } else showToast(getString(R.string.select_batch_start_date));
            } else showToast(getString(R.string.batch_code_not_avaialbe));
        } else showToast(getString(R.string.batch_name_min_5));

    }

    /**
     * Returns the presenter's category, which after onCreateView starts as the hint entry with id
     * 0.
     */
    public final NameId getSelectedCategory() {
        return presenter.getCategory();
    }

    /**
     * Starts SelectActivity with request code 1234, which onActivityResult matches, and the
     * option-type extra decides which branch there handles the result. For a course, the current
     * course, type and category id are added only when a category exists. Subjects are
     * multi-select and keyed by course id (-1 without a course) and by batch id, so
     * presenter.getBatch() must be non-null.
     */
    public final void openSelector(ArrayList<NameId> selectable, AppConstants.ContentCategory category) {
        Intent intent = new Intent(getActivity(), SelectActivity.class);
        intent.putParcelableArrayListExtra("param_selectable_list", selectable);
        if (category == AppConstants.ContentCategory.Category) {
            intent.putExtra("param_selected_item", (android.os.Parcelable) presenter.getCategory());
            intent.putExtra("param_add_option_type", category);
            startActivityForResult(intent, 1234);
        } else if (category == AppConstants.ContentCategory.Course) {
            if (getSelectedCategory() != null) {
                intent.putExtra("param_selected_item", (android.os.Parcelable) presenter.getCourse());
                intent.putExtra("param_add_option_type", category);
                intent.putExtra("param_add_option_id", getSelectedCategory().getId());
            }
            startActivityForResult(intent, 1234);
        } else if (category == AppConstants.ContentCategory.Subject) {
            intent.putExtra("param_selected_item", presenter.getSelectedSubjects());
            intent.putExtra("PARAM_MULTI_SELECTED", true);
            intent.putExtra("param_add_option_type", category);
            intent.putExtra("param_add_option_id", presenter.getCourse() != null ? presenter.getCourse().getId() : -1);
            intent.putExtra("param_batch_id", presenter.getBatch().getBatchId());
            intent.putExtra("PARAM_TOP_TEXT", getResources().getString(R.string.label_multi_subject_info));
            startActivityForResult(intent, 1234);
        }
    }

    public void focusBatchCode() {
        refreshScreen();
        binding.etBatchCode.requestFocus();
    }

    public void focusBatchName() {
        refreshScreen();
        binding.etBatchName.requestFocus();
    }

    /**
     * The latest pickable day is today when creating. When editing, it is the earlier of today and
     * the current start, so a start 3 days ago caps the picker at that day. The picker opens on
     * the current start. onTimeSet changes only the year, month and day of the presenter's
     * Calendar in place, so the time of day is kept, and then it refreshes the label.
     */
    public void openDatePicker() {
        hideLoading();
        DatePickerFragment dpf = new DatePickerFragment();
        Long todayTimeStamp = Calendar.getInstance().getTimeInMillis();
        if (presenter.isEditing()) {
            Long startTimeStamp = presenter.getStartDate().getTimeInMillis();
            Calendar.getInstance().getTimeInMillis();
            dpf.setMaxDate((startTimeStamp <= todayTimeStamp) ? startTimeStamp : todayTimeStamp);
        } else dpf.setMaxDate(todayTimeStamp);
        dpf.setDate(presenter.getStartDate().get(Calendar.YEAR), presenter.getStartDate().get(Calendar.MONTH), presenter.getStartDate().get(Calendar.DAY_OF_MONTH));
        dpf.setListener(new TimeCallback() {
            @Override
            public void onTimeSet(int year, int month, int day) {
                presenter.getStartDate().set(Calendar.YEAR, year);
                presenter.getStartDate().set(Calendar.MONTH, month);
                presenter.getStartDate().set(Calendar.DAY_OF_MONTH, day);
                setDateText();
            }
        });
        dpf.show(getChildFragmentManager(), DatePickerFragment.TAG);
    }

    /**
     * Uses the cached categories when present; otherwise it asks the presenter to load them, and
     * showCategories opens the selector from the presenter's list.
     */
    public void onCategoryClicked() {
        binding.etBatchCode.clearFocus();
        binding.etBatchName.clearFocus();
        if (presenter.getCategories() != null) {
            openSelector(presenter.getCategories(), AppConstants.ContentCategory.Category);
        } else {
            presenter.loadCategories();
        }
    }

    /**
     * A category name equal to the hint means none was chosen. With cached course options the
     * selector opens directly; otherwise selectCategory is called with showCourses true.
     */
    public void onCourseClicked() {
        if (categoryHint.equals(presenter.getCategory().getName())) {
            showToast(getString(R.string.please_select_category));
        } else {
            binding.etBatchCode.clearFocus();
            binding.etBatchName.clearFocus();
            if (presenter.getCourseOptions() != null) {
                openSelector(presenter.getCourseOptions(), AppConstants.ContentCategory.Course);
            } else {
                presenter.selectCategory(getSelectedCategory(), true);
            }
        }
    }

    /**
     * Implemented by the host activity, as checked in onAttach, and receives the model built by
     * saveBatch.
     */
    public interface BatchInfoListener {
        void saveBatch(BatchBaseModel batchBaseModel);
    }

}
