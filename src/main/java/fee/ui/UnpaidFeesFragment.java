/*
 * Shows a fee screen of unpaid instalments with a running outstanding total, for either a tutor or
 * a student or parent, a role fixed once from the fragment arguments. The injected presenter loads
 * the summary, pages of transactions and the batch list, and calls back through the
 * FeeTransactionsView methods to fill the views. A filter bottom sheet stages a date preset and a
 * batch selection in picked fields; Apply, or the custom date pickers, turn them into the applied
 * startDateText, endDateText, checkedFilterId and selectedBatchIds that the loads send. A second
 * bottom sheet shows one tapped transaction and, by role, offers installments, recording a
 * payment, a reminder or payment, opening other activities whose successful results reload the
 * list or notify the host activity. Scrolling to the end of the list fetches the next page, while
 * any filter, search or refresh change empties the list and restarts from the first page.
 */
package fee.ui;

import androidx.core.view.ViewCompat;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.DatePickerFragment;
import app.mvp.PermissionFragment;
import app.tutor.feemanagement.BatchFilterAdapter;
import app.tutor.feemanagement.FeeTransactionAdapter;
import app.ui.binding.UnpaidUpcomingBinding;

import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.payments.feerecord.FeeRecord;
import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.data.model.payments.transactions.UnpaidSummaryModel;
import co.valmera.app.ui.student.payfee.PayFeeActivity;
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity;
import co.edvin.yaakj.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.constants.DateUtils2;
import app.constants.DateUtils3;
import app.constants.ErrorLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;


/**
 * Serves as the presenter's view and the adapter's selection listener. The presenter is injected
 * and attached in onCreateView, and setupViews and setupSearch call it at once, so they depend on
 * that having happened first.
 */
public class UnpaidFeesFragment extends PermissionFragment implements FeeTransactionsView, FeeTransactionAdapter.SelectionListener {

    /**
     * Argument key written by newInstance and read back in setupViews, so the fragment needs to be
     * created through newInstance for the role flag to be found.
     */
    private static final String PARAM_IS_STUDENT_PARENT = "param_is_student_parent";

    @Inject
    public FeePresenter<FeeTransactionsView> presenter;

    public UnpaidUpcomingBinding binding;
    public FeeTransactionAdapter transactionAdapter;
    public BottomSheetDialog filterSheet, detailsSheet;

    public RadioButton allRadio;
    public TextView sendReminderText, payFeesText, viewMoreText;
    public TextView recordPaymentText, installmentText, dateText, amountText, dueDateText, notesText, nameText;
    public View editLayout;
    public LinearLayout ezCredPayLayout;
    public HostListener hostListener;
    public BatchFilterAdapter batchAdapter;
    /**
     * Id of the date radio last applied. It starts as All, is set by Apply, by the custom pickers
     * and by reloadFees, and is checked again each time the filter sheet opens.
     */
    public int checkedFilterId;
    public RecyclerView batchesRecycler;
    /**
     * Batch ids applied to the list and sent with each summary and transaction load. reloadFees
     * and the first load send it empty.
     */
    public HashSet<Integer> selectedBatchIds = new HashSet<>();
    /**
     * Tracks whether every batch in the sheet is ticked, kept in step both by the adapter listener
     * and by the Select all click.
     */
    public boolean allBatchesSelected = false;
    /**
     * Applied date bounds as yyyy-MM-dd, or null for no bound; the paging, search and filter
     * fetches all reuse them.
     */
    public String startDateText = null, endDateText = null;
    /**
     * These are the bounds of the preset picked in the sheet, copied to the active ones on Apply.
     */
    public String pickedStartDateText = null, pickedEndDateText = null;

    /**
     * Shared by the presets and the custom pickers: a preset overwrites both, the start picker
     * sets only the start, and the end picker sets the end and formats both.
     */
    public Calendar startCalendar, endCalendar;
    public SimpleDateFormat dateFormat;
    /**
     * Replaced on each search keystroke, because a cancelled Timer cannot schedule again.
     */
    public Timer searchTimer;
    /**
     * Bound to the looper of the thread that builds the fragment; the search timer posts through
     * it, and onDestroy drops whatever is still queued.
     */
    public final Handler handler = new Handler();
    public boolean isStudentParent = false;
    /**
     * Parses the server's due-date timestamps, read in GMT because of the literal Z suffix.
     */
    public SimpleDateFormat serverDateFormat;

