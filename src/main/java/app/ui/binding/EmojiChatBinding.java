/*
 * Declares the data-binding base for a chat panel layout. It holds references to the message
 * input, emoji and send icons, message list, empty-state and search panels, and several text
 * views, plus a RoomParticipantsViewModel variable. Unlike the ViewBinding classes in the same
 * package, it has no inflate or bind methods and does no lookups. Being abstract, it must be
 * subclassed: the subclass passes the already-found views to the constructor and implements
 * setViewModel.
 */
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

public abstract class EmojiChatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dataView;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final EmojiEditText messageInput;

  @NonNull
  public final ImageView ivClearSearchText;

  @NonNull
  public final ImageView emojisView;

  @NonNull
  public final ImageView sendImage;

  @NonNull
  public final ConstraintLayout liveClassEmptyChatLayout;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout llLivePersonTabs;

  @NonNull
  public final LinearLayout llNoSearchResult;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final TextView tvDemoTitle;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tvPurchasedTitle;

  @NonNull
  public final View divider2;

  @NonNull
  public final View viewDemo;

  @NonNull
  public final View viewPurchased;

  /**
   * Public and mutable. setViewModel is abstract, so how assigning a model affects the bound views
   * is left to the implementing subclass.
   */
  public RoomParticipantsViewModel viewModel;

  /**
   * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding. The view
   * arguments are stored as given, with no checks here, so each field holds exactly what the
   * subclass passed in.
   */
  public EmojiChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dataView, ConstraintLayout parent, EmojiEditText messageInput,
      ImageView ivClearSearchText, ImageView emojisView, ImageView sendImage,
      ConstraintLayout liveClassEmptyChatLayout, LinearLayout leftPanel, LinearLayout llLivePersonTabs,
      LinearLayout llNoSearchResult, LinearLayout bottomPanel, RecyclerView messageList,
      TextView tvDemoTitle, TextView messageText, TextView resultText, TextView countText,
      TextView statusText, TextView tvPurchasedTitle, View divider2, View viewDemo,
      View viewPurchased) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataView = dataView;
    this.parent = parent;
    this.messageInput = messageInput;
    this.ivClearSearchText = ivClearSearchText;
    this.emojisView = emojisView;
    this.sendImage = sendImage;
    this.liveClassEmptyChatLayout = liveClassEmptyChatLayout;
    this.leftPanel = leftPanel;
    this.llLivePersonTabs = llLivePersonTabs;
    this.llNoSearchResult = llNoSearchResult;
    this.bottomPanel = bottomPanel;
    this.messageList = messageList;
    this.tvDemoTitle = tvDemoTitle;
    this.messageText = messageText;
    this.resultText = resultText;
    this.countText = countText;
    this.statusText = statusText;
    this.tvPurchasedTitle = tvPurchasedTitle;
    this.divider2 = divider2;
    this.viewDemo = viewDemo;
    this.viewPurchased = viewPurchased;
  }

  /**
   * Abstract; the subclass decides how a new model is stored and applied to the bound views.
   */
  public abstract void setViewModel(RoomParticipantsViewModel viewModel);
}
