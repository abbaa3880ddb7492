/*
 * Wraps the fragment_student_payments layout, whose root is a SwipeRefreshLayout around a
 * RelativeLayout, a RecyclerView and an included empty view. bind checks datalayout first, then
 * wraps the empty view with EmptyStateBinding.bind, then finds the list. root and swipeRefresh
 * both refer to the root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding implementation for layout `R.layout.fragment_student_payments`.
 */
public final class StudentPaymentsBinding implements ViewBinding {
    public final SwipeRefreshLayout root;

    public final RelativeLayout datalayout;

    public final EmptyStateBinding emptyView;

    /**
     * The field name keeps the spelling of the rv_payements id. Renaming it means updating the
     * layout id too.
     */
    public final RecyclerView rvPayements;

    public final SwipeRefreshLayout swipeRefresh;

    public StudentPaymentsBinding(SwipeRefreshLayout root,
                                   RelativeLayout datalayout,
                                   EmptyStateBinding emptyView,
                                   RecyclerView rvPayements,
                                   SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.datalayout = datalayout;
        this.emptyView = emptyView;
        this.rvPayements = rvPayements;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    public static StudentPaymentsBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
        // parent is used only to build the root's layout params. The root is added to parent only
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_student_payments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StudentPaymentsBinding bind(View rootView) {
        // On a missing view, id is left at that view's id for the error below.
        int id;
        missingId: {
            // The order of lookups differs from the batch progress binding, which checks its empty
            // view first. Here datalayout is checked first, so that is the id reported when both
            // are absent.
            id = R.id.datalayout;
            RelativeLayout datalayout = ViewBindings.findChildViewById(rootView, id);
            if (datalayout == null) {
                break missingId;
            }

            id = R.id.empty_view;
            // If the empty view is absent, control skips the if body and leaves the labeled block
            // with id still empty_view.
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView != null) {
                EmptyStateBinding binding_emptyView = EmptyStateBinding.bind(emptyView);
                id = R.id.rv_payements;
                RecyclerView rvPayements = ViewBindings.findChildViewById(rootView, id);
                if (rvPayements == null) {
                    break missingId;
                }

                // The refresh layout is the root itself, so it needs no lookup. A root of any
                // other type fails this cast.
                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

                return new StudentPaymentsBinding((SwipeRefreshLayout) rootView, datalayout,
                        binding_emptyView, rvPayements, swipeRefresh);
            }
        }
        // The message cites the first absent id in the order datalayout, empty_view, rv_payements.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
