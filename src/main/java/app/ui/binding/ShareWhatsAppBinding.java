/*
 * Binds the share layout's views from an already inflated root. It offers no inflate method, so
 * the caller must inflate or include the layout and pass its ConstraintLayout root to bind. The
 * result exposes the share icon, the llShareWhatsAppButton row and its label.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareWhatsAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the root by a cast rather than by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llShareWhatsAppButton;

  @NonNull
  public final TextView tvShareWhatsapp;

  public ShareWhatsAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView ivShare,
      @NonNull LinearLayout llShareWhatsAppButton, @NonNull TextView tvShareWhatsapp) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivShare = ivShare;
    this.llShareWhatsAppButton = llShareWhatsAppButton;
    this.tvShareWhatsapp = tvShareWhatsapp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareWhatsAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast instead of looked up because findChildViewById skips the root itself; this cast
      // throws ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.ivShare;
      ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llShareWhatsAppButton;
      LinearLayout llShareWhatsAppButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShareWhatsAppButton == null) {
        break missingId;
      }

      id = R.id.tv_share_whatsapp;
      TextView tvShareWhatsapp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareWhatsapp == null) {
        break missingId;
      }

      return new ShareWhatsAppBinding((ConstraintLayout) rootView, layout, ivShare,
          llShareWhatsAppButton, tvShareWhatsapp);
    }
    // id names the first of the three lookups that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
