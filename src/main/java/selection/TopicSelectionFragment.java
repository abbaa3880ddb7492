/*
 * Fragment that shows a searchable single-choice list of Selectable items through
 * SelectableAdapter. One of the newInstance factories packs the list and flags into arguments.
 * onCreateView reads them back, and setupViews builds the adapter, fills the views and then calls
 * readyListener, after which the pass-through setters and getSelectedItem can reach the adapter.
 * The fragment's selectables list is the adapter's full list, so replaceSelectables and
 * addSelectable change it in place and only notify. Search text goes to the adapter's filter. When
 * created with the listener flag, the fragment also acts as the adapter's empty-state listener.
 */
package selection;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.valmera.app.data.model.tests.Topic;
import co.valmera.app.ui.base.Selectable;
import co.edvin.yaakj.R;

import java.util.ArrayList;

import app.mvp.PermissionFragment;

import app.ui.binding.SelectItemBinding2;

import app.dialog.callback.RetryCallback;

public class TopicSelectionFragment extends PermissionFragment implements SelectableAdapter.EmptyStateListener {

    public static final String TAG = TopicSelectionFragment.class.getSimpleName();
    private static final String PARAM_SELECTABLE_LIST = "param_selectable_list";
    private static final String PARAM_IS_TEST_SELECTION = "param_is_test_selection";
    private static final String PARAM_SHOW_DONE_BUTTON = "param_show_done_button";
    private static final String PARAM_SHOW_ASSIGN_FLAG="param_show_assign";
    private static final String PARAM_SET_LISTENER="param_set_listner";
    private static final String PARAM_IS_FEE_STRUCTURE_SELECTION = "PARAM_IS_FEE_STRUCTURE_SELECTION";
    private static final String PARAM_TO_SHOW_HEADER = "PARAM_TO_SHOW_HEADER";
    private static final String PARAM_HEADER_TEXT = "PARAM_HEADER_TEXT";

    private boolean showAssign=false;
    private boolean setListener=false;
    private boolean feeStructureSelection = false;
    private boolean showHeader = false;
    private String headerText = null;

    private EzEmiListener easyEmiListener;

    /**
     * Kept once set, and handed to the adapter as the object of its full list, so every change
     * made here is a change to the adapter's data.
     */
    private ArrayList<Selectable> selectables;
    private ArrayList<Topic> topics;
    private SelectableAdapter adapter;
    private RetryCallback readyListener;
    private RetryCallback backListener;
    private boolean testSelection;
    private boolean showDoneButton;
    private SelectItemBinding2 binding;

    public void setEzEmiListener(EzEmiListener easyEmiListener) {
        this.easyEmiListener = easyEmiListener;
    }

    public TopicSelectionFragment() {
    }

