/*
 * Binds the bottom_sheet_free_test_attempt_time layout, rooted in a LinearLayout, to typed fields.
 * These cover a title row with a close button, start and end date-and-time rows with a checkbox
 * and an error text each, two dividers, and a save row. inflate creates the tree and passes its
 * root to bind. bind resolves fourteen children by id and throws on the first missing one;
 * otherwise it passes them all to the constructor. Only the three-argument inflate is offered, so
 * every caller supplies a parent argument and an attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FreeTestAttemptTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * btnSave is typed as a TextView, so the cast in bind accepts any TextView or subclass carrying
   * the id btn_save.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final CheckBox cbEndDateAndTime;

  @NonNull
  public final CheckBox cbStartDateAndTime;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * rvCategories is typed and cast as a LinearLayout, so code using it gets LinearLayout methods
   * and no adapter API.
   */
  @NonNull
  public final LinearLayout rvCategories;

  @NonNull
  public final TextView tvEndDateAndTime;

  @NonNull
  public final TextView tvEndTimeError;

  @NonNull
  public final TextView tvStartDateAndTime;

  @NonNull
  public final TextView tvStartTimeError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both dividers are kept as plain View, so any view class carrying these ids is accepted.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider1;

  public FreeTestAttemptTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull CheckBox cbEndDateAndTime, @NonNull CheckBox cbStartDateAndTime,
      @NonNull ImageView closeButton, @NonNull LinearLayout llSave, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout rvCategories, @NonNull TextView tvEndDateAndTime,
      @NonNull TextView tvEndTimeError, @NonNull TextView tvStartDateAndTime,
      @NonNull TextView tvStartTimeError, @NonNull TextView tvTitle, @NonNull View viewDivider,
      @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbEndDateAndTime = cbEndDateAndTime;
    this.cbStartDateAndTime = cbStartDateAndTime;
    this.closeButton = closeButton;
    this.llSave = llSave;
    this.llTitle = llTitle;
    this.rvCategories = rvCategories;
    this.tvEndDateAndTime = tvEndDateAndTime;
    this.tvEndTimeError = tvEndTimeError;
    this.tvStartDateAndTime = tvStartDateAndTime;
    this.tvStartTimeError = tvStartTimeError;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   * Inflating with false keeps root as the sheet layout that bind searches from, rather than the
   * parent.
   */
  @NonNull
  public static FreeTestAttemptTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_free_test_attempt_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, so if both tv_start_time_error and view_divider are missing,
   * only tv_start_time_error is named in the error.
   */
  @NonNull
  public static FreeTestAttemptTimeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_end_date_and_time;
      CheckBox cbEndDateAndTime = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbEndDateAndTime == null) {
        break missingId;
      }

      id = R.id.cb_start_date_and_time;
      CheckBox cbStartDateAndTime = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbStartDateAndTime == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      LinearLayout rvCategories = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.tv_end_date_and_time;
      TextView tvEndDateAndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateAndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_error;
      TextView tvEndTimeError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeError == null) {
        break missingId;
      }

      id = R.id.tv_start_date_and_time;
      TextView tvStartDateAndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateAndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_error;
      TextView tvStartTimeError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // This lookup has no cast, so no ClassCastException is possible; a null result is its only
      // failure.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; a root of any other type throws ClassCastException
      // even after all fourteen children were found.
      return new FreeTestAttemptTimeBinding((LinearLayout) rootView, btnSave, cbEndDateAndTime,
          cbStartDateAndTime, closeButton, llSave, llTitle, rvCategories, tvEndDateAndTime,
          tvEndTimeError, tvStartDateAndTime, tvStartTimeError, tvTitle, viewDivider, viewDivider1);
    }
    // Reached only through a break, with id holding the failed lookup; the message ends in the
    // entry name, such as id/view_divider_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
