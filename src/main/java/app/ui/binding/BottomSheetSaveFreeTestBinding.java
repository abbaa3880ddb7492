/*
 * Gives callers typed, final references to the views of the bottom_sheet_save_free_test layout.
 * The three-argument inflate builds the tree, adds it to a parent if asked, and passes the
 * layout's root to bind. bind finds seven children by id in a fixed order. It then either returns
 * an instance whose rootView is the cast root, or throws a NullPointerException naming the first
 * id it could not find. getRoot returns that same root, so an instance stays paired with the tree
 * it was bound to.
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

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetSaveFreeTestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final ImageView ivCloseButton;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llShareTestLink;

  @NonNull
  public final TextView tvAddTest;

  @NonNull
  public final TextView tvTestDescription;

  @NonNull
  public final View viewDivider1;

  public BottomSheetSaveFreeTestBinding(@NonNull LinearLayout rootView, @NonNull TextView btnShare,
      @NonNull ImageView ivCloseButton, @NonNull ImageView ivImage,
      @NonNull LinearLayout llShareTestLink, @NonNull TextView tvAddTest,
      @NonNull TextView tvTestDescription, @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.ivCloseButton = ivCloseButton;
    this.ivImage = ivImage;
    this.llShareTestLink = llShareTestLink;
    this.tvAddTest = tvAddTest;
    this.tvTestDescription = tvTestDescription;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSaveFreeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root while parent still supplies layout
    // parameters. Attaching is done separately below, so bind always gets the root of this layout
    // rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_save_free_test, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSaveFreeTestBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id set.
    int id;
    missingId: {
      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_close_button;
      ImageView ivCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseButton == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_share_test_link;
      LinearLayout llShareTestLink = ViewBindings.findChildViewById(rootView, id);
      if (llShareTestLink == null) {
        break missingId;
      }

      id = R.id.tv_add_test;
      TextView tvAddTest = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTest == null) {
        break missingId;
      }

      id = R.id.tv_test_description;
      TextView tvTestDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDescription == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root must itself be a
      // LinearLayout, otherwise the cast throws ClassCastException.
      return new BottomSheetSaveFreeTestBinding((LinearLayout) rootView, btnShare, ivCloseButton,
          ivImage, llShareTestLink, tvAddTest, tvTestDescription, viewDivider1);
    }
    // id still holds the value from the failing lookup. For example, when btn_share and
    // iv_close_button are found but iv_image is absent, the message names iv_image in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
