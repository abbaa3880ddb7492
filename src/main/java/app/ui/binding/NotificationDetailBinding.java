/*
 * Binds activity_notification_detail: a LinearLayout root with an included notification item
 * wrapped as ItemNotificationBinding, a recipients RecyclerView, a toolbar and a created-by text.
 * Both inflate overloads end in bind. bind checks each id in order, wraps the included item, and
 * throws a NullPointerException naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class NotificationDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * A binding object, not a view; the included layout under id layout_item_notification is reached
   * through it.
   */
  @NonNull
  public final ItemNotificationBinding itemNotification;

  @NonNull
  public final RecyclerView rvRecipients;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCreatedBy;

  public NotificationDetailBinding(@NonNull LinearLayout root,
      @NonNull ItemNotificationBinding itemNotification, @NonNull RecyclerView rvRecipients,
      @NonNull Toolbar toolbar, @NonNull TextView tvCreatedBy) {
    this.root = root;
    this.itemNotification = itemNotification;
    this.rvRecipients = rvRecipients;
    this.toolbar = toolbar;
    this.tvCreatedBy = tvCreatedBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so attaching happens once through addView. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The include is fetched as a plain View and null-checked here before
      // ItemNotificationBinding.bind wraps it. A failure inside that bind propagates from it and
      // bypasses this block's error.
      id = R.id.layout_item_notification;
      View layoutItemNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemNotification == null) {
        break missingId;
      }
      ItemNotificationBinding itemNotification = ItemNotificationBinding.bind(layoutItemNotification);

      id = R.id.rv_recipients;
      RecyclerView rvRecipients = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipients == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_created_by;
      TextView tvCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedBy == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new NotificationDetailBinding((LinearLayout) rootView, itemNotification, rvRecipients,
          toolbar, tvCreatedBy);
    }
    // id still holds the lookup that broke out, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
