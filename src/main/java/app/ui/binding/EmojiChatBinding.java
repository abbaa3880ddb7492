package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.hms.viewmodel.RoomParticipantsViewModel;

import com.vanniktech.emoji.EmojiEditText;

/**
 * Data-binding base class for the emoji chat layout. A generated subclass supplies setViewModel
 * and decides how viewModel is used in the layout's expressions.
 */
public abstract class EmojiChatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dataView;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final EmojiEditText inputTextView;

  @NonNull
  public final ImageView attachImage;

  @NonNull
  public final ImageView emojisView;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout centerPanel;

  @NonNull
  public final LinearLayout middleEnd;

  @NonNull
  public final LinearLayout resultLinearLayout;

  @NonNull
  public final LinearLayout startEdFls;

  @NonNull
  public final RecyclerView emojisRecyclerView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView studentCount;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View dividerView;

  /**
   * This field is not final and is null until setViewModel is called. Code that reads it before
   * then must allow for null.
   */
  public RoomParticipantsViewModel viewModel;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding, which uses it for its observed-field
   * bookkeeping. The view arguments are stored as given, with no null checks.
   */
  public EmojiChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dataView, ConstraintLayout parent, EmojiEditText inputTextView,
      ImageView attachImage, ImageView emojisView, ImageView sendButton,
      ConstraintLayout contentLayout, LinearLayout centerPanel, LinearLayout middleEnd,
      LinearLayout resultLinearLayout, LinearLayout startEdFls, RecyclerView emojisRecyclerView,
      TextView countText, TextView messageText, TextView resultText, TextView studentCount,
      TextView titleText, TextView subtitleText, View divider2, View divider3,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataView = dataView;
    this.parent = parent;
    this.inputTextView = inputTextView;
    this.attachImage = attachImage;
    this.emojisView = emojisView;
    this.sendButton = sendButton;
    this.contentLayout = contentLayout;
    this.centerPanel = centerPanel;
    this.middleEnd = middleEnd;
    this.resultLinearLayout = resultLinearLayout;
    this.startEdFls = startEdFls;
    this.emojisRecyclerView = emojisRecyclerView;
    this.countText = countText;
    this.messageText = messageText;
    this.resultText = resultText;
    this.studentCount = studentCount;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.dividerView = dividerView;
  }

  public abstract void setViewModel(RoomParticipantsViewModel viewModel);
}
