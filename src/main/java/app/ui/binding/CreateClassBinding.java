/*
 * Inflates the activity_create_class layout or wraps an existing view of it, exposing its
 * ConstraintLayout root and thirty-five required child views as final typed fields. Both inflate
 * overloads end in bind, which does one lookup per field in a fixed sequence and passes the
 * results to the constructor. The binding only stores references; the views belong to the
 * hierarchy that inflate or the caller built. Any missing child stops binding with a
 * NullPointerException naming that child's resource, so a binding returned by bind never has a
 * null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

import com.google.android.material.card.MaterialCardView;

/** Binding class for layout activity_create_class. */
public final class CreateClassBinding implements ViewBinding {
  /**
   * Root of the layout, obtained in bind by casting the view it was given, and returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView fridayText;

  /**
   * Found under id ll_btn_done but typed as MaterialCardView, so the view under that id must be a
   * MaterialCardView or a subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView doneCard;

  @NonNull
  public final LinearLayout classNameLayout;

  @NonNull
  public final LinearLayout daysLayout;

  @NonNull
  public final LinearLayout selectDateLayout;

  @NonNull
  public final LinearLayout selectEndTimeLayout;

  @NonNull
  public final LinearLayout selectFacultyLayout;

  @NonNull
  public final LinearLayout selectSubjectLayout;

  @NonNull
  public final LinearLayout startTimeLayout;

  @NonNull
  public final TextView mondayText;

  @NonNull
  public final RadioButton oneTimeRadio;

  @NonNull
  public final RadioButton regularRadio;

  @NonNull
  public final RadioGroup classTypeGroup;

  /**
   * Only the view is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView daysRecycler;

  @NonNull
  public final TextView saturdayText;

  @NonNull
  public final TextView sundayText;

  @NonNull
  public final TextView thursdayText;

  /**
   * This is the AppCompat Toolbar class; a framework android.widget.Toolbar under the same id is
   * not of this type and makes bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tuesdayText;

  /**
   * Typed as EditText although its id is tv_class_name. A plain TextView under that id fails the
   * cast in bind, because EditText extends TextView and not the reverse.
   */
  @NonNull
  public final EditText classNameInput;

  @NonNull
  public final TextView classNameLabel;

  @NonNull
  public final TextView classTypeText;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView endTimeLabel;

  @NonNull
  public final TextView facultyLabel;

  @NonNull
  public final TextView selectDateText;

  @NonNull
  public final TextView selectDaysLabel;

  @NonNull
  public final TextView selectEndTimeText;

  @NonNull
  public final TextView selectFacultyText;

  @NonNull
  public final TextView selectSubjectText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView startTimeLabel;

  @NonNull
  public final TextView subjectLabel;

  @NonNull
  public final TextView wednesdayText;

