/*
 * Wraps the dialog_message_image_button layout, whose root is a CardView holding a done button, a
 * top image, a title and a description. inflate creates the layout and passes its root to bind.
 * bind finds the four children in order and throws a NullPointerException naming the first id it
 * cannot find; otherwise it builds the binding through the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import co.edvin.yaakj.R;

public final class MessageDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView ivDialogTop;

  @NonNull
  public final TextView tvDialogDescription;

  @NonNull
  public final TextView tvDialogTitle;

  public MessageDialogBinding(@NonNull CardView rootView, @NonNull Button btnDone,
      @NonNull ImageView ivDialogTop, @NonNull TextView tvDialogDescription,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivDialogTop = ivDialogTop;
    this.tvDialogDescription = tvDialogDescription;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind must
    // cast; attaching to parent, when asked, happens next.
    View root = inflater.inflate(R.layout.dialog_message_image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Order matters for the error message. btn_done is checked first, so when several views are
    // missing the message names the earliest in this sequence.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.iv_dialog_top;
      ImageView ivDialogTop = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivDialogTop == null) {
        break missingId;
      }

      id = R.id.tv_dialog_description;
      TextView tvDialogDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDescription == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type fails this cast after all four children
      // were found.
      return new MessageDialogBinding((CardView) rootView, btnDone, ivDialogTop,
          tvDialogDescription, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id left from the failed lookup is turned into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
