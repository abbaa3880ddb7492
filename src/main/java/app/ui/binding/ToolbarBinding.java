/*
 * Wraps the chat toolbar layout, whose root is a LinearLayout with one required child,
 * chatDisabledLabel. inflate creates the tree and passes it to bind, which finds the label or
 * throws naming its id.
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

/**
 * View binding of R.layout.layout_chat_toolbar, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class ToolbarBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatDisabledLabel;

  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView chatDisabledLabel) {
    this.rootView = rootView;
    this.chatDisabledLabel = chatDisabledLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, because addView below does that when asked. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_chat_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Same labelled-block pattern as the larger bindings, with a single lookup.
      id = R.id.chat_disabled_label;
      TextView chatDisabledLabel = ViewBindings.findChildViewById(rootView, id);
      if (chatDisabledLabel == null) {
        break missingId;
      }

      return new ToolbarBinding((LinearLayout) rootView, chatDisabledLabel);
    }
    // If the label is missing, the message carries its full resource name, for example the package
    // followed by ":id/chat_disabled_label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
