/*
 * Finds six child views of an item_card root and keeps them as final fields. bind looks up all six
 * before checking any of them. It then throws one NullPointerException if any is missing; the
 * message names the layout but not which view was absent.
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

/**
 * View binding of R.layout.item_card, the plain card that SimpleCardViewHolder binds.
 */
public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCardImage;

  @NonNull
  public final ImageView ivEmblemIcon;

  @NonNull
  public final TextView tvCta;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEmblem;

  @NonNull
  public final TextView tvHeading;

  private ItemCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCardImage,
      @NonNull ImageView ivEmblemIcon, @NonNull TextView tvCta, @NonNull TextView tvDescription,
      @NonNull TextView tvEmblem, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.ivCardImage = ivCardImage;
    this.ivEmblemIcon = ivEmblemIcon;
    this.tvCta = tvCta;
    this.tvDescription = tvDescription;
    this.tvEmblem = tvEmblem;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Callers pass the parent, which supplies layout params while attachToRoot stays false.
   * Attaching happens only when attachToParent is true, and a null parent with true throws
   * NullPointerException.
   */
  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // All lookups run before the single check, so a missing view is detected only after every
    // search. Each search covers the root's descendants but not the root itself.
    ImageView ivCardImage = ViewBindings.findChildViewById(rootView, R.id.iv_card_image);
    ImageView ivEmblemIcon = ViewBindings.findChildViewById(rootView, R.id.iv_emblem_icon);
    TextView tvCta = ViewBindings.findChildViewById(rootView, R.id.tv_cta);
    TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tv_description);
    TextView tvEmblem = ViewBindings.findChildViewById(rootView, R.id.tv_emblem);
    TextView tvHeading = ViewBindings.findChildViewById(rootView, R.id.tv_heading);
    if (ivCardImage == null || ivEmblemIcon == null || tvCta == null || tvDescription == null
        || tvEmblem == null || tvHeading == null) {
      throw new NullPointerException("Missing required view in item_card");
    }
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new ItemCardBinding((LinearLayout) rootView, ivCardImage, ivEmblemIcon, tvCta,
        tvDescription, tvEmblem, tvHeading);
  }
}
