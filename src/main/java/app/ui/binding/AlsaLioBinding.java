/*
 * Holds typed references to the views of the course listing layout, so callers need not look them
 * up by id. Either inflate overload builds the view tree and hands its root to bind. Bind finds
 * each required child by id, binds the nested search bar layout, and passes everything to the
 * constructor, which only stores the references. A missing id stops bind with an exception naming
 * that id, so a caller never receives a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class AlsaLioBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final View dotView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llNoContent;

  @NonNull
  public final LinearLayout llSubCategories;

  @NonNull
  public final RelativeLayout rlFilters;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvCourses;

  /**
   * Binding of the included search bar layout rather than a plain view; the views inside it are
   * reached through this object, and bind finds its root under the id searchView.
   */
  @NonNull
  public final SearchBarBinding2 searchBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutCourses;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCourseCount;

  public AlsaLioBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final View dotView, @NonNull final ImageView ivFilter,
      @NonNull final LinearLayout llHeader, @NonNull final LinearLayout llNoContent,
      @NonNull final LinearLayout llSubCategories, @NonNull final RelativeLayout rlFilters,
      @NonNull final RecyclerView rvCategories, @NonNull final RecyclerView rvCourses,
      @NonNull final SearchBarBinding2 searchBar,
      @NonNull final SwipeRefreshLayout swipeRefreshLayoutCourses, @NonNull final Toolbar toolbar,
      @NonNull final TextView tvCourseCount) {
    this.rootView = rootView;
    this.dotView = dotView;
    this.ivFilter = ivFilter;
    this.llHeader = llHeader;
    this.llNoContent = llNoContent;
    this.llSubCategories = llSubCategories;
    this.rlFilters = rlFilters;
    this.rvCategories = rvCategories;
    this.rvCourses = rvCourses;
    this.searchBar = searchBar;
    this.swipeRefreshLayoutCourses = swipeRefreshLayoutCourses;
    this.toolbar = toolbar;
    this.tvCourseCount = tvCourseCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlsaLioBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters against, and the
    // new tree stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlsaLioBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The third argument is false, so the parent only supplies layout parameters and the call
    // returns the layout's own root. Attaching is done separately below, so bind always receives
    // that root and never the parent.
    final View root = inflater.inflate(R.layout.activity_course_listing, parent, false);
    // A true flag needs a non-null parent; with a null parent this addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlsaLioBinding bind(@NonNull final View rootView) {
    // i always holds the id currently being looked up, so the code after the block knows which
    // view to report.
    int i;
    // Each failed lookup breaks out of this labeled block, and only a full set of views reaches
    // the return inside it. Lookups run in a fixed order, so if several ids are absent the first
    // one in this order is reported, for example dot_view before rvCourses.
    missingId: {
      i = R.id.dot_view;
      final View dotView = ViewBindings.findChildViewById(rootView, R.id.dot_view);
      if (dotView == null) {
        break missingId;
      }

      i = R.id.iv_filter;
      final ImageView ivFilter = ViewBindings.findChildViewById(rootView, R.id.iv_filter);
      if (ivFilter == null) {
        break missingId;
      }

      i = R.id.ll_header;
      final LinearLayout llHeader = ViewBindings.findChildViewById(rootView, R.id.ll_header);
      if (llHeader == null) {
        break missingId;
      }

      i = R.id.ll_no_content;
      final LinearLayout llNoContent = ViewBindings.findChildViewById(rootView, R.id.ll_no_content);
      if (llNoContent == null) {
        break missingId;
      }

      i = R.id.llSubCategories;
      final LinearLayout llSubCategories = ViewBindings.findChildViewById(rootView, R.id.llSubCategories);
      if (llSubCategories == null) {
        break missingId;
      }

      i = R.id.rlFilters;
      final RelativeLayout rlFilters = ViewBindings.findChildViewById(rootView, R.id.rlFilters);
      if (rlFilters == null) {
        break missingId;
      }

      i = R.id.rvCategories;
      final RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, R.id.rvCategories);
      if (rvCategories == null) {
        break missingId;
      }

      i = R.id.rvCourses;
      final RecyclerView rvCourses = ViewBindings.findChildViewById(rootView, R.id.rvCourses);
      if (rvCourses == null) {
        break missingId;
      }

      i = R.id.searchView;
      final View searchViewView = ViewBindings.findChildViewById(rootView, R.id.searchView);
      if (searchViewView == null) {
        break missingId;
      }
      // The include's root is found by its id, then wrapped by its own binding class, which
      // resolves the views inside it.
      final SearchBarBinding2 searchView = SearchBarBinding2.bind(searchViewView);

      i = R.id.swipeRefreshLayoutCourses;
      final SwipeRefreshLayout swipeRefreshLayoutCourses = ViewBindings.findChildViewById(rootView,
          R.id.swipeRefreshLayoutCourses);
      if (swipeRefreshLayoutCourses == null) {
        break missingId;
      }

      i = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      i = R.id.tv_course_count;
      final TextView tvCourseCount = ViewBindings.findChildViewById(rootView, R.id.tv_course_count);
      if (tvCourseCount == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CoordinatorLayout; any other root type
      // throws ClassCastException here, after every lookup has passed.
      return new AlsaLioBinding((CoordinatorLayout) rootView, dotView, ivFilter,
          llHeader, llNoContent, llSubCategories, rlFilters, rvCategories, rvCourses, searchView,
          swipeRefreshLayoutCourses, toolbar, tvCourseCount);
    }
    // getResourceName turns the numeric id into its full resource name, so a layout without
    // rvCourses produces a message that names the rvCourses id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
