/*
 * Holds typed references to the views of the activity_edit_profile layout, so callers reach them
 * without doing their own id lookups. inflate builds the view tree from that layout and passes its
 * root to bind. bind finds each required child by id and hands them all to the constructor. If any
 * child is missing, bind throws a NullPointerException naming the first absent id, so every field
 * of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class EditProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etAccountNo;

  @NonNull
  public final EditText etBeneficiaryName;

  @NonNull
  public final EditText etBio;

  @NonNull
  public final EditText etIfscCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivDp;

  @NonNull
  public final LinearLayout llPersonalDetails;

  @NonNull
  public final LinearLayout llBankDetails;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChangeDp;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMobileNo;

  /**
   * Assigns the views without any lookup or check of its own; bind is the path that ensures each
   * argument came from a successful lookup.
   */
  public EditProfileBinding(@NonNull LinearLayout rootView, @NonNull EditText etAccountNo,
      @NonNull EditText etBeneficiaryName, @NonNull EditText etBio, @NonNull EditText etIfscCode,
      @NonNull EditText etName, @NonNull ImageView ivDp, @NonNull LinearLayout llPersonalDetails,
      @NonNull LinearLayout llBankDetails, @NonNull Toolbar toolbar, @NonNull TextView tvChangeDp,
      @NonNull TextView tvEmail, @NonNull TextView tvMobileNo) {
    this.rootView = rootView;
    this.etAccountNo = etAccountNo;
    this.etBeneficiaryName = etBeneficiaryName;
    this.etBio = etBio;
    this.etIfscCode = etIfscCode;
    this.etName = etName;
    this.ivDp = ivDp;
    this.llPersonalDetails = llPersonalDetails;
    this.llBankDetails = llBankDetails;
    this.toolbar = toolbar;
    this.tvChangeDp = tvChangeDp;
    this.tvEmail = tvEmail;
    this.tvMobileNo = tvMobileNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs,
    // rather than the parent; a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A failed lookup jumps straight to the error path below. For example, if et_account_no is
    // found but et_beneficiary_name is not, id is R.id.et_beneficiary_name at the break, and the
    // lookups after it never run.
    missingId: {
      id = R.id.et_account_no;
      // findChildViewById searches the root's descendants, not the root itself, and gives null
      // when no view has the id.
      EditText etAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNo == null) {
        break missingId;
      }

      id = R.id.et_beneficiary_name;
      EditText etBeneficiaryName = ViewBindings.findChildViewById(rootView, id);
      if (etBeneficiaryName == null) {
        break missingId;
      }

      id = R.id.et_bio;
      EditText etBio = ViewBindings.findChildViewById(rootView, id);
      if (etBio == null) {
        break missingId;
      }

      id = R.id.et_ifsc_code;
      EditText etIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (etIfscCode == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_dp;
      ImageView ivDp = ViewBindings.findChildViewById(rootView, id);
      if (ivDp == null) {
        break missingId;
      }

      // llPersonalDetails is filled from the id layout_personal_details, so a rename of that id in
      // the layout must be mirrored here.
      id = R.id.layout_personal_details;
      LinearLayout llPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalDetails == null) {
        break missingId;
      }

      id = R.id.ll_bank_details;
      LinearLayout llBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (llBankDetails == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_change_dp;
      TextView tvChangeDp = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDp == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no;
      TextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new EditProfileBinding((LinearLayout) rootView, etAccountNo, etBeneficiaryName, etBio,
          etIfscCode, etName, ivDp, llPersonalDetails, llBankDetails, toolbar, tvChangeDp, tvEmail,
          tvMobileNo);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
