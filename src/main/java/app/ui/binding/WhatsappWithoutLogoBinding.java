/*
 * Gives typed, final references to six children of a view with a ConstraintLayout root. There are
 * no inflate methods, so callers must inflate or include the layout themselves and pass its root
 * to bind. bind finds the six children by id in a fixed order. It returns a new instance, or
 * throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WhatsappWithoutLogoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llWhatsappWithoutLogo;

  @NonNull
  public final TextView tvHeadingWithoutLogo;

  @NonNull
  public final TextView tvOrgNameWithoutLogo;

  @NonNull
  public final TextView tvTitle1WithoutLogo;

  @NonNull
  public final TextView tvTitle2WithoutLogo;

  @NonNull
  public final TextView tvWhatsappWithoutLogo;

  /**
   * Stores references only. The fields are final and are set once here.
   */
  public WhatsappWithoutLogoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llWhatsappWithoutLogo, @NonNull TextView tvHeadingWithoutLogo,
      @NonNull TextView tvOrgNameWithoutLogo, @NonNull TextView tvTitle1WithoutLogo,
      @NonNull TextView tvTitle2WithoutLogo, @NonNull TextView tvWhatsappWithoutLogo) {
    this.rootView = rootView;
    this.llWhatsappWithoutLogo = llWhatsappWithoutLogo;
    this.tvHeadingWithoutLogo = tvHeadingWithoutLogo;
    this.tvOrgNameWithoutLogo = tvOrgNameWithoutLogo;
    this.tvTitle1WithoutLogo = tvTitle1WithoutLogo;
    this.tvTitle2WithoutLogo = tvTitle2WithoutLogo;
    this.tvWhatsappWithoutLogo = tvWhatsappWithoutLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only entry point. The given view must already be the layout's root, because children are
   * searched beneath it and the root itself becomes rootView.
   */
  @NonNull
  public static WhatsappWithoutLogoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id set.
    int id;
    missingId: {
      // Checks run in this order, so if both ll_whatsapp_without_logo and tv_title1_without_logo
      // are absent, the first is the one reported.
      id = R.id.ll_whatsapp_without_logo;
      LinearLayout llWhatsappWithoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsappWithoutLogo == null) {
        break missingId;
      }

      id = R.id.tv_heading_without_logo;
      TextView tvHeadingWithoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingWithoutLogo == null) {
        break missingId;
      }

      id = R.id.tv_orgName_without_logo;
      TextView tvOrgNameWithoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgNameWithoutLogo == null) {
        break missingId;
      }

      id = R.id.tv_title1_without_logo;
      TextView tvTitle1WithoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1WithoutLogo == null) {
        break missingId;
      }

      id = R.id.tv_title2_without_logo;
      TextView tvTitle2WithoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2WithoutLogo == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp_without_logo;
      TextView tvWhatsappWithoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsappWithoutLogo == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. A root of another type makes the cast throw
      // ClassCastException.
      return new WhatsappWithoutLogoBinding((ConstraintLayout) rootView, llWhatsappWithoutLogo,
          tvHeadingWithoutLogo, tvOrgNameWithoutLogo, tvTitle1WithoutLogo, tvTitle2WithoutLogo,
          tvWhatsappWithoutLogo);
    }
    // Resolves the id from the failing lookup to its resource name through the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
