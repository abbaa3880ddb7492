/*
 * Gives typed, final references to the views of the activity_student_error_list_info layout, which
 * has a ConstraintLayout root. The one-argument inflate forwards with no parent and no attaching;
 * the three-argument one inflates the layout, adds it to parent when asked, and calls bind. bind
 * finds eight children by id in a fixed order. It returns a new instance, or throws a
 * NullPointerException whose message names the first id it could not find. headerText is held as
 * AppCompatTextView, while errorCount and footerDescription are plain TextView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudentErrorListInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddStudent;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView errorCount;

  @NonNull
  public final TextView footerDescription;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final LinearLayout layoutForBackground;

  @NonNull
  public final RecyclerView rvStudentErrorList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores references only. bind calls it after all eight lookups succeed, and the fields never
   * change afterwards.
   */
  public StudentErrorListInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddStudent, @NonNull View divider1, @NonNull TextView errorCount,
      @NonNull TextView footerDescription, @NonNull AppCompatTextView headerText,
      @NonNull LinearLayout layoutForBackground, @NonNull RecyclerView rvStudentErrorList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnAddStudent = btnAddStudent;
    this.divider1 = divider1;
    this.errorCount = errorCount;
    this.footerDescription = footerDescription;
    this.headerText = headerText;
    this.layoutForBackground = layoutForBackground;
    this.rvStudentErrorList = rvStudentErrorList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentErrorListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root are not turned into layout parameters, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentErrorListInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that it returns this layout's root, which bind requires.
    View root = inflater.inflate(R.layout.activity_student_error_list_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentErrorListInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id set.
    int id;
    missingId: {
      // Order matters for the message. If both errorCount and toolbar are missing, errorCount is
      // reported because it is checked first.
      id = R.id.btnAddStudent;
      Button btnAddStudent = ViewBindings.findChildViewById(rootView, id);
      if (btnAddStudent == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.errorCount;
      TextView errorCount = ViewBindings.findChildViewById(rootView, id);
      if (errorCount == null) {
        break missingId;
      }

      id = R.id.footerDescription;
      TextView footerDescription = ViewBindings.findChildViewById(rootView, id);
      if (footerDescription == null) {
        break missingId;
      }

      id = R.id.headerText;
      // The target type is AppCompatTextView, narrower than the TextView used for the neighbouring
      // lookups.
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.layoutForBackground;
      LinearLayout layoutForBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutForBackground == null) {
        break missingId;
      }

      id = R.id.rvStudentErrorList;
      RecyclerView rvStudentErrorList = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentErrorList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new StudentErrorListInfoBinding((ConstraintLayout) rootView, btnAddStudent, divider1,
          errorCount, footerDescription, headerText, layoutForBackground, rvStudentErrorList,
          toolbar);
    }
    // Converts the id left by the failing lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
