/*
 * Gives typed, final references to the leaderboard layout, whose root is a SwipeRefreshLayout.
 * inflate builds R.layout.fragment_leader_board and passes its root to bind. bind casts the root
 * first, then looks up five required children in order, throwing a NullPointerException that names
 * the first missing ID. The root fills both rootView and swipeRefreshLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class FragmentLeaderBoardBinding implements ViewBinding {
  public final SwipeRefreshLayout rootView;

  /**
   * Always the same object as rootView, since bind passes the root for both.
   */
  public final SwipeRefreshLayout swipeRefreshLayout;

  public final LinearLayout llFilters;

  public final LinearLayout llNoStudents;

  public final RecyclerView rvLeaderboard;

  public final TextView tvEmptyMsg;

  public final TextView tvFilters;

  public FragmentLeaderBoardBinding(
      SwipeRefreshLayout rootView,
      SwipeRefreshLayout swipeRefreshLayout,
      LinearLayout llFilters,
      LinearLayout llNoStudents,
      RecyclerView rvLeaderboard,
      TextView tvEmptyMsg,
      TextView tvFilters) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.llFilters = llFilters;
    this.llNoStudents = llNoStudents;
    this.rvLeaderboard = rvLeaderboard;
    this.tvEmptyMsg = tvEmptyMsg;
    this.tvFilters = tvFilters;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentLeaderBoardBinding bind(View view) {
    // Cast before any lookup, so a root that is not a SwipeRefreshLayout fails with
    // ClassCastException even if every child is present.
    SwipeRefreshLayout root = (SwipeRefreshLayout) view;
    // viewId follows the lookup in progress. If rv_leaderboard is missing, ll_filters and
    // ll_no_students are found and the message names rv_leaderboard.
    int viewId = R.id.ll_filters;
    LinearLayout llFilters = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
    if (llFilters != null) {
      viewId = R.id.ll_no_students;
      LinearLayout llNoStudents = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
      if (llNoStudents != null) {
        viewId = R.id.rv_leaderboard;
        RecyclerView rvLeaderboard = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
        if (rvLeaderboard != null) {
          viewId = R.id.tv_empty_msg;
          TextView tvEmptyMsg = (TextView) ViewBindings.findChildViewById(view, viewId);
          if (tvEmptyMsg != null) {
            viewId = R.id.tv_filters;
            TextView tvFilters = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (tvFilters != null) {
              // Reached only when all five children were found.
              return new FragmentLeaderBoardBinding(root, root, llFilters, llNoStudents, rvLeaderboard, tvEmptyMsg, tvFilters);
            }
          }
        }
      }
    }

    // Reports the first required child view that was not found.
    String resourceName = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static FragmentLeaderBoardBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the layout root itself, while parent still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_leader_board, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }
}
