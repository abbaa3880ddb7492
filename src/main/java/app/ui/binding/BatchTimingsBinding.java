/*
 * Gives typed, ready-made references to the views of the batch-timings layout so callers skip
 * repeated lookups. A caller either inflates the layout through inflate, which hands the new root
 * to bind, or calls bind on a view tree it already has. bind resolves each required child in a
 * fixed order and builds an immutable holder, or throws naming the first ID it could not find. The
 * root view is also the swipe-to-refresh container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BatchTimingsBinding implements ViewBinding {
  public final SwipeRefreshLayout rootView;

  public final FloatingActionButton addBatchTimeButton;

  public final CoursesEmptyBinding emptyLayout;

  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, because bind casts the root for both fields instead of searching for
   * a child.
   */
  public final SwipeRefreshLayout swipeRefreshLayout;

  public BatchTimingsBinding(SwipeRefreshLayout rootView,
      FloatingActionButton addBatchTimeButton, CoursesEmptyBinding emptyLayout,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.addBatchTimeButton = addBatchTimeButton;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static BatchTimingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the inflater uses parent only for layout params;
    // attaching happens below through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_batch_timings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BatchTimingsBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path after it, with id
    // still holding the ID that failed.
    missingId: {
      id = R.id.fab_add_batch_time;
      FloatingActionButton addBatchTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (addBatchTimeButton == null) {
        break missingId;
      }

      id = R.id.ll_empty_layout;
      View llEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyLayout == null) {
        break missingId;
      }
      // Reached only after the included view was found, so the nested bind never receives null
      // here.
      CoursesEmptyBinding emptyLayout = CoursesEmptyBinding.bind(llEmptyLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // findChildViewById searches below the root and never returns the root itself, so the
      // refresh layout is taken by casting the root; a root of any other type throws
      // ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new BatchTimingsBinding((SwipeRefreshLayout) rootView, addBatchTimeButton, emptyLayout,
          recyclerView, swipeRefreshLayout);
    }
    // Only the first missing ID in lookup order is reported: if both the button and the list are
    // absent, the message names fab_add_batch_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