    /**
     * The only factory that stores the listener flag; the others leave it out, so onCreateView
     * reads false and the adapter gets no empty-state listener.
     */
    public static TopicSelectionFragment newInstanceWithListener(boolean setListener, ArrayList<? extends Parcelable> selectables, boolean testSelection, boolean showDoneButton) {
        TopicSelectionFragment fragment = new TopicSelectionFragment();
        Bundle args = new Bundle();
        args.putBoolean(PARAM_SET_LISTENER, setListener);
        args.putParcelableArrayList(PARAM_SELECTABLE_LIST, selectables);
        args.putBoolean(PARAM_IS_TEST_SELECTION, testSelection);
        args.putBoolean(PARAM_SHOW_DONE_BUTTON, showDoneButton);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves out the assign, fee structure and header arguments, which onCreateView then reads as
     * false and null.
     */
    public static TopicSelectionFragment newInstance(ArrayList<? extends Parcelable> selectables, boolean testSelection, boolean showDoneButton) {
        TopicSelectionFragment fragment = new TopicSelectionFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(PARAM_SELECTABLE_LIST, selectables);
        args.putBoolean(PARAM_IS_TEST_SELECTION, testSelection);
        args.putBoolean(PARAM_SHOW_DONE_BUTTON, showDoneButton);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Delegates with fee structure selection and the header turned off and no header text.
     */
    public static TopicSelectionFragment newInstanceWithAssign(ArrayList<? extends Parcelable> selectables, boolean testSelection, boolean showDoneButton, boolean showAssign) {
        return newInstanceWithHeader(selectables, testSelection, showDoneButton, showAssign,false, false, null);
    }

    /**
     * Only this path can turn on fee structure mode and the header. For example, passing true for
     * both with a null headerText shows the header with the default EMI prompt string.
     */
    public static TopicSelectionFragment newInstanceWithHeader(ArrayList<? extends Parcelable> selectables, boolean testSelection, boolean showDoneButton, boolean showAssign, boolean feeStructureSelection, boolean showHeader, String headerText) {
        TopicSelectionFragment fragment = new TopicSelectionFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(PARAM_SELECTABLE_LIST, selectables);
        args.putBoolean(PARAM_IS_TEST_SELECTION, testSelection);
        args.putBoolean(PARAM_SHOW_DONE_BUTTON, showDoneButton);
        args.putBoolean(PARAM_SHOW_ASSIGN_FLAG, showAssign);
        args.putBoolean(PARAM_IS_FEE_STRUCTURE_SELECTION, feeStructureSelection);
        args.putBoolean(PARAM_TO_SHOW_HEADER, showHeader);
        args.putString(PARAM_HEADER_TEXT, headerText);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs setupViews to have run first, because adapter is null before then. Refills the
     * field's list in place, so it stays the list the adapter copies the items into.
     */
    public void setSelectables(ArrayList<Selectable> selectables) {
        // The copy is taken before the clear, so passing this.selectables itself does not empty
        // it; replaceItems then refills that same list again and updates the shown rows.
        ArrayList<Selectable> items = new ArrayList<>(selectables);
        this.selectables.clear();
        this.selectables.addAll(items);
        adapter.replaceItems(items);
        toggleEmptyView();
    }

    /**
     * Called by the adapter after each filter result with no matches, and only when the adapter
     * was built with this fragment as its listener.
     */
    @Override
    public void onEmpty() {
        binding.tvNoItems.setVisibility(View.VISIBLE);
    }

    public void onBackClicked() {
        if (backListener != null)
            backListener.onRetry();
    }

    public void expandSearch() {
        if (binding.llSearch.searchView.isIconified()) {
            binding.llSearch.searchTitle.setVisibility(View.GONE);
            binding.llSearch.searchView.setIconified(false);
        }
    }

    private void onSearchOpened(View v) {
        binding.llSearch.searchTitle.setVisibility(View.GONE);
    }

    /**
     * Returning false lets SearchView carry out its own close handling after the title is shown
     * again.
     */
    private boolean onSearchClosed() {
        binding.llSearch.searchTitle.setVisibility(View.VISIBLE);
        toggleEmptyView();

        return false;
    }

    public void clearSelection() {
        if (adapter != null) {
            adapter.clearSelection();
        }
    }

    @Override
    public void onNotEmpty() {
        binding.tvNoItems.setVisibility(View.GONE);
    }

    /**
     * Works only after setupViews. Because the adapter holds this same list as its full list,
     * notifying is enough for it to see the new contents, without copying.
     */
    public void replaceSelectables(ArrayList<? extends Selectable> updatedList) {
        selectables.clear();
        selectables.addAll(updatedList);
        adapter.notifyDataSetChanged();
        toggleEmptyView();
    }

    @Override
    public void setupViews(View v) {
        setupSearch();
        binding.rvList.setHasFixedSize(true);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // showAssign is passed as the adapter's enabled flag, and the fragment registers as the
        // empty-state listener only when the listener flag was set.
        if(setListener)
            adapter = new SelectableAdapter(getActivity(), selectables, showAssign, this);
        else
            adapter = new SelectableAdapter(getActivity(), selectables, showAssign);

        // Both modes must be set before setAdapter so the first view holders are created with the
        // right layout and views.
        adapter.setTestSelection(testSelection);
        adapter.setFeeStructureMode(feeStructureSelection);
        binding.rvList.setAdapter(adapter);
        toggleEmptyView();

        if (showDoneButton)
            binding.llBtnDone.setVisibility(View.VISIBLE);
        else
            binding.llBtnDone.setVisibility(View.GONE);

        // Fires only after the adapter exists, so a callback can safely call setPreviewListener,
        // setSelectionListener or selectItem.
        if (readyListener != null)
            readyListener.onRetry();

        // The header appears only for fee structure selection with the header flag on; an empty
        // headerText falls back to a string resource, and taps go to the EMI listener if one is
        // set.
        if (feeStructureSelection && showHeader) {
            binding.llZenteLixLearnMore.getRoot().setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(headerText)) {
                headerText = getString(R.string.enable_ezcred_easy_emi_option);
            }
            binding.llZenteLixLearnMore.learnMoreText.setText(headerText);

            binding.llZenteLixLearnMore.learnMoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (easyEmiListener != null) easyEmiListener.onEzEmiClicked();
                }
            });
        }

