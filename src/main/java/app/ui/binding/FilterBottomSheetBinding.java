/*
 * Wraps the filter bottom-sheet layout, giving typed access to its header row, close icon,
 * clear-filters text, apply button with its card, a divider line, and four sections: courses,
 * batches, recipients and app downloads. Each section has a container and a RecyclerView, and
 * courses and batches each add two more text views. inflate builds the tree and hands its root to
 * bind, and bind can also be used alone on an existing tree. bind resolves nineteen child ids in
 * alphabetical order of name and throws on the first one it cannot find, so a constructed instance
 * has every view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class FilterBottomSheetBinding implements ViewBinding {
    /**
     * Root of the sheet, returned by getRoot; bind casts its argument to RelativeLayout, so the
     * layout's root must be one or bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The three RecyclerView fields are only found here; bind sets no adapter or layout manager on
     * them, so whoever uses this binding must set them before any items appear.
     */
    @NonNull
    public final RecyclerView appdownloadsRecyclerview;

    /**
     * applyButton and buttonCardview are found separately by id; bind makes no check that one lies
     * inside the other.
     */
    @NonNull
    public final Button applyButton;

    @NonNull
    public final LinearLayout batchesLayout;

    @NonNull
    public final RecyclerView batchesRecyclerview;

    @NonNull
    public final TextView batchesSelected;

    @NonNull
    public final CardView buttonCardview;

    @NonNull
    public final TextView clearFilters;

    /**
     * An ImageView field, not a method, despite its verb-like name; it is looked up from the id
     * close.
     */
    @NonNull
    public final ImageView close;

    @NonNull
    public final LinearLayout coursesLayout;

    @NonNull
    public final RecyclerView coursesRecyclerview;

    @NonNull
    public final TextView coursesSelected;

    @NonNull
    public final LinearLayout headerLl;

    /**
     * A plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View line;

    /**
     * llAppdownloadsFilter and tvAppdownloadsFilter are independent lookups alongside
     * appdownloadsRecyclerview; bind does not check how they nest.
     */
    @NonNull
    public final LinearLayout llAppdownloadsFilter;

    @NonNull
    public final LinearLayout recipientsLayout;

    @NonNull
    public final RecyclerView recipientsRecyclerview;

    @NonNull
    public final TextView tvAppdownloadsFilter;

    @NonNull
    public final TextView viewAllBatches;

    @NonNull
    public final TextView viewAllCourses;

    public FilterBottomSheetBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView appdownloadsRecyclerview, @NonNull Button applyButton,
            @NonNull LinearLayout batchesLayout, @NonNull RecyclerView batchesRecyclerview,
            @NonNull TextView batchesSelected, @NonNull CardView buttonCardview,
            @NonNull TextView clearFilters, @NonNull ImageView close,
            @NonNull LinearLayout coursesLayout, @NonNull RecyclerView coursesRecyclerview,
            @NonNull TextView coursesSelected, @NonNull LinearLayout headerLl, @NonNull View line,
            @NonNull LinearLayout llAppdownloadsFilter, @NonNull LinearLayout recipientsLayout,
            @NonNull RecyclerView recipientsRecyclerview, @NonNull TextView tvAppdownloadsFilter,
            @NonNull TextView viewAllBatches, @NonNull TextView viewAllCourses) {
        this.rootView = rootView;
        this.appdownloadsRecyclerview = appdownloadsRecyclerview;
        this.applyButton = applyButton;
        this.batchesLayout = batchesLayout;
        this.batchesRecyclerview = batchesRecyclerview;
        this.batchesSelected = batchesSelected;
        this.buttonCardview = buttonCardview;
        this.clearFilters = clearFilters;
        this.close = close;
        this.coursesLayout = coursesLayout;
        this.coursesRecyclerview = coursesRecyclerview;
        this.coursesSelected = coursesSelected;
        this.headerLl = headerLl;
        this.line = line;
        this.llAppdownloadsFilter = llAppdownloadsFilter;
        this.recipientsLayout = recipientsLayout;
        this.recipientsRecyclerview = recipientsRecyclerview;
        this.tvAppdownloadsFilter = tvAppdownloadsFilter;
        this.viewAllBatches = viewAllBatches;
        this.viewAllCourses = viewAllCourses;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Only the three-argument form is offered, so callers always pass a parent, which may be null,
     * and an attach flag.
     */
    @NonNull
    public static FilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the sheet's own root rather than the parent, and the
        // parent only supplies layout parameters; attaching is done manually below so that bind
        // always gets the sheet root.
        View root = inflater.inflate(R.layout.layout_filter_bottom_sheet, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it with
        // no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterBottomSheetBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the error.
        int id;
        // A null result breaks out of this labelled block straight to the throw below, skipping
        // the constructor, with id holding the id that failed. For example, if
        // courses_recyclerview is missing, the nine lookups before it, from
        // appdownloads_recyclerview through courses_layout, succeeded and the message names
        // courses_recyclerview.
        missingId: {
            id = R.id.appdownloads_recyclerview;
            // The typed local forces a cast of the found view, so a view with this id but another
            // class fails with ClassCastException instead of the missing-view message.
            RecyclerView appdownloadsRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (appdownloadsRecyclerview == null) {
                break missingId;
            }

            id = R.id.apply_button;
            Button applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.batches_layout;
            LinearLayout batchesLayout = ViewBindings.findChildViewById(rootView, id);
            if (batchesLayout == null) {
                break missingId;
            }

            id = R.id.batches_recyclerview;
            RecyclerView batchesRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (batchesRecyclerview == null) {
                break missingId;
            }

            id = R.id.batches_selected;
            TextView batchesSelected = ViewBindings.findChildViewById(rootView, id);
            if (batchesSelected == null) {
                break missingId;
            }

            id = R.id.button_cardview;
            CardView buttonCardview = ViewBindings.findChildViewById(rootView, id);
            if (buttonCardview == null) {
                break missingId;
            }

            id = R.id.clear_filters;
            TextView clearFilters = ViewBindings.findChildViewById(rootView, id);
            if (clearFilters == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.courses_layout;
            LinearLayout coursesLayout = ViewBindings.findChildViewById(rootView, id);
            if (coursesLayout == null) {
                break missingId;
            }

            id = R.id.courses_recyclerview;
            RecyclerView coursesRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (coursesRecyclerview == null) {
                break missingId;
            }

            id = R.id.courses_selected;
            TextView coursesSelected = ViewBindings.findChildViewById(rootView, id);
            if (coursesSelected == null) {
                break missingId;
            }

            id = R.id.header_ll;
            LinearLayout headerLl = ViewBindings.findChildViewById(rootView, id);
            if (headerLl == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_appdownloads_filter;
            LinearLayout llAppdownloadsFilter = ViewBindings.findChildViewById(rootView, id);
            if (llAppdownloadsFilter == null) {
                break missingId;
            }

            id = R.id.recipients_layout;
            LinearLayout recipientsLayout = ViewBindings.findChildViewById(rootView, id);
            if (recipientsLayout == null) {
                break missingId;
            }

            id = R.id.recipients_recyclerview;
            RecyclerView recipientsRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recipientsRecyclerview == null) {
                break missingId;
            }

            id = R.id.tv_appdownloads_filter;
            TextView tvAppdownloadsFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvAppdownloadsFilter == null) {
                break missingId;
            }

            id = R.id.view_all_batches;
            TextView viewAllBatches = ViewBindings.findChildViewById(rootView, id);
            if (viewAllBatches == null) {
                break missingId;
            }

            id = R.id.view_all_courses;
            TextView viewAllCourses = ViewBindings.findChildViewById(rootView, id);
            if (viewAllCourses == null) {
                break missingId;
            }

            // Constructor arguments must stay in the same order as the parameter list; several are
            // the same type, so swapping two TextViews or LinearLayouts would still compile but
            // put views in the wrong fields.
            return new FilterBottomSheetBinding((RelativeLayout) rootView,
                    appdownloadsRecyclerview, applyButton, batchesLayout, batchesRecyclerview,
                    batchesSelected, buttonCardview, clearFilters, close, coursesLayout,
                    coursesRecyclerview, coursesSelected, headerLl, line, llAppdownloadsFilter,
                    recipientsLayout, recipientsRecyclerview, tvAppdownloadsFilter, viewAllBatches,
                    viewAllCourses);
        }
        // getResourceName turns the failed numeric id into its full resource name for the message;
        // the NullPointerException propagates out of bind and inflate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
