/*
 * Binds the controls layout and exposes sixteen of its descendants as text views, image views,
 * containers and plain views. Callers inflate the layout or bind an existing root. bind searches
 * the root's descendants for each id in field order and builds the binding only once every lookup
 * has returned a view. The first missing id ends the search with a NullPointerException carrying
 * its resource name, and the root must be a LinearLayout. After construction the binding never
 * changes which views it refers to.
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
 * View binding of R.layout.layout_controls, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class ControlsBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout controlsContainer;

  @NonNull
  public final TextView countText;

  /**
   * Typed as TextView, so the lookup succeeds for a TextView or any subclass of it under this id.
   */
  @NonNull
  public final TextView endClassButton;

  @NonNull
  public final ImageView ivAspectRatio;

  @NonNull
  public final TextView tvAspectRatio;

  @NonNull
  public final ImageView ivMuteStatus;

  @NonNull
  public final TextView seekTimeText;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvGoLiveTag;

  @NonNull
  public final TextView tvLiveTag;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final LinearLayout seekLayout;

  @NonNull
  public final TextView tvDuration;

  /**
   * goLiveView and liveIndicator are plain View fields, so any view class with their ids passes
   * the lookup, and callers get only View methods on them without a cast.
   */
  @NonNull
  public final View goLiveView;

  @NonNull
  public final View liveIndicator;

  @NonNull
  public final ImageView forwardButton;

  /**
   * Parameters follow the field order; bind passes them positionally in the same order.
   */
  private ControlsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout controlsContainer, @NonNull TextView countText, @NonNull TextView endClassButton, @NonNull ImageView ivAspectRatio, @NonNull TextView tvAspectRatio, @NonNull ImageView ivMuteStatus, @NonNull TextView seekTimeText, @NonNull TextView tvTimer, @NonNull TextView tvGoLiveTag, @NonNull TextView tvLiveTag, @NonNull LinearLayout controlsLayout, @NonNull LinearLayout seekLayout, @NonNull TextView tvDuration, @NonNull View goLiveView, @NonNull View liveIndicator, @NonNull ImageView forwardButton) {
    this.rootView = rootView;
    this.controlsContainer = controlsContainer;
    this.countText = countText;
    this.endClassButton = endClassButton;
    this.ivAspectRatio = ivAspectRatio;
    this.tvAspectRatio = tvAspectRatio;
    this.ivMuteStatus = ivMuteStatus;
    this.seekTimeText = seekTimeText;
    this.tvTimer = tvTimer;
    this.tvGoLiveTag = tvGoLiveTag;
    this.tvLiveTag = tvLiveTag;
    this.controlsLayout = controlsLayout;
    this.seekLayout = seekLayout;
    this.tvDuration = tvDuration;
    this.goLiveView = goLiveView;
    this.liveIndicator = liveIndicator;
    this.forwardButton = forwardButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: without a parent, the root gets no layout params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout root; the optional attachment
    // happens next, by addView.
    View root = inflater.inflate(R.layout.layout_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlsBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the error after the block names the view that was not
    // found.
    int id;
    // Lookups run in field order, and a null ends the block early, so reaching the return
    // guarantees all sixteen fields are non-null. Example: if tv_timer is absent, the first seven
    // lookups succeed, id is set to R.id.tv_timer, the break skips the rest, and the exception
    // names tv_timer.
    missingId: {
      id = R.id.controls_container;
      LinearLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.end_class_button;
      TextView endClassButton = ViewBindings.findChildViewById(rootView, id);
      if (endClassButton == null) {
        break missingId;
      }

      id = R.id.iv_aspect_ratio;
      // The generic lookup infers ImageView from the assignment, so a view of another class under
      // this id throws ClassCastException here instead of breaking to the error below.
      ImageView ivAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (ivAspectRatio == null) {
        break missingId;
      }

      id = R.id.tv_aspect_ratio;
      TextView tvAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvAspectRatio == null) {
        break missingId;
      }

      id = R.id.iv_mute_status;
      ImageView ivMuteStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteStatus == null) {
        break missingId;
      }

      id = R.id.seek_time_text;
      TextView seekTimeText = ViewBindings.findChildViewById(rootView, id);
      if (seekTimeText == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_go_live_tag;
      TextView tvGoLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLiveTag == null) {
        break missingId;
      }

      id = R.id.tv_live_tag;
      TextView tvLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTag == null) {
        break missingId;
      }

      id = R.id.controls_layout;
      LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.seek_layout;
      LinearLayout seekLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekLayout == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.go_live_view;
      View goLiveView = ViewBindings.findChildViewById(rootView, id);
      if (goLiveView == null) {
        break missingId;
      }

      id = R.id.live_indicator;
      View liveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
        break missingId;
      }

      id = R.id.forward_button;
      ImageView forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new ControlsBinding((LinearLayout) rootView, controlsContainer, countText, endClassButton, ivAspectRatio, tvAspectRatio, ivMuteStatus, seekTimeText, tvTimer, tvGoLiveTag, tvLiveTag, controlsLayout, seekLayout, tvDuration, goLiveView, liveIndicator, forwardButton);
    }
    // Converts the failing numeric id into its resource name, which the exception message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
