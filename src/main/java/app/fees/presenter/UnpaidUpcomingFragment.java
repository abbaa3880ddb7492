/*
 * Shows a paged list of unpaid upcoming fee instalments, with a total amount, a search box and a
 * bottom-sheet filter by date range and batch. It serves either a tutor or a student/parent,
 * chosen by the argument flag. setupViews builds the list adapter, the filter sheet and the
 * details sheet, then asks the presenter for the first page, the summary and the batches. The
 * presenter answers through showTransactions, showUpcomingSummary and showBatches. The applied
 * filter lives in startDate, endDate, selectedBatchIds and selectedRadioId, and every load passes
 * it on; the sheet edits picked copies that only applyFilters commits. Tapping a row fills the
 * details sheet, whose actions open other screens, and a successful result reloads the list after
 * a short delay.
 */
package app.fees.presenter;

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

import app.tutor.feemanagement.BatchFilterAdapter;
import app.tutor.feemanagement.FeeTransactionAdapter;

import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.payments.feerecord.FeeRecord;
import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.data.model.payments.transactions.UpcomingSummaryModel;
import co.valmera.app.ui.student.payfee.PayFeeActivity;
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity;
import co.edvin.yaakj.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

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

import androidx.core.content.ContextCompat;
import app.dialogs.DatePickerFragment;
import profile.tabs.BaseFragment;
import app.ui.binding.UnpaidUpcomingBinding;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.constants.DateUtils2;
import app.constants.DateUtils3;
import app.constants.ErrorLogger;

/**
 * Implements FeesView so the presenter can call back with results, and the adapter's
 * SelectionListener so row selection and taps reach this fragment.
 */