        bindClickListeners();
    }

    public void setBackListener(RetryCallback backListener) {
        this.backListener = backListener;
    }

    public void setReadyListener(RetryCallback readyListener) {
        this.readyListener = readyListener;
    }

    /**
     * Like setSelectionListener and getSelectedItem, this uses the adapter without a null check,
     * so it needs setupViews to have run.
     */
    public void setPreviewListener(SelectableAdapter.PreviewListener previewListener) {
        adapter.setPreviewListener(previewListener);
    }

    public void selectItem(Selectable selectable) {
        if (adapter != null) {
            adapter.selectItem(selectable);
        }
    }

    /**
     * Inserts at index 0, so the new item becomes the top row.
     */
    public void addSelectable(Selectable selectable) {
        selectables.add(0, selectable);
        adapter.notifyDataSetChanged();
        toggleEmptyView();
    }

    /**
     * Checks the full list, not the search matches; while a search is active, the matches' own
     * empty state comes through onEmpty and onNotEmpty.
     */
    private void toggleEmptyView() {
        if (selectables.size() == 0) {
            binding.tvNoItems.setVisibility(View.VISIBLE);
        } else {
            binding.tvNoItems.setVisibility(View.GONE);
        }
    }

    /**
     * Setting the query to an empty string without submitting fires onQueryTextChange, which
     * resets the adapter to the full list; clearing focus and iconifying then collapse the search
     * view.
     */
    private void clearSearch() {
        binding.llSearch.searchView.setQuery("", false);
        binding.llSearch.searchView.clearFocus();
        binding.llSearch.searchView.setIconified(true);
    }

    public void setSelectionListener(SelectableAdapter.SelectionListener selectionListener) {
        adapter.setSelectionListener(selectionListener);
    }

    public Selectable getSelectedItem() {
        return adapter.getSelectedItem();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = SelectItemBinding2.inflate(inflater, container, false);
        // Reading the arguments here rather than in onCreate means they are read again each time
        // the view is recreated, except the list, which is kept once set.
        if (selectables == null)
            selectables = getArguments().getParcelableArrayList(PARAM_SELECTABLE_LIST);
        testSelection = getArguments().getBoolean(PARAM_IS_TEST_SELECTION);
        // Missing assign, listener, fee structure and header flags all default to false.
        showAssign=getArguments().getBoolean(PARAM_SHOW_ASSIGN_FLAG, false);
        setListener=getArguments().getBoolean(PARAM_SET_LISTENER, false);

        if(showAssign)
            topics=getArguments().getParcelableArrayList(PARAM_SELECTABLE_LIST);

        showDoneButton = getArguments().getBoolean(PARAM_SHOW_DONE_BUTTON);
        feeStructureSelection = getArguments().getBoolean(PARAM_IS_FEE_STRUCTURE_SELECTION, false);
        showHeader = getArguments().getBoolean(PARAM_TO_SHOW_HEADER, false);
        headerText = getArguments().getString(PARAM_HEADER_TEXT);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        clearSearch();
    }

    private void bindClickListeners() {
        binding.bDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked();
            }
        });

        binding.llSearch.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandSearch();
            }
        });
    }

    private void setupSearch() {
        // Sets the search plate's background to white.
        binding.llSearch.searchView.findViewById(com.google.android.material.R.id.search_plate).setBackgroundColor(getResources().getColor(com.otpless.R.color.white));
        binding.llSearch.searchView.setOnSearchClickListener(v -> onSearchOpened(v));
        binding.llSearch.searchView.setOnCloseListener(() -> onSearchClosed());
        binding.llSearch.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to SearchView's default.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // An empty query resets the rows at once, while any other text starts an
                // asynchronous filter whose result arrives later through publishResults. Returning
                // true marks the change as handled.
                toggleEmptyView();
                if (TextUtils.isEmpty(s)) {
                    adapter.resetFilter();
                } else {
                    adapter.getFilter().filter(s);
                }

                return true;
            }
        });
    }

    public interface EzEmiListener{
        void onEzEmiClicked();
    }
}
