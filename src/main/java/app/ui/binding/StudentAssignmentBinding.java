/*
 * Binds an assignment list screen whose CoordinatorLayout root holds a floating add button, a
 * RelativeLayout, a RecyclerView, a SwipeRefreshLayout and an included empty-state layout. inflate
 * creates the screen and passes it to bind. bind resolves each child by id and wraps the included
 * layout in its own EmptyViewBinding. It throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class StudentAssignmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton btnAddToBatch;

  @NonNull
  public final RelativeLayout datalayout;

  /**
   * Holds a binding built by EmptyViewBinding.bind from the view found under empty_view, not that
   * view itself.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final RecyclerView rvAssignment;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public StudentAssignmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btnAddToBatch, @NonNull RelativeLayout datalayout,
      @NonNull EmptyViewBinding emptyView, @NonNull RecyclerView rvAssignment,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnAddToBatch = btnAddToBatch;
    this.datalayout = datalayout;
    this.emptyView = emptyView;
    this.rvAssignment = rvAssignment;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and added by hand only when attachToParent is true; passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_student_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentAssignmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAddToBatch;
      FloatingActionButton btnAddToBatch = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddToBatch == null) {
        break missingId;
      }

      id = R.id.datalayout;
      RelativeLayout datalayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (datalayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Fetched as a plain View because it is handed to EmptyViewBinding.bind next, so the null
      // check must come before that call.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates from here, not through this
      // method's missingId path, and it happens before rv_assignment and swipe_refresh_layout are
      // checked.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.rv_assignment;
      RecyclerView rvAssignment = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAssignment == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new StudentAssignmentBinding((CoordinatorLayout) rootView, btnAddToBatch, datalayout,
          binding_emptyView, rvAssignment, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