    public UnpaidFeesFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the role flag as an argument, which Android keeps across fragment recreation; it
     * later chooses the student or tutor binding of the details sheet.
     */
    public static UnpaidFeesFragment newInstance(boolean isStudentParent) {
        UnpaidFeesFragment fragment = new UnpaidFeesFragment();
        Bundle args = new Bundle();
        args.putBoolean(PARAM_IS_STUDENT_PARENT, isStudentParent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity has to implement HostListener; any other host makes attaching throw.
        if (context instanceof HostListener) {
            hostListener = (HostListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Builds formatters, search, the list adapter and both sheets, then starts the first
     * unfiltered load and the batch load.
     */
    @Override
    public void setupViews(View view) {
        isStudentParent = getArguments().getBoolean(PARAM_IS_STUDENT_PARENT);
        // Formats applied bounds in the default locale as yyyy-MM-dd; a preset such as Last 7 days
        // is turned into such strings.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        serverDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        serverDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        setupSearch();
        binding.tvTotalLabel.setText(R.string.outstanding_paymment);

        transactionAdapter = new FeeTransactionAdapter(getContext(), new ArrayList<>(), this, true, isStudentParent, presenter);
        binding.rvUnpaidUpcoming.setAdapter(transactionAdapter);
        binding.rvUnpaidUpcoming.setLayoutManager(new LinearLayoutManager(getContext()));
        // The RecyclerView has nested scrolling off, so the NestedScrollView scrolls the whole
        // list and its scroll listener drives paging.
        binding.nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(this::onListScrolled);
        ViewCompat.setNestedScrollingEnabled(binding.rvUnpaidUpcoming, false);

        batchAdapter = new BatchFilterAdapter();

        setupFilterSheet();
        // Must follow setupFilterSheet, which is where allRadio is assigned.
        checkedFilterId = allRadio.getId();
        // First load sends no dates and an empty batch set. The details sheet is built only after
        // this, which onTransactionClicked allows for by checking it for null.
        fetchFees(null, null, false);
        setupDetailsSheet();
        binding.swipeRefreshLayout.setOnRefreshListener(this::onRefresh);

        hostListener.onScreenReady();
        // Created here and first used when the first non-empty query is typed.
        searchTimer = new Timer();
        binding.tvFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter_color_primary_14dp, 0);

        presenter.loadBatches(presenter.getUserId());
        setupClickListeners();
    }

    @Override
    public void showUnpaidSummary(UnpaidSummaryModel model) {
        // The summary amount is formatted as currency with zero decimals.
        binding.tvTotalAmount.setText(AppUtils.Companion.getInstance().formatCurrency(String.valueOf(model.getUnpaidSummary().getAmount()), 0));
    }

    /**
     * Reloads only the summary, with no dates and the current batch set, and checks All in the
     * sheet; the applied dates and the list are left as they are.
     */
    @Override
    public void onPermissionsGranted() {
        presenter.loadSummary(null, null, presenter.getUserId(), selectedBatchIds);
        allRadio.setChecked(true);
        setTouchDisabled(true);
    }

    /**
     * Forwards the adapter's flag to the host, which turns its filters on or off; search and
     * reloads pass false after clearing the selection.
     */
    @Override
    public void onSelectionChanged(boolean enabled) {
        hostListener.setFiltersEnabled(enabled);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = UnpaidUpcomingBinding.inflate(inflater, container, false);
        injectDependencies(binding.getRoot());

        return binding.getRoot();
    }

    public final void injectDependencies(View view) {
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setParentView((ViewGroup) view);
    }

    @Override
    public void dismissProgressDialog() {
        if (binding.swipeRefreshLayout.isRefreshing())
            binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showProgressDialog() {
        if (!binding.swipeRefreshLayout.isRefreshing())
            binding.swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Detaches from the presenter and drops the host, then removes queued posts so a debounced
     * search already posted does not reach the views.
     */
    @Override
    public void onDestroy() {
        if (presenter != null)
            presenter.detachView();
        hostListener = null;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The one details sheet is reused for every tap; the binding chosen by role resets its texts
     * and click listeners for this transaction before it is shown.
     */
    @Override
    public void onTransactionClicked(FeeTransaction transaction) {
        if (detailsSheet != null) {
            if (!isStudentParent)
                bindTutorDetails(transaction);
            else
                bindStudentDetails(transaction);
            detailsSheet.show();
        }
    }

    /**
     * Returns the adapter's currently selected transactions.
     */
    public ArrayList<FeeTransaction> getTransactions() {
        return transactionAdapter.getSelectedList();
    }

    /**
     * Clears the adapter's selection and redraws every row.
     */
    public void refreshList() {
        transactionAdapter.clearSelection();
        transactionAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTransactions(ArrayList<FeeTransaction> feeTransactions) {
        // Appends, so pages build up until fetchFees empties the adapter with clearTransactions
        // set.
        transactionAdapter.addTransactions(feeTransactions);

        // Checked after appending: an empty adapter shows the no-transactions text and hides the
        // header.
        if (transactionAdapter.getItemCount() < 1) {
            binding.tvNoTransactions.setVisibility(View.VISIBLE);
            binding.llHeader.setVisibility(View.GONE);
        } else {
            binding.tvNoTransactions.setVisibility(View.GONE);
            binding.llHeader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showBatches(List<? extends BatchList> batchList) {
        batchAdapter.setBatches(batchList);
        // With more than five batches, such as six, the View more toggle appears; with five or
        // fewer it is hidden, and its label restarts at View more.
        viewMoreText.setVisibility(batchList.size() > 5 ? View.VISIBLE : View.GONE);
        viewMoreText.setText(R.string.view_more);
    }

    /**
     * With clearTransactions true, presenter paging is reset and the adapter emptied so the
     * response starts a fresh list; false, used by scrolling, appends the next page. The summary
     * is reloaded either way.
     */
    public final void fetchFees(String startDate, String endDate, boolean clearTransactions) {
        if (clearTransactions) {
            presenter.resetPage();
            transactionAdapter.clearTransactions();
        }

        presenter.loadSummary(startDate, endDate, presenter.getUserId(), selectedBatchIds);
        presenter.loadTransactions(startDate, endDate, presenter.getUserId(), selectedBatchIds);
    }

    public void closeSearchIfOpen() {
        // When the search view is collapsed to its icon, hides the hint and expands it; when it is
        // already open, nothing happens.
        if (binding.searchLayout.searchView.isIconified()) {
            binding.searchLayout.tvSearch.setVisibility(View.GONE);
            binding.searchLayout.searchView.setIconified(false);
        }
    }

    public void showFilterSheet() {
        if (filterSheet != null) {
            filterSheet.show();
        }
    }

    public void dismissDetailsSheet() {
        if (detailsSheet != null)
            detailsSheet.dismiss();
    }

    /**
     * Builds the filter sheet once; its local views are captured by the listeners, while allRadio,
     * viewMoreText and batchesRecycler are kept in fields for later use.
     */
    public final void setupFilterSheet() {
        filterSheet = new BottomSheetDialog(getContext());


        View sheetView = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_payment_filters, null);

        TextView heading = sheetView.findViewById(R.id.tv_heading);
        TextView batchCount = sheetView.findViewById(R.id.tv_batches_count);
        TextView applyFilterText = sheetView.findViewById(R.id.btn_apply_payment_filter);
        TextView selectAllText = sheetView.findViewById(R.id.tv_select_all);
        TextView clearAllBatchText = sheetView.findViewById(R.id.tv_clear_all);
        RadioGroup dateFilterGroup = sheetView.findViewById(R.id.radio_group);
        ImageView closeIcon = sheetView.findViewById(R.id.iv_close);
        LinearLayout batchesFilterLayout = sheetView.findViewById(R.id.ll_batches_filter);

        // The batch section is hidden for students or when there are no batches.
        if (presenter.isStudentRole() || presenter.hasNoBatches()) {
            batchesFilterLayout.setVisibility(View.GONE);
        } else {
            batchesFilterLayout.setVisibility(View.VISIBLE);
        }

        selectAllText.setOnClickListener(v -> onSelectAllClick(selectAllText, v));
        clearAllBatchText.setOnClickListener(v -> onClearAllClick(dateFilterGroup, v));

        // The adapter reports tick changes: the Select all label follows whether all batches are
        // ticked, and the count text follows how many are.
        batchAdapter.setListener(new BatchFilterAdapter.BatchFilterListener() {
            @Override
            public void onAllBatchesSelectionChanged(boolean selectAll) {
                allBatchesSelected = selectAll;
                if (allBatchesSelected) {
                    selectAllText.setText(R.string.deselect_all_caps);
                } else {
                    selectAllText.setText(R.string.select_all_caps);
                }
            }

            @Override
            public void onBatchCountChanged(int batchCountValue) {
                batchCount.setText(DateUtils2.getBatchCountText(requireContext(), batchCountValue));
            }
        });

        batchesRecycler = sheetView.findViewById(R.id.rv_batches);
        batchesRecycler.setNestedScrollingEnabled(false);
        batchesRecycler.setAdapter(batchAdapter);

        viewMoreText = sheetView.findViewById(R.id.tv_view_more_less);

        viewMoreText.setOnClickListener(v -> onViewMoreClick(v));

        allRadio = sheetView.findViewById(R.id.radio_btn_zero);
        RadioButton last7DaysRadio = sheetView.findViewById(R.id.radio_btn_one);
        RadioButton last14DaysRadio = sheetView.findViewById(R.id.radio_btn_two);
        RadioButton customDateRadio = sheetView.findViewById(R.id.radio_btn_three);

        heading.setText(R.string.filter);
        allRadio.setText(R.string.all);
        last7DaysRadio.setText(R.string.last_7_days);
        last14DaysRadio.setText(R.string.last_14_days);
        customDateRadio.setText(R.string.custom_date);

        // Choosing a preset only stores the picked bounds. Nothing is applied or fetched until
        // Apply is pressed. Choosing custom closes the sheet.
        dateFilterGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> onDateFilterChanged(radioGroup, checkedId));
        // A click fires even when custom is already checked, unlike the group's checked-change
        // listener, so tapping it again reopens the date pickers.
        customDateRadio.setOnClickListener(v -> onCustomDateClick(v));

        // Each opening puts the sheet back to the applied state, discarding any staged picks left
        // from a closed sheet.
        filterSheet.setOnShowListener(dialog -> {
            onFilterSheetShow(selectAllText, dateFilterGroup, batchCount, dialog);
        });

        closeIcon.setOnClickListener(v -> onFilterClose(v));
        // Apply commits the staged date preset and the ticked batches together.
        applyFilterText.setOnClickListener(v -> onFilterApply(dateFilterGroup, v));

        filterSheet.setContentView(sheetView);
    }

    public final void setupSearch() {
        // Sets the search field's backing plate to white; the hint then depends on whether name
        // search is enabled.
        binding.searchLayout.searchView.findViewById(com.google.android.material.R.id.search_plate).setBackgroundColor(getResources().getColor(com.otpless.R.color.white));

        if (presenter.isSearchByNameEnabled()) {
            binding.searchLayout.tvSearch.setText(R.string.search_by_course_or_name);
        } else {
            binding.searchLayout.tvSearch.setText(R.string.search_by_course);
        }
        binding.searchLayout.searchView.setOnSearchClickListener(view -> onSearchClick(view));
        binding.searchLayout.searchView.setOnCloseListener(() -> onSearchClose());
        binding.searchLayout.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // An empty query clears the search text held by the presenter through setAuthToken
                // and reloads from the first page with the applied dates. This runs only when the
                // search view has a nonzero width; otherwise an empty query does nothing.
                if (TextUtils.isEmpty(query)) {
                    if (binding.searchLayout.searchView.getWidth() > 0) {
                        presenter.setAuthToken(null);
                        fetchFees(startDateText, endDateText, true);
                        onSelectionChanged(false);
                        refreshList();
                    }
                } else {
                    // Debounce typing before searching
                    searchTimer.cancel();
                    // Debounce: each keystroke cancels the pending task and schedules a new one,
                    // so only a pause of 500 ms lets the latest query run.
                    searchTimer = new Timer();
                    searchTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on the timer's own thread, so the search is posted to
                            // the handler's thread, where the views can be touched.
                            handler.post(() -> searchFor(query));
                        }

                        private void searchFor(String text) {
                            presenter.setAuthToken(text);
                            fetchFees(startDateText, endDateText, true);
                            onSelectionChanged(false);
                            refreshList();
                        }
                    }, 500);
                }
                // Returning true marks the text change as handled.
                return true;
            }
        });
    }

    /**
     * Builds the details sheet once and keeps its views in fields; the two bind methods refill and
     * rewire them for each transaction.
     */
    public final void setupDetailsSheet() {
        detailsSheet = new BottomSheetDialog(getContext());
        View sheetView = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_unpaid_upcoming_details, null);
        nameText = sheetView.findViewById(R.id.tv_name);
        editLayout = sheetView.findViewById(R.id.ll_edit);
        installmentText = sheetView.findViewById(R.id.tv_installment);
        dateText = sheetView.findViewById(R.id.tv_date);
        amountText = sheetView.findViewById(R.id.tv_amount);
        dueDateText = sheetView.findViewById(R.id.tv_due_date);
        notesText = sheetView.findViewById(R.id.tv_notes);
        recordPaymentText = sheetView.findViewById(R.id.tv_record_payment);
        sendReminderText = sheetView.findViewById(R.id.tv_send_reminder);
        payFeesText = sheetView.findViewById(R.id.tv_pay_fees);
        ezCredPayLayout = sheetView.findViewById(R.id.ll_pay_fees_with_ez_cred);

        detailsSheet.setContentView(sheetView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The codes match those passed to startActivityForResult below: 13222 for installments and
        // 4521 for recording a payment both reload on success; results other than OK are ignored.
        if (requestCode == 13222) {
            if (resultCode == Activity.RESULT_OK)
                reloadFees(true);
        } else if (requestCode == 4521) {
            if (resultCode == Activity.RESULT_OK)
                reloadFees(true);
        } else if (requestCode == 776) {
            if (resultCode == Activity.RESULT_OK) {
                PaymentsActivity paymentsActivity = (PaymentsActivity) getActivity();
                paymentsActivity.onFeesPaid();
            }
        }
    }

    /**
     * Resets to the unfiltered state: batches cleared, the radio id back to All, dates null, the
     * list refetched from the first page and the selection cleared.
     */
    public void reloadFees(boolean getNewList) {
        selectedBatchIds.clear();
        checkedFilterId = allRadio.getId();
        // When getNewList is false the summary still loads through fetchFees below; true adds one
        // more summary load ahead of it.
        if (getNewList)
            presenter.loadSummary(null, null, presenter.getUserId(), selectedBatchIds);
        // If "All" is already checked, the dates are cleared here and a full reload is done.
        // Otherwise the radio is checked with no listener of its own attached, the dates are
        // cleared, and the list is cleared and fetched from the first page.
        if (allRadio.isChecked()) {
            startDateText = null;
            endDateText = null;
            fetchFees(null, null, true);
        } else {
            allRadio.setOnCheckedChangeListener(null);
            allRadio.setChecked(true);
            startDateText = null;
            endDateText = null;
            fetchFees(null, null, true);
        }
        // The selection was dropped, so the host is told to disable its filters.
        onSelectionChanged(false);
        refreshList();
    }

    public final void setupClickListeners() {
        // The search icon opens the search field, and the filter label opens the filter sheet.
        binding.searchLayout.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSearchIfOpen();
            }
        });

        binding.tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterSheet();
            }
        });
    }

    private void onViewMoreClick(View v) {
        // Decides by comparing the label with the View more string, then flips the adapter's
        // expansion, so label and adapter stay in step only while both start at View more.
        if (viewMoreText.getText().toString().equals(getString(R.string.view_more))) {
            viewMoreText.setText(R.string.view_less);
        } else {
            viewMoreText.setText(R.string.view_more);
        }

        batchAdapter.toggleExpanded();
    }

    /**
     * Only stages bounds. Presets count back from now: Last 7 days sets the start to now minus 7
     * days and the end to now, so for today D the picked range is D−7 to D, both as yyyy-MM-dd;
     * Last 14 days does the same with 14, and All picks null bounds.
     */
    private void onDateFilterChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.radio_btn_zero:
                pickedStartDateText = null;
                pickedEndDateText = null;
                break;
            case R.id.radio_btn_one:
                startCalendar.setTimeInMillis(System.currentTimeMillis());
                startCalendar.add(Calendar.DAY_OF_YEAR, -7);
                endCalendar.setTimeInMillis(System.currentTimeMillis());
                pickedStartDateText = dateFormat.format(startCalendar.getTime());
                pickedEndDateText = dateFormat.format(endCalendar.getTime());
                break;
            case R.id.radio_btn_two:
                startCalendar.setTimeInMillis(System.currentTimeMillis());
                startCalendar.add(Calendar.DAY_OF_YEAR, -14);
                endCalendar.setTimeInMillis(System.currentTimeMillis());
                pickedStartDateText = dateFormat.format(startCalendar.getTime());
                pickedEndDateText = dateFormat.format(endCalendar.getTime());
                break;
            // Custom only closes the sheet here; the date pickers are opened by its click
            // listener.
            case R.id.radio_btn_three:
                filterSheet.dismiss();
                break;
            default:
                break;
        }
    }

    private void onCustomDateClick(View v) {
        // Batch choices made in the sheet are carried into the custom-date fetch, because the date
        // pickers skip Apply. As there, they replace the applied set, so unticked batches drop out.
        selectedBatchIds.clear();
        selectedBatchIds.addAll(batchAdapter.getSelectedBatchIds());
        // The radio id is carried through both pickers so the custom radio becomes the applied
        // one.
        showStartDatePicker(v.getId());
        filterSheet.dismiss();
    }

    /**
     * Opens on today and allows any day from the epoch up to now; picking a start day leads on to
     * the end picker.
     */
    public final void showStartDatePicker(int checkedRadioButtonId) {
        DatePickerFragment dateFragment = new DatePickerFragment();
        dateFragment.setTitle(getString(R.string.start_date));
        Calendar calendar = Calendar.getInstance();
        dateFragment.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dateFragment.setMinDate(0L);
        dateFragment.setMaxDate(System.currentTimeMillis());
        dateFragment.setListener((year, month, day) -> onStartDatePicked(checkedRadioButtonId, year, month, day));
        dateFragment.show(getFragmentManager(), DatePickerFragment.TAG);
    }

    /**
     * Same range as the start picker; picking the end day is what applies the custom range and
     * fetches.
     */
    public final void showEndDatePicker(int checkedRadioButtonId) {
        DatePickerFragment dateFragment = new DatePickerFragment();
        dateFragment.setTitle(getString(R.string.end_date));
        Calendar calendar = Calendar.getInstance();
        dateFragment.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dateFragment.setMinDate(0L);
        dateFragment.setMaxDate(System.currentTimeMillis());
        dateFragment.setListener((year, month, day) -> onEndDatePicked(checkedRadioButtonId, year, month, day));
        dateFragment.show(getFragmentManager(), DatePickerFragment.TAG);
    }

    /**
     * The flag and label change at once, while the adapter's select or deselect is posted to run
     * after this click returns.
     */
    private void onSelectAllClick(TextView selectAllText, View v) {
        if (allBatchesSelected) {
            new Handler().post(this::deselectAllBatches);

            selectAllText.setText(R.string.select_all_caps);
            allBatchesSelected = false;
        } else {
            new Handler().post(this::selectAllBatches);

            selectAllText.setText(R.string.deselect_all_caps);
            allBatchesSelected = true;
        }
    }

    /**
     * Unticks every batch and moves the staged date radio back to All, which through the group
     * listener clears the picked bounds; the applied filters stay as they are until Apply.
     */
    private void onClearAllClick(RadioGroup dateFilterGroup, View v) {
        batchAdapter.resetFilter();

        checkedFilterId = allRadio.getId();
        try {
            // A failure to check the radio is logged, not thrown.
            dateFilterGroup.check(checkedFilterId);
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }

    private void selectAllBatches() {
        batchAdapter.selectAll();
    }

    private void deselectAllBatches() {
        batchAdapter.deselectAll();
    }

    /**
     * Commits the checked radio, replaces the applied batches wholesale and applies the picked
     * bounds. A custom radio left unchanged keeps the applied custom range, because the picks were
     * seeded from it when the sheet opened. Then the list restarts from page one.
     */
    private void onFilterApply(RadioGroup dateFilterGroup, View v) {
        checkedFilterId = dateFilterGroup.getCheckedRadioButtonId();
        selectedBatchIds.clear();
        selectedBatchIds.addAll(batchAdapter.getSelectedBatchIds());
        startDateText = pickedStartDateText;
        endDateText = pickedEndDateText;
        fetchFees(startDateText, endDateText, true);
        filterSheet.dismiss();
    }

    /**
     * Closing discards staged changes; the next opening restores the applied state.
     */
    private void onFilterClose(View closeIcon) {
        filterSheet.dismiss();
    }

    /**
     * Only year, month and day are set, so the time of day left in the calendar stays, but the
     * yyyy-MM-dd format drops it. The start comes from the start picker, and the batches were
     * copied in onCustomDateClick, so all three are applied and the list restarts from page one.
     */
    private void onEndDatePicked(int checkedRadioButtonId, int year, int month, int day) {
        endCalendar.set(Calendar.YEAR, year);
        endCalendar.set(Calendar.MONTH, month);
        endCalendar.set(Calendar.DAY_OF_MONTH, day);
        startDateText = dateFormat.format(startCalendar.getTime());
        endDateText = dateFormat.format(endCalendar.getTime());
        checkedFilterId = checkedRadioButtonId;
        fetchFees(startDateText, endDateText, true);
    }

    /**
     * Stores the start day and opens the end picker; nothing is applied or fetched until the end
     * date is picked.
     */
    private void onStartDatePicked(int checkedRadioButtonId, int year, int month, int day) {
        startCalendar.set(Calendar.YEAR, year);
        startCalendar.set(Calendar.MONTH, month);
        startCalendar.set(Calendar.DAY_OF_MONTH, day);
        showEndDatePicker(checkedRadioButtonId);
    }

    /**
     * Paging trigger. With the list's bottom at 2400, a viewport height of 800 and a scroll offset
     * of 1600, bottomDelta is 2400 − (800 + 1600) = 0, meaning the scroll view has reached the
     * end.
     */
    private void onListScrolled() {
        int bottomDelta = binding.nestedScrollView.
                findViewById(R.id.rv_unpaid_upcoming).getBottom() - (binding.nestedScrollView.getHeight() + binding.nestedScrollView.getScrollY());
        // Asks for more only at exactly zero, when no load is running and the presenter reports
        // more pages; the list is appended to, not cleared.
        if (bottomDelta == 0 && !presenter.isTransactionsLoading() && presenter.isHasMore()) {
            fetchFees(startDateText, endDateText, false);
        }
    }

    /**
     * Turns off the pull indicator at once, then resets all filters and reloads;
     * showProgressDialog may turn the indicator back on during the load.
     */
    public void onRefresh() {
        binding.swipeRefreshLayout.setRefreshing(false);
        reloadFees(true);
    }

    private void onSearchClick(View v) {
        // The hint is hidden while the search field is open.
        binding.searchLayout.tvSearch.setVisibility(View.GONE);
    }

    private boolean onSearchClose() {
        // Shows the hint again; returning false lets SearchView run its default close handling.
        binding.searchLayout.tvSearch.setVisibility(View.VISIBLE);
        return false;
    }

    private void onFilterSheetShow(TextView selectAllText, RadioGroup dateFilterGroup, TextView batchCount, DialogInterface dialog) {
        // Syncs the Select all label with the current flag.
        if (allBatchesSelected) {
            selectAllText.setText(R.string.deselect_all_caps);
        } else {
            selectAllText.setText(R.string.select_all_caps);
        }

        // Resets the adapter, then restores the applied batch ids, so ticks left from a closed
        // sheet are dropped; when isExpandable reports true the expansion is toggled, and the
        // label is reset to View more below.
        batchAdapter.resetFilter();
        batchAdapter.setSelectedBatchIds(selectedBatchIds);
        if (batchAdapter.isExpandable()) {
            batchAdapter.toggleExpanded();
        }

        // The picks start from the applied bounds, so Apply keeps a custom range; a radio changed
        // by the check below picks its own.
        pickedStartDateText = startDateText;
        pickedEndDateText = endDateText;
        try {
            // If this changes the checked radio, the group listener stages that preset's bounds
            // from now; checking the radio that is already checked fires nothing, so the picks
            // stay equal to the applied bounds.
            dateFilterGroup.check(checkedFilterId);
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
        viewMoreText.setText(R.string.view_more);
        // The count shows the applied batches, not staged ticks.
        batchCount.setText(DateUtils2.getBatchCountText(requireContext(), selectedBatchIds.size()));
    }

    /**
     * Fills the sheet for a student or parent: no relative date and no tutor actions, but a pay
     * button, plus the EMI option when that is active.
     */
    public final void bindStudentDetails(FeeTransaction transaction) {
        nameText.setText(transaction.getTransactionName());
        installmentText.setText(String.format(Locale.getDefault(),
                getString(R.string.installment_number), transaction.getInstalmentNumber()));
        dateText.setVisibility(View.GONE);

        // Uses the transaction's own tax value, whereas the tutor binding takes the tax value from
        // the presenter.
        double total = DateUtils2.calculateTotalAmount(transaction.getDiscountedAmount(),
                transaction.getTaxType(), transaction.getTaxValue());

        amountText.setText(AppUtils.Companion.getInstance().formatTwoDecimals(String.valueOf(total)));
        // Converts the server timestamp to dd/MM/yyyy for display.
        dueDateText.setText(DateUtils3.INSTANCE.convertTimeZoneFormat(transaction.getDueDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy"));
        // Notes appear, with their label prefix, only when the remarks are not empty.
        if (!TextUtils.isEmpty(transaction.getRemarks())) {
            notesText.setVisibility(View.VISIBLE);
            notesText.setText(String.format(Locale.getDefault(), "%s%s",
                    getString(R.string.notes_with_colon), transaction.getRemarks()));
        } else {
            notesText.setVisibility(View.GONE);
        }

        // Hides the tutor actions and shows the pay button with its default label, which the EMI
        // branch may replace.
        editLayout.setVisibility(View.GONE);
        recordPaymentText.setVisibility(View.GONE);
        sendReminderText.setVisibility(View.GONE);
        payFeesText.setVisibility(View.VISIBLE);
        payFeesText.setText(R.string.pay_fees);
        // When the EMI flag equals the YES value, the pay label becomes the full-fee one and the
        // EMI layout is shown with a listener bound to this transaction.
        if (transaction.getEzEMIActive() == AppConstants.TriState.YES.getValue()) {
            payFeesText.setText(R.string.pay_full_fees);
            ezCredPayLayout.setVisibility(View.VISIBLE);
            ezCredPayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    detailsSheet.dismiss();
                    // Only an active instalment goes to the host's EMI payment; otherwise a
                    // message explains this. The sheet closes either way.
                    if (transaction.getIsActive() == AppConstants.TriState.YES.getValue()) {
                        hostListener.payWithEzCred(transaction.getId());
                    } else {
                        showMessage(R.string.you_can_pay_fees_active_instalments_only);
                    }
                }
            });
        } else {
            ezCredPayLayout.setVisibility(View.GONE);
        }

        payFeesText.setOnClickListener(view -> onPayFeeClick(transaction, view));
    }

    @SuppressLint("StringFormatMatches")
    public final void bindTutorDetails(FeeTransaction transaction) {
        nameText.setText(transaction.getStudent().getName());
        installmentText.setText(getString(R.string.installment_name_number, transaction.getTransactionName(), transaction.getInstalmentNumber()));
        // Shows the due date relative to now, at day granularity, for example "in 3 days". A date
        // that doesn't match the server format leaves it empty, and the rest is still bound.
        try {
            dateText.setText(DateUtils.getRelativeTimeSpanString(serverDateFormat.parse(transaction.getDueDate()).getTime(), System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS));
        } catch (ParseException e) {
            e.printStackTrace();
            dateText.setText(null);
        }

        // The tax value comes from the presenter here rather than from the transaction.
        double total = DateUtils2.calculateTotalAmount(transaction.getDiscountedAmount(),
                transaction.getTaxType(), presenter.getTaxValue());

        amountText.setText(AppUtils.Companion.getInstance().formatTwoDecimals(String.valueOf(total)));
        dueDateText.setText(DateUtils3.INSTANCE.convertTimeZoneFormat(transaction.getDueDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy"));
        if (!TextUtils.isEmpty(transaction.getRemarks())) {
            notesText.setVisibility(View.VISIBLE);
            notesText.setText(String.format(Locale.getDefault(), "%s%s",
                    getString(R.string.notes_with_colon), transaction.getRemarks()));
        } else {
            notesText.setVisibility(View.GONE);
        }

        // Listeners are replaced on each bind, so each captures the transaction currently shown.
        editLayout.setOnClickListener(view -> onInstallmentsClick(transaction, view));
        recordPaymentText.setOnClickListener(view -> onRecordPaymentClick(transaction, view));
        sendReminderText.setOnClickListener(view -> onSendReminderClick(transaction, view));
        // Only the pay button is hidden; a fragment only ever uses one of the two bindings, as
        // isStudentParent is read once from its arguments.
        payFeesText.setVisibility(View.GONE);
    }

    /**
     * Opens the installments screen with a FeeRecord carrying only the transaction's user fee id;
     * a successful return reloads the list.
     */
    private void onInstallmentsClick(FeeTransaction transaction, View view) {
        FeeRecord feeRecord = new FeeRecord();
        feeRecord.setId(transaction.getUserFeeId());
        Intent intent = new Intent(getActivity(), PaymentsInstallmentsActivity.class);
        intent.putExtra("param_fee_record", feeRecord);
        startActivityForResult(intent, 13222);
        detailsSheet.dismiss();
    }

    /**
     * Opens the record-payment screen only for an active instalment, passing the transaction;
     * otherwise a message asks to activate it. The sheet closes in both cases.
     */
    private void onRecordPaymentClick(FeeTransaction transaction, View view) {
        if (transaction.getIsActive() == AppConstants.TriState.YES.getValue()) {
            Intent intent = new Intent(getActivity(), RecordPaymentActivity.class);
            intent.putExtra("param_fee_transaction", transaction);
            startActivityForResult(intent, 4521);
        } else {
            showMessage(R.string.make_instalment_active);
        }
        detailsSheet.dismiss();

    }

    /**
     * Sends the reminder through the presenter with the user fee id, the transaction id and the
     * user id, for active instalments only.
     */
    private void onSendReminderClick(FeeTransaction transaction, View view) {
        if (transaction.getIsActive() == AppConstants.TriState.YES.getValue()) {
            presenter.sendReminder(transaction.getUserFeeId(), transaction.getId(), presenter.getUserId());
        } else {
            showMessage(R.string.make_instalment_active);
        }
        detailsSheet.dismiss();
    }

    /**
     * Opens the pay-fees screen with a one-item list holding this transaction, for active
     * instalments only; the sheet closes in both cases.
     */
    private void onPayFeeClick(FeeTransaction transaction, View view) {
        if (transaction.getIsActive() == AppConstants.TriState.YES.getValue()) {
            Intent intent = new Intent(getActivity(), PayFeeActivity.class);
            ArrayList<FeeTransaction> transactions = new ArrayList<>();
            transactions.add(transaction);
            intent.putParcelableArrayListExtra("PARAM_TRANSACTIONS", transactions);
            startActivityForResult(intent, 776);
        } else {
            showMessage(R.string.you_can_pay_fees_active_instalments_only);
        }
        detailsSheet.dismiss();
    }

    /**
     * Callbacks the host activity must provide: enabling its filters, starting an EMI payment for
     * a transaction id, and learning that the screen is set up.
     */
    public interface HostListener {
        void setFiltersEnabled(boolean enable);

        void payWithEzCred(int id);

        void onScreenReady();
    }
}
