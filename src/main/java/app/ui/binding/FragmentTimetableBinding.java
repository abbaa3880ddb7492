/*
 * Builds a typed holder for the timetable fragment layout. inflate creates the view tree from the
 * layout resource and hands its root to bind, which resolves seventeen required children by ID in
 * a fixed order and passes them to the constructor. layout_progressbar and ll_help_videos are
 * includes, stored as their own binding objects rather than as views. The lookups sit in a
 * labelled block so that any null result breaks out with id still naming the view that was not
 * found, and the code after the block throws with that resource name. The finished object holds
 * only final references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class FragmentTimetableBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final CoordinatorLayout clHeader;

    public final ImageView ivDate;

    public final ImageView ivFilter;

    /**
     * Binding of the included progress bar layout, created from the view found under
     * layout_progressbar.
     */
    public final ProgressBarBinding layoutProgressbar;

    public final LinearLayout layoutSearch;

    public final LinearLayout layoutSearchContainer;

    public final LinearLayout llDate;

    public final LinearLayout llFilter;

    public final RelativeLayout llHeader;

    /**
     * Holds the binding of the include found under ll_help_videos, not the view itself.
     */
    public final HelpVideosBinding llHelpVideos;

    public final LinearLayout llNoTimetableItems;

    public final RecyclerView rvDateSelect;

    public final RecyclerView rvTimetable;

    /**
     * The AppCompat SearchView, so the view under search_view must be that class or a subclass for
     * the assignment in bind to succeed.
     */
    public final SearchView searchView;

    public final TextView tvDate;

    public final TextView tvFilter;

    public final TextView tvSearch;

    /**
     * Performs no checks of its own; only instances made by bind are known to hold non-null views.
     */
    public FragmentTimetableBinding(RelativeLayout rootView,
            CoordinatorLayout clHeader, ImageView ivDate,
            ImageView ivFilter, ProgressBarBinding layoutProgressbar,
            LinearLayout layoutSearch, LinearLayout layoutSearchContainer,
            LinearLayout llDate, LinearLayout llFilter,
            RelativeLayout llHeader, HelpVideosBinding llHelpVideos,
            LinearLayout llNoTimetableItems, RecyclerView rvDateSelect,
            RecyclerView rvTimetable, SearchView searchView,
            TextView tvDate, TextView tvFilter, TextView tvSearch) {
        this.rootView = rootView;
        this.clHeader = clHeader;
        this.ivDate = ivDate;
        this.ivFilter = ivFilter;
        this.layoutProgressbar = layoutProgressbar;
        this.layoutSearch = layoutSearch;
        this.layoutSearchContainer = layoutSearchContainer;
        this.llDate = llDate;
        this.llFilter = llFilter;
        this.llHeader = llHeader;
        this.llHelpVideos = llHelpVideos;
        this.llNoTimetableItems = llNoTimetableItems;
        this.rvDateSelect = rvDateSelect;
        this.rvTimetable = rvTimetable;
        this.searchView = searchView;
        this.tvDate = tvDate;
        this.tvFilter = tvFilter;
        this.tvSearch = tvSearch;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentTimetableBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the view returned is this layout's root. When
        // attachToParent is true it is added to parent afterwards, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_timetable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root inflated from this layout. The RelativeLayout cast in the return
     * throws ClassCastException for any other root type, even when every child is found.
     */
    public static FragmentTimetableBinding bind(View rootView) {
        // Leaving this block means the view whose ID is in id is missing.
        int id;
        missingId: {
            id = R.id.cl_header;
            // The lookup searches rootView's descendants, and the result is cast to
            // CoordinatorLayout on assignment. An ID bound to another view class therefore fails
            // here with ClassCastException rather than with a missing-view error.
            CoordinatorLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.iv_date;
            ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
            if (ivDate == null) {
                break missingId;
            }

            id = R.id.iv_filter;
            ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.layout_progressbar;
            View layoutProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgressbar == null) {
                break missingId;
            }
            // The include is bound as soon as it is found, so the nested bind runs before the
            // lookups that follow.
            ProgressBarBinding binding_layoutProgressbar = ProgressBarBinding.bind(layoutProgressbar);

            id = R.id.layout_search;
            LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.layout_search_container;
            LinearLayout layoutSearchContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearchContainer == null) {
                break missingId;
            }

            id = R.id.ll_date;
            LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
            if (llDate == null) {
                break missingId;
            }

            id = R.id.ll_filter;
            LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
            if (llFilter == null) {
                break missingId;
            }

            id = R.id.ll_header;
            RelativeLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.ll_help_videos;
            View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
            if (llHelpVideos == null) {
                break missingId;
            }
            // Same pattern as the progress bar include: null check on the raw view first, then
            // wrap it in its own binding.
            HelpVideosBinding binding_llHelpVideos = HelpVideosBinding.bind(llHelpVideos);

            id = R.id.ll_no_timetable_items;
            LinearLayout llNoTimetableItems = ViewBindings.findChildViewById(rootView, id);
            if (llNoTimetableItems == null) {
                break missingId;
            }

            id = R.id.rv_date_select;
            RecyclerView rvDateSelect = ViewBindings.findChildViewById(rootView, id);
            if (rvDateSelect == null) {
                break missingId;
            }

            id = R.id.rv_timetable;
            RecyclerView rvTimetable = ViewBindings.findChildViewById(rootView, id);
            if (rvTimetable == null) {
                break missingId;
            }

            id = R.id.search_view;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_filter;
            TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            return new FragmentTimetableBinding((RelativeLayout) rootView, clHeader, ivDate, ivFilter,
                    binding_layoutProgressbar, layoutSearch, layoutSearchContainer, llDate, llFilter,
                    llHeader, binding_llHelpVideos, llNoTimetableItems, rvDateSelect, rvTimetable,
                    searchView, tvDate, tvFilter, tvSearch);
        }
        // Only a break reaches here, with id set to the first required ID in lookup order that was
        // missing. For example, if both tv_filter and tv_search are absent, only tv_filter is
        // named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
