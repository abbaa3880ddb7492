/*
 * Wraps a contact section whose LinearLayout root holds call, email and message icons, phone and
 * email text, layouts for contact, email and adding a parent, and a RecyclerView list of parents.
 * It offers no inflate method, so a caller must already have the inflated view and pass it to
 * bind. bind looks up the eleven child ids in order and throws a NullPointerException naming the
 * first one missing. Otherwise it builds the binding, and getRoot returns that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;

public final class StudentContactBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCallStudent;

  @NonNull
  public final ImageView ivEmailStudent;

  @NonNull
  public final ImageView ivMsgStudent;

  @NonNull
  public final LinearLayout llAddParent;

  @NonNull
  public final LinearLayout llContactLayout;

  @NonNull
  public final LinearLayout llEmailLayout;

  /**
   * Only the RecyclerView reference is held. This class sets no adapter or layout manager, so the
   * caller must attach one before the list shows rows.
   */
  @NonNull
  public final RecyclerView rvParentsList;

  @NonNull
  public final TextView tvEmailProfileLabel;

  @NonNull
  public final TextView tvParents;

  @NonNull
  public final TextView tvStudentEmail;

  @NonNull
  public final TextView tvStudentPhoneNumber;

  /**
   * Receives the views in the same order bind finds them and stores them without checks.
   */
  public StudentContactBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCallStudent,
      @NonNull ImageView ivEmailStudent, @NonNull ImageView ivMsgStudent,
      @NonNull LinearLayout llAddParent, @NonNull LinearLayout llContactLayout,
      @NonNull LinearLayout llEmailLayout, @NonNull RecyclerView rvParentsList,
      @NonNull TextView tvEmailProfileLabel, @NonNull TextView tvParents,
      @NonNull TextView tvStudentEmail, @NonNull TextView tvStudentPhoneNumber) {
    this.rootView = rootView;
    this.ivCallStudent = ivCallStudent;
    this.ivEmailStudent = ivEmailStudent;
    this.ivMsgStudent = ivMsgStudent;
    this.llAddParent = llAddParent;
    this.llContactLayout = llContactLayout;
    this.llEmailLayout = llEmailLayout;
    this.rvParentsList = rvParentsList;
    this.tvEmailProfileLabel = tvEmailProfileLabel;
    this.tvParents = tvParents;
    this.tvStudentEmail = tvStudentEmail;
    this.tvStudentPhoneNumber = tvStudentPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only way to create an instance apart from the constructor. rootView's subtree must contain
   * all eleven ids, and rootView itself must be a LinearLayout.
   */
  @NonNull
  public static StudentContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out here with id still holding the id just searched, so the
    // exception code after the block knows which view is absent.
    missingId: {
      id = R.id.iv_call_student;
      ImageView ivCallStudent = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivCallStudent == null) {
        break missingId;
      }

      id = R.id.iv_email_student;
      ImageView ivEmailStudent = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivEmailStudent == null) {
        break missingId;
      }

      id = R.id.iv_msg_student;
      ImageView ivMsgStudent = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivMsgStudent == null) {
        break missingId;
      }

      id = R.id.ll_add_parent;
      LinearLayout llAddParent = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llAddParent == null) {
        break missingId;
      }

      id = R.id.ll_contact_layout;
      LinearLayout llContactLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llContactLayout == null) {
        break missingId;
      }

      id = R.id.ll_email_layout;
      LinearLayout llEmailLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llEmailLayout == null) {
        break missingId;
      }

      id = R.id.rv_parents_list;
      RecyclerView rvParentsList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvParentsList == null) {
        break missingId;
      }

      id = R.id.tv_email_profile_label;
      TextView tvEmailProfileLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEmailProfileLabel == null) {
        break missingId;
      }

      id = R.id.tv_parents;
      TextView tvParents = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvParents == null) {
        break missingId;
      }

      id = R.id.tv_student_email;
      TextView tvStudentEmail = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvStudentEmail == null) {
        break missingId;
      }

      // Last in the sequence. If only tv_student_phone_number is missing, ten lookups succeed
      // first and the message then names this id.
      id = R.id.tv_student_phone_number;
      TextView tvStudentPhoneNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvStudentPhoneNumber == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after every lookup, so a root of another type throws
      // ClassCastException rather than the missing view exception.
      return new StudentContactBinding((LinearLayout) rootView, ivCallStudent, ivEmailStudent,
          ivMsgStudent, llAddParent, llContactLayout, llEmailLayout, rvParentsList,
          tvEmailProfileLabel, tvParents, tvStudentEmail, tvStudentPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the readable package:type/entry form of the id, which is appended to
    // the fixed message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
