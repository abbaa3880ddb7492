/*
 * Holds typed references to the views of the announcement history preview screen. Callers either
 * inflate the layout, which builds the view tree and passes its root to bind, or call bind on a
 * tree built elsewhere. bind finds each required child by id and wraps the item view in its own
 * binding. It throws if any child is absent, so a returned binding never has an unset field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;

public final class AnnouncementHistoryPreviewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AnnouncementItemBinding itemNoticeHistoryDetails;

  @NonNull
  public final RecyclerView rvAttachments;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoAttachments;

  public AnnouncementHistoryPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull AnnouncementItemBinding itemNoticeHistoryDetails,
      @NonNull RecyclerView rvAttachments, @NonNull Toolbar toolbar,
      @NonNull TextView tvNoAttachments) {
    this.rootView = rootView;
    this.itemNoticeHistoryDetails = itemNoticeHistoryDetails;
    this.rvAttachments = rvAttachments;
    this.toolbar = toolbar;
    this.tvNoAttachments = tvNoAttachments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementHistoryPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementHistoryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, because inflating with
    // attachment would return the parent rather than the layout root, and bind needs the root.
    // Passing parent still lets the root take layout params from it.
    View root = inflater.inflate(R.layout.activity_announcement_history_preview, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, since addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementHistoryPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.item_notice_history_details;
      View itemNoticeHistoryDetails = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemNoticeHistoryDetails == null) {
        break missingId;
      }
      // The child gets its own binding, which runs that layout's checks and may throw for its own
      // missing views before the later lookups here run.
      AnnouncementItemBinding binding_itemNoticeHistoryDetails = AnnouncementItemBinding.bind(itemNoticeHistoryDetails);

      id = R.id.rv_attachments;
      RecyclerView rvAttachments = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvAttachments == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_attachments;
      TextView tvNoAttachments = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvNoAttachments == null) {
        break missingId;
      }

      return new AnnouncementHistoryPreviewBinding((LinearLayout) rootView,
          binding_itemNoticeHistoryDetails, rvAttachments, toolbar, tvNoAttachments);
    }
    // Reached only through a break, so id still holds the last id tried and the message names the
    // first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
