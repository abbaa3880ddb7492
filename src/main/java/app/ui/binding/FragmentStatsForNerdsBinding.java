/*
 * Binds a statistics panel laid out as label and value text pairs for bitrate, downlink, FPS,
 * width, height, jitter and packets lost, several with separate A and V variants, plus a close
 * image, all under a ConstraintLayout root. inflate loads R.layout.fragment_stats_for_nerds and
 * passes the root to bind. bind resolves twenty-one children in a fixed order and throws on the
 * first missing one. The binding only holds references; nothing here writes to the texts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class FragmentStatsForNerdsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to R.id.ivOptionClose, so the field name differs from the XML ID; search the layout for
   * ivOptionClose, not optionClose.
   */
  @NonNull
  public final ImageView optionClose;

  /**
   * Bound to R.id.tvBitrateA; bitrateAValue likewise comes from tvBitrateAValue, while the V-side
   * fields keep their IDs' names.
   */
  @NonNull
  public final TextView bitrateAText;

  @NonNull
  public final TextView bitrateAValue;

  @NonNull
  public final TextView tvBitrateV;

  @NonNull
  public final TextView tvBitrateVValue;

  @NonNull
  public final TextView tvDownLink;

  @NonNull
  public final TextView tvDownLinkValue;

  /**
   * tvFPSValue and tvFps differ in the case of FPS; resource IDs are case-sensitive, so each is
   * matched exactly as written.
   */
  @NonNull
  public final TextView tvFPSValue;

  @NonNull
  public final TextView tvFps;

  @NonNull
  public final TextView tvHeight;

  /**
   * Bound to R.id.tvHeightValue; the label beside it, tvHeight, keeps its ID as its name.
   */
  @NonNull
  public final TextView heightValue;

  @NonNull
  public final TextView tvJitterA;

  @NonNull
  public final TextView tvJitterAValue;

  @NonNull
  public final TextView tvJitterV;

  @NonNull
  public final TextView tvJitterVValue;

  @NonNull
  public final TextView tvPacketsLostA;

  @NonNull
  public final TextView tvPacketsLostAValue;

  @NonNull
  public final TextView tvPacketsLostV;

  @NonNull
  public final TextView tvPacketsLostVValue;

  @NonNull
  public final TextView tvWidth;

  /**
   * Bound to R.id.tvWidthValue, mirroring heightValue.
   */
  @NonNull
  public final TextView widthValue;

  /**
   * After the root and the close ImageView, all twenty remaining parameters are TextViews, so the
   * compiler cannot catch two swapped labels or values; bind passes them in exactly this order.
   */
  public FragmentStatsForNerdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView optionClose, @NonNull TextView bitrateAText,
      @NonNull TextView bitrateAValue, @NonNull TextView tvBitrateV,
      @NonNull TextView tvBitrateVValue, @NonNull TextView tvDownLink,
      @NonNull TextView tvDownLinkValue, @NonNull TextView tvFPSValue, @NonNull TextView tvFps,
      @NonNull TextView tvHeight, @NonNull TextView heightValue, @NonNull TextView tvJitterA,
      @NonNull TextView tvJitterAValue, @NonNull TextView tvJitterV,
      @NonNull TextView tvJitterVValue, @NonNull TextView tvPacketsLostA,
      @NonNull TextView tvPacketsLostAValue, @NonNull TextView tvPacketsLostV,
      @NonNull TextView tvPacketsLostVValue, @NonNull TextView tvWidth,
      @NonNull TextView widthValue) {
    this.rootView = rootView;
    this.optionClose = optionClose;
    this.bitrateAText = bitrateAText;
    this.bitrateAValue = bitrateAValue;
    this.tvBitrateV = tvBitrateV;
    this.tvBitrateVValue = tvBitrateVValue;
    this.tvDownLink = tvDownLink;
    this.tvDownLinkValue = tvDownLinkValue;
    this.tvFPSValue = tvFPSValue;
    this.tvFps = tvFps;
    this.tvHeight = tvHeight;
    this.heightValue = heightValue;
    this.tvJitterA = tvJitterA;
    this.tvJitterAValue = tvJitterAValue;
    this.tvJitterV = tvJitterV;
    this.tvJitterVValue = tvJitterVValue;
    this.tvPacketsLostA = tvPacketsLostA;
    this.tvPacketsLostAValue = tvPacketsLostAValue;
    this.tvPacketsLostV = tvPacketsLostV;
    this.tvPacketsLostVValue = tvPacketsLostVValue;
    this.tvWidth = tvWidth;
    this.widthValue = widthValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatsForNerdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent only for layout parameters and attaching afterwards means the
    // binding's root is always this layout's ConstraintLayout, never the parent.
    View root = inflater.inflate(R.layout.fragment_stats_for_nerds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind also works on a tree inflated elsewhere, as long as every ID sits beneath rootView;
   * rootView's own ID is not checked.
   */
  @NonNull
  public static FragmentStatsForNerdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order, close image first and then each label before its value, decides which ID
      // the exception reports when several views are missing.
      id = R.id.ivOptionClose;
      ImageView optionClose = ViewBindings.findChildViewById(rootView, id);
      if (optionClose == null) {
        break missingId;
      }

      id = R.id.tvBitrateA;
      TextView bitrateAText = ViewBindings.findChildViewById(rootView, id);
      if (bitrateAText == null) {
        break missingId;
      }

      id = R.id.tvBitrateAValue;
      TextView bitrateAValue = ViewBindings.findChildViewById(rootView, id);
      if (bitrateAValue == null) {
        break missingId;
      }

      id = R.id.tvBitrateV;
      TextView tvBitrateV = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrateV == null) {
        break missingId;
      }

      id = R.id.tvBitrateVValue;
      TextView tvBitrateVValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrateVValue == null) {
        break missingId;
      }

      id = R.id.tvDownLink;
      TextView tvDownLink = ViewBindings.findChildViewById(rootView, id);
      if (tvDownLink == null) {
        break missingId;
      }

      id = R.id.tvDownLinkValue;
      TextView tvDownLinkValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDownLinkValue == null) {
        break missingId;
      }

      // Here the value is looked up before its label, the reverse of the other pairs; with both
      // missing, tvFPSValue is the one reported.
      id = R.id.tvFPSValue;
      TextView tvFPSValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFPSValue == null) {
        break missingId;
      }

      id = R.id.tvFps;
      TextView tvFps = ViewBindings.findChildViewById(rootView, id);
      if (tvFps == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvHeightValue;
      TextView heightValue = ViewBindings.findChildViewById(rootView, id);
      if (heightValue == null) {
        break missingId;
      }

      id = R.id.tvJitterA;
      TextView tvJitterA = ViewBindings.findChildViewById(rootView, id);
      if (tvJitterA == null) {
        break missingId;
      }

      id = R.id.tvJitterAValue;
      TextView tvJitterAValue = ViewBindings.findChildViewById(rootView, id);
      if (tvJitterAValue == null) {
        break missingId;
      }

      id = R.id.tvJitterV;
      TextView tvJitterV = ViewBindings.findChildViewById(rootView, id);
      if (tvJitterV == null) {
        break missingId;
      }

      id = R.id.tvJitterVValue;
      TextView tvJitterVValue = ViewBindings.findChildViewById(rootView, id);
      if (tvJitterVValue == null) {
        break missingId;
      }

      id = R.id.tvPacketsLostA;
      TextView tvPacketsLostA = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketsLostA == null) {
        break missingId;
      }

      id = R.id.tvPacketsLostAValue;
      TextView tvPacketsLostAValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketsLostAValue == null) {
        break missingId;
      }

      id = R.id.tvPacketsLostV;
      TextView tvPacketsLostV = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketsLostV == null) {
        break missingId;
      }

      id = R.id.tvPacketsLostVValue;
      TextView tvPacketsLostVValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketsLostVValue == null) {
        break missingId;
      }

      id = R.id.tvWidth;
      TextView tvWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvWidth == null) {
        break missingId;
      }

      id = R.id.tvWidthValue;
      TextView widthValue = ViewBindings.findChildViewById(rootView, id);
      if (widthValue == null) {
        break missingId;
      }

      // A single missing ID among the twenty-one prevents construction, so a layout variant
      // without, for example, the jitter rows cannot use this binding.
      return new FragmentStatsForNerdsBinding((ConstraintLayout) rootView, optionClose,
          bitrateAText, bitrateAValue, tvBitrateV, tvBitrateVValue, tvDownLink, tvDownLinkValue,
          tvFPSValue, tvFps, tvHeight, heightValue, tvJitterA, tvJitterAValue, tvJitterV,
          tvJitterVValue, tvPacketsLostA, tvPacketsLostAValue, tvPacketsLostV, tvPacketsLostVValue,
          tvWidth, widthValue);
    }
    // Example: a layout lacking only tvWidthValue passes twenty lookups, fails on the last and
    // reports "<package>:id/tvWidthValue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
