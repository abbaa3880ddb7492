/*
 * Wraps the inflated layout_message_editor layout, whose root must be a LinearLayout, and exposes
 * its text entry and send image as fields. Both inflate methods lead to bind, which checks only
 * the root for null before looking up the two children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import co.edvin.yaakj.R;

/**
 * View binding of R.layout.layout_message_editor, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class MessageEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final android.widget.EditText editTextChatWindow;

  @NonNull
  public final android.widget.ImageView ivSendMessage;

  private MessageEditorBinding(@NonNull LinearLayout rootView, @NonNull android.widget.EditText editTextChatWindow,
      @NonNull android.widget.ImageView ivSendMessage) {
    this.rootView = rootView;
    this.editTextChatWindow = editTextChatWindow;
    this.ivSendMessage = ivSendMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and it must be non-null when attachToParent is true
    // because of the addView below.
    View root = inflater.inflate(R.layout.layout_message_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageEditorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Both lookups search below rootView, and their results go straight into the constructor. A
    // child of the wrong type throws ClassCastException at this call, and a root that is not a
    // LinearLayout fails its cast the same way.
    return new MessageEditorBinding((LinearLayout) rootView,
        androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.editTextChatWindow),
        androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_send_message));
  }
}
