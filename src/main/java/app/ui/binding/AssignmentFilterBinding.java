/*
 * Builds a typed holder for the assignment filter fragment layout. inflate creates the tree and
 * passes it to bind, which looks up the list, the included empty-state layout and the swipe
 * refresh container. bind then hands them, with the ConstraintLayout root, to the private
 * constructor. A missing view ends bind with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.edvin.yaakj.R;

/**
 * View binding of R.layout.fragment_assignment_filter, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class AssignmentFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView assignmentList;

  /**
   * Held as a nested binding rather than a view, so callers reach the included layout's children
   * through it.
   */
  @NonNull
  public final EmptyDataBinding dataLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private AssignmentFilterBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView assignmentList, @NonNull EmptyDataBinding dataLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.assignmentList = assignmentList;
    this.dataLayout = dataLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_assignment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignmentFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.assignment_list;
      RecyclerView assignmentList = ViewBindings.findChildViewById(rootView, id);
      if (assignmentList == null) {
        break missingId;
      }

      id = R.id.data_layout;
      // The include is found as a plain View first, so a missing include is reported by its own id
      // before the nested bind runs.
      View dataLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (dataLayoutView == null) {
        break missingId;
      }
      // Runs before the swipe refresh lookup; whatever EmptyDataBinding.bind throws is not caught
      // here and leaves this method.
      EmptyDataBinding dataLayout = EmptyDataBinding.bind(dataLayoutView);

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new AssignmentFilterBinding((ConstraintLayout) rootView, assignmentList, dataLayout, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
