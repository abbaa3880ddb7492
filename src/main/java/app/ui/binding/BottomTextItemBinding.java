/*
 * Binds a list-item layout whose LinearLayout root holds three images, two inner LinearLayouts and
 * six text views, so callers reach each view through a final field instead of repeated lookups.
 * bind searches the ids one after another and stops at the first one that is missing. It reports
 * that id through a NullPointerException carrying its resource name; on success every field is
 * non-null. The root view is stored twice, as rootView and as llRightAction2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomTextItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBottomText;

  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llRightAction;

  /**
   * Same object as rootView, not a separate child, so changes such as visibility or padding made
   * through this field apply to the whole item.
   */
  @NonNull
  public final LinearLayout llRightAction2;

  @NonNull
  public final TextView tvBottomText;

  @NonNull
  public final TextView tvCenterText;

  @NonNull
  public final TextView tvCreditsWarning;

  @NonNull
  public final TextView tvGoLive;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLiveText;

  public BottomTextItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBottomText,
      @NonNull ImageView ivDots, @NonNull ImageView ivThumbnail, @NonNull LinearLayout llLabel,
      @NonNull LinearLayout llRightAction, @NonNull LinearLayout llRightAction2,
      @NonNull TextView tvBottomText, @NonNull TextView tvCenterText,
      @NonNull TextView tvCreditsWarning, @NonNull TextView tvGoLive, @NonNull TextView tvLabel,
      @NonNull TextView tvLiveText) {
    this.rootView = rootView;
    this.ivBottomText = ivBottomText;
    this.ivDots = ivDots;
    this.ivThumbnail = ivThumbnail;
    this.llLabel = llLabel;
    this.llRightAction = llRightAction;
    this.llRightAction2 = llRightAction2;
    this.tvBottomText = tvBottomText;
    this.tvCenterText = tvCenterText;
    this.tvCreditsWarning = tvCreditsWarning;
    this.tvGoLive = tvGoLive;
    this.tvLabel = tvLabel;
    this.tvLiveText = tvLiveText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order decides which id is reported when several are missing: only the first absent one
   * in the sequence below is named, because the block is left at once.
   */
  @NonNull
  public static BottomTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bottom_text;
      ImageView ivBottomText = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBottomText == null) {
        break missingId;
      }

      id = R.id.iv_dots;
      ImageView ivDots = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDots == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.llLabel;
      LinearLayout llLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      // This is assigned from the root before ll_right_action is searched, so a root that is not a
      // LinearLayout throws ClassCastException here even if later ids are also missing. The
      // constructor takes the two right-action layouts in the opposite order from the order they
      // are obtained here.
      LinearLayout llRightAction2 = (LinearLayout) rootView;

      id = R.id.ll_right_action;
      LinearLayout llRightAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRightAction == null) {
        break missingId;
      }

      id = R.id.tv_bottom_text;
      TextView tvBottomText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      // The field is tvCenterText but the id searched is tv_center, so renaming either side must
      // keep this pairing.
      id = R.id.tv_center;
      TextView tvCenterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCenterText == null) {
        break missingId;
      }

      id = R.id.tvCreditsWarning;
      TextView tvCreditsWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreditsWarning == null) {
        break missingId;
      }

      id = R.id.tv_go_live;
      TextView tvGoLive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoLive == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_live_text;
      TextView tvLiveText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLiveText == null) {
        break missingId;
      }

      return new BottomTextItemBinding((LinearLayout) rootView, ivBottomText, ivDots, ivThumbnail,
          llLabel, llRightAction, llRightAction2, tvBottomText, tvCenterText, tvCreditsWarning,
          tvGoLive, tvLabel, tvLiveText);
    }
    // getResourceName turns the integer id into its full resource name in the platform's
    // package:type/entry form, so the message identifies the missing view by name rather than by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
