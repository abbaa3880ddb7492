/*
 * Binds an offline downloaded video row layout under a ConstraintLayout root: a card, four image
 * views, a LinearLayout, two progress bars and six text views. inflate creates the row and passes
 * its root to bind. bind resolves all fourteen children by id in a fixed order, and only then
 * casts the root and calls the constructor. The first child that cannot be found stops binding and
 * raises a NullPointerException whose message carries that id's resource name, so a returned
 * binding always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class ItemOfflineDownloadVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as CardView from androidx.cardview, so the layout must use that class for cv_icon.
   */
  @NonNull
  public final CardView cvIcon;

  @NonNull
  public final ImageView ivDeleteButton;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * pbLastSeek and pbLoading are both ProgressBars; swapping them in the constructor call would
   * compile and bind each field to the other view.
   */
  @NonNull
  public final ProgressBar pbLastSeek;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvExhausted;

  @NonNull
  public final TextView tvLicenseExpired;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final TextView tvViews;

  /**
   * Fifteen arguments with runs of same-typed ones (four ImageViews, two ProgressBars, six
   * TextViews), so the order in bind's call is all that ties each view to its field.
   */
  public ItemOfflineDownloadVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvIcon, @NonNull ImageView ivDeleteButton, @NonNull ImageView ivPlayIcon,
      @NonNull ImageView ivPlayPause, @NonNull ImageView ivThumbnail,
      @NonNull LinearLayout llInfo, @NonNull ProgressBar pbLastSeek,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvDuration,
      @NonNull TextView tvExhausted, @NonNull TextView tvLicenseExpired,
      @NonNull TextView tvTitle, @NonNull TextView tvVideoTime, @NonNull TextView tvViews) {
    this.rootView = rootView;
    this.cvIcon = cvIcon;
    this.ivDeleteButton = ivDeleteButton;
    this.ivPlayIcon = ivPlayIcon;
    this.ivPlayPause = ivPlayPause;
    this.ivThumbnail = ivThumbnail;
    this.llInfo = llInfo;
    this.pbLastSeek = pbLastSeek;
    this.pbLoading = pbLoading;
    this.tvDuration = tvDuration;
    this.tvExhausted = tvExhausted;
    this.tvLicenseExpired = tvLicenseExpired;
    this.tvTitle = tvTitle;
    this.tvVideoTime = tvVideoTime;
    this.tvViews = tvViews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent with attachToParent false gives a detached row with the parent's layout params;
   * true with a null parent throws from addView.
   */
  @NonNull
  public static ItemOfflineDownloadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_offline_download_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineDownloadVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in the listed order and the first miss wins: if both tv_title and tv_views were
    // missing, id would hold R.id.tv_title when the block breaks, because tv_views is never
    // reached.
    missingId: {
      id = R.id.cv_icon;
      CardView cvIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.iv_delete_button;
      ImageView ivDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteButton == null) {
        break missingId;
      }

      id = R.id.ivPlayIcon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.pb_last_seek;
      ProgressBar pbLastSeek = ViewBindings.findChildViewById(rootView, id);
      if (pbLastSeek == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_exhausted;
      TextView tvExhausted = ViewBindings.findChildViewById(rootView, id);
      if (tvExhausted == null) {
        break missingId;
      }

      id = R.id.tv_license_expired;
      TextView tvLicenseExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseExpired == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.tv_views;
      TextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      // The cast happens only after all fourteen lookups succeed, so a root of the wrong class
      // surfaces as ClassCastException and not as the missing-view error.
      return new ItemOfflineDownloadVideoBinding((ConstraintLayout) rootView, cvIcon, ivDeleteButton,
          ivPlayIcon, ivPlayPause, ivThumbnail, llInfo, pbLastSeek, pbLoading, tvDuration,
          tvExhausted, tvLicenseExpired, tvTitle, tvVideoTime, tvViews);
    }
    // getResourceName resolves the id against the root's resources, and the message appends that
    // name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
