/*
 * Gives typed access to a LinearLayout-rooted list item layout with a check box, three images,
 * three inner containers and four text fields. inflate builds the tree and passes its root to
 * bind. bind walks ten child ids in a fixed order and reuses the root for one field. The first id
 * it cannot find stops the walk and is named in a NullPointerException; otherwise it builds the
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

public final class SignupItemBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView imageViewUser;

  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final LinearLayout llSelect;

  /**
   * The same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout llSignups;

  /**
   * Holds whatever view has id rl_badge, looked up as an ImageView.
   */
  @NonNull
  public final ImageView rlBadge;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFreeTestInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Assigns the twelve references as given; the non-null markers are not checked at runtime, so
   * only bind guarantees they were all found.
   */
  public SignupItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull ImageView imageViewUser, @NonNull ImageView ivDots,
      @NonNull LinearLayout layoutImage, @NonNull LinearLayout llSelect,
      @NonNull LinearLayout llSignups, @NonNull ImageView rlBadge, @NonNull TextView tvDate,
      @NonNull TextView tvFreeTestInfo, @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.imageViewUser = imageViewUser;
    this.ivDots = ivDots;
    this.layoutImage = layoutImage;
    this.llSelect = llSelect;
    this.llSignups = llSignups;
    this.rlBadge = rlBadge;
    this.tvDate = tvDate;
    this.tvFreeTestInfo = tvFreeTestInfo;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false because the inflater would otherwise return the parent, not
   * the item root. The root is then added by hand if asked, which needs a non-null parent.
   */
  @NonNull
  public static SignupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_signups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten lookups run in declaration order, with llSignups taken from the root between ll_select and
   * rl_badge. For example, if both iv_dots and tv_name are absent, the walk stops at iv_dots and
   * never reaches tv_name.
   */
  @NonNull
  public static SignupItemBinding bind(@NonNull View rootView) {
    // Leaving this block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.imageViewUser;
      ImageView imageViewUser = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUser == null) {
        break missingId;
      }

      id = R.id.iv_dots;
      ImageView ivDots = ViewBindings.findChildViewById(rootView, id);
      if (ivDots == null) {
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

      // Not looked up because the child search does not return the root itself. A non-LinearLayout
      // root throws ClassCastException here, before rl_badge is searched.
      LinearLayout llSignups = (LinearLayout) rootView;

      id = R.id.rl_badge;
      ImageView rlBadge = ViewBindings.findChildViewById(rootView, id);
      if (rlBadge == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_free_test_info;
      TextView tvFreeTestInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTestInfo == null) {
        break missingId;
      }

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

      // Passes the root as both rootView and llSignups.
      return new SignupItemBinding((LinearLayout) rootView, cbSelect, imageViewUser, ivDots,
          layoutImage, llSelect, llSignups, rlBadge, tvDate, tvFreeTestInfo, tvName, tvNumber);
    }
    // Maps the id left by the failing step to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
