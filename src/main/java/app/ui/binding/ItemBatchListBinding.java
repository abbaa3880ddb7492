/*
 * Resolves the child views of an item_batch_list root, including the nested footer, and keeps them
 * as final fields. bind finds each id in turn. The footer is found as a plain View and then handed
 * to CommonFooterBinding.bind, so the result holds a binding for the footer rather than its view.
 * On the first missing id, bind throws with that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.edvin.yaakj.R;

/**
 * View binding of R.layout.item_batch_list; it holds the views that its callers use.
 */
public final class ItemBatchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBatchItem;

  @NonNull
  public final ImageView ivTutorImage;

  @NonNull
  public final TextView tvBatchName;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvOwnerName;

  /**
   * Binding of the included footer, built from the view whose id is layout_footer.
   */
  @NonNull
  public final CommonFooterBinding layoutFooter;

  private ItemBatchListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutBatchItem, @NonNull ImageView ivTutorImage, @NonNull TextView tvBatchName, @NonNull TextView tvLabel, @NonNull TextView tvOwnerName, @NonNull CommonFooterBinding layoutFooter) {
    this.rootView = rootView;
    this.layoutBatchItem = layoutBatchItem;
    this.ivTutorImage = ivTutorImage;
    this.tvBatchName = tvBatchName;
    this.tvLabel = tvLabel;
    this.tvOwnerName = tvOwnerName;
    this.layoutFooter = layoutFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only contributes layout params. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_batch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. For
    // example, when iv_tutor_image is absent, the message names iv_tutor_image and the text views
    // are never searched.
    missingId: {
      id = R.id.layout_batch_item;
      LinearLayout layoutBatchItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatchItem == null) {
        break missingId;
      }

      id = R.id.iv_tutor_image;
      ImageView ivTutorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorImage == null) {
        break missingId;
      }

      id = R.id.tv_batch_name;
      TextView tvBatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchName == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      View layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }
      // This runs only after layout_footer was found. Any exception from the nested bind
      // propagates out of this bind unchanged.
      CommonFooterBinding binding_layoutFooter = CommonFooterBinding.bind(layoutFooter);

      // The root is cast to LinearLayout, so any other root type throws ClassCastException.
      return new ItemBatchListBinding((LinearLayout) rootView, layoutBatchItem, ivTutorImage, tvBatchName, tvLabel, tvOwnerName, binding_layoutFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
