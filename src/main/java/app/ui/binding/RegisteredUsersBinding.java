/*
 * Binds an inflated item_registered_users tree with a LinearLayout root to typed fields for eight
 * children found by id, plus contentRoot, which is the root itself. inflate produces the tree and
 * delegates to bind. bind visits the ids in order and breaks out of a labeled block at the first
 * null lookup, turning that id into a NullPointerException message; otherwise it constructs the
 * binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class RegisteredUsersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView imageViewUser;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final LinearLayout llSelect;

  /**
   * Same object as rootView, assigned from the root without a lookup.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvUserType;

  /**
   * Stores its ten arguments in the order given, without checks. Several share a type, such as the
   * three TextViews and the LinearLayouts, so swapped arguments compile but bind the wrong views.
   */
  public RegisteredUsersBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull ImageView imageViewUser, @NonNull ImageView ivDelete,
      @NonNull LinearLayout layoutImage, @NonNull LinearLayout llSelect,
      @NonNull LinearLayout contentRoot, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvUserType) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.imageViewUser = imageViewUser;
    this.ivDelete = ivDelete;
    this.layoutImage = layoutImage;
    this.llSelect = llSelect;
    this.contentRoot = contentRoot;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisteredUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and added to parent only when attachToParent is true, which
    // requires a non-null parent. bind then runs on the root either way.
    View root = inflater.inflate(R.layout.item_registered_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisteredUsersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cb_select;
      // Assigning the result to CheckBox casts it, so a view with id cb_select of another class
      // throws ClassCastException rather than counting as missing.
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.imageViewUser;
      ImageView imageViewUser = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUser == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      // The cast comes after five lookups. A root that is not a LinearLayout is reported as
      // ClassCastException only once cb_select through ll_select have all been found.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      return new RegisteredUsersBinding((LinearLayout) rootView, cbSelect, imageViewUser, ivDelete,
          layoutImage, llSelect, contentRoot, tvName, tvNumber, tvUserType);
    }
    // Looks up the name of the id that failed; for example, a missing tv_number produces a message
    // ending in id/tv_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
