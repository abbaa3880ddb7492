/*
 * Collects the views of a layout whose root is a SwipeRefreshLayout into final fields. bind looks
 * up nine descendant ids in order and wraps one of the found views in a nested HelpVideosBinding.
 * It fills the swipeRefreshLayout field by casting the root itself, so rootView and
 * swipeRefreshLayout refer to the same object. A missing id stops bind with an exception that
 * names it. inflate inflates the layout, optionally adds it to parent, then binds it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class NotificationPanelBinding2 implements ViewBinding {
  /**
   * The same object as swipeRefreshLayout; both fields receive the one cast root.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmptyState;

  /**
   * A nested binding built from the view at ll_help_videos_center, not a View itself.
   */
  @NonNull
  public final HelpVideosBinding llHelpVideosCenter;

  @NonNull
  public final LinearLayout llMar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final TextView textMarkAsRead;

  @NonNull
  public final TextView textNotificationCount;

  @NonNull
  public final TextView tvEmptyDescription;

  @NonNull
  public final TextView tvEmptyTitle;

  public NotificationPanelBinding2(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout llEmptyState,
      @NonNull HelpVideosBinding llHelpVideosCenter, @NonNull LinearLayout llMar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView rvNotification,
      @NonNull TextView textMarkAsRead, @NonNull TextView textNotificationCount,
      @NonNull TextView tvEmptyDescription, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llEmptyState = llEmptyState;
    this.llHelpVideosCenter = llHelpVideosCenter;
    this.llMar = llMar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.rvNotification = rvNotification;
    this.textMarkAsRead = textMarkAsRead;
    this.textNotificationCount = textNotificationCount;
    this.tvEmptyDescription = tvEmptyDescription;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPanelBinding2 bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break the message names the first absent view in this
    // order; for example, with llMar absent, rvNotification and the later lookups never run.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty_state;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.ll_help_videos_center;
      View llHelpVideosCenter = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideosCenter == null) {
        break missingId;
      }
      // Built right after its own null check, before the later lookups run.
      HelpVideosBinding binding_llHelpVideosCenter = HelpVideosBinding.bind(llHelpVideosCenter);

      id = R.id.ll_mar;
      LinearLayout llMar = ViewBindings.findChildViewById(rootView, id);
      if (llMar == null) {
        break missingId;
      }

      // Not looked up: the field is filled by casting the root, so it always equals rootView. A
      // root that is not a SwipeRefreshLayout throws ClassCastException here, before the remaining
      // four lookups.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.rv_notification;
      RecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      id = R.id.text_mark_as_read;
      TextView textMarkAsRead = ViewBindings.findChildViewById(rootView, id);
      if (textMarkAsRead == null) {
        break missingId;
      }

      id = R.id.text_notification_count;
      TextView textNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationCount == null) {
        break missingId;
      }

      id = R.id.tv_empty_description;
      TextView tvEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDescription == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // Casts the same root again; once the cast above has succeeded, this one cannot fail.
      return new NotificationPanelBinding2((SwipeRefreshLayout) rootView, ivEmpty, llEmptyState,
          binding_llHelpVideosCenter, llMar, swipeRefreshLayout, rvNotification, textMarkAsRead,
          textNotificationCount, tvEmptyDescription, tvEmptyTitle);
    }
    // Reached only through a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NotificationPanelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root for bind; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_notification_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
