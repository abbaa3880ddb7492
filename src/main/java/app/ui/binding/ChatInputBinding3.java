package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.hms.viewmodel.HmsParticipantsViewModel;

import com.vanniktech.emoji.EmojiEditText;

/**
 * A data-binding base class; concrete subclasses fill these views and react to changes in
 * viewModel.
 */
public abstract class ChatInputBinding3 extends ViewDataBinding {
  public final ConstraintLayout attachImage;

  public final ConstraintLayout clSupport;

  public final EmojiEditText edMessage;

  public final ImageView imageView10;

  public final ImageView imageView14;

  public final ImageView imageView15;

  public final ConstraintLayout inputContainter;

  public final LinearLayout llAutoScroll;

  public final LinearLayout llNotif;

  public final LinearLayout llNotifView;

  public final LinearLayout llParentView;

  public final RecyclerView messageList;

  public final TextView textView219;

  public final TextView textView220;

  public final TextView textView222;

  public final TextView textView224;

  public final TextView textView225;

  public final TextView textViewTitle;

  public final View view20;

  public final View view21;

  public final View view22;

  /**
   * Public and not final; set it through setViewModel so the binding updates, since assigning the
   * field directly skips that path.
   */
  public HmsParticipantsViewModel viewModel;

  /**
   * l, root and localFieldCount go straight to the ViewDataBinding constructor unchanged; the
   * remaining arguments are stored as the view fields.
   */
  public ChatInputBinding3(
      Object l,
      View root,
      int localFieldCount,
      ConstraintLayout attachImage,
      ConstraintLayout clSupport,
      EmojiEditText edMessage,
      ImageView imageView10,
      ImageView imageView14,
      ImageView imageView15,
      ConstraintLayout inputContainter,
      LinearLayout llAutoScroll,
      LinearLayout llNotif,
      LinearLayout llNotifView,
      LinearLayout llParentView,
      RecyclerView messageList,
      TextView textView219,
      TextView textView220,
      TextView textView222,
      TextView textView224,
      TextView textView225,
      TextView textViewTitle,
      View view20,
      View view21,
      View view22) {
    super(l, root, localFieldCount);
    this.attachImage = attachImage;
    this.clSupport = clSupport;
    this.edMessage = edMessage;
    this.imageView10 = imageView10;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.inputContainter = inputContainter;
    this.llAutoScroll = llAutoScroll;
    this.llNotif = llNotif;
    this.llNotifView = llNotifView;
    this.llParentView = llParentView;
    this.messageList = messageList;
    this.textView219 = textView219;
    this.textView220 = textView220;
    this.textView222 = textView222;
    this.textView224 = textView224;
    this.textView225 = textView225;
    this.textViewTitle = textViewTitle;
    this.view20 = view20;
    this.view21 = view21;
    this.view22 = view22;
  }

  /**
   * Implemented by the concrete subclass, which records the model and schedules the bound views to
   * update.
   */
  public abstract void setViewModel(HmsParticipantsViewModel viewModel);
}
