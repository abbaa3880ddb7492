/*
 * Gives typed access to the views of the bottom_sheet_download_and_share layout: a CardView root
 * holding five image views, two text views and a divider. A caller either calls inflate, which
 * builds the view tree and passes its root to bind, or hands an already inflated root straight to
 * bind. bind finds all eight children by id before it builds the object, and if any one is absent
 * it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the views of
 * one inflated tree; inflating the layout again needs a new binding.
 */
public final class BottomSheetDownloadAndShareBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final ImageView moreOption;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView tvWhatsAppShare;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ImageView whatsApp;

  /**
   * Stores the given views without checking them; bind is the path that makes sure each argument
   * was really found under the root.
   */
  public BottomSheetDownloadAndShareBinding(@NonNull CardView rootView,
      @NonNull ImageView closeButton, @NonNull ImageView download, @NonNull ImageView facebook,
      @NonNull ImageView moreOption, @NonNull TextView shareText,
      @NonNull TextView tvWhatsAppShare, @NonNull View viewDivider, @NonNull ImageView whatsApp) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.download = download;
    this.facebook = facebook;
    this.moreOption = moreOption;
    this.shareText = shareText;
    this.tvWhatsAppShare = tvWhatsAppShare;
    this.viewDivider = viewDivider;
    this.whatsApp = whatsApp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDownloadAndShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root rather than parent,
    // which is what bind needs; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.bottom_sheet_download_and_share, parent, false);
    // Attaching is done here by hand instead. parent is dereferenced on this path, so it must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order, close_button first and whatsApp last. Each null result jumps
   * out of the labelled block to the throw, so only the first missing view is named: with both
   * download and whatsApp absent, the message ends in id/download.
   */
  @NonNull
  public static BottomSheetDownloadAndShareBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // The label missingId and the later String missingId live in separate Java namespaces and do
    // not clash; the return inside this block is reached only when every lookup has succeeded.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.more_option;
      ImageView moreOption = ViewBindings.findChildViewById(rootView, id);
      if (moreOption == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.tvWhatsAppShare;
      TextView tvWhatsAppShare = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsAppShare == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.whatsApp;
      ImageView whatsApp = ViewBindings.findChildViewById(rootView, id);
      if (whatsApp == null) {
        break missingId;
      }

      // The cast needs the root itself to be a CardView; otherwise a ClassCastException is thrown
      // even when every child was found.
      return new BottomSheetDownloadAndShareBinding((CardView) rootView, closeButton, download,
          facebook, moreOption, shareText, tvWhatsAppShare, viewDivider, whatsApp);
    }
    // getResourceName turns the int id into its full "package:id/entry" name, so the message reads
    // "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
