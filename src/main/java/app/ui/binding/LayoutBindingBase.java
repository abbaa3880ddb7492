/*
 * Declares the view fields of one data-bound layout: rows, labels, containers, icons, a list,
 * dividers, and three nested bindings for the tab bar, empty state and toolbar. Concrete
 * subclasses pass every view into the constructor, which stores each one in a final field.
 * Subclasses also implement the two setters for the nullable titleText and subtitleText variables,
 * and getSubtitle only reads back what a subclass setter stored.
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

public abstract class LayoutBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final LinearLayout rowThree;

    /**
     * tabBar, emptyState and toolbar hold binding objects rather than views, so their child views
     * are reached through those objects.
     */
    @NonNull
    public final EmojiInputBinding tabBar;

    @NonNull
    public final RecyclerView rvChat;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView tvPinnedMessage;

    @NonNull
    public final TextView tvUnreadCount;

    @NonNull
    public final TextView labelNine;

    @NonNull
    public final TextView labelTen;

    @NonNull
    public final TextView labelEleven;

    @NonNull
    public final TextView valueOne;

    @NonNull
    public final TextView tvTimeStamp;

    @NonNull
    public final TextView valueThree;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View view3;

    @NonNull
    public final TextAndLayoutBinding emptyState;

    @NonNull
    public final ConstraintLayout sectionOne;

    @NonNull
    public final ConstraintLayout sectionTwo;

    @NonNull
    public final ConstraintLayout containerPinnedChats;

    @NonNull
    public final ConstraintLayout containerPrivateChatLabel;

    @NonNull
    public final ConstraintLayout containerTutorChatLabel;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final ImageView icClosePinnedMessage;

    @NonNull
    public final ImageView retryButton;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final ImageView iconFive;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final View dividerFour;
    @NonNull
    public final ConstraintLayout clHeader;

    /**
     * Both variables start null and are never set in this class. They change only through subclass
     * setters.
     */
    @Nullable
    public String titleText;
    @Nullable
    public String subtitleText;

    /**
     * Parameter order differs from field order, so subclasses must pass each view in the position
     * shown here. Swapping two arguments of the same type, such as two TextViews, still compiles
     * but points the fields at the wrong views.
     */
    public LayoutBindingBase(Object dataBindingComponent, View mRoot, int localFieldCount, TextAndLayoutBinding emptyState, ConstraintLayout sectionOne, ConstraintLayout sectionTwo, ConstraintLayout containerPinnedChats, ConstraintLayout containerPrivateChatLabel, ConstraintLayout containerTutorChatLabel, FrameLayout frameContainer, AppCompatImageButton backButton, ImageView icClosePinnedMessage, ImageView retryButton, ImageView iconThree, ImageView iconFour, ImageView iconFive, ToolbarBinding toolbar, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, EmojiInputBinding tabBar, RecyclerView rvChat, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix, TextView tvPinnedMessage, TextView tvUnreadCount, TextView labelNine, TextView labelTen, TextView labelEleven, TextView valueOne, TextView tvTimeStamp, TextView valueThree, View dividerOne, View dividerTwo, View view3, View dividerFour, ConstraintLayout clHeader) {
        // dataBindingComponent and localFieldCount go unchanged to ViewDataBinding.
        super(dataBindingComponent, mRoot, localFieldCount);
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.tabBar = tabBar;
        this.rvChat = rvChat;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.tvPinnedMessage = tvPinnedMessage;
        this.tvUnreadCount = tvUnreadCount;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.valueOne = valueOne;
        this.tvTimeStamp = tvTimeStamp;
        this.valueThree = valueThree;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.view3 = view3;
        this.dividerFour = dividerFour;
        // The nested bindings are stored by reference like the views, so a subclass must build
        // them before it calls this constructor.
        this.emptyState = emptyState;
        this.toolbar = toolbar;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.containerPinnedChats = containerPinnedChats;
        this.containerPrivateChatLabel = containerPrivateChatLabel;
        this.containerTutorChatLabel = containerTutorChatLabel;
        this.frameContainer = frameContainer;
        this.backButton = backButton;
        this.icClosePinnedMessage = icClosePinnedMessage;
        this.retryButton = retryButton;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.clHeader = clHeader;
    }

    /**
     * Abstract, so each subclass decides how a new title reaches the views; nothing in this class
     * stores it into titleText.
     */
    public abstract void setTitleText(@Nullable String titleText);

    /**
     * The parameter is named subtitleText, but the method is named setSubtitle to match
     * getSubtitle below rather than the field.
     */
    public abstract void setSubtitle(@Nullable String subtitleText);

    @Nullable
    public String getSubtitle() {
        return subtitleText;
    }
}
