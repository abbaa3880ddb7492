/*
 * Holds typed references to the student courses layout. Its root is a SwipeRefreshLayout wrapping
 * an included empty-courses view, a RelativeLayout for data and a RecyclerView. inflate builds the
 * tree from fragment_student_courses and hands it to bind. bind looks up three children by id,
 * wraps the empty view in CoursesEmptyViewBinding, and throws naming the first id it cannot find.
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

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudentCoursesBinding implements ViewBinding {
  /**
   * rootView and swipeRefresh end up as the same object, since bind passes the root for both.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final CoursesEmptyViewBinding coursesEmptyView;

  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final RecyclerView rvCourses;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public StudentCoursesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CoursesEmptyViewBinding coursesEmptyView, @NonNull RelativeLayout dataLayout,
      @NonNull RecyclerView rvCourses, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.coursesEmptyView = coursesEmptyView;
    this.dataLayout = dataLayout;
    this.rvCourses = rvCourses;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_student_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentCoursesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.courses_empty_view;
      View coursesEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (coursesEmptyView == null) {
        break missingId;
      }
      // Built right after its lookup succeeds, before datalayout and rv_courses are checked.
      CoursesEmptyViewBinding binding_coursesEmptyView = CoursesEmptyViewBinding.bind(coursesEmptyView);

      id = R.id.datalayout;
      RelativeLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.rv_courses;
      RecyclerView rvCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCourses == null) {
        break missingId;
      }

      // No lookup is made here: the swipe layout is the root itself, so it cannot be missing, and
      // the id reported on failure is never this one. A root of another type throws
      // ClassCastException at this cast.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new StudentCoursesBinding((SwipeRefreshLayout) rootView, binding_coursesEmptyView,
          dataLayout, rvCourses, swipeRefresh);
    }
    // Only three ids can reach here, in the order courses_empty_view, datalayout, rv_courses; the
    // first absent one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
