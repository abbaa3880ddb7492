/*
 * Binds a layout whose root is a SwipeRefreshLayout holding a RelativeLayout, a recycler and an
 * included empty-state layout. inflate passes the root to bind, which resolves the children by id.
 * bind wraps the included view in an EmptyViewBinding2 and reuses the root itself as the
 * swipeRefresh field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class FragmentStudentPerformanceChildBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout dataLayout;

  /**
   * A nested binding rather than a plain view, built from the child whose id is empty_view.
   */
  @NonNull
  public final EmptyViewBinding2 emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView, since bind takes it from the root cast and not from a lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public FragmentStudentPerformanceChildBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout dataLayout, @NonNull EmptyViewBinding2 emptyView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.dataLayout = dataLayout;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentPerformanceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_student_performance_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentPerformanceChildBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.datalayout;
      RelativeLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Looked up as a plain View because only its presence is checked here;
      // EmptyViewBinding2.bind receives it straight after, before recyclerView is searched.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyViewBinding2 binding_emptyView = EmptyViewBinding2.bind(emptyView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is needed for the swipe refresh view because it is the root, so the layout's
      // root must be a SwipeRefreshLayout or this cast throws.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentStudentPerformanceChildBinding((SwipeRefreshLayout) rootView, dataLayout,
          binding_emptyView, recyclerView, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
