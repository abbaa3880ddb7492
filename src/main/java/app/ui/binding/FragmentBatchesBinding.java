/*
 * Wraps the batches screen layout so callers reach its views as typed fields: inflate builds the
 * view tree and hands it to bind. Bind takes the root itself as the swipe-refresh container and
 * wraps the included batch list in its own binding. Because the root is reused, rootView and
 * swipeRefreshLayout are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.edvin.yaakj.R;

/**
 * View binding of R.layout.fragment_batches; it holds the views that its callers use.
 */
public final class FragmentBatchesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final BatchListBinding layoutBatch;

  private FragmentBatchesBinding(@NonNull SwipeRefreshLayout rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull BatchListBinding layoutBatch) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.layoutBatch = layoutBatch;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards, so the returned root is the
    // layout's own root, not the parent; attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_batches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatchesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of any other type fails here with ClassCastException, before any lookup runs.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.layout_batch;
      View layoutBatch = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatch == null) {
        break missingId;
      }
      BatchListBinding binding_layoutBatch = BatchListBinding.bind(layoutBatch);

      return new FragmentBatchesBinding((SwipeRefreshLayout) rootView, swipeRefreshLayout, binding_layoutBatch);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
