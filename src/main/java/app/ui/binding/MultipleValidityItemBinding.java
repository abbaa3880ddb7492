/*
 * Binds one validity entry, whose ConstraintLayout root holds delete and edit texts, a promotion
 * label and a title. inflate produces the row from its layout and passes it to bind. bind resolves
 * the four texts in order and returns a binding only when all of them exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/** View binding for item_multiple_validity.xml. */
public final class MultipleValidityItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView deleteText;

  /**
   * Despite its name this is a TextView looked up under tv_edit, not an input field.
   */
  @NonNull
  public final TextView editText;

  /**
   * Comes from tvPromotionLabel, a camel-case id, unlike the snake-case tv_delete and tv_edit.
   */
  @NonNull
  public final TextView promotionLabelText;

  @NonNull
  public final TextView validityTitleText;

  public MultipleValidityItemBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull TextView deleteText,
      @NonNull TextView editText,
      @NonNull TextView promotionLabelText,
      @NonNull TextView validityTitleText) {
    this.rootLayout = rootLayout;
    this.deleteText = deleteText;
    this.editText = editText;
    this.promotionLabelText = promotionLabelText;
    this.validityTitleText = validityTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MultipleValidityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout parameters
    // while leaving it detached until the check below.
    android.view.View root = inflater.inflate(R.layout.item_multiple_validity, parent, false);
    // Only safe with a non-null parent, since addView is called on it directly when attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleValidityItemBinding bind(@NonNull android.view.View rootView) {
    // The id variable is updated before each lookup, so a break leaves it naming the view that
    // could not be found.
    int id;
    missingId: {
      id = R.id.tv_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The id names must match the layout exactly, including case, because tvPromotionLabel and
      // tvValidityTitle are camel-case.
      id = R.id.tvPromotionLabel;
      TextView promotionLabelText = ViewBindings.findChildViewById(rootView, id);
      if (promotionLabelText == null) {
        break missingId;
      }

      id = R.id.tvValidityTitle;
      TextView validityTitleText = ViewBindings.findChildViewById(rootView, id);
      if (validityTitleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException after the
      // four texts are found.
      return new MultipleValidityItemBinding((ConstraintLayout) rootView, deleteText, editText,
          promotionLabelText, validityTitleText);
    }
    // For example, a missing tvValidityTitle yields a message ending in id/tvValidityTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
