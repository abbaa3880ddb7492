/*
 * Wraps an existing empty-state hierarchy rooted at a FrameLayout, exposing its image, two text
 * views and inner LinearLayout as typed fields. bind looks up the four children by id below the
 * given root. It returns a fully populated binding or throws a NullPointerException naming the
 * first missing id, and the root must be a FrameLayout for the final cast to succeed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/** Binding class for an empty-state layout. */
public final class EmptyViewBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptySubtitleText;

  @NonNull
  public final TextView emptyTitleText;

  /**
   * The inner layout found under ll_emptyView; it is a descendant of the FrameLayout root, not the
   * root itself.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  public EmptyViewBinding2(@NonNull FrameLayout rootView, @NonNull ImageView emptyImage,
      @NonNull TextView emptySubtitleText, @NonNull TextView emptyTitleText,
      @NonNull LinearLayout emptyLayout) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptySubtitleText = emptySubtitleText;
    this.emptyTitleText = emptyTitleText;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding2 bind(@NonNull View rootView) {
    // On a missing view the block is left early and id holds that view's id.
    int id;
    missingId: {
      id = R.id.empty_imageView;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_subtitle_text;
      TextView emptySubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitleText == null) {
        break missingId;
      }

      id = R.id.empty_title_text;
      TextView emptyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleText == null) {
        break missingId;
      }

      id = R.id.ll_emptyView;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // emptySubtitleText comes before emptyTitleText in this argument list, and swapping these
      // two TextView arguments would compile but bind each field to the other's view.
      return new EmptyViewBinding2((FrameLayout) rootView, emptyImage, emptySubtitleText,
          emptyTitleText, emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
