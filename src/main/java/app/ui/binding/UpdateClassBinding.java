/*
 * Provides typed references to the views of the update-class screen: a toolbar, a done button
 * inside a card, an editable name field, and rows of linear layouts and text views. inflate
 * creates the layout and hands its root to bind, which looks up eighteen required children in a
 * fixed order. Only when all are found does bind wrap them with the RelativeLayout root in an
 * immutable holder. The first ID that cannot be found stops the search and is named in the
 * exception it throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

import com.google.android.material.card.MaterialCardView;

public final class UpdateClassBinding implements ViewBinding {
  /**
   * The screen's root; bind casts the given view to RelativeLayout, so a layout with another root
   * class throws ClassCastException.
   */
  public final RelativeLayout rootView;

  public final Button bDone;

  /**
   * Typed as MaterialCardView, so the element with ll_btn_done must be that class or a subclass
   * for the cast in bind to pass.
   */
  public final MaterialCardView llBtnDone;

  public final LinearLayout llClassName;

  public final LinearLayout llEndDate;

  public final LinearLayout llSelectDate;

  public final LinearLayout llSelectFaculty;

  public final LinearLayout llSelectSubject;

  public final LinearLayout llStartDate;

  public final TextView subjectLabel;

  /**
   * This is the AppCompat Toolbar, not android.widget.Toolbar; a platform Toolbar in the layout is
   * not a subclass of this one and would fail the cast.
   */
  public final Toolbar toolbar;

  /**
   * Declared as EditText, so tv_class_name must be an editable view; a plain TextView under that
   * ID fails the cast on assignment.
   */
  public final EditText tvClassName;

  public final TextView tvClassNameLabel;

  public final TextView tvDateLabel;

  public final TextView tvEndDate;

  public final TextView tvSelectDate;

  public final TextView tvSelectFaculty;

  public final TextView tvSelectSubject;

  public final TextView tvStartDate;

  /**
   * bind supplies these arguments in order; six LinearLayouts and eight TextViews share types, so
   * swapping two of them compiles but wires the wrong views to the fields.
   */
  public UpdateClassBinding(RelativeLayout rootView, Button bDone,
      MaterialCardView llBtnDone, LinearLayout llClassName,
      LinearLayout llEndDate, LinearLayout llSelectDate,
      LinearLayout llSelectFaculty, LinearLayout llSelectSubject,
      LinearLayout llStartDate, TextView subjectLabel, Toolbar toolbar,
      EditText tvClassName, TextView tvClassNameLabel,
      TextView tvDateLabel, TextView tvEndDate, TextView tvSelectDate,
      TextView tvSelectFaculty, TextView tvSelectSubject,
      TextView tvStartDate) {
    this.rootView = rootView;
    this.bDone = bDone;
    this.llBtnDone = llBtnDone;
    this.llClassName = llClassName;
    this.llEndDate = llEndDate;
    this.llSelectDate = llSelectDate;
    this.llSelectFaculty = llSelectFaculty;
    this.llSelectSubject = llSelectSubject;
    this.llStartDate = llStartDate;
    this.subjectLabel = subjectLabel;
    this.toolbar = toolbar;
    this.tvClassName = tvClassName;
    this.tvClassNameLabel = tvClassNameLabel;
    this.tvDateLabel = tvDateLabel;
    this.tvEndDate = tvEndDate;
    this.tvSelectDate = tvSelectDate;
    this.tvSelectFaculty = tvSelectFaculty;
    this.tvSelectSubject = tvSelectSubject;
    this.tvStartDate = tvStartDate;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, which keeps the addView branch in the overload
   * below from running.
   */
  public static UpdateClassBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UpdateClassBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach set to false and only uses parent for layout params; when
    // attachToParent is true, the view is attached below by addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_update_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups cover the root's descendants but not the root itself, and each null check runs before
   * the next lookup, so the search ends at the first absent view.
   */
  public static UpdateClassBinding bind(View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that breaking out of the block leaves it holding the
      // ID that failed, which the error path then reports.
      id = R.id.b_done;
      Button bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      MaterialCardView llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.ll_class_name;
      LinearLayout llClassName = ViewBindings.findChildViewById(rootView, id);
      if (llClassName == null) {
        break missingId;
      }

      id = R.id.ll_end_date;
      LinearLayout llEndDate = ViewBindings.findChildViewById(rootView, id);
      if (llEndDate == null) {
        break missingId;
      }

      id = R.id.ll_select_date;
      LinearLayout llSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (llSelectDate == null) {
        break missingId;
      }

      id = R.id.ll_select_faculty;
      LinearLayout llSelectFaculty = ViewBindings.findChildViewById(rootView, id);
      if (llSelectFaculty == null) {
        break missingId;
      }

      id = R.id.ll_select_subject;
      LinearLayout llSelectSubject = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSubject == null) {
        break missingId;
      }

      id = R.id.ll_start_date;
      LinearLayout llStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llStartDate == null) {
        break missingId;
      }

      id = R.id.subject_label;
      TextView subjectLabel = ViewBindings.findChildViewById(rootView, id);
      if (subjectLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      EditText tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_class_name_label;
      TextView tvClassNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvClassNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_date_label;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tv_select_faculty;
      TextView tvSelectFaculty = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFaculty == null) {
        break missingId;
      }

      id = R.id.tv_select_subject;
      TextView tvSelectSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSubject == null) {
        break missingId;
      }

      // Last lookup; getting past it means all eighteen children exist.
      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // The unchecked root cast runs only after every child is found, so a wrong root class
      // appears as ClassCastException and not as a missing-view error.
      return new UpdateClassBinding((RelativeLayout) rootView, bDone, llBtnDone, llClassName,
          llEndDate, llSelectDate, llSelectFaculty, llSelectSubject, llStartDate, subjectLabel,
          toolbar, tvClassName, tvClassNameLabel, tvDateLabel, tvEndDate, tvSelectDate,
          tvSelectFaculty, tvSelectSubject, tvStartDate);
    }
    // Example: with both ll_end_date and tv_start_date absent, the search stops at ll_end_date, so
    // the message names only that one; getResourceName gives the full resource name of the numeric
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
