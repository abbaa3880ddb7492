/*
 * Binds one chat contact row layout: an image, two nested LinearLayouts, name and batches text
 * views and a plain view, all under a LinearLayout root. inflate produces the row and passes it to
 * bind. bind resolves six children by id and casts the root once, using that single object for
 * both rootView and contentLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class ItemChatContactBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the root cast for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imageViewUser;

  @NonNull
  public final LinearLayout layoutConversation;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final TextView tvBatches;

  @NonNull
  public final TextView tvName;

  /**
   * Held as a plain View, so any view class declared with this id is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Parameter order differs from field order: contentLayout comes fifth, after layoutImage, and
   * the call in bind relies on that position.
   */
  public ItemChatContactBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewUser, @NonNull LinearLayout layoutConversation,
      @NonNull LinearLayout layoutImage, @NonNull LinearLayout contentLayout,
      @NonNull TextView tvBatches, @NonNull TextView tvName, @NonNull View view) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageViewUser = imageViewUser;
    this.layoutConversation = layoutConversation;
    this.layoutImage = layoutImage;
    this.tvBatches = tvBatches;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false returns a detached row that still carries the
    // parent's layout params.
    View root = inflater.inflate(R.layout.item_chat_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatContactBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.imageViewUser;
      ImageView imageViewUser = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUser == null) {
        break missingId;
      }

      id = R.id.layoutConversation;
      LinearLayout layoutConversation = ViewBindings.findChildViewById(rootView, id);
      if (layoutConversation == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      // The root cast happens between the lookups, so a root of another class throws
      // ClassCastException only after the first three children were found.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_batches;
      TextView tvBatches = ViewBindings.findChildViewById(rootView, id);
      if (tvBatches == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The first and fifth arguments are the same root object.
      return new ItemChatContactBinding(contentLayout, imageViewUser, layoutConversation,
          layoutImage, contentLayout, tvBatches, tvName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
