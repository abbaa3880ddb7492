/*
 * Gives typed access to the views of the activity_all_batches layout: a toolbar, the refresh
 * layout that is the root, and an included batch list. inflate builds the view tree and hands its
 * root to bind. bind looks up each required child by id, wraps the included list with
 * BatchListBinding, and either returns a filled instance or throws naming the first id it could
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class ActivityAllBatchesBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final BatchListBinding layoutBatch;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbarAllBatches;

  public ActivityAllBatchesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull BatchListBinding layoutBatch, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbarAllBatches) {
    this.rootView = rootView;
    this.layoutBatch = layoutBatch;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarAllBatches = toolbarAllBatches;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllBatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllBatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params, while
    // attaching is left to attachToParent; passing true there with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_all_batches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllBatchesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.layout_batch;
      View layoutBatch = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatch == null) {
        break missingId;
      }
      BatchListBinding binding_layoutBatch = BatchListBinding.bind(layoutBatch);

      // The root is cast rather than looked up, so a root of any other type throws
      // ClassCastException once the layout_batch lookup has succeeded.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.toolbar_all_batches;
      Toolbar toolbarAllBatches = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAllBatches == null) {
        break missingId;
      }

      return new ActivityAllBatchesBinding((SwipeRefreshLayout) rootView, binding_layoutBatch,
          swipeRefreshLayout, toolbarAllBatches);
    }
    // Reached only through a break, with id still set to the lookup that failed; a missing
    // toolbar, for example, gives a message ending in id/toolbar_all_batches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
