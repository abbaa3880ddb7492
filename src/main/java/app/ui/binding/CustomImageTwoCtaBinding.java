/*
 * Binds the dialog_custom_image_with_two_cta layout: a RelativeLayout root with an image, two
 * AppCompatButtons, and title and description texts. Both inflate overloads build the tree and end
 * in bind, and bind can also be called on an existing root. It looks up the five children by id in
 * order. It then either returns a full binding or throws a NullPointerException that names the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class CustomImageTwoCtaBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final AppCompatButton primaryCta;

  @NonNull
  public final AppCompatButton secondaryCta;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  public CustomImageTwoCtaBinding(@NonNull RelativeLayout root, @NonNull ImageView ivImage,
      @NonNull AppCompatButton primaryCta, @NonNull AppCompatButton secondaryCta,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivImage = ivImage;
    this.primaryCta = primaryCta;
    this.secondaryCta = secondaryCta;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root's layout params come from no container and nothing is attached; the
   * caller places getRoot() itself.
   */
  @NonNull
  public static CustomImageTwoCtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImageTwoCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_custom_image_with_two_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImageTwoCtaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // primaryCta and secondaryCta come from ids primaryCTA and secondaryCTA, so renaming either
      // id in the layout must be matched here.
      id = R.id.primaryCTA;
      AppCompatButton primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      id = R.id.secondaryCTA;
      AppCompatButton secondaryCta = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCta == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new CustomImageTwoCtaBinding((RelativeLayout) rootView, ivImage, primaryCta,
          secondaryCta, tvDescription, tvTitle);
    }
    // Only a break reaches here, so id names the first of the five lookups that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
