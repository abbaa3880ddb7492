/*
 * Declares an abstract data-bound holder for a screen that combines a header with a back button, a
 * chat RecyclerView, pinned-chat and chat-label containers, empty-state rows, three included
 * layouts and many text and image views. It only stores view references and the bound variables.
 * The four setters are abstract and left to a subclass. Nothing in this class writes mViewModel or
 * mClickListener, so the getters return null until something else stores a value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.hms.viewmodel.SessionViewModel;

public abstract class PaymentScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clContent2;

  @NonNull
  public final ConstraintLayout containerPinnedChats;

  @NonNull
  public final ConstraintLayout containerPrivateChatLabel;

  @NonNull
  public final ConstraintLayout containerTutorChatLabel;

  /**
   * Held as plain View, so only base View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View view3;

  @NonNull
  public final View divider4;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * The three fields typed as other bindings hold included layouts rather than plain views.
   */
  @NonNull
  public final GeneratedBindingBase blockedPanel;

  @NonNull
  public final TextAndLayoutBinding llGotItParent;

  @NonNull
  public final EmojiInputBinding messagePanel;

  @NonNull
  public final ImageView icClosePinnedMessage;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivIcon4;

  @NonNull
  public final ImageView ivIcon5;

  @NonNull
  public final LinearLayout llLiveClassEmpty;

  @NonNull
  public final LinearLayout llLiveClassFirstEmptyCase;

  @NonNull
  public final LinearLayout llRow3;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue10;

  @NonNull
  public final TextView tvValue11;

  @NonNull
  public final TextView tvValue12;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView tvValue14;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvValue5;

  @NonNull
  public final TextView tvValue6;

  @NonNull
  public final TextView tvValue7;

  @NonNull
  public final TextView tvValue8;

  @NonNull
  public final TextView tvValue9;

  /**
   * mTitle and mSubtitle are written by no code in this class and have no getters; callers reach
   * them only as public fields.
   */
  public String mTitle;

  public String mSubtitle;

  /**
   * Returned by getViewModel; no code in this class assigns it.
   */
  public SessionViewModel mViewModel;

  /**
   * Returned by getClickListener; as with mViewModel, nothing here assigns it.
   */
  public View.OnClickListener mClickListener;

  /**
   * The parameter order differs from the field order: blockedPanel comes first, btnBack follows
   * flContainer, and the four plain View references come last. Callers must match by position, not
   * by field layout.
   */
  public PaymentScreenBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @Nullable GeneratedBindingBase blockedPanel,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clContent2,
      @NonNull ConstraintLayout containerPinnedChats, @NonNull ConstraintLayout containerPrivateChatLabel,
      @NonNull ConstraintLayout containerTutorChatLabel, @NonNull FrameLayout flContainer,
      @NonNull AppCompatImageButton btnBack, @NonNull ImageView icClosePinnedMessage, @NonNull ImageView ivIcon2,
      @NonNull ImageView ivIcon3, @NonNull ImageView ivIcon4, @NonNull ImageView ivIcon5,
      @Nullable TextAndLayoutBinding llGotItParent, @NonNull LinearLayout llLiveClassEmpty,
      @NonNull LinearLayout llLiveClassFirstEmptyCase, @NonNull LinearLayout llRow3,
      @Nullable EmojiInputBinding messagePanel, @NonNull RecyclerView rvChat,
      @NonNull TextView tvValue1, @NonNull TextView tvValue2, @NonNull TextView tvValue3,
      @NonNull TextView tvValue4, @NonNull TextView tvValue5, @NonNull TextView tvValue6,
      @NonNull TextView tvValue7, @NonNull TextView tvValue8, @NonNull TextView tvValue9,
      @NonNull TextView tvValue10, @NonNull TextView tvValue11, @NonNull TextView tvValue12,
      @NonNull TextView tvTimeStamp, @NonNull TextView tvValue14, @Nullable View divider1,
      @Nullable View divider2, @Nullable View view3, @Nullable View divider4) {
    // The base constructor runs before any field is set; it receives the binding component, root
    // view and count of local fields unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.blockedPanel = blockedPanel;
    this.clHeader = clHeader;
    this.clContent2 = clContent2;
    this.containerPinnedChats = containerPinnedChats;
    this.containerPrivateChatLabel = containerPrivateChatLabel;
    this.containerTutorChatLabel = containerTutorChatLabel;
    this.flContainer = flContainer;
    this.btnBack = btnBack;
    this.icClosePinnedMessage = icClosePinnedMessage;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivIcon5 = ivIcon5;
    this.llGotItParent = llGotItParent;
    this.llLiveClassEmpty = llLiveClassEmpty;
    this.llLiveClassFirstEmptyCase = llLiveClassFirstEmptyCase;
    this.llRow3 = llRow3;
    this.messagePanel = messagePanel;
    this.rvChat = rvChat;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
    this.tvValue7 = tvValue7;
    this.tvValue8 = tvValue8;
    this.tvValue9 = tvValue9;
    this.tvValue10 = tvValue10;
    this.tvValue11 = tvValue11;
    this.tvValue12 = tvValue12;
    this.tvTimeStamp = tvTimeStamp;
    this.tvValue14 = tvValue14;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.view3 = view3;
    this.divider4 = divider4;
  }

  /**
   * Left to a subclass, while the getter below only reads mViewModel; a setter that does not store
   * its argument leaves getViewModel returning a stale or null value.
   */
  public abstract void setViewModel(@Nullable SessionViewModel viewModel);

  @Nullable
  public SessionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same split as the view model: the subclass setter decides whether mClickListener changes.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The title and subtitle setters are abstract too, with no matching getters in this class.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);
}
