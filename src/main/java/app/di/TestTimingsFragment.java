/*
 * Lets the user set when an assigned test runs. Online CLP_CMS and TB_CMS tests get a start/end
 * window, an attempt limit and an optional result date-time. Offline tests and other online
 * providers get a single date and time. setupViews copies the Bundle arguments into the fields,
 * the picker callbacks then change those fields and forward them to the host through
 * TestTimingsListener, and onSubmit validates whichever path applies before calling
 * listener.submit(). Date pickers chain into time pickers, so each Calendar gets its day first and
 * its hour and minute second, while the presenter does the clock comparisons and text formatting.
 */
package app.di;

import app.mvp.MvpView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import app.constants.AppConstants;
import app.dialogs.DatePickerFragment;
import app.dialogs.TimePickerDialog;
import app.mvp.PermissionFragment;
import app.payment.di.ExtensionsKt;
import app.ui.binding.TestTimingsBinding;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.TestBaseModel;
import co.edvin.yaakj.R;

import java.util.Calendar;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * presenter stays null until injectDependencies runs from onCreateView, and listener is only set
 * between onAttach and onDetach, so the handlers below depend on both having happened.
 */
public class TestTimingsFragment extends PermissionFragment {
    public static final String TAG = TestTimingsFragment.class.getSimpleName();
    /**
     * Bundle keys shared by newInstance and setupViews; a key changed in one place must change in
     * the other or the value reads back as null or default.
     */
    private static final String PARAM_BATCH_DETAILS = "param_batch_details";
    private static final String PARAM_TEST = "param_test";
    private static final String PARAM_DATE = "param_date";
    private static final String PARAM_TIME = "param_time";
    private static final String PARAM_START_TIME = "PARAM_START_TIME";
    private static final String PARAM_END_TIME = "PARAM_END_TIME";
    /**
     * Holds the test's own attempt count, not a separate caller parameter.
     */
    private static final String PARAM_ATTEMPTS = "PARAM_NOA";
    private static final String PARAM_RESULT_TIME = "PARAM_RESULT_TIME";
    private static final String PARAM_IS_EDITABLE = "PARAM_IS_EDIT";
    @Inject
    public TestTimingsPresenter<MvpView> presenter;
    public BatchBaseModel batch;
    public TestBaseModel test;
    /**
     * date and time serve the single-slot schedule; startTime, endTime and resultTime serve the
     * online window, and the date callbacks create them when they are still null.
     */
    public Calendar date, time, startTime, endTime, resultTime;
    /**
     * The *Edited flags record that a time has been shown or picked once, which decides how the
     * time pickers seed themselves and whether submitTestDetails resends start and end;
     * hasResultTime records whether a result time arrived in the arguments.
     */
    public boolean startTimeEdited = false, endTimeEdited = false, resultTimeEdited = false, hasResultTime = false;
    /**
     * -1 is the unlimited sentinel set by the unlimited checkbox; only values above 0 are written
     * into the attempts field.
     */
    public long attempts = 0;
    public boolean isEdit = false;
    public TestTimingsBinding binding;
    public TestTimingsListener listener;

    public TestTimingsFragment() {
    }

