/*
 * Binds the custom grading screen's layout to typed references: a done button and its container, a
 * toolbar, and six grade rows A through F. Each grade row is wrapped in its own GradeRangeBinding,
 * built from an included child layout. Inflation goes through inflate, whose one-argument form
 * inflates without a parent. bind then resolves the children in a fixed order and constructs the
 * binding only when every one is present. A missing child or included row ends the lookup and
 * throws with that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class CustomGradingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  /**
   * Nested binding created from the view found under layout_grade_a; the other five grade fields
   * follow the same pattern with their own layout_grade_* IDs.
   */
  @NonNull
  public final GradeRangeBinding gradeAItem;

  @NonNull
  public final GradeRangeBinding gradeBItem;

  @NonNull
  public final GradeRangeBinding gradeCItem;

  @NonNull
  public final GradeRangeBinding gradeDItem;

  @NonNull
  public final GradeRangeBinding gradeEItem;

  @NonNull
  public final GradeRangeBinding gradeFItem;

  @NonNull
  public final LinearLayout llBtnDone;

  @NonNull
  public final Toolbar toolbar;

  public CustomGradingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull GradeRangeBinding gradeAItem, @NonNull GradeRangeBinding gradeBItem,
      @NonNull GradeRangeBinding gradeCItem, @NonNull GradeRangeBinding gradeDItem,
      @NonNull GradeRangeBinding gradeEItem, @NonNull GradeRangeBinding gradeFItem,
      @NonNull LinearLayout llBtnDone, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.gradeAItem = gradeAItem;
    this.gradeBItem = gradeBItem;
    this.gradeCItem = gradeCItem;
    this.gradeDItem = gradeDItem;
    this.gradeEItem = gradeEItem;
    this.gradeFItem = gradeFItem;
    this.llBtnDone = llBtnDone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, so the layout's root gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static CustomGradingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root instead of parent; adding to parent
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_custom_grading, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGradingBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the exception below can name whichever view was missing.
    int id;
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // Included grade rows are first checked like plain views, and only a container that is found
      // is handed to GradeRangeBinding.bind; a missing row is therefore reported under its
      // layout_grade_* ID.
      id = R.id.layout_grade_a;
      View layoutGradeA = ViewBindings.findChildViewById(rootView, id);
      if (layoutGradeA == null) {
        break missingId;
      }
      GradeRangeBinding gradeAItem = GradeRangeBinding.bind(layoutGradeA);

      id = R.id.layout_grade_b;
      View layoutGradeB = ViewBindings.findChildViewById(rootView, id);
      if (layoutGradeB == null) {
        break missingId;
      }
      GradeRangeBinding gradeBItem = GradeRangeBinding.bind(layoutGradeB);

      id = R.id.layout_grade_c;
      View layoutGradeC = ViewBindings.findChildViewById(rootView, id);
      if (layoutGradeC == null) {
        break missingId;
      }
      GradeRangeBinding gradeCItem = GradeRangeBinding.bind(layoutGradeC);

      id = R.id.layout_grade_d;
      View layoutGradeD = ViewBindings.findChildViewById(rootView, id);
      if (layoutGradeD == null) {
        break missingId;
      }
      GradeRangeBinding gradeDItem = GradeRangeBinding.bind(layoutGradeD);

      id = R.id.layout_grade_e;
      View layoutGradeE = ViewBindings.findChildViewById(rootView, id);
      if (layoutGradeE == null) {
        break missingId;
      }
      GradeRangeBinding gradeEItem = GradeRangeBinding.bind(layoutGradeE);

      id = R.id.layout_grade_f;
      View layoutGradeF = ViewBindings.findChildViewById(rootView, id);
      if (layoutGradeF == null) {
        break missingId;
      }
      GradeRangeBinding gradeFItem = GradeRangeBinding.bind(layoutGradeF);

      id = R.id.ll_btn_done;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast, not searched, so the layout's root must be a RelativeLayout; the grade
      // bindings are passed in A-to-F order to match the constructor.
      return new CustomGradingBinding((RelativeLayout) rootView, btnDone, gradeAItem, gradeBItem,
          gradeCItem, gradeDItem, gradeEItem, gradeFItem, llBtnDone, toolbar);
    }
    // Reached only via a break; converts the failing numeric ID to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
