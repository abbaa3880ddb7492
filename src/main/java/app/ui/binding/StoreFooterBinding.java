/*
 * Binds a store footer row that holds a course list, a header text and a view-all text. Field
 * names differ from the view ids: coursesList comes from rv_course, course from tv_header and
 * viewAllCourses from tv_view_all. A search by id will therefore not turn up the field names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;

public final class StoreFooterBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView coursesList;

  @NonNull
  public final TextView course;

  @NonNull
  public final TextView viewAllCourses;

  public StoreFooterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView coursesList,
      @NonNull TextView course, @NonNull TextView viewAllCourses) {
    this.rootView = rootView;
    this.coursesList = coursesList;
    this.course = course;
    this.viewAllCourses = viewAllCourses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with parent only to get layout params, and attaching follows the
    // caller's flag, so the returned binding always wraps the row root.
    View root = inflater.inflate(R.layout.item_store_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFooterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      // The RecyclerView is found first, so if it and the header are both absent, the exception
      // names rv_course.
      id = R.id.rv_course;
      RecyclerView rvCourse = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // The local names follow the ids and are mapped by position onto the differently named
      // fields.
      return new StoreFooterBinding((LinearLayout) rootView, rvCourse, tvHeader, tvViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
