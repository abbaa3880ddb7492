/*
 * Binds one attendance row. The item view is searched for nine required children: two images, a
 * rating layout with its value and label texts, two radio buttons with their group, and a student
 * name text. These are kept as final fields next to the LinearLayout root. inflate creates the
 * view from its layout and hands it to bind. bind checks each id in a fixed order and throws,
 * naming the first one that is absent, so the constructor only runs once all nine exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/** View binding for item_attendance.xml. */
public final class AttendanceItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Looked up under iv_feedback; studentImage below comes from iv_student_image.
   */
  @NonNull
  public final ImageView feedbackImage;

  @NonNull
  public final ImageView studentImage;

  /**
   * Comes from ll_rating, which is looked up separately from the two rating texts; they are not
   * reached through this layout.
   */
  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final RadioButton absentRadioButton;

  @NonNull
  public final RadioButton presentRadioButton;

  @NonNull
  public final RadioGroup attendanceRadioGroup;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView ratingLabelText;

  @NonNull
  public final TextView studentNameText;

  public AttendanceItemBinding(
      @NonNull LinearLayout rootLayout,
      @NonNull ImageView feedbackImage,
      @NonNull ImageView studentImage,
      @NonNull LinearLayout ratingLayout,
      @NonNull RadioButton absentRadioButton,
      @NonNull RadioButton presentRadioButton,
      @NonNull RadioGroup attendanceRadioGroup,
      @NonNull TextView ratingText,
      @NonNull TextView ratingLabelText,
      @NonNull TextView studentNameText) {
    this.rootLayout = rootLayout;
    this.feedbackImage = feedbackImage;
    this.studentImage = studentImage;
    this.ratingLayout = ratingLayout;
    this.absentRadioButton = absentRadioButton;
    this.presentRadioButton = presentRadioButton;
    this.attendanceRadioGroup = attendanceRadioGroup;
    this.ratingText = ratingText;
    this.ratingLabelText = ratingLabelText;
    this.studentNameText = studentNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AttendanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout parameters for
    // the root while leaving it detached; attachment, if wanted, happens explicitly below.
    android.view.View root = inflater.inflate(R.layout.item_attendance, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceItemBinding bind(@NonNull android.view.View rootView) {
    // id always holds the last id tried, and the labelled block is left with break so that this
    // value survives for the error message.
    int id;
    missingId: {
      id = R.id.iv_feedback;
      ImageView feedbackImage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImage == null) {
        break missingId;
      }

      id = R.id.iv_student_image;
      ImageView studentImage = ViewBindings.findChildViewById(rootView, id);
      if (studentImage == null) {
        break missingId;
      }

      id = R.id.ll_rating;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      // Each radio button and the group are resolved independently from the root, so each only has
      // to sit somewhere below the root, not inside the group's own lookup.
      id = R.id.radio_button_absent;
      RadioButton absentRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (absentRadioButton == null) {
        break missingId;
      }

      id = R.id.radio_button_present;
      RadioButton presentRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (presentRadioButton == null) {
        break missingId;
      }

      id = R.id.radio_group_attendance;
      RadioGroup attendanceRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (attendanceRadioGroup == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.tv_rating_label;
      TextView ratingLabelText = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabelText == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView studentNameText = ViewBindings.findChildViewById(rootView, id);
      if (studentNameText == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here, after all nine children were already found.
      return new AttendanceItemBinding((LinearLayout) rootView, feedbackImage, studentImage,
          ratingLayout, absentRadioButton, presentRadioButton, attendanceRadioGroup, ratingText,
          ratingLabelText, studentNameText);
    }
    // Reached only through a break; for example, a layout without tv_rating yields a message
    // ending in id/tv_rating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
