/*
 * Binds the fragment_courses_tab layout, whose root is a SwipeRefreshLayout, plus one included
 * layout wrapped in a NoConnectionBinding. inflate creates the hierarchy and passes the root to
 * bind. bind looks up each child by id, hands the included view to NoConnectionBinding.bind, and
 * builds the holder or throws with the name of the first id not found. The root is exposed twice,
 * as rootView and as swipeRefresh, and both refer to one object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class CoursesTabBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final View dotView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSortType;

  /**
   * Holds a nested binding, not the raw included view. The include's inner views are reached
   * through this object.
   */
  @NonNull
  public final NoConnectionBinding layoutNoInternetConnection;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llNoContent;

  @NonNull
  public final LinearLayout llSortType;

  @NonNull
  public final RecyclerView rvCourses;

  /**
   * Same object as rootView. bind takes it from a cast of the root, not from an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvSortType;

  public CoursesTabBinding(@NonNull SwipeRefreshLayout rootView, @NonNull View dotView,
      @NonNull ImageView ivFilter, @NonNull ImageView ivSortType,
      @NonNull NoConnectionBinding layoutNoInternetConnection, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llNoContent, @NonNull LinearLayout llSortType,
      @NonNull RecyclerView rvCourses, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvCourseCount, @NonNull TextView tvSortType) {
    this.rootView = rootView;
    this.dotView = dotView;
    this.ivFilter = ivFilter;
    this.ivSortType = ivSortType;
    this.layoutNoInternetConnection = layoutNoInternetConnection;
    this.llHeader = llHeader;
    this.llNoContent = llNoContent;
    this.llSortType = llSortType;
    this.rvCourses = rvCourses;
    this.swipeRefresh = swipeRefresh;
    this.tvCourseCount = tvCourseCount;
    this.tvSortType = tvSortType;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Takes an explicit parent argument, which may be null only when attachToParent is false.
   */
  @NonNull
  public static CoursesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_courses_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursesTabBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dot_view;
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_sortType;
      ImageView ivSortType = ViewBindings.findChildViewById(rootView, id);
      if (ivSortType == null) {
        break missingId;
      }

      // Only the presence of this id is checked here, as a plain View. Its inner views are bound
      // next by NoConnectionBinding.bind.
      id = R.id.layout_no_internet_connection;
      View layoutNoInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternetConnection == null) {
        break missingId;
      }
      // Called before ll_header and the later ids are checked, so whatever
      // NoConnectionBinding.bind does with this view happens first.
      NoConnectionBinding binding_layoutNoInternetConnection = NoConnectionBinding.bind(layoutNoInternetConnection);

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_no_content;
      LinearLayout llNoContent = ViewBindings.findChildViewById(rootView, id);
      if (llNoContent == null) {
        break missingId;
      }

      id = R.id.ll_sort_type;
      LinearLayout llSortType = ViewBindings.findChildViewById(rootView, id);
      if (llSortType == null) {
        break missingId;
      }

      id = R.id.rv_courses;
      RecyclerView rvCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCourses == null) {
        break missingId;
      }

      // No lookup or null check is needed, because the root itself is the swipe layout. A root of
      // another type throws ClassCastException on this line.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tv_course_count;
      TextView tvCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_sort_type;
      TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      // Passes the NoConnectionBinding wrapper rather than the raw included View. The root is
      // passed twice, once as rootView and once as swipeRefresh.
      return new CoursesTabBinding((SwipeRefreshLayout) rootView, dotView, ivFilter, ivSortType,
          binding_layoutNoInternetConnection, llHeader, llNoContent, llSortType, rvCourses,
          swipeRefresh, tvCourseCount, tvSortType);
    }
    // Reached only through a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
