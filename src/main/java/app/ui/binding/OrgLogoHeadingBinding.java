/*
 * Binds a heading block under a ConstraintLayout root: a logo image and five text views whose IDs
 * all end in _with_logo. Only bind is offered, so the caller supplies a view it has already
 * inflated or found. bind checks the six children in order and either builds the binding or throws
 * naming the first missing ID. The object only holds these references for callers to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class OrgLogoHeadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView orgLogo;

  @NonNull
  public final TextView tvHeadingWithLogo;

  @NonNull
  public final TextView tvOrgNameWithLogo;

  @NonNull
  public final TextView tvTitle1WithLogo;

  @NonNull
  public final TextView tvTitle2WithLogo;

  @NonNull
  public final TextView tvWhatsappWithLogo;

  /**
   * Stores the references as given; bind is where their presence is checked.
   */
  public OrgLogoHeadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView orgLogo,
      @NonNull TextView tvHeadingWithLogo, @NonNull TextView tvOrgNameWithLogo,
      @NonNull TextView tvTitle1WithLogo, @NonNull TextView tvTitle2WithLogo,
      @NonNull TextView tvWhatsappWithLogo) {
    this.rootView = rootView;
    this.orgLogo = orgLogo;
    this.tvHeadingWithLogo = tvHeadingWithLogo;
    this.tvOrgNameWithLogo = tvOrgNameWithLogo;
    this.tvTitle1WithLogo = tvTitle1WithLogo;
    this.tvTitle2WithLogo = tvTitle2WithLogo;
    this.tvWhatsappWithLogo = tvWhatsappWithLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgLogoHeadingBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup so the failure message can name it.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first failure ends the block. If org_logo and
      // tv_heading_with_logo were both missing, only org_logo would be reported.
      id = R.id.org_logo;
      ImageView orgLogo = ViewBindings.findChildViewById(rootView, id);
      if (orgLogo == null) {
        break missingId;
      }

      id = R.id.tv_heading_with_logo;
      TextView tvHeadingWithLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingWithLogo == null) {
        break missingId;
      }

      id = R.id.tv_orgName_with_logo;
      TextView tvOrgNameWithLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgNameWithLogo == null) {
        break missingId;
      }

      id = R.id.tv_title1_with_logo;
      TextView tvTitle1WithLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1WithLogo == null) {
        break missingId;
      }

      id = R.id.tv_title2_with_logo;
      TextView tvTitle2WithLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2WithLogo == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp_with_logo;
      TextView tvWhatsappWithLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsappWithLogo == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the layout.
      return new OrgLogoHeadingBinding((ConstraintLayout) rootView, orgLogo, tvHeadingWithLogo,
          tvOrgNameWithLogo, tvTitle1WithLogo, tvTitle2WithLogo, tvWhatsappWithLogo);
    }
    // Reached only through a break from one of the six lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
