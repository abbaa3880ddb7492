/*
 * Gives typed access to one row of a student selection list: a LinearLayout root with two images,
 * a checkbox and two text views. inflate builds the row from its layout resource and then hands it
 * to bind. bind finds each child by id and either returns a fully populated binding or throws,
 * naming the first missing id.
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

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CouponStudentSelectionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView aboutStudent;

  @NonNull
  public final CheckBox chkSelected;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  public CouponStudentSelectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aboutStudent, @NonNull CheckBox chkSelected, @NonNull ImageView ivPhoto,
      @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.aboutStudent = aboutStudent;
    this.chkSelected = chkSelected;
    this.ivPhoto = ivPhoto;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponStudentSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root still gets layout params from parent, then attaches
    // by hand only when asked. parent must be non-null whenever attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.coupon_student_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a layout lacking a required id
    // fails here after the row may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static CouponStudentSelectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aboutStudent;
      ImageView aboutStudent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (aboutStudent == null) {
        break missingId;
      }

      id = R.id.chkSelected;
      CheckBox chkSelected = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (chkSelected == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a LinearLayout throws
      // ClassCastException only at this point, after all five lookups have passed.
      return new CouponStudentSelectionItemBinding((LinearLayout) rootView, aboutStudent,
          chkSelected, ivPhoto, tvName, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