    /**
     * Puts every value in the arguments Bundle so the fragment can be rebuilt from it. test must
     * not be null because its attempt count is read here, and isEditable must not be null since
     * putBoolean unboxes it.
     */
    public static TestTimingsFragment newInstance(BatchBaseModel batch, TestBaseModel test,
                                                  Calendar date, Calendar time,
                                                  Calendar startTime, Calendar endTime,
                                                  Calendar resultTime, Boolean isEditable) {
        TestTimingsFragment fragment = new TestTimingsFragment();
        Bundle args = new Bundle();
        args.putParcelable(PARAM_BATCH_DETAILS, batch);
        args.putParcelable(PARAM_TEST, test);
        args.putSerializable(PARAM_DATE, date);
        args.putSerializable(PARAM_TIME, time);
        args.putSerializable(PARAM_START_TIME, startTime);
        args.putSerializable(PARAM_END_TIME, endTime);
        args.putSerializable(PARAM_RESULT_TIME, resultTime);
        args.putLong(PARAM_ATTEMPTS, test.getNumberOfAttempts());
        args.putBoolean(PARAM_IS_EDITABLE, isEditable);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The decimal text must start with 1-9 and hold only digits: 12 gives "12" and matches, 0
     * gives "0" and fails, -3 gives "-3" and fails on the minus sign, so the result is true
     * exactly for values above zero. The pattern is compiled again on each call.
     */
    public static boolean isPositiveNumber(long number) {
        java.util.regex.Pattern p = java.util.regex.Pattern.compile("[1-9][0-9]*", Pattern.CASE_INSENSITIVE);
        java.util.regex.Matcher m = p.matcher(String.valueOf(number));
        return m.matches();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding is inflated and the presenter injected here, so both exist for setupViews and
        // every handler that follows.
        binding = TestTimingsBinding.inflate(inflater, container, false);
        injectDependencies();

        return binding.getRoot();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void setupViews(View view) {
        // Without arguments nothing is read, the fields keep their defaults and no click listeners
        // are attached.
        if (getArguments() == null) {
            return;
        }
        batch = getArguments().getParcelable(PARAM_BATCH_DETAILS);
        test = getArguments().getParcelable(PARAM_TEST);
        date = (Calendar) getArguments().getSerializable(PARAM_DATE);
        time = (Calendar) getArguments().getSerializable(PARAM_TIME);
        startTime = (Calendar) getArguments().getSerializable(PARAM_START_TIME);
        endTime = (Calendar) getArguments().getSerializable(PARAM_END_TIME);
        resultTime = (Calendar) getArguments().getSerializable(PARAM_RESULT_TIME);
        // Taken before any picker can create resultTime, so it reflects only what the caller
        // passed in.
        hasResultTime = resultTime != null;
        attempts = getArguments().getLong(PARAM_ATTEMPTS);
        isEdit = getArguments().getBoolean(PARAM_IS_EDITABLE, false);

        // Pre-filled window times are rendered, and rendering them also sets their *Edited flags.
        if (test.getTestType() == AppConstants.TestMode.Online.getValue()) {
            if (startTime != null) updateStartTimeText();
            if (endTime != null) updateEndTimeText();
            if (resultTime != null) updateResultTimeText();
            // The single date/time row's visibility follows whether the online provider is
            // PRO_PROFS.
            binding.llDateTime.setVisibility(ExtensionsKt.visibilityOf(test.getOnlineTestType() == AppConstants.TestProvider.PRO_PROFS.getValue()));
            // TB_CMS fixes attempts at one: the field is disabled showing "1", the unlimited
            // option is hidden and a note is shown; onSubmit later parses that text like a typed
            // value.
            if (test.getOnlineTestType() == AppConstants.TestProvider.TB_CMS.getValue()) {
                binding.etAttempts.setEnabled(false);
                binding.etAttempts.setText("1");
                binding.cbUnlimitedAttempts.setVisibility(View.GONE);
                binding.tvAttemptsNote.setVisibility(View.VISIBLE);
            }
        } else {
            // Offline tests hide the window block and use only the single date and time.
            binding.llOnlineTiming.setVisibility(View.GONE);
            binding.llDateTime.setVisibility(View.VISIBLE);

            if (date != null) {
                updateDateText();
            }

            if (time != null) {
                updateTimeText();
            }
        }

        // When editing an unlimited test, the checkbox is checked and locked. Its change listener
        // is only attached later in setupClickListeners, so this setChecked does not run
        // onAttemptsLimitChanged.
        if (isEdit && attempts == -1) {
            binding.cbUnlimitedAttempts.setEnabled(false);
            binding.cbUnlimitedAttempts.setChecked(true);
            binding.etAttempts.setEnabled(false);
        } else if (attempts > 0) {
            binding.etAttempts.setText("" + attempts);
        }

        // Starts from the stored SMS setting; the warning listener is attached afterwards, so no
        // toast appears here.
        binding.cbSms.setChecked(ExtensionsKt.asBoolean(presenter.getDataManager().getSmsSetting()));
        setupResultSection(test);

        // Only offline, non-edit assignments with a further step get the next label; edit mode
        // always shows the assign label.
        if (presenter.hasNextStep() && test.getTestType() == AppConstants.TestMode.Offline.getValue() && !isEdit) {
            binding.btnAssign.setText(R.string.label_next);
        } else {
            binding.btnAssign.setText(R.string.assign_test);
        }

        setupClickListeners();
    }

    /**
     * Runs at the end of setupViews, after the initial states are set, so the setChecked calls
     * made earlier do not reach these handlers.
     */
    public final void setupClickListeners() {
        binding.tvStartDateTime.setOnClickListener(this::onStartTimeClick);
        binding.tvEndDateTime.setOnClickListener(this::onEndTimeClick);
        binding.cbSms.setOnCheckedChangeListener(this::onSmsCheckChanged);
        binding.llResultDateTime.setOnClickListener(this::onResultTimeClick);
        binding.tvDate.setOnClickListener(this::onDateClick);
        binding.tvTime.setOnClickListener(this::onTimeClick);
        binding.btnAssign.setOnClickListener(this::onSubmitClick);
        binding.cbUnlimitedAttempts.setOnCheckedChangeListener(this::onAttemptsLimitChanged);
    }


    /**
     * Injection fills presenter through the activity component, then attachView binds this
     * fragment to it; onDestroy detaches it again.
     */
    public final void injectDependencies() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @SuppressLint("SetTextI18n")
    public final void setupResultSection(TestBaseModel test) {
        // Combined result handling applies only to online CLP_CMS or TB_CMS tests, the same
        // providers that take the window path in onSubmit.
        boolean isCombinedResult = (test.getTestType() == AppConstants.TestMode.Online.getValue() &&
                (test.getOnlineTestType() == AppConstants.TestProvider.CLP_CMS.getValue() || test.getOnlineTestType() == AppConstants.TestProvider.TB_CMS.getValue()));

        // Visibility follows only whether the provider is not TB_CMS; the test mode is not checked
        // here.
        binding.tvResultMessage.setVisibility(ExtensionsKt.visibilityOf(test.getOnlineTestType() != AppConstants.TestProvider.TB_CMS.getValue()));

        if (isCombinedResult) {
            binding.swTestResult.setText(getString(R.string.fragment_test_timings_sw_test_result_text));
            binding.tvResultMessage.setText(R.string.result_combination_msg);

        } else {
            binding.swTestResult.setText(R.string.show_rank);
            binding.tvResultMessage.setText(R.string.push_toggle_to_give_rank);
        }

        // Initial controls mirror test.getResultCheck(): 0 turns the switch and result SMS off, 1
        // turns them on, and any other value leaves the layout defaults. This runs before the
        // switch listener is set below, so it does not trigger it.
        switch (test.getResultCheck()) {
            case 0:
                binding.swTestResult.setChecked(false);
                binding.cbResultSms.setChecked(false);
                binding.cbResultSms.setEnabled(false);
                break;

            case 1:
                binding.swTestResult.setChecked(true);
                binding.cbResultSms.setEnabled(true);

                if (isCombinedResult) {
                    binding.llResultTime.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(test.getResultTime())) {
                        // A stored result time equal to the end time, ignoring case, selects
                        // result at end; any other non-empty value selects custom and shows
                        // resultTime if one was passed.
                        if (test.getResultTime().equalsIgnoreCase(test.getEndTime())) {
                            binding.cbResultAtEnd.setChecked(true);
                        } else {
                            binding.cbCustomResult.setChecked(true);
                            binding.llCustomResultTime.setVisibility(View.VISIBLE);
                            if (resultTime != null) {
                                binding.tvResultDateTime.setText(presenter.formatFullDateTime(resultTime));
                            }
                        }
                    }
                }

                binding.cbResultSms.setChecked(test.getResultSMS() == AppConstants.TriState.YES.getValue());
                break;
        }

        // The switch writes its state back into test as resultCheck 1 or 0, which
        // submitTestDetails reads in edit mode. Turning it on also enables and checks result SMS.
        binding.swTestResult.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    binding.cbResultSms.setEnabled(true);
                    binding.cbResultSms.setChecked(true);
                    if (isCombinedResult) {
                        binding.llResultTime.setVisibility(View.VISIBLE);
                        // If the test has no stored result time, result at end is checked;
                        // otherwise custom is checked and its row shown.
                        if (TextUtils.isEmpty(test.getResultTime())) {
                            binding.cbResultAtEnd.setChecked(true);
                        } else {
                            binding.cbCustomResult.setChecked(true);
                            binding.llCustomResultTime.setVisibility(View.VISIBLE);
                            if (resultTime != null) {
                                binding.tvResultDateTime.setText(presenter.formatFullDateTime(resultTime));
                            }
                        }
                    }
                    test.setResultCheck(1);
                } else {
                    binding.cbResultSms.setChecked(false);
                    binding.cbResultSms.setEnabled(false);
                    test.setResultCheck(0);
                    binding.llResultTime.setVisibility(View.GONE);
                }
            }
        });

        // Tapping either label checks its checkbox, and the two checkbox handlers uncheck each
        // other, so at most one result option stays selected.
        binding.tvResultAtEnd.setOnClickListener(this::onResultDateLinkClick);
        binding.cbResultAtEnd.setOnCheckedChangeListener(this::onResultDateCheckChanged);
        binding.tvCustomResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.cbCustomResult.setChecked(true);
            }
        });
        binding.cbCustomResult.setOnCheckedChangeListener(this::onResultOptionChanged);
    }

    private void onResultDateLinkClick(View v) {
        binding.cbResultAtEnd.setChecked(true);
    }

    /**
     * Checking custom shows its date row and clears result at end; unchecking only hides the row.
     */
    private void onResultOptionChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.llCustomResultTime.setVisibility(View.VISIBLE);
            binding.cbResultAtEnd.setChecked(false);
        } else {
            binding.llCustomResultTime.setVisibility(View.GONE);
        }
    }

    /**
     * Result at end needs an end time. Without one the box unchecks itself and a toast asks for a
     * date; otherwise it clears custom and sends endTime as the result date at once. Unchecking
     * does nothing.
     */
    private void onResultDateCheckChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (endTime == null) {
                binding.cbResultAtEnd.setChecked(false);
                showToast(getString(R.string.select_valid_date));
            } else {
                binding.cbCustomResult.setChecked(false);
                listener.setResultDate(endTime);
            }
        }
    }

    /**
     * Any host that does not implement TestTimingsListener makes attach fail with a
     * RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TestTimingsListener) {
            listener = (TestTimingsListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Detaches only if injection happened, since presenter stays null when no view was ever
     * created.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        listener = null;
        super.onDestroy();
    }

    private void onTimeClick(View view) {
        openTimePicker();
    }

    private void onDateClick(View view) {
        openDatePicker();
    }

    private void onStartTimeClick(View view) {
        openStartDatePicker();
    }

    private void onEndTimeClick(View view) {
        openEndDatePicker();
    }

    /**
     * Only unchecking warns; nothing is saved here, and the box is read at submit.
     */
    private void onSmsCheckChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            showToast(getString(R.string.sms_will_not_be_sent));
        }
    }

    private void onResultTimeClick(View view) {
        openResultDatePicker();
    }

    private void onSubmitClick(View view) {
        onSubmit();
    }


    /**
     * The window path checks start, end, attempts and result date, then goes through
     * submitTestDetails. The other path checks the single date and time and submits directly. Each
     * failing check shows one message and returns before anything reaches the listener.
     */
    public void onSubmit() {
        if (test.getTestType() == AppConstants.TestMode.Online.getValue() && (test.getOnlineTestType() == AppConstants.TestProvider.CLP_CMS.getValue()
                || test.getOnlineTestType() == AppConstants.TestProvider.TB_CMS.getValue())) {

            // Labels still showing their placeholder mean no start or end was chosen; past this
            // check both Calendars have been set, by a picker or by the arguments.
            if (binding.tvStartDateTime.getText().equals(getString(R.string.select_start_date_time)) || binding.tvEndDateTime.getText().equals(getString(R.string.select_end_date_time))) {
                showError(getString(R.string.select_start_end_date_time));
                return;
            }

            // Start in the past, end in the past and then their order are checked in that
            // sequence, each with its own toast.
            if (presenter.isInPast(startTime)) {
                showToast(getString(R.string.test_start_time_should_be_after_current_time));
                return;
            }

            if (presenter.isInPast(endTime)) {
                showToast(getString(R.string.test_time_should_be_after_current_time));
                return;
            }

            if (!presenter.isStartBeforeEnd(startTime, endTime)) {
                showToast(getString(R.string.end_time_should_after_start_time));
                return;
            }

            // With unlimited unchecked, the field must hold a number above 0, and in edit mode it
            // may not drop below the loaded count. Example: editing a test loaded with 3 attempts,
            // typing 2 is refused and typing 5 stores 5. With unlimited checked, attempts already
            // holds -1.
            if (!binding.cbUnlimitedAttempts.isChecked()) {
                if (TextUtils.isEmpty(binding.etAttempts.getText().toString())) {
                    showError(getString(R.string.select_attempts));
                    return;
                } else {
                    // This local shadows the field; this.attempts below is the loaded or
                    // previously stored count.
                    long attempts = Long.parseLong(binding.etAttempts.getText().toString());
                    if (!isPositiveNumber(attempts)) {
                        showToast(getString(R.string.minimum_attempts_alert));
                        return;
                    }

                    if (isEdit) {
                        if (attempts < this.attempts) {
                            showToast(getString(R.string.minimum_attempts_message));
                            return;
                        } else {
                            this.attempts = attempts;
                        }
                    } else {
                        this.attempts = attempts;
                    }
                }
            }

            // With results on, one option must be chosen. At end makes resultTime the very same
            // Calendar object as endTime and pushes it. Custom needs a picked resultTime that does
            // not fall before the end.
            if (binding.swTestResult.isChecked()) {
                if (!binding.cbResultAtEnd.isChecked() && !binding.cbCustomResult.isChecked()) {
                    showToast(getString(R.string.select_result_date));
                    return;
                }

                if (binding.cbResultAtEnd.isChecked()) {
                    resultTime = endTime;
                    listener.setResultDate(resultTime);
                }

                if (binding.cbCustomResult.isChecked()) {
                    if (resultTime == null) {
                        showToast(getString(R.string.select_result_date));
                        return;
                    }

                    // A true result here means the result time comes before the end time, so it is
                    // refused.
                    if (presenter.isStartBeforeEnd(resultTime, endTime)) {
                        showToast(getString(R.string.result_date_after_end_date_msg));
                        return;
                    }
                }
            }

            submitTestDetails();

        } else {
            // Both labels must differ from their placeholders, which also means date and time are
            // non-null for the check below.
            if (binding.tvDate.getText().equals(getString(R.string.select_date)) || binding.tvTime.getText().equals(getString(R.string.select_time))) {
                showError(getString(R.string.select_date_time));
                return;
            }

            // Online tests on this path (providers other than CLP_CMS and TB_CMS) must start in
            // the future; offline tests may be dated in the past.
            if (presenter.isTimeInPast(date, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE)) && test.getTestType() == AppConstants.TestMode.Online.getValue()) {
                showToast(getString(R.string.online_test_time_should_after_current_time));
                return;
            }

            // At-end result timing is stored as the test's own end-time string.
            if (binding.swTestResult.isChecked() && binding.cbResultAtEnd.isChecked()) {
                test.setResultTime(test.getEndTime());
            }

            // Result SMS goes into test and the SMS setting goes to the listener before submit, so
            // the host sees the final values.
            test.setResultSMS(binding.cbResultSms.isChecked() ? 1 : 0);
            listener.setSmsEnabled(binding.cbSms.isChecked());
            listener.submit();
        }
    }

    /**
     * In edit mode, start and end are pushed only while their flag is still false, and the result
     * check and date come from test's resultCheck. Attempts, SMS and result SMS are always sent,
     * and submit comes last.
     */
    public final void submitTestDetails() {
        if (isEdit) {
            if (!endTimeEdited) {
                listener.setEndTime(endTime);
            }

            if (!startTimeEdited) {
                listener.setStartTime(startTime);
            }

            if (test.getResultCheck() == AppConstants.TriState.YES.getValue()) {
                listener.setResultCheck(AppConstants.TriState.YES.getValue());
                listener.setResultDate(resultTime);
            } else {
                listener.setResultCheck(AppConstants.TriState.NO.getValue());
            }
        }

        listener.setAttempts(attempts);

        listener.setSmsEnabled(binding.cbSms.isChecked());
        test.setResultSMS(binding.cbResultSms.isChecked() ? 1 : 0);
        listener.setResultSmsEnabled(binding.cbResultSms.isChecked());


        listener.submit();
    }


    @SuppressLint("SetTextI18n")
    public void onAttemptsLimitChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking sets attempts to the -1 sentinel and shows the unlimited label in a disabled
        // field; the hint toast is skipped only when editing an already unlimited test. Unchecking
        // resets attempts to 1 so the field holds a valid count.
        if (isChecked) {
            if (!(isEdit && attempts == -1)) {
                showToast(getString(R.string.uncheck_to_set_attempts_limit));
            }

            binding.etAttempts.setText(getString(R.string.unlimited));
            binding.etAttempts.setEnabled(false);
            attempts = -1;
        } else {
            attempts = 1;
            binding.etAttempts.setText("" + attempts);
            binding.etAttempts.setEnabled(true);
        }
    }

    /**
     * Offline tests cannot be dated before the batch's creation timestamp; the picker starts on
     * the current date if one exists.
     */
    public void openDatePicker() {
        DatePickerFragment datePicker = new DatePickerFragment();

        if (date != null) {
            datePicker.setDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        }

        if (test.getTestType() == AppConstants.TestMode.Offline.getValue()) {
            datePicker.setMinDate(presenter.parseTimestamp(batch.getCreatedDate()));
        }

        datePicker.setListener(TestTimingsFragment.this::onDateSet);
        datePicker.show(getChildFragmentManager(), DatePickerFragment.TAG);
    }

    /**
     * Choosing a date here chains into the start time picker via onStartDateSet, so the start is
     * set in two steps.
     */
    public void openStartDatePicker() {
        DatePickerFragment dialogFragment = new DatePickerFragment();
        if (startTime != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTime.getTimeInMillis());
            dialogFragment.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        dialogFragment.setListener(TestTimingsFragment.this::onStartDateSet);
        dialogFragment.show(getChildFragmentManager(), DatePickerFragment.TAG);
    }

    public void openEndDatePicker() {
        DatePickerFragment dialogFragment = new DatePickerFragment();
        if (endTime != null) {

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(endTime.getTimeInMillis());
            dialogFragment.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        dialogFragment.setListener(TestTimingsFragment.this::onEndDateSet);
        dialogFragment.show(getChildFragmentManager(), DatePickerFragment.TAG);
    }

    public void openResultDatePicker() {
        DatePickerFragment dialogFragment = new DatePickerFragment();
        if (resultTime != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(resultTime.getTimeInMillis());
            dialogFragment.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        dialogFragment.setListener(TestTimingsFragment.this::onResultDateSet);
        dialogFragment.show(getChildFragmentManager(), DatePickerFragment.TAG);
    }

    /**
     * Only the date fields change here; hour and minute keep their old values, or the current
     * clock for a new Calendar, until onStartTimeSet. Nothing reaches the listener before that.
     */
    private void onStartDateSet(int year, int month, int day) {
        if (startTime == null) {
            startTime = Calendar.getInstance();
        }

        startTime.set(Calendar.YEAR, year);
        startTime.set(Calendar.MONTH, month);
        startTime.set(Calendar.DAY_OF_MONTH, day);

        openStartTimePicker();
    }

    private void onEndDateSet(int year, int month, int day) {
        if (endTime == null) {
            endTime = Calendar.getInstance();
        }

        endTime.set(Calendar.YEAR, year);
        endTime.set(Calendar.MONTH, month);
        endTime.set(Calendar.DAY_OF_MONTH, day);

        openEndTimePicker();
    }

    private void onResultDateSet(int year, int month, int day) {
        if (resultTime == null) {
            resultTime = Calendar.getInstance();
        }
        resultTime.set(Calendar.YEAR, year);
        resultTime.set(Calendar.MONTH, month);
        resultTime.set(Calendar.DAY_OF_MONTH, day);

        openResultTimePicker();
    }

    /**
     * The single date is forwarded and shown at once, unlike the window dates, which wait for
     * their time.
     */
    private void onDateSet(int year, int month, int day) {
        if (date == null) {
            date = Calendar.getInstance();
        }

        date.set(Calendar.YEAR, year);
        date.set(Calendar.MONTH, month);
        date.set(Calendar.DAY_OF_MONTH, day);

        listener.setDate(date);
        updateDateText();
    }

    /**
     * In edit mode the first opening only sets startTimeEdited and seeds the picker with the
     * current clock; later openings, and every opening outside edit mode, use startTime's hour and
     * minute. Example: a start of 09:15 edited at 14:40 while the flag is false shows 14:40.
     */
    public final void openStartTimePicker() {
        TimePickerDialog dialogFragment = new TimePickerDialog();
        if (startTime != null) {

            Calendar calendar = Calendar.getInstance();
            if (isEdit) {
                if (!startTimeEdited) {
                    startTimeEdited = true;
                } else {
                    calendar.setTimeInMillis(startTime.getTimeInMillis());
                }
            } else {
                calendar.setTimeInMillis(startTime.getTimeInMillis());
            }

            dialogFragment.setTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        }

        dialogFragment.setListener(TestTimingsFragment.this::onStartTimeSet);
        dialogFragment.show(getChildFragmentManager(), TimePickerDialog.TAG);
    }

    public final void openEndTimePicker() {
        TimePickerDialog dialogFragment = new TimePickerDialog();
        if (endTime != null) {

            Calendar calendar = Calendar.getInstance();
            if (isEdit) {
                if (!endTimeEdited) {
                    endTimeEdited = true;
                } else {
                    calendar.setTimeInMillis(endTime.getTimeInMillis());
                }
            } else {
                calendar.setTimeInMillis(endTime.getTimeInMillis());
            }

            dialogFragment.setTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        }

        dialogFragment.setListener(TestTimingsFragment.this::onEndTimeSet);
        dialogFragment.show(getChildFragmentManager(), TimePickerDialog.TAG);
    }

    /**
     * Same seeding rule as the start picker, except the current clock is used only when a result
     * time came in the arguments and is not yet flagged.
     */
    public final void openResultTimePicker() {
        TimePickerDialog dialogFragment = new TimePickerDialog();
        if (resultTime != null) {

            Calendar calendar = Calendar.getInstance();
            if (isEdit) {
                if (hasResultTime && !resultTimeEdited) {
                    resultTimeEdited = true;
                } else {
                    calendar.setTimeInMillis(resultTime.getTimeInMillis());
                }
            } else {
                calendar.setTimeInMillis(resultTime.getTimeInMillis());
            }

            dialogFragment.setTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        }

        dialogFragment.setListener(TestTimingsFragment.this::onResultTimeSet);
        dialogFragment.show(getChildFragmentManager(), TimePickerDialog.TAG);
    }

    /**
     * startTime is non-null here because onStartDateSet created it before opening this picker; the
     * full value is then pushed to the listener and shown.
     */
    private void onStartTimeSet(int hour, int minute) {
        startTime.set(Calendar.HOUR_OF_DAY, hour);
        startTime.set(Calendar.MINUTE, minute);
        listener.setStartTime(startTime);
        binding.tvStartDateTime.setText(presenter.formatFullDateTime(startTime));
    }

    private void onEndTimeSet(int hour, int minute) {
        endTime.set(Calendar.HOUR_OF_DAY, hour);
        endTime.set(Calendar.MINUTE, minute);
        listener.setEndTime(endTime);
        binding.tvEndDateTime.setText(presenter.formatFullDateTime(endTime));
    }

    private void onResultTimeSet(int hour, int minute) {
        resultTime.set(Calendar.HOUR_OF_DAY, hour);
        resultTime.set(Calendar.MINUTE, minute);
        listener.setResultDate(resultTime);
        binding.tvResultDateTime.setText(presenter.formatFullDateTime(resultTime));
    }


    /**
     * The time depends on the chosen date, so the picker will not open without one.
     */
    public void openTimePicker() {
        if (date == null) {
            showError(getString(R.string.select_date_first));
            return;
        }

        TimePickerDialog dialogFragment = new TimePickerDialog();
        if (time != null) {
            dialogFragment.setTime(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), false);
        }
        dialogFragment.setListener(TestTimingsFragment.this::onTimeSet);
        dialogFragment.show(getChildFragmentManager(), TimePickerDialog.TAG);
    }

    /**
     * For online tests a past time is refused: a toast shows and the picker reopens without
     * storing the choice. Example: today chosen, now 14:40, picking 14:00 reopens the picker.
     */
    private void onTimeSet(int hour, int minute) {
        if (time == null) {
            time = Calendar.getInstance();
        }

        if (presenter.isTimeInPast(date, hour, minute) && test.getTestType() == AppConstants.TestMode.Online.getValue()) {
            showToast(getString(R.string.online_test_time_should_after_current_time));
            openTimePicker();
            return;
        }

        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        listener.setTime(time);
        updateTimeText();
    }

    public final void updateDateText() {
        binding.tvDate.setText(presenter.formatDate(date));
    }

    /**
     * Also marks the end as edited, which changes how openEndTimePicker seeds itself and whether
     * submitTestDetails resends endTime.
     */
    public final void updateEndTimeText() {
        binding.tvEndDateTime.setText(presenter.formatDateAndTime(endTime));
        if (!endTimeEdited) {
            endTimeEdited = true;
        }
    }

    public final void updateResultTimeText() {
        binding.tvResultDateTime.setText(presenter.formatDateAndTime(resultTime));
        if (!resultTimeEdited) {
            resultTimeEdited = true;
        }
    }

    public final void updateStartTimeText() {
        binding.tvStartDateTime.setText(presenter.formatDateAndTime(startTime));
        if (!startTimeEdited) {
            startTimeEdited = true;
        }
    }

    public final void updateTimeText() {
        binding.tvTime.setText(presenter.formatTime(time));
    }

    /**
     * Host-side receiver for every value the fragment collects; submit() is always called after
     * the setters that apply.
     */
    public interface TestTimingsListener {
        void setDate(Calendar date);

        void setTime(Calendar time);

        void setStartTime(Calendar calendar);

        void setEndTime(Calendar calendar);

        void setSmsEnabled(boolean isChecked);

        void submit();

        void setAttempts(long attempts);

        void setResultCheck(int value);

        void setResultDate(Calendar value);

        void setResultSmsEnabled(boolean value);
    }
}
