/*
 * Binds one row_parent_student_details layout: a LinearLayout root holding three image views and
 * three text views. inflate creates the row and bind resolves all six by id. bind throws a
 * NullPointerException that names the first id it cannot find. Only a three-argument inflate
 * exists, so every caller states the parent and whether to attach.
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

public final class RowParentStudentDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCallParent;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivEditParent;

  @NonNull
  public final TextView tvParentName;

  @NonNull
  public final TextView tvParentPhone;

  @NonNull
  public final TextView tvWaitingToJoin;

  /**
   * Stores the views as given; bind is what guarantees each was found.
   */
  public RowParentStudentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCallParent, @NonNull ImageView ivChat, @NonNull ImageView ivEditParent,
      @NonNull TextView tvParentName, @NonNull TextView tvParentPhone,
      @NonNull TextView tvWaitingToJoin) {
    this.rootView = rootView;
    this.ivCallParent = ivCallParent;
    this.ivChat = ivChat;
    this.ivEditParent = ivEditParent;
    this.tvParentName = tvParentName;
    this.tvParentPhone = tvParentPhone;
    this.tvWaitingToJoin = tvWaitingToJoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowParentStudentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row's own root is returned for bind, while a non-null parent
    // still provides its layout params.
    View root = inflater.inflate(R.layout.row_parent_student_details, parent, false);
    // Requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowParentStudentDetailsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order. If iv_call_parent and iv_chat are found but iv_edit_parent is
    // not, the exception names iv_edit_parent, and the three text views are never looked up.
    missingId: {
      id = R.id.iv_call_parent;
      ImageView ivCallParent = ViewBindings.findChildViewById(rootView, id);
      if (ivCallParent == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_edit_parent;
      ImageView ivEditParent = ViewBindings.findChildViewById(rootView, id);
      if (ivEditParent == null) {
        break missingId;
      }

      id = R.id.tv_parent_name;
      TextView tvParentName = ViewBindings.findChildViewById(rootView, id);
      if (tvParentName == null) {
        break missingId;
      }

      id = R.id.tv_parent_phone;
      TextView tvParentPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvParentPhone == null) {
        break missingId;
      }

      id = R.id.tv_waiting_to_join;
      TextView tvWaitingToJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingToJoin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a LinearLayout.
      return new RowParentStudentDetailsBinding((LinearLayout) rootView, ivCallParent, ivChat,
          ivEditParent, tvParentName, tvParentPhone, tvWaitingToJoin);
    }
    // getResourceName gives the readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
