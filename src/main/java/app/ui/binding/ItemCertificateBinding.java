/*
 * Binds the certificate item layout to typed fields through bind alone; there is no inflate, so
 * callers must obtain the view themselves. bind resolves four children by id and treats the root
 * as the container. It then either builds the holder or throws a NullPointerException naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCertificateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView certificateRightArrow;

  /**
   * Same object as rootView; bind casts the root instead of looking this up.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatImageView ivCertificateIcon;

  @NonNull
  public final TextView tvCertificateSubtitle;

  @NonNull
  public final TextView tvCertificateTitle;

  /**
   * clContainer is third in the parameter list, between the icon and the subtitle, which is not
   * where it sits among the fields.
   */
  public ItemCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView certificateRightArrow,
      @NonNull AppCompatImageView ivCertificateIcon, @NonNull ConstraintLayout clContainer,
      @NonNull TextView tvCertificateSubtitle, @NonNull TextView tvCertificateTitle) {
    this.rootView = rootView;
    this.certificateRightArrow = certificateRightArrow;
    this.clContainer = clContainer;
    this.ivCertificateIcon = ivCertificateIcon;
    this.tvCertificateSubtitle = tvCertificateSubtitle;
    this.tvCertificateTitle = tvCertificateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failed lookup can be reported.
    int id;
    missingId: {
      id = R.id.certificate_right_arrow;
      AppCompatImageView certificateRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (certificateRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_certificate_icon;
      AppCompatImageView ivCertificateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificateIcon == null) {
        break missingId;
      }

      // This cast comes after two lookups, so a missing arrow or icon is reported as a
      // NullPointerException before a wrong root type could raise ClassCastException.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.tv_certificate_subtitle;
      TextView tvCertificateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_certificate_title;
      TextView tvCertificateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateTitle == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts yield the same object.
      return new ItemCertificateBinding((ConstraintLayout) rootView, certificateRightArrow,
          ivCertificateIcon, clContainer, tvCertificateSubtitle, tvCertificateTitle);
    }
    // getResourceName throws Resources.NotFoundException for an unknown id, and that exception
    // would replace the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
