/*
 * Wraps the fragment_batch_progress layout, whose root is itself a SwipeRefreshLayout around a
 * RelativeLayout, a RecyclerView and an included empty view. bind first finds the included view
 * and hands it to EmptyBatchesBinding.bind, then finds the remaining children by id. root and
 * swipeRefresh end up referring to the same object, so refresh calls can go through either field.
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
 * A view binding implementation for layout `R.layout.fragment_batch_progress`.
 */
public final class BatchProgressBinding implements ViewBinding {
    public final SwipeRefreshLayout root;

    /**
     * A nested binding over the included layout rather than a plain View. Its own children are
     * reached through this object.
     */
    public final EmptyBatchesBinding batchesEmptyView;

    public final RelativeLayout datalayout;

    public final RecyclerView rvBatchProgress;

    public final SwipeRefreshLayout swipeRefresh;

    public BatchProgressBinding(SwipeRefreshLayout root,
                                 EmptyBatchesBinding batchesEmptyView,
                                 RelativeLayout datalayout,
                                 RecyclerView rvBatchProgress,
                                 SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.batchesEmptyView = batchesEmptyView;
        this.datalayout = datalayout;
        this.rvBatchProgress = rvBatchProgress;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    public static BatchProgressBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_batch_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BatchProgressBinding bind(View rootView) {
        // On a missing view, id is left at that view's id for the error below.
        int id;
        missingId: {
            // If this lookup returns null, control skips the if body and falls out of the labeled
            // block with id still set to batches_empty_view, which the error then reports.
            id = R.id.batches_empty_view;
            View batchesEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (batchesEmptyView != null) {
                // The nested binding is built before datalayout and rv_batch_progress are checked,
                // so a failure inside it would surface before either of those ids is looked at.
                EmptyBatchesBinding binding_batchesEmptyView = EmptyBatchesBinding.bind(batchesEmptyView);
                id = R.id.datalayout;
                RelativeLayout datalayout = ViewBindings.findChildViewById(rootView, id);
                if (datalayout == null) {
                    break missingId;
                }

                id = R.id.rv_batch_progress;
                RecyclerView rvBatchProgress = ViewBindings.findChildViewById(rootView, id);
                if (rvBatchProgress == null) {
                    break missingId;
                }

                // No lookup is needed, because the refresh layout is the root itself. The cast
                // fails with ClassCastException if the layout's top element is anything else.
                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

                return new BatchProgressBinding((SwipeRefreshLayout) rootView, binding_batchesEmptyView,
                        datalayout, rvBatchProgress, swipeRefresh);
            }
        }
        // The message names the first absent id in the order empty view, datalayout,
        // rv_batch_progress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
