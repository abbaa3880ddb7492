/*
 * Declares the data-binding holder for a message input row: an emoji-capable text field, send and
 * attach buttons, an attachment image, and a reply area with its divider. The class is abstract,
 * so it must be subclassed to be instantiated. It only stores these views, and the superclass
 * receives the binding component, root and local field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.vanniktech.emoji.EmojiEditText;

public abstract class EmojiInputBinding extends ViewDataBinding {
  @NonNull
  public final EmojiEditText messageInput;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final ImageView attachmentImage;

  @NonNull
  public final ImageButton attachButton;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final View replyDivider;

  public EmojiInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiEditText messageInput, ImageButton sendButton, ImageView attachmentImage,
      ImageButton attachButton, LinearLayout replyLayout, LinearLayout inputLayout,
      View replyDivider) {
    // Java requires super to run first, so the view fields are assigned only after ViewDataBinding
    // has been given its root and field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.messageInput = messageInput;
    this.sendButton = sendButton;
    this.attachmentImage = attachmentImage;
    this.attachButton = attachButton;
    this.replyLayout = replyLayout;
    this.inputLayout = inputLayout;
    this.replyDivider = replyDivider;
  }
}
