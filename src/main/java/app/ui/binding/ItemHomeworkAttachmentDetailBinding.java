/*
 * Binds an attachment row layout under a RelativeLayout root: three image views, a LinearLayout, a
 * progress bar and two text views. inflate builds the row and hands its root to bind. bind
 * resolves seven children by id in order and casts the root once for both rootView and
 * contentLayout. It throws, naming the first absent id, if any child is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class ItemHomeworkAttachmentDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Always the same object as rootView; bind passes the one root cast into both constructor slots.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView ivAttachmentIcon;

  @NonNull
  public final ImageView ivDownloadAttachment;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final LinearLayout llAttach;

  /**
   * Typed as ProgressBar, so the view declared with progress_bar must be one or bind fails on the
   * assignment.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAttachmentFailed;

  @NonNull
  public final TextView tvAttachmentName;

  /**
   * contentLayout is the seventh parameter, after progressBar, though it is declared second among
   * the fields; the call in bind must keep that position.
   */
  public ItemHomeworkAttachmentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAttachmentIcon, @NonNull ImageView ivDownloadAttachment,
      @NonNull ImageView ivRemove, @NonNull LinearLayout llAttach,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout contentLayout,
      @NonNull TextView tvAttachmentFailed, @NonNull TextView tvAttachmentName) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivAttachmentIcon = ivAttachmentIcon;
    this.ivDownloadAttachment = ivDownloadAttachment;
    this.ivRemove = ivRemove;
    this.llAttach = llAttach;
    this.progressBar = progressBar;
    this.tvAttachmentFailed = tvAttachmentFailed;
    this.tvAttachmentName = tvAttachmentName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeworkAttachmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_homework_attachment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkAttachmentDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_attachment_icon;
      ImageView ivAttachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentIcon == null) {
        break missingId;
      }

      id = R.id.iv_download_attachment;
      ImageView ivDownloadAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadAttachment == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.ll_attach;
      LinearLayout llAttach = ViewBindings.findChildViewById(rootView, id);
      if (llAttach == null) {
        break missingId;
      }

      // The qualified R here names the same class as the import, so this id comes from the same
      // table as the others.
      id = co.edvin.yaakj.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting the root in the middle of the lookups means a root that is not a RelativeLayout
      // throws ClassCastException only after the first five children were found.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tv_attachment_failed;
      TextView tvAttachmentFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentFailed == null) {
        break missingId;
      }

      id = R.id.tv_attachment_name;
      TextView tvAttachmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentName == null) {
        break missingId;
      }

      return new ItemHomeworkAttachmentDetailBinding(contentLayout, ivAttachmentIcon,
          ivDownloadAttachment, ivRemove, llAttach, progressBar, contentLayout,
          tvAttachmentFailed, tvAttachmentName);
    }
    // For example, a missing tv_attachment_name breaks out after the six other children were
    // found, with id still set to that entry, and getResourceName supplies its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
