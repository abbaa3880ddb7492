/*
 * Holds the views of a grade range row: a grade label, min and max input fields, and a text view
 * beside each field. Only bind is offered, so the row must already be inflated. bind never returns
 * a partial binding: it throws if any of the five views is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.edvin.yaakj.R;

public final class GradeRangeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etMax;

  @NonNull
  public final EditText etMin;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvMaxLeft;

  @NonNull
  public final TextView tvMinLeft;

  /**
   * Arguments come max before min, following field order rather than a min-to-max range, so
   * positional callers must keep this order because both are EditText.
   */
  public GradeRangeBinding(@NonNull LinearLayout rootView, @NonNull EditText etMax,
      @NonNull EditText etMin, @NonNull TextView tvGrade, @NonNull TextView tvMaxLeft,
      @NonNull TextView tvMinLeft) {
    this.rootView = rootView;
    this.etMax = etMax;
    this.etMin = etMin;
    this.tvGrade = tvGrade;
    this.tvMaxLeft = tvMaxLeft;
    this.tvMinLeft = tvMinLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeRangeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      // etMax is looked up before etMin, and only the first missing view in this sequence is
      // reported.
      id = R.id.et_max;
      EditText etMax = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etMax == null) {
        break missingId;
      }

      id = R.id.et_min;
      EditText etMin = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etMin == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_max_left;
      TextView tvMaxLeft = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMaxLeft == null) {
        break missingId;
      }

      id = R.id.tv_min_left;
      TextView tvMinLeft = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMinLeft == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise ClassCastException is thrown here, after all
      // five lookups pass.
      return new GradeRangeBinding((LinearLayout) rootView, etMax, etMin, tvGrade, tvMaxLeft,
          tvMinLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