  public CreateClassBinding(@NonNull ConstraintLayout rootView, @NonNull Button doneButton,
      @NonNull TextView fridayText, @NonNull MaterialCardView doneCard,
      @NonNull LinearLayout classNameLayout, @NonNull LinearLayout daysLayout,
      @NonNull LinearLayout selectDateLayout, @NonNull LinearLayout selectEndTimeLayout,
      @NonNull LinearLayout selectFacultyLayout, @NonNull LinearLayout selectSubjectLayout,
      @NonNull LinearLayout startTimeLayout, @NonNull TextView mondayText,
      @NonNull RadioButton oneTimeRadio, @NonNull RadioButton regularRadio,
      @NonNull RadioGroup classTypeGroup, @NonNull RecyclerView daysRecycler,
      @NonNull TextView saturdayText, @NonNull TextView sundayText, @NonNull TextView thursdayText,
      @NonNull Toolbar toolbar, @NonNull TextView tuesdayText, @NonNull EditText classNameInput,
      @NonNull TextView classNameLabel, @NonNull TextView classTypeText,
      @NonNull TextView dateLabel, @NonNull TextView endTimeLabel,
      @NonNull TextView facultyLabel, @NonNull TextView selectDateText,
      @NonNull TextView selectDaysLabel, @NonNull TextView selectEndTimeText,
      @NonNull TextView selectFacultyText, @NonNull TextView selectSubjectText,
      @NonNull TextView startTimeText, @NonNull TextView startTimeLabel,
      @NonNull TextView subjectLabel, @NonNull TextView wednesdayText) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.fridayText = fridayText;
    this.doneCard = doneCard;
    this.classNameLayout = classNameLayout;
    this.daysLayout = daysLayout;
    this.selectDateLayout = selectDateLayout;
    this.selectEndTimeLayout = selectEndTimeLayout;
    this.selectFacultyLayout = selectFacultyLayout;
    this.selectSubjectLayout = selectSubjectLayout;
    this.startTimeLayout = startTimeLayout;
    this.mondayText = mondayText;
    this.oneTimeRadio = oneTimeRadio;
    this.regularRadio = regularRadio;
    this.classTypeGroup = classTypeGroup;
    this.daysRecycler = daysRecycler;
    this.saturdayText = saturdayText;
    this.sundayText = sundayText;
    this.thursdayText = thursdayText;
    this.toolbar = toolbar;
    this.tuesdayText = tuesdayText;
    this.classNameInput = classNameInput;
    this.classNameLabel = classNameLabel;
    this.classTypeText = classTypeText;
    this.dateLabel = dateLabel;
    this.endTimeLabel = endTimeLabel;
    this.facultyLabel = facultyLabel;
    this.selectDateText = selectDateText;
    this.selectDaysLabel = selectDaysLabel;
    this.selectEndTimeText = selectEndTimeText;
    this.selectFacultyText = selectFacultyText;
    this.selectSubjectText = selectSubjectText;
    this.startTimeText = startTimeText;
    this.startTimeLabel = startTimeLabel;
    this.subjectLabel = subjectLabel;
    this.wednesdayText = wednesdayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root is not attached anywhere, and its layout_ attributes have no
   * parent from which to build layout params.
   */
  @NonNull
  public static CreateClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's own root, not the parent, while
    // a non-null parent still supplies matching layout params. Attaching is done separately just
    // below.
    View root = inflater.inflate(R.layout.activity_create_class, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView is called directly
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in one fixed sequence, so when several views are missing, only the first
   * of them in this sequence is named in the exception.
   */
  @NonNull
  public static CreateClassBinding bind(@NonNull View rootView) {
    // On a missing view the block is left early and id holds that view's id.
    int id;
    missingId: {
      id = R.id.b_done;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its result is
      // cast to the type of the variable it is assigned to, so a view of another class under
      // b_done throws ClassCastException here instead of taking the missing-view path.
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.friText;
      TextView fridayText = ViewBindings.findChildViewById(rootView, id);
      if (fridayText == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      MaterialCardView doneCard = ViewBindings.findChildViewById(rootView, id);
      if (doneCard == null) {
        break missingId;
      }

      id = R.id.ll_class_name;
      LinearLayout classNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (classNameLayout == null) {
        break missingId;
      }

      id = R.id.llDaysLayout;
      LinearLayout daysLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysLayout == null) {
        break missingId;
      }

      id = R.id.ll_select_date;
      LinearLayout selectDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDateLayout == null) {
        break missingId;
      }

      id = R.id.ll_select_end_time;
      LinearLayout selectEndTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectEndTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_select_faculty;
      LinearLayout selectFacultyLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectFacultyLayout == null) {
        break missingId;
      }

      id = R.id.ll_select_subject;
      LinearLayout selectSubjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectSubjectLayout == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout startTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.monText;
      TextView mondayText = ViewBindings.findChildViewById(rootView, id);
      if (mondayText == null) {
        break missingId;
      }

      id = R.id.rb_one_time_class;
      RadioButton oneTimeRadio = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeRadio == null) {
        break missingId;
      }

