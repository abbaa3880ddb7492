/*
 * Declares the data-binding class for a layout made of an emoji-capable text input, a RecyclerView
 * and several layouts, image views, text views and plain views. It extends ViewDataBinding and
 * keeps a final reference to each child view, set once by the constructor. It exposes an
 * HmsParticipantsViewModel variable through the abstract setViewModel, which a concrete subclass
 * implements. No bind or inflate method is declared here, so ID lookup and missing-view checks are
 * not part of this class.
 */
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

public abstract class ChatInputBinding3 extends ViewDataBinding {
  public final ConstraintLayout attachImage;

  public final ConstraintLayout clSupport;

  public final EmojiEditText messageInput;

  public final ImageView ivClearSearchText;

  public final ImageView imageView14;

  public final ImageView emojiButton;

  public final ConstraintLayout liveClassEmptyChatLayout;

  public final LinearLayout optionsLayout;

  public final LinearLayout llLivePersonTabs;

  public final LinearLayout llNoSearchResult;

  public final LinearLayout bottomLayout;

  public final RecyclerView messageList;

  public final TextView tvDemoTitle;

  public final TextView textView220;

  public final TextView textView222;

  public final TextView timeText;

  public final TextView countText;

  public final TextView tvPurchasedTitle;

  public final View view20;

  public final View viewDemo;

  public final View viewPurchased;

  /**
   * This field is not final and is never written by this class, so it stays null unless a subclass
   * assigns it.
   */
  public HmsParticipantsViewModel viewModel;

  public ChatInputBinding3(
      Object l,
      View root,
      int localFieldCount,
      ConstraintLayout attachImage,
      ConstraintLayout clSupport,
      EmojiEditText messageInput,
      ImageView ivClearSearchText,
      ImageView imageView14,
      ImageView emojiButton,
      ConstraintLayout liveClassEmptyChatLayout,
      LinearLayout optionsLayout,
      LinearLayout llLivePersonTabs,
      LinearLayout llNoSearchResult,
      LinearLayout bottomLayout,
      RecyclerView messageList,
      TextView tvDemoTitle,
      TextView textView220,
      TextView textView222,
      TextView timeText,
      TextView countText,
      TextView tvPurchasedTitle,
      View view20,
      View viewDemo,
      View viewPurchased) {
    // Java requires the super call first. ViewDataBinding receives localFieldCount, the number of
    // observable local fields it must track for this layout, before the child references are
    // stored.
    super(l, root, localFieldCount);
    this.attachImage = attachImage;
    this.clSupport = clSupport;
    this.messageInput = messageInput;
    this.ivClearSearchText = ivClearSearchText;
    this.imageView14 = imageView14;
    this.emojiButton = emojiButton;
    this.liveClassEmptyChatLayout = liveClassEmptyChatLayout;
    this.optionsLayout = optionsLayout;
    this.llLivePersonTabs = llLivePersonTabs;
    this.llNoSearchResult = llNoSearchResult;
    this.bottomLayout = bottomLayout;
    this.messageList = messageList;
    this.tvDemoTitle = tvDemoTitle;
    this.textView220 = textView220;
    this.textView222 = textView222;
    this.timeText = timeText;
    this.countText = countText;
    this.tvPurchasedTitle = tvPurchasedTitle;
    this.view20 = view20;
    this.viewDemo = viewDemo;
    this.viewPurchased = viewPurchased;
  }

  /**
   * Abstract, so each concrete subclass decides how the model is stored and how the views react to
   * it.
   */
  public abstract void setViewModel(HmsParticipantsViewModel viewModel);
}
