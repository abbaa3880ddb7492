/*
 * Binds one attachment row. inflate creates the row from its layout, and bind locates six required
 * descendants: a card, an inner layout, two images, a name label and a separator. It returns them
 * together with the LinearLayout root, and a missing descendant stops binding with an exception
 * naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/**
 * Fields are final and filled once by the constructor, all pointing into the one tree whose top is
 * rootView.
 */
public final class ItemPracticeTestAttachmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView attachmentCard;

  @NonNull
  public final LinearLayout attachmentLayout;

  @NonNull
  public final ImageView ivAttachmentType;

  @NonNull
  public final ImageView ivRemoveAttachment;

  @NonNull
  public final TextView tvAttachmentName;

  @NonNull
  public final View viewSeparator;

  public ItemPracticeTestAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull CardView attachmentCard, @NonNull LinearLayout attachmentLayout,
      @NonNull ImageView ivAttachmentType, @NonNull ImageView ivRemoveAttachment,
      @NonNull TextView tvAttachmentName, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.attachmentCard = attachmentCard;
    this.attachmentLayout = attachmentLayout;
    this.ivAttachmentType = ivAttachmentType;
    this.ivRemoveAttachment = ivRemoveAttachment;
    this.tvAttachmentName = tvAttachmentName;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only if attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static ItemPracticeTestAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and done by hand below, so the returned root is the row itself.
    View root = inflater.inflate(R.layout.item_practice_test_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids here mix camelCase and snake_case spellings; each must match the layout exactly, or
   * the lookup returns null and binding fails.
   */
  @NonNull
  public static ItemPracticeTestAttachmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id always holds the id of the current lookup, so the code after the block can name the one
    // that failed; for example, R.id.tv_attachment_name if every earlier view was found but the
    // label was not.
    missingId: {
      id = R.id.attachmentCard;
      CardView attachmentCard = ViewBindings.findChildViewById(rootView, id);
      if (attachmentCard == null) {
        break missingId;
      }

      id = R.id.attachmentLayout;
      LinearLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.iv_attachment_type;
      ImageView ivAttachmentType = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentType == null) {
        break missingId;
      }

      id = R.id.iv_remove_attachment;
      ImageView ivRemoveAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAttachment == null) {
        break missingId;
      }

      id = R.id.tv_attachment_name;
      TextView tvAttachmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentName == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only on success; a different root type throws
      // ClassCastException here.
      return new ItemPracticeTestAttachmentBinding((LinearLayout) rootView, attachmentCard,
          attachmentLayout, ivAttachmentType, ivRemoveAttachment, tvAttachmentName, viewSeparator);
    }
    // Builds the readable name of the missing id for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
