/*
 * Gives typed access to the views of the fragment_new_common_portrait_message_dialog layout: a
 * CardView root holding two option texts, a detail text and a message text. inflate passes the new
 * tree to bind. bind fetches the four children by id and throws a NullPointerException naming the
 * first one not found, so each field of a built instance is a real view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class CommonPortraitMessageDialogBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView tvOptionLeft;

  @NonNull
  public final TextView tvOptionRight;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMessage;

  public CommonPortraitMessageDialogBinding(@NonNull CardView root,
      @NonNull TextView tvOptionLeft, @NonNull TextView tvOptionRight, @NonNull TextView tvDetail,
      @NonNull TextView tvMessage) {
    this.root = root;
    this.tvOptionLeft = tvOptionLeft;
    this.tvOptionRight = tvOptionRight;
    this.tvDetail = tvDetail;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static CommonPortraitMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_common_portrait_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPortraitMessageDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The option fields are TextViews found under ids bOptionLeft and bOptionRight. A view of
      // another type under those ids fails at the assignment with ClassCastException rather than
      // with the missing-view error.
      id = R.id.bOptionLeft;
      TextView tvOptionLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionLeft == null) {
        break missingId;
      }

      id = R.id.bOptionRight;
      TextView tvOptionRight = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionRight == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws.
      return new CommonPortraitMessageDialogBinding((CardView) rootView, tvOptionLeft,
          tvOptionRight, tvDetail, tvMessage);
    }
    // getResourceName turns the failed numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
