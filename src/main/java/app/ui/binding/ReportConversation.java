/*
 * Binds a report form layout to a holder with typed references to its submit button, description
 * field, report type list, close icon, divider and three headings. Only the three-argument inflate
 * is offered; it creates the layout and passes its root to bind. bind looks up eight children in a
 * fixed order and throws a NullPointerException naming the first absent one. Otherwise it casts
 * the root to ConstraintLayout and builds the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class
 */

public final class ReportConversation implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to ConstraintLayout only after all eight lookups
   * succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Cast to MaterialButton, so the btn_submit element must be that type or a subclass, or the cast
   * throws.
   */
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final EditText descriptionEdit;

  /**
   * Bound from hr_1 and kept as a plain View, so no type check applies.
   */
  @NonNull
  public final View divider;

  /**
   * Bound from iv_close, an id also used by another layout. Lookups search only the tree under
   * rootView, so matches in other layouts never interfere.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView reportTypeList;

  /**
   * Bound from tv_head_desc, while headerDescText below comes from tv_header_description. They are
   * two separate views.
   */
  @NonNull
  public final TextView headDescText;

  @NonNull
  public final TextView headerDescText;

  @NonNull
  public final TextView mainHeadingText;

  /**
   * Assigns each reference with no checks. Instances from bind carry only non-null views.
   */
  public ReportConversation(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton submitButton, @NonNull EditText descriptionEdit,
      @NonNull View divider, @NonNull ImageView closeButton, @NonNull RecyclerView reportTypeList,
      @NonNull TextView headDescText, @NonNull TextView headerDescText,
      @NonNull TextView mainHeadingText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.descriptionEdit = descriptionEdit;
    this.divider = divider;
    this.closeButton = closeButton;
    this.reportTypeList = reportTypeList;
    this.headDescText = headDescText;
    this.headerDescText = headerDescText;
    this.mainHeadingText = mainHeadingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportConversation inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only, and attaching happens below so bind receives the
    // layout root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.report_conversation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportConversation bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id holding its value. For example, with btn_submit and
    // et_description found but hr_1 absent, the message names hr_1 and the remaining five are
    // skipped.
    missingId: {
      id = R.id.btn_submit;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText descriptionEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (descriptionEdit == null) {
        break missingId;
      }

      id = R.id.hr_1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rv_report_type;
      RecyclerView reportTypeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reportTypeList == null) {
        break missingId;
      }

      id = R.id.tv_head_desc;
      TextView headDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headDescText == null) {
        break missingId;
      }

      id = R.id.tv_header_description;
      TextView headerDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerDescText == null) {
        break missingId;
      }

      id = R.id.tv_main_heading;
      TextView mainHeadingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainHeadingText == null) {
        break missingId;
      }

      return new ReportConversation((ConstraintLayout) rootView, submitButton, descriptionEdit,
          divider, closeButton, reportTypeList, headDescText, headerDescText, mainHeadingText);
    }
    // Converts the failed id into its package:id/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
