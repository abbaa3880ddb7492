/*
 * Binds the course resell permissions screen, a ConstraintLayout root holding a Button, a
 * RecyclerView, a Toolbar and a header TextView. inflate builds the view tree from the activity
 * layout and passes it to bind. bind finds each child by id and returns a binding with all four
 * set, or throws with the name of the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class CourseResellPermissionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RecyclerView rvCoursePermissions;

  @NonNull
  public final Toolbar toolbarPermissionResell;

  @NonNull
  public final TextView tvHeader;

  public CourseResellPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDone, @NonNull RecyclerView rvCoursePermissions,
      @NonNull Toolbar toolbarPermissionResell, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.rvCoursePermissions = rvCoursePermissions;
    this.toolbarPermissionResell = toolbarPermissionResell;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseResellPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no parent layout params are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseResellPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; the view is attached below and only if
    // requested, and a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_course_resell_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseResellPermissionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the written order and stop at the first null. Example: a layout without
    // tv_header passes the first three checks and then throws with tv_header's resource name.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.rv_course_permissions;
      RecyclerView rvCoursePermissions = ViewBindings.findChildViewById(rootView, id);
      if (rvCoursePermissions == null) {
        break missingId;
      }

      id = R.id.toolbar_permission_resell;
      Toolbar toolbarPermissionResell = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPermissionResell == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new CourseResellPermissionsBinding((ConstraintLayout) rootView, btnDone,
          rvCoursePermissions, toolbarPermissionResell, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