      id = R.id.rb_regular_class;
      RadioButton regularRadio = ViewBindings.findChildViewById(rootView, id);
      if (regularRadio == null) {
        break missingId;
      }

      // The RadioGroup and the two RadioButtons are bound separately, so each is reachable
      // directly without going through the group.
      id = R.id.rg_class;
      RadioGroup classTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (classTypeGroup == null) {
        break missingId;
      }

      id = R.id.rv_days;
      RecyclerView daysRecycler = ViewBindings.findChildViewById(rootView, id);
      if (daysRecycler == null) {
        break missingId;
      }

      id = R.id.satText;
      TextView saturdayText = ViewBindings.findChildViewById(rootView, id);
      if (saturdayText == null) {
        break missingId;
      }

      id = R.id.sunText;
      TextView sundayText = ViewBindings.findChildViewById(rootView, id);
      if (sundayText == null) {
        break missingId;
      }

      // The id is spelled thusText and must match the layout exactly; renaming it in the layout
      // requires changing this reference as well.
      id = R.id.thusText;
      TextView thursdayText = ViewBindings.findChildViewById(rootView, id);
      if (thursdayText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tueText;
      TextView tuesdayText = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayText == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      EditText classNameInput = ViewBindings.findChildViewById(rootView, id);
      if (classNameInput == null) {
        break missingId;
      }

      id = R.id.tv_class_name_label;
      TextView classNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (classNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_class_type;
      TextView classTypeText = ViewBindings.findChildViewById(rootView, id);
      if (classTypeText == null) {
        break missingId;
      }

      id = R.id.tv_date_label;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.tv_end_time_label;
      TextView endTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_faculty_label;
      TextView facultyLabel = ViewBindings.findChildViewById(rootView, id);
      if (facultyLabel == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView selectDateText = ViewBindings.findChildViewById(rootView, id);
      if (selectDateText == null) {
        break missingId;
      }

      id = R.id.tv_select_days_label;
      TextView selectDaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectDaysLabel == null) {
        break missingId;
      }

      id = R.id.tv_select_end_time;
      TextView selectEndTimeText = ViewBindings.findChildViewById(rootView, id);
      if (selectEndTimeText == null) {
        break missingId;
      }

      id = R.id.tv_select_faculty;
      TextView selectFacultyText = ViewBindings.findChildViewById(rootView, id);
      if (selectFacultyText == null) {
        break missingId;
      }

      id = R.id.tv_select_subject;
      TextView selectSubjectText = ViewBindings.findChildViewById(rootView, id);
      if (selectSubjectText == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.tv_start_time_label;
      TextView startTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_subject_label;
      TextView subjectLabel = ViewBindings.findChildViewById(rootView, id);
      if (subjectLabel == null) {
        break missingId;
      }

      id = R.id.wedText;
      TextView wednesdayText = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order.
      // Swapping two neighbours of the same type, such as saturdayText and sundayText, would still
      // compile but bind each field to the other's view.
      return new CreateClassBinding((ConstraintLayout) rootView, doneButton, fridayText, doneCard,
          classNameLayout, daysLayout, selectDateLayout, selectEndTimeLayout, selectFacultyLayout,
          selectSubjectLayout, startTimeLayout, mondayText, oneTimeRadio, regularRadio,
          classTypeGroup, daysRecycler, saturdayText, sundayText, thursdayText, toolbar,
          tuesdayText, classNameInput, classNameLabel, classTypeText, dateLabel, endTimeLabel,
          facultyLabel, selectDateText, selectDaysLabel, selectEndTimeText, selectFacultyText,
          selectSubjectText, startTimeText, startTimeLabel, subjectLabel, wednesdayText);
    }
    // Example: if every lookup through rv_days succeeds but satText is missing, id holds
    // R.id.satText. The message then reads "Missing required view with ID: " followed by the
    // package, id/ and satText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
