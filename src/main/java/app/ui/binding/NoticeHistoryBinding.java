/*
 * Binds an inflated item_notice_history tree with a LinearLayout root to typed fields for five
 * children found by id, plus a contentRoot field that is the root itself. inflate creates the tree
 * with attachToRoot false, optionally adds it to parent, and hands it to bind. bind checks the ids
 * in field order and throws a NullPointerException naming the first one absent, so any returned
 * instance is fully populated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class NoticeHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAnnouncementContainer;

  @NonNull
  public final LinearLayout llAttachmentStatus;

  @NonNull
  public final LinearLayout llImageContainer;

  /**
   * Refers to the same view as rootView; bind passes the root for both.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final TextView tvAnnouncementDetails;

  @NonNull
  public final TextView tvAnnouncementText;

  public NoticeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAnnouncementContainer, @NonNull LinearLayout llAttachmentStatus,
      @NonNull LinearLayout llImageContainer, @NonNull LinearLayout contentRoot,
      @NonNull TextView tvAnnouncementDetails, @NonNull TextView tvAnnouncementText) {
    this.rootView = rootView;
    this.llAnnouncementContainer = llAnnouncementContainer;
    this.llAttachmentStatus = llAttachmentStatus;
    this.llImageContainer = llImageContainer;
    this.contentRoot = contentRoot;
    this.tvAnnouncementDetails = tvAnnouncementDetails;
    this.tvAnnouncementText = tvAnnouncementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notice_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ll_announcement_container;
      LinearLayout llAnnouncementContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAnnouncementContainer == null) {
        break missingId;
      }

      id = R.id.ll_attachment_status;
      LinearLayout llAttachmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentStatus == null) {
        break missingId;
      }

      id = R.id.ll_image_container;
      LinearLayout llImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImageContainer == null) {
        break missingId;
      }

      // The cast sits after three lookups. With a non-LinearLayout root, a missing child among the
      // first three is reported by id. Otherwise ClassCastException is thrown before the two
      // TextViews are checked.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.tv_announcement_details;
      TextView tvAnnouncementDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementDetails == null) {
        break missingId;
      }

      id = R.id.tv_announcement_text;
      TextView tvAnnouncementText = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementText == null) {
        break missingId;
      }

      return new NoticeHistoryBinding((LinearLayout) rootView, llAnnouncementContainer,
          llAttachmentStatus, llImageContainer, contentRoot, tvAnnouncementDetails,
          tvAnnouncementText);
    }
    // Turns the held id into its package:id/entry name. If ll_image_container and
    // tv_announcement_text are both missing, only ll_image_container is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
