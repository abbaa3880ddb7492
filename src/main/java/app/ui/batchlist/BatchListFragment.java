/*
 * Shows a paged list of students, narrowed by a search box and a multi-select batch filter, and
 * opens a student's profile on tap. The injected presenter does the loading: loadBatches either
 * clears the adapter and resets the page for a fresh query, or asks for the next page when the
 * scroll listener reaches the end, and showStudents appends each delivered page. showTotalBatches
 * fills the batch list that the filter dialog edits on a copy; applying it stores the selected ids
 * and reloads from the first page. Typed search is debounced with a Timer and posted back through
 * the handler.
 */
package app.ui.batchlist;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.batch.list.TotalBatchesModel;
import co.valmera.app.data.model.common.deeplink.DeeplinkModel;
import co.valmera.app.ui.tutor.batchdetails.students.StudentListAdapter;
import co.edvin.yaakj.R;

import com.cloudinary.utils.StringUtils;

import app.batchlist.BatchListView;
import app.batchlist.MvpPresenter;
import app.constants.DeeplinkRouter;
import app.constants.ErrorLogger;
import app.mvp.PermissionFragment;
import app.ui.binding.FragmentPaymentsStudentsBinding;
import batch2.BatchSelectAdapter;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class BatchListFragment extends PermissionFragment 
    implements BatchListView
{
    public static final String TAG = BatchListFragment.class.getSimpleName();
    /**
     * Receives every page through addItems, so it holds all pages loaded since the last fresh
     * load.
     */
    public StudentListAdapter batchAdapter;

    @Inject
    public MvpPresenter<BatchListView> presenter24;

    /**
     * Set in onAttach from the host context and cleared in onDestroy.
     */
    public BatchListFragmentListener listener;
    public FragmentPaymentsStudentsBinding binding;

    /**
     * Holds the pending debounced search; first created in setupViews.
     */
    public Timer timer;
    /**
     * Built with the no-argument constructor, so it posts to the thread that created the fragment;
     * timer callbacks use it to get back to that thread.
     */
    public final Handler handler = new Handler();

    /**
     * Batches offered in the filter dialog, with their selected flags; filled by showTotalBatches
     * and replaced on Apply.
     */
    public ArrayList<BatchList> batches = new ArrayList<>();
    /**
     * Ids of the chosen batches as "[id,id]", or null for no batch filter; passed to every
     * loadStudents call.
     */
    public String selectedBatchIds = null;

    public static BatchListFragment newInstance() {
        return new BatchListFragment();
    }
    private void onSearchOpened(View view) {
        binding.searchLayout.tvSearch.setVisibility(View.GONE);
    }
    /**
     * Returning false lets the SearchView run its own close handling after the hint text is shown
     * again.
     */
    private boolean onSearchClosed() {
        binding.searchLayout.tvSearch.setVisibility(View.VISIBLE);
        return false;
    }
    @Override
    public void onPermissionsGranted() {
        loadBatches(true);
        fetchTotalBatches();
        setTouchDisabled(true);
    }
    @Override
    public void showTotalBatches(TotalBatchesModel totalBatchesModel) {
        if (totalBatchesModel == null || totalBatchesModel.getTotalBatches() == null)
            return;

        // Entries are appended to batches rather than replacing them.
        if (totalBatchesModel.getTotalBatches().getBatchesList() != null && totalBatchesModel.getTotalBatches().getBatchesList().size() > 0)
            batches.addAll(totalBatchesModel.getTotalBatches().getBatchesList());

        // The filter controls are shown only once at least one batch exists.
        if (batches.size() > 0) {
            binding.layoutSection.llFilter.setVisibility(View.VISIBLE);
            binding.layoutSection.layoutFilter.setVisibility(View.VISIBLE);
            showFilterButton(true);
        }
    }
    public void expandSearch() {
        if (binding.searchLayout.searchView.isIconified()) {
            binding.searchLayout.tvSearch.setVisibility(View.GONE);
            binding.searchLayout.searchView.setIconified(false);
        }
    }
    public void showBatchFilterDialog() {
        try {
            if (getActivity().isFinishing())
                return;
            final Dialog dialog = new Dialog(getActivity(), R.style.movefilter);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_bottom_sheet_batch_filter);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.show();

            RecyclerView rvBatches = (RecyclerView) dialog.findViewById(R.id.rv_batches);
            TextView tvApply = (TextView) dialog.findViewById(R.id.tv_apply);
            ImageView crossicon = (ImageView) dialog.findViewById(R.id.iv_sheet_cross);
            TextView tvSelectAll = (TextView) dialog.findViewById(R.id.tv_select_all);

            // checkSelected stays true only if every batch is selected, or when batches is empty,
            // in which case the label starts as unselect.
            boolean checkSelected = true;
            for (BatchList item : batches) {
                if (!item.isSelected()) {
                    checkSelected = false;
                    break;
                }
            }
            if (checkSelected)
                tvSelectAll.setText(R.string.unselect_all_caps);
            // The dialog edits a copy made by ErrorLogger.cloneBatchList, so closing it with the cross
            // leaves batches untouched.
            final ArrayList<BatchList> resArrayList = ErrorLogger.cloneBatchList(batches);
            final BatchSelectAdapter adapter = new BatchSelectAdapter(getActivity(), resArrayList);

            rvBatches.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvBatches.setAdapter(adapter);

            tvSelectAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current label decides the toggle: showing select-all selects every row
                    // in the copy and flips the label, otherwise all rows are cleared.
                    if (tvSelectAll.getText().equals(getString(R.string.select_all_caps))) {
                        tvSelectAll.setText(R.string.unselect_all_caps);
                        adapter.setAllSelected(true);
                    } else {
                        tvSelectAll.setText(R.string.select_all_caps);
                        adapter.setAllSelected(false);
                    }
                }
            });

            crossicon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null)
                        dialog.dismiss();
                }
            });

            tvApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Apply adopts the adapter's edited list as the new batches, so the next
                    // dialog starts from these selections.
                    batches = adapter.getBatchList();
                    ArrayList<String> selectedBatchesStr = new ArrayList<>();
                    for (BatchBaseModel batch : batches) {
                        if (batch.isSelected()) {
                            selectedBatchesStr.add(String.valueOf(batch.getBatchId()));
                        }
                    }
                    // Example: batches 3 and 7 selected gives selectedBatchIds "[3,7]"; none
                    // selected gives null.
                    if (selectedBatchesStr.size() > 0) {
                        String list = StringUtils.join(selectedBatchesStr, ",");
                        selectedBatchIds = list;
                        selectedBatchIds = "[" + selectedBatchIds + "]";
                    } else {
                        selectedBatchIds = null;
                    }
                    // The new filter needs a fresh load from the first page.
                    loadBatches(true);
                    if (dialog != null)
                        dialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Any exception here is only printed to the stack trace.
            e.printStackTrace();
        }
    }
    public final void showFilterButton(boolean mShow) {
        // Only the true case does anything; false leaves the title and click listener as they
        // were.
        if (mShow) {
            binding.layoutSection.tvFilterTitle.setText(
                    String.format(getString(R.string.view_pager_batch_details_students)));
            binding.layoutSection.layoutFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showBatchFilterDialog();
                }
            });
        }
    }

    public final void setupSearchToggle() {
        binding.searchLayout.layoutSearchContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandSearch();
            }
        });
    }

    @Override
    public void setupViews(View parentView) {
        setupSearchView();
        showFilterButton(false);

        binding.rvStudents.setHasFixedSize(true);
        binding.rvStudents.setLayoutManager(new LinearLayoutManager(getActivity()));
        batchAdapter = new StudentListAdapter(getActivity(), new ArrayList<>(), 98);
        batchAdapter.setClickListener(new StudentListAdapter.OnStudentItemClickListener() {
            @Override
            public void onStudentClicked(StudentBaseModel baseModel) {
                // A tapped student opens the USER_PROFILE deeplink with the student id and
                // "payments" as parameters, routed for the presenter's user type.
                DeeplinkModel deeplinkModel = new DeeplinkModel();
                deeplinkModel.setScreen("USER_PROFILE");
                deeplinkModel.setParamOne(String.valueOf(baseModel.getId()));
                deeplinkModel.setParamTwo("payments");
                DeeplinkRouter.INSTANCE.routeDeeplink(requireContext(), deeplinkModel, presenter24.getUserType());
            }

            @Override
            public void onParentClicked(StudentBaseModel parentInfo) {

            }
        });
        binding.rvStudents.setAdapter(batchAdapter);
        binding.rvStudents.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Load the next page once the last item is visible
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Example: with 20 items loaded and position 19 visible, 19 + 1 equals 20, so the
                // next page loads unless the presenter is already loading or reports no more
                // pages.
                if (linearLayoutManager.findLastVisibleItemPosition() + 1 == linearLayoutManager.getItemCount()
                        && !presenter24.isLoading() && presenter24.canLoadMore()) {
                    loadBatches(false);
                }
            }
        });

        // The timer must exist before any query text arrives, since onQueryTextChange cancels it
        // first.
        timer = new Timer();
        setupSearchToggle();
    }

    public final void initViews(View mView) {
        // Injection must happen before attachView, as presenter24 stays null until the activity
        // component fills it.
        getActivityComponent().inject(this);
        presenter24.attachView(this);
        setParentView2((ViewGroup) mView);
    }

    public final void setupSearchView() {
        SearchView searchView = binding.searchLayout.searchView;
        View searchPlate = searchView.findViewById(R.id.search_plate);
        int bgColor = getResources().getColor(R.color.white);
        searchPlate.setBackgroundColor(bgColor);
        binding.searchLayout.tvSearch.setText(R.string.search);
        // Opening the search view hides the tvSearch hint and closing it shows it again.
        binding.searchLayout.searchView.setOnSearchClickListener(view -> onSearchOpened(view));
        binding.searchLayout.searchView.setOnCloseListener(() -> onSearchClosed());

        binding.searchLayout.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                final String query = newText;
                if (query == null || query.isEmpty()) {
                    // Clearing the text reloads the unfiltered list only when the search view has
                    // been laid out with a nonzero width.
                    if (binding.searchLayout.searchView.getWidth() > 0) {
                        presenter24.setSearchQuery(null);
                        loadBatches(true);
                    }
                } else {
                    // Debounce typing: search only after 500 ms without further input
                    timer.cancel();
                    // A cancelled Timer rejects new tasks, so a new one is made for each change.
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        private void applySearch(String newText) {
                            presenter24.setSearchQuery(newText);
                            loadBatches(true);
                        }

                        @Override
                        public void run() {
                            // TimerTask.run executes on the Timer's background thread, so the
                            // search is posted to the handler before it touches the presenter and
                            // adapter.
                            handler.post(() -> applySearch(query));
                        }
                    }, 500);
                }
                // Returning true marks each text change as handled; submit returns false so the
                // SearchView applies its default action.
                return true;
            }
        });
    }

    public final void fetchTotalBatches()
    {
        presenter24.loadTotalBatches();
    }
    public final void loadBatches(boolean isFresh) {
        // A fresh load empties the adapter and resets the presenter's page; without it,
        // loadStudents adds the next page to what is shown.
        if (isFresh) {
            batchAdapter.clearItems();
            presenter24.resetPage();
        }
        presenter24.loadStudents(selectedBatchIds);
    }
    @Override
    public void showStudents(ArrayList<StudentBaseModel> studentList) {
        batchAdapter.addItems(studentList);
        // The empty state depends on the adapter's total count, so an empty later page keeps the
        // list visible.
        if (batchAdapter.getItemCount() < 1) {
            binding.llNoStudents.setVisibility(View.VISIBLE);
            binding.llStudentsPresent.setVisibility(View.GONE);
        } else {
            binding.llNoStudents.setVisibility(View.GONE);
            binding.llStudentsPresent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement BatchListFragmentListener, otherwise attaching throws a
        // RuntimeException.
        if (context instanceof BatchListFragmentListener) {
            listener = (BatchListFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPaymentsStudentsBinding.inflate(inflater, container, false);
        // The binding must exist before initViews, which passes its root to setParentView2.
        initViews(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter and drops pending handler posts so a debounced search does not
        // run after destruction.
        if (presenter24 != null) presenter24.detachView();
        listener = null;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Marker with no methods; onAttach only checks that the host implements it.
     */
    public interface BatchListFragmentListener {
    }
}
