/*
 * Binds the views of the tutor attendance layout to typed final fields. inflate creates the tree
 * and passes its root to bind, which looks up thirteen children in turn, wraps the empty-state
 * include in CoursesEmptyBinding, and builds the instance. The root must be a LinearLayout. If any
 * child is missing, bind throws and names it instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class TutorAttendanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a CoursesEmptyBinding built from the child with id empty_view, not the raw view, so the
   * empty state's own views are reached through it.
   */
  @NonNull
  public final CoursesEmptyBinding emptyView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchContainer;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView rvDateSelect;

  @NonNull
  public final RecyclerView rvEvents;

  /**
   * Typed as the androidx.appcompat SearchView, not the platform one. The view at search_view must
   * be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  /**
   * A looked-up child, not the root. The root stays the LinearLayout in rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDateText;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSearch;

  /**
   * Stores each argument as given, with no checks. The order must match the one bind uses.
   */
  public TutorAttendanceBinding(@NonNull LinearLayout rootView,
      @NonNull CoursesEmptyBinding emptyView, @NonNull ImageView ivFilter,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout layoutSearchContainer,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llFilter,
      @NonNull RecyclerView rvDateSelect, @NonNull RecyclerView rvEvents,
      @NonNull SearchView searchView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvDateText, @NonNull TextView tvFilter, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivFilter = ivFilter;
    this.layoutSearch = layoutSearch;
    this.layoutSearchContainer = layoutSearchContainer;
    this.llDate = llDate;
    this.llFilter = llFilter;
    this.rvDateSelect = rvDateSelect;
    this.rvEvents = rvEvents;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDateText = tvDateText;
    this.tvFilter = tvFilter;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back, then attaches by hand.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tutor_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorAttendanceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.empty_view;
      // Looked up first and as a plain View, because it is wrapped in CoursesEmptyBinding right
      // away. That wrapping runs before any later lookup can fail.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      CoursesEmptyBinding binding_emptyView = CoursesEmptyBinding.bind(emptyView);

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_search_container;
      LinearLayout layoutSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchContainer == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rv_date_select;
      RecyclerView rvDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvDateSelect == null) {
        break missingId;
      }

      id = R.id.rv_events;
      RecyclerView rvEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvEvents == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_date_text;
      TextView tvDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvDateText == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all 13 lookups succeed.
      return new TutorAttendanceBinding((LinearLayout) rootView, binding_emptyView, ivFilter,
          layoutSearch, layoutSearchContainer, llDate, llFilter, rvDateSelect, rvEvents, searchView,
          swipeRefreshLayout, tvDateText, tvFilter, tvSearch);
    }
    // id is the one lookup that failed. For example, if only tv_search is missing, the first
    // twelve pass and the message ends in id/tv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
