/*
 * Gives typed access to a settings panel rooted at a LinearLayout. It holds three checkboxes, a
 * text field, two switches, three text labels and an inner LinearLayout. bind looks up all ten
 * children in a fixed order and throws on the first one absent, naming its id. Otherwise it passes
 * them to the constructor, and getRoot returns the root. All fields are final and set once, in the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoRestrictionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbMaxDuration;

  @NonNull
  public final CheckBox cbMaxNoView;

  /**
   * Declared as AppCompatCheckBox, while the other two checkboxes are plain CheckBox. The view
   * with id cb_update_existing must therefore be that AppCompat class or a subclass of it.
   */
  @NonNull
  public final AppCompatCheckBox cbUpdateExisting;

  @NonNull
  public final EditText etNoOfViews;

  @NonNull
  public final LinearLayout llVideoRestriction;

  @NonNull
  public final SwitchCompat swEnableWeb;

  @NonNull
  public final SwitchCompat swVideoRestriction;

  /**
   * Holds the view with id tv_course_share_info, as bind shows, not a view whose id matches the
   * field name.
   */
  @NonNull
  public final TextView tvSydeZoInfo;

  @NonNull
  public final TextView tvMaxViews;

  @NonNull
  public final TextView tvVideoRestrictionInfo;

  /**
   * Among the parameters are two CheckBox, two SwitchCompat and three TextView ones. Swapping two
   * of the same type compiles but points fields at the wrong views, so the order must match bind's
   * call.
   */
  public VideoRestrictionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbMaxDuration, @NonNull CheckBox cbMaxNoView,
      @NonNull AppCompatCheckBox cbUpdateExisting, @NonNull EditText etNoOfViews,
      @NonNull LinearLayout llVideoRestriction, @NonNull SwitchCompat swEnableWeb,
      @NonNull SwitchCompat swVideoRestriction, @NonNull TextView tvSydeZoInfo,
      @NonNull TextView tvMaxViews, @NonNull TextView tvVideoRestrictionInfo) {
    this.rootView = rootView;
    this.cbMaxDuration = cbMaxDuration;
    this.cbMaxNoView = cbMaxNoView;
    this.cbUpdateExisting = cbUpdateExisting;
    this.etNoOfViews = etNoOfViews;
    this.llVideoRestriction = llVideoRestriction;
    this.swEnableWeb = swEnableWeb;
    this.swVideoRestriction = swVideoRestriction;
    this.tvSydeZoInfo = tvSydeZoInfo;
    this.tvMaxViews = tvMaxViews;
    this.tvVideoRestrictionInfo = tvVideoRestrictionInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoRestrictionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cb_max_duration;
      // A CheckBox lookup accepts any subclass, since the generic result is only cast to the
      // declared type.
      CheckBox cbMaxDuration = ViewBindings.findChildViewById(rootView, id);
      if (cbMaxDuration == null) {
        break missingId;
      }

      id = R.id.cb_max_no_view;
      CheckBox cbMaxNoView = ViewBindings.findChildViewById(rootView, id);
      if (cbMaxNoView == null) {
        break missingId;
      }

      id = R.id.cb_update_existing;
      AppCompatCheckBox cbUpdateExisting = ViewBindings.findChildViewById(rootView, id);
      if (cbUpdateExisting == null) {
        break missingId;
      }

      id = R.id.et_no_of_views;
      EditText etNoOfViews = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfViews == null) {
        break missingId;
      }

      id = R.id.ll_video_restriction;
      LinearLayout llVideoRestriction = ViewBindings.findChildViewById(rootView, id);
      if (llVideoRestriction == null) {
        break missingId;
      }

      id = R.id.sw_enable_web;
      SwitchCompat swEnableWeb = ViewBindings.findChildViewById(rootView, id);
      if (swEnableWeb == null) {
        break missingId;
      }

      id = R.id.sw_video_restriction;
      SwitchCompat swVideoRestriction = ViewBindings.findChildViewById(rootView, id);
      if (swVideoRestriction == null) {
        break missingId;
      }

      // The id looked up here is tv_course_share_info, and its view is stored as tvSydeZoInfo. A
      // search of the layout must use the id, not the field name.
      id = R.id.tv_course_share_info;
      TextView tvSydeZoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSydeZoInfo == null) {
        break missingId;
      }

      id = R.id.tv_max_views;
      TextView tvMaxViews = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxViews == null) {
        break missingId;
      }

      id = R.id.tv_video_restriction_info;
      TextView tvVideoRestrictionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoRestrictionInfo == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new VideoRestrictionBinding((LinearLayout) rootView, cbMaxDuration, cbMaxNoView,
          cbUpdateExisting, etNoOfViews, llVideoRestriction, swEnableWeb, swVideoRestriction,
          tvSydeZoInfo, tvMaxViews, tvVideoRestrictionInfo);
    }
    // For example, if only sw_enable_web is absent, the first five lookups pass, id becomes
    // R.id.sw_enable_web, and the break lands here. The message names that id, and the views after
    // it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