public class UnpaidUpcomingFragment extends BaseFragment implements FeesView
        , FeeTransactionAdapter.SelectionListener {

    /**
     * Filled by UnpaidUpcomingFragmentInjector when setupBinding runs; it is null before that.
     */
    @Inject
    public FeesPresenterContract<FeesView> presenter;

    public UnpaidUpcomingBinding binding;
    public PaymentActionListener listener;
    public FeeTransactionAdapter unpaidAdapter;
    public BottomSheetDialog filterSheet;
    public Calendar startCalendar;
    public Calendar endCalendar;
    public SimpleDateFormat dateFormat;
    public SimpleDateFormat apiDateFormat;
    public BottomSheetDialog detailsSheet;
    public BatchFilterAdapter batchFilterAdapter;
    /**
     * Applied batch filter sent with every fetch. Being a set, repeated ids collapse. Apply and
     * the custom-date path replace its contents rather than merging into them.
     */
    public HashSet<Integer> selectedBatchIds = new HashSet<>();
    /**
     * True while every batch in the filter list is selected; it decides whether the sheet's label
     * reads select all or deselect all.
     */
    public boolean allSelected = false;
    /**
     * Radio option that was last applied; the sheet re-checks it on each open, so an option picked
     * but not applied is discarded.
     */
    public int selectedRadioId;
    /**
     * Applied bounds as yyyy-MM-dd strings, or null for no bound; paging reuses them so later
     * pages match the first.
     */
    public String startDate = null, endDate = null;
    /**
     * These are the bounds of the preset picked in the sheet, copied to startDate and endDate only
     * on apply.
     */
    public String pickedStartDate = null, pickedEndDate = null;
    /**
     * Debounce timer for search. It is replaced after each cancel because a cancelled
     * java.util.Timer cannot schedule new tasks.
     */
    public Timer searchTimer;
    public boolean isStudentParent;

    public TextView payFeesText, sendReminderText, recordPaymentText, notesText,
            dueDateText, amountText, dateText, installmentText, nameText;
    public View editLayout;
    public LinearLayout ezCredPayLayout;
    public TextView viewMoreLessText;
    public RecyclerView batchesRecycler;
    public RadioButton allRadioButton;
    /**
     * Receives search work from the timer thread so the UI update runs on this handler's looper;
     * onDestroy drops its pending posts.
     */
    public final Handler handler = new Handler();

    /**
     * The role flag is stored in the arguments so setupViews can read it back after the fragment
     * is recreated.
     */
    public static UnpaidUpcomingFragment newInstance(boolean isStudent) {
        Bundle args = new Bundle();
        args.putBoolean("param_is_student_parent", isStudent);
        UnpaidUpcomingFragment fragment = new UnpaidUpcomingFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Fetches with no date bounds but with the current batches, without resetting the offset or
     * clearing the adapter; checking "all" then clears the picked dates through onFilterChecked.
     */
    @Override
    public void onPermissionsGranted() {
        presenter.fetchTransactions(null, null, presenter.getTutorId(), selectedBatchIds);
        allRadioButton.setChecked(true);
        setTouchDisabled(true);
    }

    @Override
    public void setupViews(View view) {
        isStudentParent = getArguments().getBoolean("param_is_student_parent");
        // Local-format day strings for the presets and the date pickers, the same shape as the
        // applied bounds.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        apiDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        // The Z in the pattern is a quoted literal, so the zone is not read from the text; the GMT
        // zone makes the parsed time count as UTC.
        apiDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        setupSearch();
        binding.tvTotalLabel.setText(R.string.upcoming_payment);
        unpaidAdapter = new FeeTransactionAdapter(getContext(), new ArrayList<>(),
                this, false, isStudentParent, presenter);
        binding.rvUnpaidUpcoming.setAdapter(unpaidAdapter);
        binding.rvUnpaidUpcoming.setLayoutManager(new LinearLayoutManager(getContext()));

        // Paging is driven by the outer scroll view. Nested scrolling is turned off on the list,
        // so the NestedScrollView does the scrolling and its scroll changes trigger the bottom
        // check.
        binding.nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(this::loadMoreIfAtBottom);
        ViewCompat.setNestedScrollingEnabled(binding.rvUnpaidUpcoming, false);

        batchFilterAdapter = new BatchFilterAdapter();
        setupFilterSheet();
        // Must come after setupFilterSheet, because allRadioButton is only looked up there.
        selectedRadioId = allRadioButton.getId();
        // First page with no date bounds and no offset reset, because the adapter starts empty.
        loadData(null, null, false);

        setupDetailsSheet();

        binding.swipeRefreshLayout.setOnRefreshListener(this::onRefresh);

        searchTimer = new Timer();

        binding.tvFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter_color_primary_14dp, 0);

        // The answer arrives in showBatches and fills the batch list in the filter sheet.
        presenter.fetchBatches(presenter.getTutorId());

        setupClickListeners();
    }

    public final void setupClickListeners() {
        binding.tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterSheet();
            }
        });
        binding.searchLayout.llSearchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandSearch();
            }
        });
    }

    /**
     * Stops the pull spinner at once; showProgressDialog turns it on again if the presenter
     * reports loading.
     */
    public void onRefresh() {
        binding.swipeRefreshLayout.setRefreshing(false);
        refreshList(true);
    }

    public void expandSearch() {
        if (binding.searchLayout.searchView.isIconified()) {
            binding.searchLayout.tvSearch.setVisibility(View.GONE);
            binding.searchLayout.searchView.setIconified(false);
        }
    }

    private void onSearchOpened(View view) {
        binding.searchLayout.tvSearch.setVisibility(View.GONE);
    }

    private boolean onSearchClosed() {
        binding.searchLayout.tvSearch.setVisibility(View.VISIBLE);
        return false;
    }

    /**
     * diff is the list's bottom minus the visible bottom of the scroll view. For example, a list
     * bottom of 3000 with height 1200 and scrollY 1800 gives 0, so the next page is asked for. It
     * only loads when the presenter is not already loading and reports more pages. The offset is
     * not reset, so the rows are appended.
     */
    private void loadMoreIfAtBottom() {
        View view = binding.nestedScrollView.findViewById(R.id.rv_unpaid_upcoming);
        int diff = (view.getBottom() - (binding.nestedScrollView.getHeight() + binding.nestedScrollView.getScrollY()));
        if (diff == 0) {
            if (!presenter.isLoaderShown() && presenter.isHasMore()) {
                loadData(startDate, endDate, false);
            }
        }
    }

    /**
     * With resetPage, the offset and the current rows are cleared first so the new results don't
     * append to the old ones. The list and the total are then fetched with the same bounds and
     * batches.
     */
    public final void loadData(String startDate, String endDate, boolean resetPage) {
        if (resetPage) {
            presenter.resetOffset();
            unpaidAdapter.clearTransactions();
        }
        presenter.fetchTransactions(startDate, endDate, presenter.getTutorId(), selectedBatchIds);
        presenter.fetchSummary(startDate, endDate, presenter.getTutorId(), selectedBatchIds);
    }

    /**
     * Re-syncs the sheet with the applied state each time it opens, dropping any edits left from a
     * closed sheet. The adapter's selection is replaced with selectedBatchIds, and it is redrawn
     * only when that leaves something selected.
     */
    private void onFilterSheetShown(TextView selectAllText, RadioGroup radioGroup,
                                    TextView batchesCountText, DialogInterface dialogInterface) {
        if (allSelected) {
            selectAllText.setText(R.string.deselect_all_caps);
        } else {
            selectAllText.setText(R.string.select_all_caps);
        }
        batchFilterAdapter.clearSelection();
        batchFilterAdapter.setSelectedIds(selectedBatchIds);
        if (batchFilterAdapter.hasSelection()) {
            batchFilterAdapter.notifyDataChanged();
        }
        try {
            // Checking the radio fires onFilterChecked, which recomputes the picked bounds for that
            // option.
            radioGroup.check(selectedRadioId);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        viewMoreLessText.setText(R.string.view_more);
        // The count shows the applied set, not picks from an earlier unapplied visit.
        batchesCountText.setText(DateUtils2.getBatchCountText(requireContext(), selectedBatchIds.size()));
    }

    /**
     * Reads its own label to tell which state it is in, flips it, and has the batch adapter
     * redraw.
     */
    private void toggleViewMore(View view) {
        if (viewMoreLessText.getText().toString().equals(getString(R.string.view_more))) {
            viewMoreLessText.setText(R.string.view_less);
        } else {
            viewMoreLessText.setText(R.string.view_more);
        }
        batchFilterAdapter.notifyDataChanged();
    }

    private void onCustomDateClicked(View view) {
        // The picked batches are copied over now because the custom range loads straight from the
        // end date picker, without going through applyFilters. As there, they replace the set, so
        // batches no longer picked are dropped.
        selectedBatchIds.clear();
        selectedBatchIds.addAll(batchFilterAdapter.getSelectedIds());
        showStartDatePicker();
        filterSheet.dismiss();
    }

    /**
     * Resets only the sheet: batch picks are cleared and "all" is checked, which clears the picked
     * dates through onFilterChecked. Nothing is applied or fetched until apply is tapped.
     */
    private void clearFilters(RadioGroup radioGroup, View view) {
        batchFilterAdapter.clearSelection();
        selectedRadioId = allRadioButton.getId();
        try {
            radioGroup.check(selectedRadioId);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * This sets only the picked bounds. applyFilters applies them and fetches. The day presets
     * span from N days back to now. For example, picking the 7-day option on the 20th gives the
     * range from the 13th to the 20th. The custom option closes the sheet, and its dates come from
     * the pickers.
     */
    private void onFilterChecked(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.radio_btn_zero:
                pickedStartDate = null;
                pickedEndDate = null;
                break;
            case R.id.radio_btn_one:
                startCalendar.setTimeInMillis(System.currentTimeMillis());
                startCalendar.add(Calendar.DAY_OF_YEAR, -7);
                endCalendar.setTimeInMillis(System.currentTimeMillis());
                pickedStartDate = dateFormat.format(startCalendar.getTime());
                pickedEndDate = dateFormat.format(endCalendar.getTime());
                break;
            case R.id.radio_btn_two:
                startCalendar.setTimeInMillis(System.currentTimeMillis());
                startCalendar.add(Calendar.DAY_OF_YEAR, -14);
                endCalendar.setTimeInMillis(System.currentTimeMillis());
                pickedStartDate = dateFormat.format(startCalendar.getTime());
                pickedEndDate = dateFormat.format(endCalendar.getTime());
                break;
            case R.id.radio_btn_three:
                filterSheet.dismiss();
                break;
        }
    }

    /**
     * The only point where the sheet's picks become the applied filter; it then reloads from the
     * first page.
     */
    private void applyFilters(RadioGroup radioGroup, View view) {
        selectedRadioId = radioGroup.getCheckedRadioButtonId();
        selectedBatchIds.clear();
        selectedBatchIds.addAll(batchFilterAdapter.getSelectedIds());
        startDate = pickedStartDate;
        endDate = pickedEndDate;
        loadData(startDate, endDate, true);
        filterSheet.dismiss();
    }

    /**
     * Closes without applying; the next open restores the applied state.
     */
    private void closeFilters(View view) {
        filterSheet.dismiss();
    }

    /**
     * filterSheet is null only until setupFilterSheet has run.
     */
    public void showFilterSheet() {
        if (filterSheet != null) {
            filterSheet.show();
        }
    }

    /**
     * When refreshSummary is true, an extra unbounded fetch is made. If "all" is not checked,
     * checking it fires onFilterChecked, which clears the picked dates; the applied dates are
     * cleared too, and the list is then reloaded from the first page as on the other path.
     */
    public void refreshList(boolean refreshSummary) {
        if (refreshSummary) {
            presenter.fetchSummary(null, null, presenter.getTutorId(), selectedBatchIds);
        }

        if (allRadioButton.isChecked()) {
            startDate = null;
            endDate = null;
            loadData(null, null, true);
        } else {
            allRadioButton.setChecked(true);
            startDate = null;
            endDate = null;
            loadData(null, null, true);
        }
        // The host's loading flag and the row selection are cleared, because the rows they
        // referred to have been reloaded.
        listener.setLoading(false);
        refreshAdapter();
    }

    /**
     * Drops the selected rows and redraws, so no selection survives a reload.
     */
    public void refreshAdapter() {
        unpaidAdapter.clearSelection();
        unpaidAdapter.notifyDataSetChanged();
    }

    public void dismissDetailsSheet() {
        if (detailsSheet != null) {
            detailsSheet.dismiss();
        }
    }

    /**
     * Opens at today and cannot go past today. Only year, month and day are set on startCalendar,
     * so it keeps its earlier time of day. Picking a date chains to the end picker, and nothing
     * loads until the end date is picked.
     */
    public final void showStartDatePicker() {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.setTitle(getString(R.string.start_date));
        Calendar calendar = Calendar.getInstance();
        datePickerFragment.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerFragment.setMaxDate(System.currentTimeMillis());
        datePickerFragment.setListener((year, month, dayOfMonth) -> {
            startCalendar.set(Calendar.YEAR, year);
            startCalendar.set(Calendar.MONTH, month);
            startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            showEndDatePicker();
        });
        datePickerFragment.show(getFragmentManager(), DatePickerFragment.TAG);
    }

    /**
     * On a pick, both calendars are formatted as yyyy-MM-dd, become the applied bounds and reload
     * from the first page. If this picker is left without a pick, the bounds stay as they were,
     * though the batch set was already replaced in onCustomDateClicked.
     */
    public final void showEndDatePicker() {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.setTitle(getString(R.string.end_date));
        Calendar calendar = Calendar.getInstance();
        datePickerFragment.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerFragment.setMaxDate(System.currentTimeMillis());
        datePickerFragment.setListener((year, month, dayOfMonth) -> {
            endCalendar.set(Calendar.YEAR, year);
            endCalendar.set(Calendar.MONTH, month);
            endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            startDate = dateFormat.format(startCalendar.getTime());
            endDate = dateFormat.format(endCalendar.getTime());
            loadData(startDate, endDate, true);
        });
        datePickerFragment.show(getFragmentManager(), DatePickerFragment.TAG);
    }

    /**
     * The pull-to-refresh spinner doubles as the loading indicator; the checks skip a redundant
     * state change.
     */
    @Override
    public void showProgressDialog() {
        if (!binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Rows the user has ticked in the list, as kept by the adapter.
     */
    public ArrayList<FeeTransaction> getSelectedTransactions() {
        return unpaidAdapter.getSelectedList();
    }

    /**
     * Built once. Its views are captured by the listeners below, which route sheet events to the
     * handlers above. The batch section is hidden when the presenter reports canFilterBatches or
     * isSingleBatch as true.
     */
    public final void setupFilterSheet() {
        filterSheet = new BottomSheetDialog(getContext());
        final View layout = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_payment_filters, null);

        TextView titleText = layout.findViewById(R.id.tv_heading);
        TextView batchesCountText = layout.findViewById(R.id.tv_batches_count);
        TextView applyButton = layout.findViewById(R.id.btn_apply_payment_filter);
        TextView selectAllText = layout.findViewById(R.id.tv_select_all);
        TextView clearAllText = layout.findViewById(R.id.tv_clear_all);
        RadioGroup radioGroup = layout.findViewById(R.id.radio_group);
        ImageView closeIcon = layout.findViewById(R.id.iv_close);
        LinearLayout batchesFilterLayout = layout.findViewById(R.id.ll_batches_filter);
        if (presenter.canFilterBatches() || presenter.isSingleBatch()) {
            batchesFilterLayout.setVisibility(View.GONE);
        } else {
            batchesFilterLayout.setVisibility(View.VISIBLE);
        }

        selectAllText.setOnClickListener(new View.OnClickListener() {

            private void selectAllBatches() {
                batchFilterAdapter.selectAll();
            }

            private void deselectAllBatches() {
                batchFilterAdapter.deselectAll();
            }

            // While every batch is selected (the label reads deselect all) a tap deselects them
            // all, else it selects them all. The adapter work is posted so that it runs after
            // this click returns.
            @Override
            public void onClick(View view) {
                if (allSelected) {
                    new Handler().post(this::deselectAllBatches);
                    selectAllText.setText(R.string.select_all_caps);
                    allSelected = false;
                } else {
                    new Handler().post(this::selectAllBatches);
                    selectAllText.setText(R.string.deselect_all_caps);
                    allSelected = true;
                }
            }
        });
        clearAllText.setOnClickListener(view -> clearFilters(radioGroup, view));
        // Keeps allSelected and the label in step when single batches are ticked. The count shows
        // the live picks, while selectedBatchIds stays unchanged until apply.
        batchFilterAdapter.setBatchFilterListener(new BatchFilterAdapter.BatchFilterListener() {
            @Override
            public void onAllSelectionChanged(boolean isAllSelected) {
                allSelected = isAllSelected;
                if (isAllSelected) {
                    selectAllText.setText(R.string.deselect_all_caps);
                } else {
                    selectAllText.setText(R.string.select_all_caps);
                }
            }

            @Override
            public void onBatchCountChanged(int selectedBatchCount) {
                batchesCountText.setText(DateUtils2.getBatchCountText(requireContext(), selectedBatchCount));
            }
        });

        batchesRecycler = layout.findViewById(R.id.rv_batches);
        batchesRecycler.setNestedScrollingEnabled(false);
        batchesRecycler.setAdapter(batchFilterAdapter);

        viewMoreLessText = layout.findViewById(R.id.tv_view_more_less);
        viewMoreLessText.setOnClickListener(this::toggleViewMore);

        // Kept as a field because refreshList, onPermissionsGranted and clearFilters check it
        // outside the sheet.
        allRadioButton = layout.findViewById(R.id.radio_btn_zero);
        RadioButton lastWeekRadio = layout.findViewById(R.id.radio_btn_one);
        RadioButton last2WeeksRadio = layout.findViewById(R.id.radio_btn_two);
        RadioButton customRadio = layout.findViewById(R.id.radio_btn_three);

        titleText.setText(R.string.filter);
        allRadioButton.setText(R.string.all);
        lastWeekRadio.setText(R.string.last_7_days);
        last2WeeksRadio.setText(R.string.last_14_days);
        customRadio.setText(R.string.custom_date);

        // This listener changes only the picked bounds. The applied radio is stored on apply.
        radioGroup.setOnCheckedChangeListener(this::onFilterChecked);

        // A tap on the custom option runs this even when it is already checked, when no check
        // change fires, so the pickers can be reopened.
        customRadio.setOnClickListener(this::onCustomDateClicked);

        // Runs on every show, not just the first, so each opening starts from the applied state.
        filterSheet.setOnShowListener(dialogInterface -> onFilterSheetShown(selectAllText, radioGroup, batchesCountText, dialogInterface));

        closeIcon.setOnClickListener(this::closeFilters);

        applyButton.setOnClickListener(view -> applyFilters(radioGroup, view));

        filterSheet.setContentView(layout);
    }

    /**
     * Forwards the adapter's loading state to the host activity.
     */
    @Override
    public void onSelectionChanged(boolean loading) {
        listener.setLoading(loading);
    }

    /**
     * Each page is appended. The empty message depends on the adapter's total, so an empty later
     * page keeps the earlier rows visible.
     */
    @Override
    public void showTransactions(ArrayList<FeeTransaction> response) {
        unpaidAdapter.addTransactions(response);
        if (unpaidAdapter.getItemCount() < 1) {
            binding.tvNoTransactions.setVisibility(View.VISIBLE);
            binding.llHeader.setVisibility(View.GONE);
        } else {
            binding.tvNoTransactions.setVisibility(View.GONE);
            binding.llHeader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The summary's amount is passed as a string to the currency formatter.
     */
    @Override
    public void showUpcomingSummary(UpcomingSummaryModel response) {
        binding.tvTotalAmount.setText(AppUtils.Companion.getInstance().formatCurrency(String.valueOf(response.getUpcomingSummary().getAmount()), 0));
    }

    /**
     * Sets the search plate's background and picks the hint text by presenter.isSearchByName. The
     * listeners swap the hint label with the open search field.
     */
    public final void setupSearch() {
        binding.searchLayout.searchView.findViewById(com.google.android.material.R.id.search_plate)
                .setBackgroundColor(getResources().getColor(com.otpless.R.color.white));
        if (presenter.isSearchByName()) {
            binding.searchLayout.tvSearch.setText(R.string.search_by_course_or_name);
        } else {
            binding.searchLayout.tvSearch.setText(R.string.search_by_course);
        }
        binding.searchLayout.searchView.setOnSearchClickListener(this::onSearchOpened);
        binding.searchLayout.searchView.setOnCloseListener(this::onSearchClosed);
        binding.searchLayout.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            // Clearing the text resets the search filter and reloads at once, but only while the
            // search view has a width above zero. Other text restarts a 500 ms debounce: typing
            // "a" then "b" quickly cancels the first task, so one search for "ab" runs 500 ms
            // after the last key.
            @Override
            public boolean onQueryTextChange(String newText) {
                if (TextUtils.isEmpty(newText)) {
                    if (binding.searchLayout.searchView.getWidth() > 0) {
                        presenter.setCaretakerId(null);
                        refreshList(false);
                    }
                } else {
                    searchTimer.cancel();
                    searchTimer = new Timer();
                    searchTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The TimerTask runs on the timer's own thread, so the search is
                            // posted to handler before it touches the presenter and the views.
                            handler.post(this::search);
                        }

                        private void search() {
                            presenter.setCaretakerId(newText);
                            // Passing false skips the extra unbounded summary fetch. The reload
                            // also resets the date bounds to "all", keeping only the batches and
                            // the search text.
                            refreshList(false);
                        }
                    }, 500);
                }
                return true;
            }
        });
    }

    /**
     * The order matters: injection fills presenter, then the fragment attaches as its view.
     */
    public final void setupBinding(View view) {
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setParentView((ViewGroup) view);
    }

    /**
     * Inflates the binding and wires the presenter before the root view is handed back.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = UnpaidUpcomingBinding.inflate(inflater, container, false);
        setupBinding(binding.getRoot());
        return binding.getRoot();
    }

    /**
     * The host activity must implement PaymentActionListener; any other host makes attach throw a
     * RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PaymentActionListener) {
            listener = (PaymentActionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Detaches from the presenter and drops the host and any search posts still pending on
     * handler.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        listener = null;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Batches go to the filter adapter. The view more/less toggle shows only above five: six
     * batches show it, five hide it.
     */
    @Override
    public void showBatches(List<? extends BatchList> batches) {
        batchFilterAdapter.setBatches(batches);
        // set the view more/less button visibility
        viewMoreLessText.setVisibility(batches.size() > 5 ? View.VISIBLE : View.GONE);
        viewMoreLessText.setText(R.string.view_more);
    }

    /**
     * Built once; the bind methods refill these shared views and reset their listeners for each
     * tapped transaction.
     */
    public final void setupDetailsSheet() {
        detailsSheet = new BottomSheetDialog(getContext());
        final View layout = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_unpaid_upcoming_details, null);

        nameText = layout.findViewById(R.id.tv_name);
        editLayout = layout.findViewById(R.id.ll_edit);
        installmentText = layout.findViewById(R.id.tv_installment);
        dateText = layout.findViewById(R.id.tv_date);
        amountText = layout.findViewById(R.id.tv_amount);
        dueDateText = layout.findViewById(R.id.tv_due_date);
        notesText = layout.findViewById(R.id.tv_notes);
        recordPaymentText = layout.findViewById(R.id.tv_record_payment);
        sendReminderText = layout.findViewById(R.id.tv_send_reminder);
        payFeesText = layout.findViewById(R.id.tv_pay_fees);
        ezCredPayLayout = layout.findViewById(R.id.ll_pay_fees_with_ez_cred);

        detailsSheet.setContentView(layout);
    }

    /**
     * A due date that fails to parse is logged and leaves the relative date empty; the rest of the
     * sheet is still bound to the tapped transaction.
     */
    @Override
    public void onTransactionClicked(FeeTransaction transaction) {
        if (detailsSheet != null) {
            if (!isStudentParent) {
                bindTutorDetails(transaction);
            } else {
                bindStudentDetails(transaction);
            }
            detailsSheet.show();
        }
    }

    /**
     * Student/parent view. The total uses the transaction's own tax value, and the due date is
     * reformatted from the API pattern to dd/MM/yyyy. The tutor-only actions are hidden. The extra
     * pay layout appears only when getEzEMIActive equals the TriState YES value.
     */
    public final void bindStudentDetails(FeeTransaction transaction) {
        nameText.setText(transaction.getTransactionName());
        installmentText.setText(getString(R.string.installment_number, transaction.getInstalmentNumber()));
        dateText.setVisibility(View.GONE);
        double totalAmount = DateUtils2.calculateTotalAmount(transaction.getDiscountedAmount(),
                transaction.getTaxType(), transaction.getTaxValue());
        amountText.setText(AppUtils.Companion.getInstance().formatTwoDecimals(String.valueOf(totalAmount)));
        dueDateText.setText(DateUtils3.INSTANCE.convertTimeZoneFormat(transaction.getDueDate(),
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy"));
        if (!TextUtils.isEmpty(transaction.getRemarks())) {
            notesText.setVisibility(View.VISIBLE);
            notesText.setText(String.format(Locale.getDefault(), "%s%s", getString(R.string.notes_with_colon), transaction.getRemarks()));
        } else {
            notesText.setVisibility(View.GONE);
        }

        editLayout.setVisibility(View.GONE);
        recordPaymentText.setVisibility(View.GONE);
        sendReminderText.setVisibility(View.GONE);
        // Reset first because the sheet's views are reused; the next lines only change it for the
        // extra pay case.
        payFeesText.setText(R.string.pay_fees);
        if (transaction.getEzEMIActive() == AppConstants.TriState.YES.getValue()) {
            payFeesText.setText(R.string.pay_full_fees);
            ezCredPayLayout.setVisibility(View.VISIBLE);
            ezCredPayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    detailsSheet.dismiss();
                    // Only an active instalment is passed to the host by id; others show a
                    // message. The sheet is dismissed either way.
                    if (transaction.getIsActive() == AppConstants.TriState.YES.getValue()) {
                        listener.onPayFullFees(transaction.getId());
                    } else {
                        showMessage(R.string.you_can_pay_fees_active_instalments_only);
                    }
                }
            });
        } else {
            ezCredPayLayout.setVisibility(View.GONE);
        }
        payFeesText.setVisibility(View.VISIBLE);
        payFeesText.setOnClickListener(view -> openPayFees(transaction, view));
    }

    /**
     * Tutor view. The name comes from the student, the total uses presenter.getTaxValue() instead
     * of the transaction's own value, and the action rows are wired to this transaction while the
     * pay button is hidden.
     */
    @SuppressLint("StringFormatMatches")
    public final void bindTutorDetails(FeeTransaction transaction) {
        nameText.setText(transaction.getStudent().getName());
        installmentText.setText(getString(R.string.installment_name_number, transaction.getTransactionName(),
                transaction.getInstalmentNumber()));
        dateText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSecondaryText));
        // A due date that doesn't match apiDateFormat leaves this text empty, and the rest is
        // still bound.
        try {
            // Shown relative to now at whole-day resolution, so a due date three days out reads as
            // in 3 days.
            dateText.setText(DateUtils.getRelativeTimeSpanString(apiDateFormat.parse(transaction.getDueDate()).getTime(),
                    System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS));
        } catch (ParseException e) {
            e.printStackTrace();
            dateText.setText(null);
        }
        double totalAmount = DateUtils2.calculateTotalAmount(transaction.getDiscountedAmount(),
                transaction.getTaxType(), presenter.getTaxValue());
        amountText.setText(AppUtils.Companion.getInstance().formatTwoDecimals(String.valueOf(totalAmount)));
        dueDateText.setText(DateUtils3.INSTANCE.convertTimeZoneFormat(transaction.getDueDate(),
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy"));
        if (!TextUtils.isEmpty(transaction.getRemarks())) {
            notesText.setVisibility(View.VISIBLE);
            notesText.setText(String.format(Locale.getDefault(), "%s%s", getString(R.string.notes_with_colon), transaction.getRemarks()));
        } else {
            notesText.setVisibility(View.GONE);
        }

        editLayout.setOnClickListener(view -> openInstalments(transaction, view));
        recordPaymentText.setOnClickListener(view -> openRecordPayment(transaction, view));
        sendReminderText.setOnClickListener(view -> sendReminder(transaction, view));
        payFeesText.setVisibility(View.GONE);
    }


    /**
     * Sends only for an active instalment, else shows a message; the sheet closes in both cases.
     */
    private void sendReminder(FeeTransaction transaction, View view) {
        if (transaction.getIsActive() == AppConstants.TriState.YES.getValue()) {
            presenter.sendReminder(transaction.getUserFeeId(), transaction.getId(), presenter.getTutorId());
        } else {
            showMessage(R.string.make_instalment_active);
        }
        detailsSheet.dismiss();
    }

    /**
     * Sends a FeeRecord that holds only the fee id. The result comes back under request code 13222
     * in onActivityResult.
     */
    private void openInstalments(FeeTransaction transaction, View view) {
        FeeRecord feeRecord = new FeeRecord();
        feeRecord.setId(transaction.getUserFeeId());
        Intent intent = new Intent(getActivity(), PaymentsInstallmentsActivity.class);
        intent.putExtra("param_fee_record", feeRecord);
        startActivityForResult(intent, 13222);
        detailsSheet.dismiss();
    }

    /**
     * Only active instalments open the record screen; its result comes back under code 4521.
     */
    private void openRecordPayment(FeeTransaction transaction, View view) {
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
     * Wraps the single transaction in a list, because the pay screen takes a list extra. Its
     * result comes back under code 776.
     */
    private void openPayFees(FeeTransaction transaction, View view) {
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
     * With RESULT_OK, codes 13222 and 4521 trigger refreshList(true) after 750 ms, which resets
     * the filter and reloads from the first page. Code 776 tells the host, which must be a
     * PaymentsActivity for the cast, that fees were paid. Other codes and cancelled results are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 13222) {
            if (resultCode == Activity.RESULT_OK) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshList(true);
                    }
                }, 750);
            }
        } else if (requestCode == 4521) {
            if (resultCode == Activity.RESULT_OK) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshList(true);
                    }
                }, 750);
            }
        } else if (requestCode == 776) {
            if (resultCode == Activity.RESULT_OK) {
                ((PaymentsActivity) getActivity()).onFeesPaid();
            }
        }
    }

    /**
     * Contract the host activity must meet: a loading flag and the pay-full-fees action by
     * transaction id.
     */
    public interface PaymentActionListener {
        void setLoading(boolean load);

        void onPayFullFees(int id);
    }
}
