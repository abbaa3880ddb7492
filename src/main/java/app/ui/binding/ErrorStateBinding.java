/*
 * Binds an error-state layout: a title, a description, an image, retry and offline text buttons
 * and a progress bar under a LinearLayout root. Unlike the other bindings here it offers only
 * bind, so the caller must inflate or include the layout itself and pass its root. The root is
 * exposed twice, as rootView and as contentLayout, both referring to the same LinearLayout.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class ErrorStateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView buttonOffline;

  @NonNull
  public final TextView buttonRetry;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  public ErrorStateBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonOffline,
      @NonNull TextView buttonRetry, @NonNull ImageView errorImage,
      @NonNull LinearLayout contentLayout, @NonNull TextView descriptionText,
      @NonNull TextView titleText, @NonNull ProgressBar progressBar) {
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.buttonOffline = buttonOffline;
    this.buttonRetry = buttonRetry;
    this.errorImage = errorImage;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_offline;
      TextView buttonOffline = ViewBindings.findChildViewById(rootView, id);
      if (buttonOffline == null) {
        break missingId;
      }

      id = R.id.button_retry;
      TextView buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.iv_error_state;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      // contentLayout is taken from the root by cast rather than by ID, since findChildViewById
      // searches only the root's children and would never return the root itself; a root that is
      // not a LinearLayout throws ClassCastException here, before the description lookup.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // tv_description and tv_title also appear in other layouts of this package; each lookup is
      // confined to the children of this rootView, so the shared IDs do not reach across screens.
      id = R.id.tv_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ErrorStateBinding((LinearLayout) rootView, buttonOffline, buttonRetry, errorImage,
          contentLayout, descriptionText, titleText, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
