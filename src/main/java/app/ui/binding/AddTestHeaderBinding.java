/*
 * Holds typed references to the views of a header row whose root is a LinearLayout, built by bind
 * from a view that was already inflated. bind looks up each required child by id in a fixed order.
 * It returns a binding holding all of them, or throws a NullPointerException naming the first id
 * it cannot find. The root itself also serves as headerLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddTestHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonAddTestHeader;

  @NonNull
  public final View dummyView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout headerActions;

  @NonNull
  public final Button btnAddStudents;

  public AddTestHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAddTestHeader, @NonNull View dummyView,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout headerActions, @NonNull Button btnAddStudents) {
    this.rootView = rootView;
    this.buttonAddTestHeader = buttonAddTestHeader;
    this.dummyView = dummyView;
    this.headerLayout = headerLayout;
    this.headerActions = headerActions;
    this.btnAddStudents = btnAddStudents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTestHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id being searched, so the message names exactly that view; for example, if
    // dummy_view is absent, id equals R.id.dummy_view when the block is left.
    missingId: {
      id = R.id.button_add_test_header;
      Button buttonAddTestHeader = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonAddTestHeader == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      // headerLayout is not searched for: it is the root itself, so rootView and headerLayout
      // refer to the same object, and a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout headerLayout = (LinearLayout) rootView;

      id = R.id.header_actions;
      LinearLayout headerActions = ViewBindings.findChildViewById(rootView, id);
      if (headerActions == null) {
        break missingId;
      }

      id = R.id.btn_add_students;
      Button btnAddStudents = ViewBindings.findChildViewById(rootView, id);
      if (btnAddStudents == null) {
        break missingId;
      }

      return new AddTestHeaderBinding((LinearLayout) rootView, buttonAddTestHeader, dummyView,
          headerLayout, headerActions, btnAddStudents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
