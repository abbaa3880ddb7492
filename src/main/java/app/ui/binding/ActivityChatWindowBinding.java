/*
 * Holds a direct reference to each child view of the chat window layout, so callers can use them
 * without repeated lookups. The inflate methods build the view tree from
 * R.layout.activity_chat_window and pass its root to bind. bind looks up each required child by id
 * in a fixed order and wraps the included message editor in its own ReplyComposerBinding. If a
 * view is absent it stops at the first missing id and throws a NullPointerException that names it.
 * The result keeps every reference in final fields that are set once in the constructor, and
 * getRoot returns the same LinearLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class ActivityChatWindowBinding implements ViewBinding {

    /**
     * Top of the inflated tree and the object that getRoot returns. bind casts the view it
     * receives to LinearLayout, so a layout whose root is another view type fails with a
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clPinnedMessageMediaView;

    @NonNull
    public final ConstraintLayout containerPinnedChat;

    @NonNull
    public final CardView cvThumbnail;

    @NonNull
    public final ImageView icClosePinnedMessage;

    @NonNull
    public final ImageView icPinnedMessage;

    @NonNull
    public final ImageView imageViewInfo;

    @NonNull
    public final ImageView ivBack;

    /**
     * This is the only image field declared as AppCompatImageView, so the view with id iv_chat
     * must be that class or a subclass, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final AppCompatImageView ivChat;

    @NonNull
    public final ImageView ivOnlineStatus;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivThumbnail;

    @NonNull
    public final ImageView ivThumbnailVideo;

    @NonNull
    public final ImageView ivUserImage;

    @NonNull
    public final LinearLayout layoutBackImage;

    @NonNull
    public final RelativeLayout layoutImage;

    /**
     * A nested binding, not a view. bind finds the included root by the layoutMessageEditor id and
     * hands it to ReplyComposerBinding.bind, so the editor's own children are reached through this
     * object.
     */
    @NonNull
    public final ReplyComposerBinding layoutMessageEditor;

    @NonNull
    public final RelativeLayout layoutNameAndStatus;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llContentContainer;

    @NonNull
    public final LinearLayout llHeaderContainer;

    @NonNull
    public final LinearLayout llPinMessageForText;

    @NonNull
    public final ImageView pinnedMediaDownload;

    @NonNull
    public final TextView pinnedMediaFileName;

    @NonNull
    public final ImageView pinnedMediaImageView;

    @NonNull
    public final TextView pinnedMediaType;

    @NonNull
    public final TextView pinnedMessageText;

    @NonNull
    public final ProgressBar progressBarChat;

    @NonNull
    public final RecyclerView recyclerViewMessagesChat;

    @NonNull
    public final RelativeLayout rlNoMessages;

    @NonNull
    public final RelativeLayout rlThumbnail;

    @NonNull
    public final ImageView scrollTopToBottom;

    @NonNull
    public final NestedScrollView scrollViewForText;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayoutChatWindow;

    @NonNull
    public final TextView textViewChatsSubTitle;

    @NonNull
    public final TextView textViewChatsTitle;

    @NonNull
    public final TextView textViewInternetBanner;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so a platform Toolbar
     * placed at this id would fail the cast in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvDisappearingGroupExpiresAtText;

    @NonNull
    public final TextView tvNameText;

    @NonNull
    public final TextView tvNoMessages;

    @NonNull
    public final TextView tvPinnedMessageHeading;

    @NonNull
    public final TextView tvPinnedReadMore;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTutorText;

    @NonNull
    public final TextView tvVideoDuration;

    /**
     * Declared as plain View, so any view class with the viewSeparator id satisfies bind.
     */
    @NonNull
    public final View viewSeparator;

    /**
     * Stores each argument unchanged and performs no lookup or null check of its own. Only bind
     * checks that the views exist, so a caller that constructs this directly must supply views
     * taken from the same tree.
     */
    public ActivityChatWindowBinding(@NonNull LinearLayout rootView,
                                      @NonNull ConstraintLayout clPinnedMessageMediaView, @NonNull ConstraintLayout containerPinnedChat,
                                      @NonNull CardView cvThumbnail, @NonNull ImageView icClosePinnedMessage,
                                      @NonNull ImageView icPinnedMessage, @NonNull ImageView imageViewInfo, @NonNull ImageView ivBack,
                                      @NonNull AppCompatImageView ivChat, @NonNull ImageView ivOnlineStatus, @NonNull ImageView ivPlay,
                                      @NonNull ImageView ivThumbnail, @NonNull ImageView ivThumbnailVideo,
                                      @NonNull ImageView ivUserImage, @NonNull LinearLayout layoutBackImage,
                                      @NonNull RelativeLayout layoutImage, @NonNull ReplyComposerBinding layoutMessageEditor,
                                      @NonNull RelativeLayout layoutNameAndStatus, @NonNull LinearLayout llContent,
                                      @NonNull LinearLayout llContentContainer, @NonNull LinearLayout llHeaderContainer,
                                      @NonNull LinearLayout llPinMessageForText, @NonNull ImageView pinnedMediaDownload,
                                      @NonNull TextView pinnedMediaFileName, @NonNull ImageView pinnedMediaImageView,
                                      @NonNull TextView pinnedMediaType, @NonNull TextView pinnedMessageText,
                                      @NonNull ProgressBar progressBarChat, @NonNull RecyclerView recyclerViewMessagesChat,
                                      @NonNull RelativeLayout rlNoMessages, @NonNull RelativeLayout rlThumbnail, @NonNull ImageView scrollTopToBottom,
                                      @NonNull NestedScrollView scrollViewForText, @NonNull SwipeRefreshLayout swipeRefreshLayoutChatWindow,
                                      @NonNull TextView textViewChatsSubTitle, @NonNull TextView textViewChatsTitle,
                                      @NonNull TextView textViewInternetBanner, @NonNull Toolbar toolbar,
                                      @NonNull TextView tvDisappearingGroupExpiresAtText, @NonNull TextView tvNameText,
                                      @NonNull TextView tvNoMessages, @NonNull TextView tvPinnedMessageHeading,
                                      @NonNull TextView tvPinnedReadMore, @NonNull TextView tvTime, @NonNull TextView tvTutorText,
                                      @NonNull TextView tvVideoDuration, @NonNull View viewSeparator) {
        this.rootView = rootView;
        this.clPinnedMessageMediaView = clPinnedMessageMediaView;
        this.containerPinnedChat = containerPinnedChat;
        this.cvThumbnail = cvThumbnail;
        this.icClosePinnedMessage = icClosePinnedMessage;
        this.icPinnedMessage = icPinnedMessage;
        this.imageViewInfo = imageViewInfo;
        this.ivBack = ivBack;
        this.ivChat = ivChat;
        this.ivOnlineStatus = ivOnlineStatus;
        this.ivPlay = ivPlay;
        this.ivThumbnail = ivThumbnail;
        this.ivThumbnailVideo = ivThumbnailVideo;
        this.ivUserImage = ivUserImage;
        this.layoutBackImage = layoutBackImage;
        this.layoutImage = layoutImage;
        this.layoutMessageEditor = layoutMessageEditor;
        this.layoutNameAndStatus = layoutNameAndStatus;
        this.llContent = llContent;
        this.llContentContainer = llContentContainer;
        this.llHeaderContainer = llHeaderContainer;
        this.llPinMessageForText = llPinMessageForText;
        this.pinnedMediaDownload = pinnedMediaDownload;
        this.pinnedMediaFileName = pinnedMediaFileName;
        this.pinnedMediaImageView = pinnedMediaImageView;
        this.pinnedMediaType = pinnedMediaType;
        this.pinnedMessageText = pinnedMessageText;
        this.progressBarChat = progressBarChat;
        this.recyclerViewMessagesChat = recyclerViewMessagesChat;
        this.rlNoMessages = rlNoMessages;
        this.rlThumbnail = rlThumbnail;
        this.scrollTopToBottom = scrollTopToBottom;
        this.scrollViewForText = scrollViewForText;
        this.swipeRefreshLayoutChatWindow = swipeRefreshLayoutChatWindow;
        this.textViewChatsSubTitle = textViewChatsSubTitle;
        this.textViewChatsTitle = textViewChatsTitle;
        this.textViewInternetBanner = textViewInternetBanner;
        this.toolbar = toolbar;
        this.tvDisappearingGroupExpiresAtText = tvDisappearingGroupExpiresAtText;
        this.tvNameText = tvNameText;
        this.tvNoMessages = tvNoMessages;
        this.tvPinnedMessageHeading = tvPinnedMessageHeading;
        this.tvPinnedReadMore = tvPinnedReadMore;
        this.tvTime = tvTime;
        this.tvTutorText = tvTutorText;
        this.tvVideoDuration = tvVideoDuration;
        this.viewSeparator = viewSeparator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view to attach to a window or parent, which is exactly the object bind was
        // given.
        return rootView;
    }

    @NonNull
    public static ActivityChatWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the tree is inflated without a parent's layout params and
        // is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatWindowBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. With attach set to true it would return the
        // parent instead of the layout root, and bind would then search the wrong view. Attachment
        // is done by hand below.
        View root = inflater.inflate(R.layout.activity_chat_window, parent, false);
        // If attachToParent is true while parent is null, addView throws a NullPointerException,
        // so callers that ask for attachment must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has been added. If a required view is missing, the exception
        // comes after the tree is already inside parent.
        return bind(root);
    }

    /**
     * Searches beneath rootView for each id in the order of the fields. The first id that is not
     * found is the one reported, even when several are missing. A view that is found but has an
     * unexpected class fails its cast as soon as it is assigned.
     */
    @NonNull
    public static ActivityChatWindowBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block with its id, which is reported below.
        int id;
        // Example: if iv_back is absent, the six lookups before it succeed, id holds R.id.iv_back
        // when the break happens, and the message below names that resource.
        missingId:
        {
            id = R.id.clPinnedMessageMediaView;
            // The generic return type is cast at this assignment. A view that has the right id but
            // is not a ConstraintLayout throws a ClassCastException here, not the
            // NullPointerException at the end.
            ConstraintLayout clPinnedMessageMediaView = ViewBindings.findChildViewById(rootView, id);
            if (clPinnedMessageMediaView == null) {
                break missingId;
            }

            id = R.id.containerPinnedChat;
            ConstraintLayout containerPinnedChat = ViewBindings.findChildViewById(rootView, id);
            if (containerPinnedChat == null) {
                break missingId;
            }

            // The resource id is cv_thumbnail while the field is cvThumbnail. Renaming the id in
            // the layout means changing this lookup as well.
            id = R.id.cv_thumbnail;
            CardView cvThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (cvThumbnail == null) {
                break missingId;
            }

            id = R.id.icClosePinnedMessage;
            ImageView icClosePinnedMessage = ViewBindings.findChildViewById(rootView, id);
            if (icClosePinnedMessage == null) {
                break missingId;
            }

            id = R.id.icPinnedMessage;
            ImageView icPinnedMessage = ViewBindings.findChildViewById(rootView, id);
            if (icPinnedMessage == null) {
                break missingId;
            }

            id = R.id.imageViewInfo;
            ImageView imageViewInfo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewInfo == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_chat;
            AppCompatImageView ivChat = ViewBindings.findChildViewById(rootView, id);
            if (ivChat == null) {
                break missingId;
            }

            id = R.id.iv_online_status;
            ImageView ivOnlineStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivOnlineStatus == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_thumbnail;
            ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnail == null) {
                break missingId;
            }

            id = R.id.iv_thumbnail_video;
            ImageView ivThumbnailVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnailVideo == null) {
                break missingId;
            }

            id = R.id.iv_user_image;
            ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
            if (ivUserImage == null) {
                break missingId;
            }

            id = R.id.layoutBackImage;
            LinearLayout layoutBackImage = ViewBindings.findChildViewById(rootView, id);
            if (layoutBackImage == null) {
                break missingId;
            }

            id = R.id.layoutImage;
            RelativeLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
            if (layoutImage == null) {
                break missingId;
            }

            id = R.id.layoutMessageEditor;
            // Fetched as a plain View because it is the root of an included layout. Its children
            // are checked by ReplyComposerBinding.bind, not by this method.
            View layoutMessageEditor = ViewBindings.findChildViewById(rootView, id);
            if (layoutMessageEditor == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups. A view missing inside the editor
            // therefore surfaces from ReplyComposerBinding before any later id here is checked.
            ReplyComposerBinding binding_layoutMessageEditor = ReplyComposerBinding.bind(layoutMessageEditor);

            id = R.id.layoutNameAndStatus;
            RelativeLayout layoutNameAndStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutNameAndStatus == null) {
                break missingId;
            }

            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.llContentContainer;
            LinearLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContentContainer == null) {
                break missingId;
            }

            id = R.id.llHeaderContainer;
            LinearLayout llHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderContainer == null) {
                break missingId;
            }

            id = R.id.llPinMessageForText;
            LinearLayout llPinMessageForText = ViewBindings.findChildViewById(rootView, id);
            if (llPinMessageForText == null) {
                break missingId;
            }

            id = R.id.pinnedMediaDownload;
            ImageView pinnedMediaDownload = ViewBindings.findChildViewById(rootView, id);
            if (pinnedMediaDownload == null) {
                break missingId;
            }

            id = R.id.pinnedMediaFileName;
            TextView pinnedMediaFileName = ViewBindings.findChildViewById(rootView, id);
            if (pinnedMediaFileName == null) {
                break missingId;
            }

            id = R.id.pinnedMediaImageView;
            ImageView pinnedMediaImageView = ViewBindings.findChildViewById(rootView, id);
            if (pinnedMediaImageView == null) {
                break missingId;
            }

            id = R.id.pinnedMediaType;
            TextView pinnedMediaType = ViewBindings.findChildViewById(rootView, id);
            if (pinnedMediaType == null) {
                break missingId;
            }

            id = R.id.pinnedMessageText;
            TextView pinnedMessageText = ViewBindings.findChildViewById(rootView, id);
            if (pinnedMessageText == null) {
                break missingId;
            }

            id = R.id.progressBarChat;
            ProgressBar progressBarChat = ViewBindings.findChildViewById(rootView, id);
            if (progressBarChat == null) {
                break missingId;
            }

            id = R.id.recyclerViewMessagesChat;
            RecyclerView recyclerViewMessagesChat = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewMessagesChat == null) {
                break missingId;
            }

            id = R.id.rl_no_messages;
            RelativeLayout rlNoMessages = ViewBindings.findChildViewById(rootView, id);
            if (rlNoMessages == null) {
                break missingId;
            }

            id = R.id.rl_thumbnail;
            RelativeLayout rlThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (rlThumbnail == null) {
                break missingId;
            }

            id = R.id.scrollTopToBottom;
            ImageView scrollTopToBottom = ViewBindings.findChildViewById(rootView, id);
            if (scrollTopToBottom == null) {
                break missingId;
            }

            id = R.id.scrollViewForText;
            NestedScrollView scrollViewForText = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewForText == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayoutChatWindow;
            SwipeRefreshLayout swipeRefreshLayoutChatWindow = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayoutChatWindow == null) {
                break missingId;
            }

            id = R.id.textViewChatsSubTitle;
            TextView textViewChatsSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewChatsSubTitle == null) {
                break missingId;
            }

            id = R.id.textViewChatsTitle;
            TextView textViewChatsTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewChatsTitle == null) {
                break missingId;
            }

            id = R.id.textViewInternetBanner;
            TextView textViewInternetBanner = ViewBindings.findChildViewById(rootView, id);
            if (textViewInternetBanner == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvDisappearingGroupExpiresAtText;
            TextView tvDisappearingGroupExpiresAtText = ViewBindings.findChildViewById(rootView, id);
            if (tvDisappearingGroupExpiresAtText == null) {
                break missingId;
            }

            id = R.id.tvNameText;
            TextView tvNameText = ViewBindings.findChildViewById(rootView, id);
            if (tvNameText == null) {
                break missingId;
            }

            id = R.id.tv_no_messages;
            TextView tvNoMessages = ViewBindings.findChildViewById(rootView, id);
            if (tvNoMessages == null) {
                break missingId;
            }

            id = R.id.tvPinnedMessageHeading;
            TextView tvPinnedMessageHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvPinnedMessageHeading == null) {
                break missingId;
            }

            id = R.id.tvPinnedReadMore;
            TextView tvPinnedReadMore = ViewBindings.findChildViewById(rootView, id);
            if (tvPinnedReadMore == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTutorText;
            TextView tvTutorText = ViewBindings.findChildViewById(rootView, id);
            if (tvTutorText == null) {
                break missingId;
            }

            id = R.id.tv_video_duration;
            TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoDuration == null) {
                break missingId;
            }

            id = R.id.viewSeparator;
            // This is the last lookup, and with no type requirement only its absence can stop the
            // method here.
            View viewSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view. The root is cast to
            // LinearLayout only at this point. Arguments must follow the constructor's parameter
            // order exactly, and because many neighbours share a type (ImageView, TextView),
            // swapping two of them still compiles but binds the wrong views.
            return new ActivityChatWindowBinding((LinearLayout) rootView, clPinnedMessageMediaView,
                    containerPinnedChat, cvThumbnail, icClosePinnedMessage, icPinnedMessage,
                    imageViewInfo, ivBack, ivChat, ivOnlineStatus, ivPlay, ivThumbnail,
                    ivThumbnailVideo, ivUserImage, layoutBackImage, layoutImage,
                    binding_layoutMessageEditor, layoutNameAndStatus, llContent, llContentContainer,
                    llHeaderContainer, llPinMessageForText, pinnedMediaDownload, pinnedMediaFileName,
                    pinnedMediaImageView, pinnedMediaType, pinnedMessageText, progressBarChat,
                    recyclerViewMessagesChat, rlNoMessages, rlThumbnail, scrollTopToBottom,
                    scrollViewForText, swipeRefreshLayoutChatWindow, textViewChatsSubTitle,
                    textViewChatsTitle, textViewInternetBanner, toolbar,
                    tvDisappearingGroupExpiresAtText, tvNameText, tvNoMessages,
                    tvPinnedMessageHeading, tvPinnedReadMore, tvTime, tvTutorText, tvVideoDuration,
                    viewSeparator);
        }
        // Converts the numeric id of the missing view into its resource name, so the message says
        // which view is absent rather than showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // This is an unchecked exception, so callers are not forced to handle it. It propagates
        // out of inflate as well, after any attachment to the parent has already happened.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
