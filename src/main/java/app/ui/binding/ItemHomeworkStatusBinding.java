/*
 * Holds typed references to one homework-status row: a checkbox, a picture inside its own
 * RelativeLayout, and four text views. inflate builds the row from R.layout.item_homework_status
 * and passes it to bind, which finds each child by id and throws a NullPointerException naming the
 * first one missing. Unlike the other fields, rootLayout is never looked up: bind stores the root
 * itself there, so rootView and rootLayout are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class ItemHomeworkStatusBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final CheckBox cbHwStatus;

  public final ImageView ivDp;

  public final RelativeLayout rlImage;

  /**
   * Not a separate child view, so changing its size, background or visibility changes the whole
   * row, exactly as rootView would.
   */
  public final RelativeLayout rootLayout;

  public final TextView tvAttachmentCount;

  public final TextView tvHwStatus;

  public final TextView tvLate;

  public final TextView tvStudentName;

  public ItemHomeworkStatusBinding(RelativeLayout rootView, CheckBox cbHwStatus,
      ImageView ivDp, RelativeLayout rlImage, RelativeLayout rootLayout,
      TextView tvAttachmentCount, TextView tvHwStatus, TextView tvLate,
      TextView tvStudentName) {
    this.rootView = rootView;
    this.cbHwStatus = cbHwStatus;
    this.ivDp = ivDp;
    this.rlImage = rlImage;
    this.rootLayout = rootLayout;
    this.tvAttachmentCount = tvAttachmentCount;
    this.tvHwStatus = tvHwStatus;
    this.tvLate = tvLate;
    this.tvStudentName = tvStudentName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets parent only for the root's layout parameters. The row is added to parent
   * only when attachToParent is true, and that case requires a non-null parent.
   */
  public static ItemHomeworkStatusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_homework_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHomeworkStatusBinding bind(View rootView) {
    int id;
    // Left with the id of the first view that is missing.
    missingId: {
      id = R.id.cb_hw_status;
      CheckBox cbHwStatus = ViewBindings.findChildViewById(rootView, id);
      if (cbHwStatus == null) {
        break missingId;
      }

      id = R.id.iv_dp;
      ImageView ivDp = ViewBindings.findChildViewById(rootView, id);
      if (ivDp == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      // The root view is also exposed as rootLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // These lookups resume after the root cast above, so a root that is not a RelativeLayout
      // throws ClassCastException before tv_attachment_count, tv_hw_status, tv_late or
      // tv_student_name are checked. An absent cb_hw_status, iv_dp or rl_image is still reported
      // first.
      id = R.id.tv_attachment_count;
      TextView tvAttachmentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentCount == null) {
        break missingId;
      }

      id = R.id.tv_hw_status;
      TextView tvHwStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHwStatus == null) {
        break missingId;
      }

      id = R.id.tv_late;
      TextView tvLate = ViewBindings.findChildViewById(rootView, id);
      if (tvLate == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      return new ItemHomeworkStatusBinding(rootLayout, cbHwStatus, ivDp, rlImage,
          rootLayout, tvAttachmentCount, tvHwStatus, tvLate, tvStudentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
