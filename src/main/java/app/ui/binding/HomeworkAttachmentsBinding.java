/*
 * Maps the attachment item layout, with a LinearLayout root, to typed fields: four image views, an
 * options row, a download progress bar and two text views. This class has only the three-argument
 * inflate, so every caller must state a parent and whether to attach. inflate always inflates
 * detached, adds the root to parent only on request, and then hands the root to bind. bind
 * resolves the eight ids in order and throws on the first absent one, so no instance exists with a
 * missing view. All fields are final references; the class itself keeps no other state.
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

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeworkAttachmentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAttachment;

  @NonNull
  public final ImageView ivAttachmentType;

  @NonNull
  public final ImageView ivDownloadAttachment;

  @NonNull
  public final ImageView ivRemoveAttachment;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final ProgressBar pbDownloading;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvAttachmentFailed;

  public HomeworkAttachmentsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAttachment,
      @NonNull ImageView ivAttachmentType, @NonNull ImageView ivDownloadAttachment,
      @NonNull ImageView ivRemoveAttachment, @NonNull LinearLayout llOptions,
      @NonNull ProgressBar pbDownloading, @NonNull TextView tvAttachment,
      @NonNull TextView tvAttachmentFailed) {
    this.rootView = rootView;
    this.ivAttachment = ivAttachment;
    this.ivAttachmentType = ivAttachmentType;
    this.ivDownloadAttachment = ivDownloadAttachment;
    this.ivRemoveAttachment = ivRemoveAttachment;
    this.llOptions = llOptions;
    this.pbDownloading = pbDownloading;
    this.tvAttachment = tvAttachment;
    this.tvAttachmentFailed = tvAttachmentFailed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the item's root instead of parent. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_homework_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkAttachmentsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. If
    // iv_attachment and iv_attachment_type are found but iv_download_attachment is not, the
    // message names iv_download_attachment and the remaining five ids are never searched.
    missingId: {
      id = R.id.iv_attachment;
      ImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.iv_attachment_type;
      ImageView ivAttachmentType = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentType == null) {
        break missingId;
      }

      id = R.id.iv_download_attachment;
      ImageView ivDownloadAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadAttachment == null) {
        break missingId;
      }

      id = R.id.iv_remove_attachment;
      ImageView ivRemoveAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAttachment == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.pb_downloading;
      ProgressBar pbDownloading = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloading == null) {
        break missingId;
      }

      id = R.id.tv_attachment;
      TextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tv_attachment_failed;
      TextView tvAttachmentFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentFailed == null) {
        break missingId;
      }

      // This cast needs a LinearLayout root. A root of another type throws ClassCastException here
      // after all eight lookups have succeeded.
      return new HomeworkAttachmentsBinding((LinearLayout) rootView, ivAttachment,
          ivAttachmentType, ivDownloadAttachment, ivRemoveAttachment, llOptions, pbDownloading,
          tvAttachment, tvAttachmentFailed);
    }
    // Only a break reaches this point. getResourceName turns the stored numeric id into a readable
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
